/*
 * Binds the activity list and its pull-to-refresh container to the fragment, and routes list item
 * taps to the fragment's onUItemClick. bind finds and casts both views by id. It wraps item clicks
 * in a listener that passes the parent, item view, position and row id through unchanged. unbind
 * nulls both fields.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class FragmentServiceAllAct$$ViewBinder<T extends FragmentServiceAllAct> implements ButterKnife.ViewBinder<T> {
    public FragmentServiceAllAct$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The list is held in a local because it fills the field and also receives the item-click
        // listener.
        View view = (View)finder.findRequiredView(source, R.id.serviceParkList, "field 'serviceParkList' and method 'onUItemClick'");
        target.serviceParkList = (ListView)finder.castView(view, R.id.serviceParkList, "field 'serviceParkList'");
        ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onUItemClick(parent, itemView, position, id);
            }
        });
        target.springView = (SpringView)finder.castView((View)finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    }

    public void unbind(T target) {
        target.serviceParkList = null;
        target.springView = null;
    }
}
