/*
 * Binds the activity's two tab radio buttons and its ViewPager by resource id, and routes clicks
 * on both buttons to the activity's onUClick. Each button gets a DebouncingOnClickListener, which
 * suppresses repeat clicks that arrive in quick succession. unbind clears the three view fields
 * but does not remove the click listeners from the views.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.valvolio.yingchuang.R;

public class SchoolHistoryAndLoadActivity$$ViewBinder<T extends SchoolHistoryAndLoadActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The message names both the field and the method, because this one view serves both.
        view = (View) finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
        target.radioButton01 = (BGABadgeRadioButton) finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
        target.radioButton02 = (BGABadgeRadioButton) finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.radioButton01 = null;
        target.radioButton02 = null;
        target.viewPager = null;
    }
}
