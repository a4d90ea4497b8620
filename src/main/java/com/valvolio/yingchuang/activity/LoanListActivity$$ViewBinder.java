/*
 * Binds the views and click handlers that LoanListActivity declares to the views in its layout,
 * and clears those references again. bind looks up each id in the source, casts it to the field's
 * widget type and stores it on the target. For the radio buttons, the filter icon and the close,
 * clean and sure buttons it also attaches a click listener that forwards to target.onUClick.
 * unbind only nulls the fields; it does not touch the listeners. bind must run before the activity
 * reads any of these fields, and unbind only after it is done with them.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * Typed on the concrete activity so that bind can assign its package-private fields and call its
 * onUClick directly.
 */
public class LoanListActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.LoanListActivity> implements ButterKnife.ViewBinder<T>
{

    public LoanListActivity$$ViewBinder() {
    }

    /**
     * Looks up every id through the Finder, which decides how to search the source object. A
     * required lookup throws when the id is missing, and the description string names the field or
     * method in that error. Nothing is left half bound without failing. The order of the lookups
     * does not matter, because each one writes a different field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so the same found instance
        // is cast into the field and gets the listener.
        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // LinearLayout. Either way the description string shows which field caused it.
        target.addressLinear = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.addressLinear, "field \'addressLinear\'"), R.id.addressLinear, "field \'addressLinear\'");
        target.filterLinear = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.filterLinear, "field \'filterLinear\'"), R.id.filterLinear, "field \'filterLinear\'");
        target.filterLinearRight = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.filterLinearRight, "field \'filterLinearRight\'"), R.id.filterLinearRight, "field \'filterLinearRight\'");
        target.filterGroup = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.filterGroup, "field \'filterGroup\'"), R.id.filterGroup, "field \'filterGroup\'");
        target.scrollView = (ScrollView) finder.castView((View)finder.findRequiredView(source, R.id.scrollView, "field \'scrollView\'"), R.id.scrollView, "field \'scrollView\'");
        // The description names both the field and onUClick because this one lookup serves the
        // field assignment and the click binding. A missing id is reported against both.
        view = (View)finder.findRequiredView(source, R.id.radioButton01, "field \'radioButton01\' and method \'onUClick\'");
        target.radioButton01 = (RadioButton) finder.castView(view, R.id.radioButton01, "field \'radioButton01\'");
        // DebouncingOnClickListener ignores further clicks that arrive in the same frame as one it
        // has already accepted, so a quick double tap reaches onUClick once. Every clickable view
        // here gets its own instance, and all of them forward the view to the one shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.radioButton02, "field \'radioButton02\' and method \'onUClick\'");
        target.radioButton02 = (RadioButton) finder.castView(view, R.id.radioButton02, "field \'radioButton02\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.radioButton03, "field \'radioButton03\' and method \'onUClick\'");
        target.radioButton03 = (RadioButton) finder.castView(view, R.id.radioButton03, "field \'radioButton03\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.radioButton04, "field \'radioButton04\' and method \'onUClick\'");
        target.radioButton04 = (RadioButton) finder.castView(view, R.id.radioButton04, "field \'radioButton04\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // bgView is typed as a plain View, so it needs no cast.
        target.bgView = (View)finder.findRequiredView(source, R.id.bgView, "field \'bgView\'");
        // The filter icon is both a field and a click source. In onUClick it opens the sliding
        // filter panel.
        view = (View)finder.findRequiredView(source, R.id.loanfilter, "field \'loanfilter\' and method \'onUClick\'");
        target.loanfilter = (ImageView) finder.castView(view, R.id.loanfilter, "field \'loanfilter\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.linear_business_loan = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.linear_business_loan, "field \'linear_business_loan\'"), R.id.linear_business_loan, "field \'linear_business_loan\'");
        target.linear_personal_loan = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_loan, "field \'linear_personal_loan\'"), R.id.linear_personal_loan, "field \'linear_personal_loan\'");
        // These checkboxes are bound as fields only and get no click listener here. The activity
        // attaches its own checked-change listener after copying them into its group arrays.
        target.businessLoanamt100 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanamt100, "field \'businessLoanamt100\'"), R.id.businessLoanamt100, "field \'businessLoanamt100\'");
        target.businessLoanamt100to500 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanamt100to500, "field \'businessLoanamt100to500\'"), R.id.businessLoanamt100to500, "field \'businessLoanamt100to500\'");
        target.businessLoanamt500to1000 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanamt500to1000, "field \'businessLoanamt500to1000\'"), R.id.businessLoanamt500to1000, "field \'businessLoanamt500to1000\'");
        target.businessLoanamt1000 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanamt1000, "field \'businessLoanamt1000\'"), R.id.businessLoanamt1000, "field \'businessLoanamt1000\'");
        target.businessLoanrate10001 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanrate10001, "field \'businessLoanrate10001\'"), R.id.businessLoanrate10001, "field \'businessLoanrate10001\'");
        target.businessLoanrate10002 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoanrate10002, "field \'businessLoanrate10002\'"), R.id.businessLoanrate10002, "field \'businessLoanrate10002\'");
        target.businessGuaranteefee10001 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessGuaranteefee10001, "field \'businessGuaranteefee10001\'"), R.id.businessGuaranteefee10001, "field \'businessGuaranteefee10001\'");
        target.businessGuaranteefee10002 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessGuaranteefee10002, "field \'businessGuaranteefee10002\'"), R.id.businessGuaranteefee10002, "field \'businessGuaranteefee10002\'");
        target.businessLoangur040 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoangur040, "field \'businessLoangur040\'"), R.id.businessLoangur040, "field \'businessLoangur040\'");
        target.businessLoangur041 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoangur041, "field \'businessLoangur041\'"), R.id.businessLoangur041, "field \'businessLoangur041\'");
        target.businessLoangur042 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoangur042, "field \'businessLoangur042\'"), R.id.businessLoangur042, "field \'businessLoangur042\'");
        target.businessLoangur043 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.businessLoangur043, "field \'businessLoangur043\'"), R.id.businessLoangur043, "field \'businessLoangur043\'");
        target.loanusage10201 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.loanusage10201, "field \'loanusage10201\'"), R.id.loanusage10201, "field \'loanusage10201\'");
        target.loanusage10202 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.loanusage10202, "field \'loanusage10202\'"), R.id.loanusage10202, "field \'loanusage10202\'");
        target.personalLoangur040 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.personalLoangur040, "field \'personalLoangur040\'"), R.id.personalLoangur040, "field \'personalLoangur040\'");
        target.personalLoangur041 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.personalLoangur041, "field \'personalLoangur041\'"), R.id.personalLoangur041, "field \'personalLoangur041\'");
        target.personalLoangur042 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.personalLoangur042, "field \'personalLoangur042\'"), R.id.personalLoangur042, "field \'personalLoangur042\'");
        target.personalLoangur043 = (CheckBox) finder.castView((View)finder.findRequiredView(source, R.id.personalLoangur043, "field \'personalLoangur043\'"), R.id.personalLoangur043, "field \'personalLoangur043\'");
        // closeActivity, clean and sure have no field on the target. They are looked up only to
        // attach the click handler, so their description mentions the method alone.
        view = (View)finder.findRequiredView(source, R.id.closeActivity, "method \'onUClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // clean forwards to onUClick, which unchecks every filter box.
        view = (View)finder.findRequiredView(source, R.id.clean, "method \'onUClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // sure forwards to onUClick, which closes the panel and applies the filters.
        view = (View)finder.findRequiredView(source, R.id.sure, "method \'onUClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
    }

    /**
     * Sets every bound field back to null so the target no longer refers to the views. The click
     * listeners attached in bind stay on the views, and they still refer to the target.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind set them. Only views that became fields
        // are listed; closeActivity, clean and sure never had a field.
        target.addressLinear = null;
        target.filterLinear = null;
        target.filterLinearRight = null;
        target.filterGroup = null;
        target.scrollView = null;
        target.radioButton01 = null;
        target.radioButton02 = null;
        target.radioButton03 = null;
        target.radioButton04 = null;
        target.bgView = null;
        target.loanfilter = null;
        target.linear_business_loan = null;
        target.linear_personal_loan = null;
        target.businessLoanamt100 = null;
        target.businessLoanamt100to500 = null;
        target.businessLoanamt500to1000 = null;
        target.businessLoanamt1000 = null;
        target.businessLoanrate10001 = null;
        target.businessLoanrate10002 = null;
        target.businessGuaranteefee10001 = null;
        target.businessGuaranteefee10002 = null;
        target.businessLoangur040 = null;
        target.businessLoangur041 = null;
        target.businessLoangur042 = null;
        target.businessLoangur043 = null;
        target.loanusage10201 = null;
        target.loanusage10202 = null;
        target.personalLoangur040 = null;
        target.personalLoangur041 = null;
        target.personalLoangur042 = null;
        target.personalLoangur043 = null;
    }
}
