/*
 * Connects ConsultListActivity's layout to its fields and its close action: bind finds three
 * required views by id and casts them into rootLinear, describe and callPhone, and sends taps on
 * the cancel view to onUClick; unbind sets the three fields back to null.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ConsultListActivity$$ViewBinder<T extends ConsultListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rootLinear, "field 'rootLinear'");
        target.rootLinear = (LinearLayout) finder.castView(view, R.id.rootLinear, "field 'rootLinear'");
        view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = (TextView) finder.castView(view, R.id.describe, "field 'describe'");
        view = (View) finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
        target.callPhone = (LinearLayout) finder.castView(view, R.id.callPhone, "field 'callPhone'");
        // The cancel view is looked up only to attach its listener, so it has no field and unbind
        // has nothing to clear for it; the debouncing listener drops rapid repeated taps.
        view = (View) finder.findRequiredView(source, R.id.cancel, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rootLinear = null;
        target.describe = null;
        target.callPhone = null;
    }
}
