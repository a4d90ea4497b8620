/*
 * Wires the views of ParkEnterActivity's layout into its fields and sends their taps to its
 * handlers. bind looks up each view by id through the Finder, casts it into the matching field and
 * attaches listeners. Taps on industry, scale, area, closeList and sureAdd all reach the one
 * method onUClick, which tells them apart by view id. Item taps on the list reach onUItemClick.
 * unbind clears the same eight fields that bind filled.
 */
package com.valvolio.yingchuang.newPark;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * The bound T is ParkEnterActivity or a subclass, so bind can assign the activity's
 * package-private fields directly from this same package.
 */
public class ParkEnterActivity$$ViewBinder<T extends ParkEnterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a layout lacking any of these views fails
        // during bind instead of leaving a null field. The quoted text names the field or method
        // for that error message.
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.industry, "field 'industry' and method 'onUClick'");
        target.industry = (TextView) finder.castView(view, R.id.industry, "field 'industry'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs, so a quick
        // double tap on a picker field does not start two lookups at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scale, "field 'scale' and method 'onUClick'");
        target.scale = (TextView) finder.castView(view, R.id.scale, "field 'scale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.area, "field 'area' and method 'onUClick'");
        target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.closeLinear, "field 'closeLinear'");
        target.closeLinear = (LinearLayout) finder.castView(view, R.id.closeLinear, "field 'closeLinear'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
        target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3
            ) {
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        // closeList and sureAdd get only a listener and no field, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.closeList, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sureAdd, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the fields but leaves the click and item listeners that bind attached on
        // the views.
        target.text = null;
        target.name = null;
        target.industry = null;
        target.scale = null;
        target.area = null;
        target.phone = null;
        target.closeLinear = null;
        target.listView = null;
    }
}
