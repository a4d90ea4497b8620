/*
 * Attaches the item click handler of a FragmentCollection's list view, on top of the views the
 * parent binder binds. Each row tap is forwarded unchanged to target.onUItemClick. Unbinding only
 * delegates to the parent.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentCollection$$ViewBinder<T extends FragmentCollection> extends FragmentLoanBase$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The list view is required, so binding fails if the layout has no R.id.listView; the text
        // names the handler in that failure message.
        view = finder.findRequiredView(source, R.id.listView, "method 'onUItemClick'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                        target.onUItemClick(p0, p1, p2, p3);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
