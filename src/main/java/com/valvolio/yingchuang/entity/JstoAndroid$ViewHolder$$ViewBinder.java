/*
 * Connects a JstoAndroid.ViewHolder to its layout. bind looks up the bottomMapLinear, baiDuMap and
 * gaoDeMap views in source through the finder, casts them, and stores them in the holder's fields.
 * Both map buttons get a debouncing click listener that forwards to the holder's onUClick. unbind
 * clears the three fields so the holder no longer refers to the views.
 */
package com.valvolio.yingchuang.entity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class JstoAndroid$ViewHolder$$ViewBinder<T extends JstoAndroid.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.bottomMapLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomMapLinear, "field 'bottomMapLinear'"), R.id.bottomMapLinear, "field 'bottomMapLinear'");
        // One view is both the field value and the click target, so it is kept in a local and
        // reused for the listener; the quoted text only feeds the finder's error when the id is
        // absent.
        View view = (View) finder.findRequiredView(source, R.id.baiDuMap, "field 'baiDuMap' and method 'onUClick'");
        target.baiDuMap = (TextView) finder.castView(view, R.id.baiDuMap, "field 'baiDuMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gaoDeMap, "field 'gaoDeMap' and method 'onUClick'");
        target.gaoDeMap = (TextView) finder.castView(view, R.id.gaoDeMap, "field 'gaoDeMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.bottomMapLinear = null;
        target.baiDuMap = null;
        target.gaoDeMap = null;
    }
}
