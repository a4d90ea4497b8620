/*
 * Attaches click handling for the three action buttons of the service detail screen. The parent
 * binder first binds the shared detail views, and each tap is then routed to the target's
 * onUClick.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity$$ViewBinder;

public class MidDetailActivity$$ViewBinder<T extends MidDetailActivity> extends InvestUnitDetailActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binding runs first so that the shared fields are set before any listeners are
        // added here.
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the member in that error. The debouncing listener ignores taps repeated in quick
        // succession.
        View view = (View) finder.findRequiredView(source, R.id.applyActive, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lookFor, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.visitTogether, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
