/*
 * Wires the refreshData button of AdminWebActivity to its onUClick method, so each click reaches
 * that method; unbind releases nothing.
 */
package com.valvolio.yingchuang.admin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class AdminWebActivity$$ViewBinder<T extends AdminWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no refreshData view, and its message names
        // onUClick.
        view = (View) finder.findRequiredView(source, R.id.refreshData, "method 'onUClick'");
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
