/*
 * Connects ExchangeConfirmActivity's annotated fields and its onUClick handler to the views of its
 * layout through ButterKnife's ViewBinder contract. bind looks up each id in source, casts the
 * view to the field's declared type and stores it on the target. It also routes clicks on confirm
 * and cancle to onUClick, and unbind clears the fields again.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ExchangeConfirmActivity$$ViewBinder<T extends ExchangeConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in source, naming the quoted field in the
        // message. castView throws if the view does not match the field type.
        target.goods = finder.castView(finder.findRequiredView(source, R.id.goods, "field 'goods'"), R.id.goods, "field 'goods'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.point = finder.castView(finder.findRequiredView(source, R.id.point, "field 'point'"), R.id.point, "field 'point'");
        target.stock = finder.castView(finder.findRequiredView(source, R.id.stock, "field 'stock'"), R.id.stock, "field 'stock'");
        target.all_point = finder.castView(finder.findRequiredView(source, R.id.all_point, "field 'all_point'"), R.id.all_point, "field 'all_point'");
        target.exchange_way = finder.castView(finder.findRequiredView(source, R.id.exchange_way, "field 'exchange_way'"), R.id.exchange_way, "field 'exchange_way'");
        target.address_tel = finder.castView(finder.findRequiredView(source, R.id.address_tel, "field 'address_tel'"), R.id.address_tel, "field 'address_tel'");
        View view;
        // The view is kept in a local because confirm needs both the field assignment and a click
        // listener.
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onUClick'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // processed, so a quick double tap reaches onUClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // cancle has no field, so only its listener is set.
        view = finder.findRequiredView(source, R.id.cancle, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    /**
     * Only fields are nulled; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.goods = null;
        target.title = null;
        target.point = null;
        target.stock = null;
        target.all_point = null;
        target.exchange_way = null;
        target.address_tel = null;
        target.confirm = null;
        target.scrollView = null;
    }
}
