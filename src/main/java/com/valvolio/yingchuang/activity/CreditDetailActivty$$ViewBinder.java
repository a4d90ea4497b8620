/*
 * Attaches CreditDetailActivty's view fields and its click handler to the inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each required view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. Five views, callPhone and
 * linearlayout01 to 04, also get a DebouncingOnClickListener that forwards to target.onUClick.
 * unbind nulls the same fifteen fields that bind sets, so bind must run before any of them is
 * read.
 */
package com.valvolio.yingchuang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The type bound ensures that every field and onUClick assigned here exists on the activity,
 * including any subclass of it.
 */
public class CreditDetailActivty$$ViewBinder<T extends CreditDetailActivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, with the given description in its message, when the id is
        // missing from the layout, and castView throws when the view has another type. A layout
        // change that drops or retypes one of these views therefore fails inside bind rather than
        // leaving a null field.
        target.holderRecylerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.holderRecylerView, "field 'holderRecylerView'"), R.id.holderRecylerView, "field 'holderRecylerView'");
        target.manageRecylerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.manageRecylerView, "field 'manageRecylerView'"), R.id.manageRecylerView, "field 'manageRecylerView'");
        target.baseInfoRecylerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.baseInfoRecylerView, "field 'baseInfoRecylerView'"), R.id.baseInfoRecylerView, "field 'baseInfoRecylerView'");
        target.springView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.tab01 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab01, "field 'tab01'"), R.id.tab01, "field 'tab01'");
        target.opername = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opername, "field 'opername'"), R.id.opername, "field 'opername'");
        target.registcapi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.registcapi, "field 'registcapi'"), R.id.registcapi, "field 'registcapi'");
        target.startdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startdate, "field 'startdate'"), R.id.startdate, "field 'startdate'");
        target.tel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
        target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.icon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        // callPhone is looked up once and used both as the field and as the click source. Its
        // description names both the field and the method, so a missing view reports both uses.
        View callPhoneView = (View) finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onUClick'");
        target.callPhone = (TextView) finder.castView(callPhoneView, R.id.callPhone, "field 'callPhone'");
        // DebouncingOnClickListener swallows a quick repeat tap, so a double tap does not run
        // onUClick twice.
        callPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // These two containers get a field but no listener; the activity hides them when their
        // lists come back empty.
        target.layoutManager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutManager, "field 'layoutManager'"), R.id.layoutManager, "field 'layoutManager'");
        target.layoutHolder = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutHolder, "field 'layoutHolder'"), R.id.layoutHolder, "field 'layoutHolder'");
        ((View) finder.findRequiredView(source, R.id.linearlayout01, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The four linearlayout views are click sources only: they get a listener but no
            // field, so unbind has nothing of theirs to clear.
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.linearlayout02, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.linearlayout03, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.linearlayout04, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the listeners set in bind stay attached to their views.
        target.holderRecylerView = null;
        target.manageRecylerView = null;
        target.baseInfoRecylerView = null;
        target.springView = null;
        target.title = null;
        target.tab01 = null;
        target.opername = null;
        target.registcapi = null;
        target.startdate = null;
        target.tel = null;
        target.address = null;
        target.icon = null;
        target.callPhone = null;
        target.layoutManager = null;
        target.layoutHolder = null;
    }
}
