/*
 * Wires the policy list layout to ServicePolicyListActivity. bind looks up each view by id, casts
 * it into the matching activity field, and attaches listeners that forward to the activity's
 * handlers. Item clicks on the three adapter views all go to onUItemClick, which tells them apart
 * by the parent's id. Taps on the six clickable views go to onUClick through a debouncing
 * listener. unbind clears the eleven view fields again, while the listeners stay attached to the
 * views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ServicePolicyListActivity$$ViewBinder<T extends ServicePolicyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // lineView1 is stored as a plain View, so no type cast is checked for it.
        view = (View) finder.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.lineView1 = (View) view;
        view = (View) finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01'");
        // castView checks that the found view fits the field's type and reports the description on
        // a mismatch.
        target.radioButton01 = (CheckBox) finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
        view = (View) finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02'");
        target.radioButton02 = (CheckBox) finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
        view = (View) finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03'");
        target.radioButton03 = (CheckBox) finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
        // One lookup serves both the field and the item-click listener, which is why the
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.policyList, "field 'policyList' and method 'onUItemClick'");
        target.policyList = (ListView) finder.castView(view, R.id.policyList, "field 'policyList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
        view = (View) finder.findRequiredView(source, R.id.typeRelative, "field 'typeRelative'");
        target.typeRelative = (RelativeLayout) finder.castView(view, R.id.typeRelative, "field 'typeRelative'");
        view = (View) finder.findRequiredView(source, R.id.locationAddress, "field 'locationAddress' and method 'onUClick'");
        target.locationAddress = (TextView) finder.castView(view, R.id.locationAddress, "field 'locationAddress'");
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled, so a quick double tap reaches onUClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.addressList, "field 'addressList'");
        target.addressList = (ExpandableListView) finder.castView(view, R.id.addressList, "field 'addressList'");
        view = (View) finder.findRequiredView(source, R.id.industryList, "field 'industryList' and method 'onUItemClick'");
        target.industryList = (GridView) finder.castView(view, R.id.industryList, "field 'industryList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.typeList, "field 'typeList' and method 'onUItemClick'");
        target.typeList = (GridView) finder.castView(view, R.id.typeList, "field 'typeList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        // The three tab containers, transView and floatIcon are bound only for clicks. The
        // activity keeps no field for them, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.radioButton01L, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radioButton02L, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.radioButton03L, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.transView, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.floatIcon, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lineView1 = null;
        target.radioButton01 = null;
        target.radioButton02 = null;
        target.radioButton03 = null;
        target.policyList = null;
        target.springView = null;
        target.typeRelative = null;
        target.locationAddress = null;
        target.addressList = null;
        target.industryList = null;
        target.typeList = null;
    }
}
