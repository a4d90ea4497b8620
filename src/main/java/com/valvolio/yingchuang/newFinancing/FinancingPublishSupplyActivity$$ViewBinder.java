/*
 * Connects FinancingPublishSupplyActivity to its layout. bind stores describe01 in the target and
 * wires the commit button through a debouncing listener to onUClick, and unbind clears describe01.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FinancingPublishSupplyActivity$$ViewBinder<T extends FinancingPublishSupplyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.describe01, "field 'describe01'");
        target.describe01 = finder.castView(view, R.id.describe01, "field 'describe01'");
        // Commit has no field on the target, so its view is looked up only to attach the listener.
        view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
             }
        });
    }

    @Override
    public void unbind(T target) {
        target.describe01 = null;
    }
}
