/*
 * Binds SchoolConfirmExchangeActivity's five view fields and wires its confirm and cancle buttons
 * to onUClick through ButterKnife. bind looks up each view by id and casts it to its field type,
 * and unbind nulls the same five fields.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SchoolConfirmExchangeActivity$$ViewBinder<T extends SchoolConfirmExchangeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.goods, "field 'goods'");
        target.goods = finder.castView(view, R.id.goods, "field 'goods'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.point, "field 'point'");
        target.point = finder.castView(view, R.id.point, "field 'point'");
        view = (View) finder.findRequiredView(source, R.id.all_point, "field 'all_point'");
        target.all_point = finder.castView(view, R.id.all_point, "field 'all_point'");
        // confirm is both a field and a click target, while cancle is only a click target, so it
        // has no field and is absent from unbind. Both listeners are DebouncingOnClickListener,
        // which drops a second tap that arrives before the first is handled. Both call the same
        // onUClick, which branches on the view id.
        view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onUClick'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancle, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.goods = null;
        target.title = null;
        target.point = null;
        target.all_point = null;
        target.confirm = null;
    }
}
