/*
 * Binds the popup layout held by ServicePolicyListActivity.ViewHolder_Pop. It finds the close
 * area, tip text and confirm button by id, stores them in the holder, and routes taps on close and
 * sure through debouncing listeners to onPClick; unbind clears the three fields again.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ServicePolicyListActivity$ViewHolder_Pop$$ViewBinder<T extends ServicePolicyListActivity.ViewHolder_Pop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // close and sure share onPClick, which tells them apart by view id. A missing id or wrong
        // view type fails binding with the description text.
        view = (View) finder.findRequiredView(source, R.id.close, "field 'close' and method 'onPClick'");
        target.close = (RelativeLayout) finder.castView(view, R.id.close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
        view = (View) finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onPClick'");
        target.sure = (Button) finder.castView(view, R.id.sure, "field 'sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.close = null;
        target.tips = null;
        target.sure = null;
    }
}
