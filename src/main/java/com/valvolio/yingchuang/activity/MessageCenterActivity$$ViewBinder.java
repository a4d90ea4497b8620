/*
 * Binds the activity's pull-to-refresh container and list view from the given source into its
 * fields. It also forwards each list item click to the activity's onUItemClick, passing the
 * parent, clicked view, position and id unchanged. bind must run before the activity touches
 * either field, and unbind only clears the two fields without removing the click listener.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
        // One lookup serves both the field and the click listener, so the description names both,
        // and a missing view fails here as a required view.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        target.onUItemClick(
                                parent
                                , itemView
                                , position
                                , id
                        );
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.springView = null;
        target.listView = null;
    }
}
