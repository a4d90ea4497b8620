/*
 * Wires MainActivity's layout to its fields and click handling. bind looks up each required view
 * by id in source and casts it into the matching MainActivity field. For the tab radios, the
 * supply buttons and the exit button, it also attaches a listener that forwards the click to
 * target.onUClick, which tells them apart by view id. unbind clears only the fields; the listeners
 * stay on the views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        // castView converts the found view to the field's declared type, so the layout element
        // behind R.id.viewPager must really be a NoScrollViewPager.
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.main_radio01, "field 'mainRadio01' and method 'onUClick'");
        target.mainRadio01 = finder.castView(view, R.id.main_radio01, "field 'mainRadio01'");
        // DebouncingOnClickListener filters a rapid repeat click so onUClick is not called twice
        // in a row; every handler below goes to the same onUClick and is separated there by
        // v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main_radio02, "field 'mainRadio02' and method 'onUClick'");
        target.mainRadio02 = finder.castView(view, R.id.main_radio02, "field 'mainRadio02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main_radio03, "field 'mainRadio03' and method 'onUClick'");
        target.mainRadio03 = finder.castView(view, R.id.main_radio03, "field 'mainRadio03'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main_radio04, "field 'mainRadio04' and method 'onUClick'");
        target.mainRadio04 = finder.castView(view, R.id.main_radio04, "field 'mainRadio04'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main_radio05, "field 'mainRadio05' and method 'onUClick'");
        target.mainRadio05 = finder.castView(view, R.id.main_radio05, "field 'mainRadio05'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lookActive, "field 'lookActive'");
        target.lookActive = finder.castView(view, R.id.lookActive, "field 'lookActive'");
        view = finder.findRequiredView(source, R.id.rootRe, "field 'rootRe'");
        target.rootRe = finder.castView(view, R.id.rootRe, "field 'rootRe'");
        view = finder.findRequiredView(source, R.id.red_title, "field 'redTitle'");
        target.redTitle = finder.castView(view, R.id.red_title, "field 'redTitle'");
        // The supply buttons only need a click handler, so no field is stored for them and unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.supplyPb01, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.supplyPb02, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.supplyPb03, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.supplyPb04, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.supplyPb05, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // exit_btn also only forwards to onUClick, where it closes the more-menu.
        view = finder.findRequiredView(source, R.id.exit_btn, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.mainRadio01 = null;
        target.mainRadio02 = null;
        target.mainRadio03 = null;
        target.mainRadio04 = null;
        target.mainRadio05 = null;
        target.lookActive = null;
        target.rootRe = null;
        target.redTitle = null;
    }
}
