/*
 * Connects the activity's two list views from the inflated layout. It looks up the left list,
 * stores it in the target and forwards its item clicks to onUItemClick, then looks up and stores
 * the sticky-header right list. unbind nulls both fields so the target no longer holds the views.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MidAllServiceActivity$$ViewBinder<T extends com.valvolio.yingchuang.newMid.MidAllServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into ButterKnife's error message if the required view is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.leftList, "field 'leftList' and method 'onUItemClick'");
        target.leftList = (ListView) finder.castView(view, R.id.leftList, "field 'leftList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onUItemClick(parent, itemView, position, id);
            }
        });
        target.rightList = (StickyListHeadersListView) finder.castView((View) finder.findRequiredView(source, R.id.rightList, "field 'rightList'"), R.id.rightList, "field 'rightList'");
    }

    @Override
    public void unbind(T target) {
        target.leftList = null;
        target.rightList = null;
    }

}
