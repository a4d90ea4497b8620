/*
 * Wires LoanDetailActivity's layout views into its fields and its click handler, matching the
 * @Bind and @OnClick annotations on the activity. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it. Five views also get a
 * debounced click listener that forwards to the activity's onUClick, which tells them apart by
 * view id. unbind later nulls the same twenty-five fields; it does not detach the listeners, so
 * they stay on the views.
 */
package com.valvolio.yingchuang.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.SearchFlowLayout;

/**
 * The type parameter lets one binder serve LoanDetailActivity and any subclass, since every field
 * it writes is declared on LoanDetailActivity itself.
 */
public class LoanDetailActivity$$ViewBinder<T extends LoanDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners below capture it. findRequiredView
     * throws, naming the field given in its last argument, when the id is absent from source, so a
     * layout missing any of these ids cannot finish binding; castView reports a view of the wrong
     * type the same way.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 通过从 xml 中通过 id 绑定字段
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.baseParent = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.baseParent, "field 'baseParent'"), R.id.baseParent, "field 'baseParent'");
        target.logoImg = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.logoImg, "field 'logoImg'"), R.id.logoImg, "field 'logoImg'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.describe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
        target.readtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.readtime, "field 'readtime'"), R.id.readtime, "field 'readtime'");
        target.company = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'");
        target.loanMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.loanMoney, "field 'loanMoney'"), R.id.loanMoney, "field 'loanMoney'");
        target.moneyRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.moneyRate, "field 'moneyRate'"), R.id.moneyRate, "field 'moneyRate'");
        target.loanTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.loanTime, "field 'loanTime'"), R.id.loanTime, "field 'loanTime'");
        target.bottomLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomLinear, "field 'bottomLinear'"), R.id.bottomLinear, "field 'bottomLinear'");
        // One local is reused for every view that needs both a field and a listener, so each
        // listener is attached to the exact view that was just stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.calculation, "field 'calculation' and method 'onUClick'");
        target.calculation = (RadioButton) finder.castView(view, R.id.calculation, "field 'calculation'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The field and the listener come from a single lookup, so the description names both, and
        // a missing id fails for both at once.
        view = (View) finder.findRequiredView(source, R.id.commitDetail, "field 'commitDetail' and method 'onUClick'");
        target.commitDetail = (RadioButton) finder.castView(view, R.id.commitDetail, "field 'commitDetail'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.apply, "field 'apply' and method 'onUClick'");
        target.apply = (Button) finder.castView(view, R.id.apply, "field 'apply'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // These lookups do not depend on one another, so binding them after the clickable views
        // changes nothing in the result.
        target.TB1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TB1, "field 'TB1'"), R.id.TB1, "field 'TB1'");
        target.TB2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TB2, "field 'TB2'"), R.id.TB2, "field 'TB2'");
        target.TB3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TB3, "field 'TB3'"), R.id.TB3, "field 'TB3'");
        target.autoAddLabel = (SearchFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.autoAddLabel, "field 'autoAddLabel'"), R.id.autoAddLabel, "field 'autoAddLabel'");
        target.bottomL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomL, "field 'bottomL'"), R.id.bottomL, "field 'bottomL'");
        target.customL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.customL, "field 'customL'"), R.id.customL, "field 'customL'");
        target.userMessageL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.userMessageL, "field 'userMessageL'"), R.id.userMessageL, "field 'userMessageL'");
        target.gridView = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        target.userPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'"), R.id.userPhone, "field 'userPhone'");
        target.personList = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.personList, "field 'personList'"), R.id.personList, "field 'personList'");
        target.personNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personNum, "field 'personNum'"), R.id.personNum, "field 'personNum'");
        // callPhone and callPhoneBottom have no field on the activity; they are looked up only to
        // attach a listener, which is why their description names only the method.
        view = (View) finder.findRequiredView(source, R.id.callPhone, "method 'onUClick'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.callPhoneBottom, "method 'onUClick'");
        // 设置点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    /**
     * Clears every view reference that bind stored, the same twenty-five fields, so the activity
     * stops holding its views; the listeners remain on the views and still refer to target.
     */
    @Override
    public void unbind(T target) {
        target.appBarLayout = null;
        target.baseParent = null;
        target.logoImg = null;
        target.name = null;
        target.describe = null;
        target.readtime = null;
        target.company = null;
        target.loanMoney = null;
        target.moneyRate = null;
        target.loanTime = null;
        target.bottomLinear = null;
        target.calculation = null;
        target.commitDetail = null;
        target.apply = null;
        target.TB1 = null;
        target.TB2 = null;
        target.TB3 = null;
        target.autoAddLabel = null;
        target.bottomL = null;
        target.customL = null;
        target.userMessageL = null;
        target.gridView = null;
        target.userPhone = null;
        target.personList = null;
        target.personNum = null;
    }
}
