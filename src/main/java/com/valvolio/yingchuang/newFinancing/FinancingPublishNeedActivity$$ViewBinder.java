/*
 * Connects FinancingPublishNeedActivity to its layout views and click handling. bind takes the
 * source view hierarchy, looks up each view by id, casts it to the field's declared type and
 * stores it in the target. It also attaches a click listener to selectTime, industryL, stageL and
 * commit that forwards to the target's onUClick. unbind sets the same fields back to null.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FinancingPublishNeedActivity$$ViewBinder<T extends FinancingPublishNeedActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every entry. Each view is looked up first and then cast into the
        // field, and both steps pass the same field description, which ButterKnife puts into the
        // error it raises if the view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
        target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
        // The four clickable entries also get a listener, so their description names both the
        // field and onUClick, and a missing view reports both bindings.
        view = finder.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onUClick'");
        target.selectTime = finder.castView(view, R.id.selectTime, "field 'selectTime'");
        // The debouncing wrapper drops clicks that arrive in quick succession and passes the
        // clicked view to onUClick, where the view id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
             }
        });
        view = finder.findRequiredView(source, R.id.financingTime, "field 'financingTime'");
        target.financingTime = finder.castView(view, R.id.financingTime, "field 'financingTime'");
        view = finder.findRequiredView(source, R.id.industryL, "field 'industryL' and method 'onUClick'");
        target.industryL = finder.castView(view, R.id.industryL, "field 'industryL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
             }
        });
        view = finder.findRequiredView(source, R.id.industry, "field 'industry'");
        target.industry = finder.castView(view, R.id.industry, "field 'industry'");
        view = finder.findRequiredView(source, R.id.stageL, "field 'stageL' and method 'onUClick'");
        target.stageL = finder.castView(view, R.id.stageL, "field 'stageL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
             }
        });
        view = finder.findRequiredView(source, R.id.stage, "field 'stage'");
        target.stage = finder.castView(view, R.id.stage, "field 'stage'");
        view = finder.findRequiredView(source, R.id.person, "field 'person'");
        target.person = finder.castView(view, R.id.person, "field 'person'");
        view = finder.findRequiredView(source, R.id.company, "field 'company'");
        target.company = finder.castView(view, R.id.company, "field 'company'");
        view = finder.findRequiredView(source, R.id.person1, "field 'person1'");
        target.person1 = finder.castView(view, R.id.person1, "field 'person1'");
        view = finder.findRequiredView(source, R.id.company1, "field 'company1'");
        target.company1 = finder.castView(view, R.id.company1, "field 'company1'");
        view = finder.findRequiredView(source, R.id.describe01, "field 'describe01'");
        target.describe01 = finder.castView(view, R.id.describe01, "field 'describe01'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onUClick'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
             }
        });
    }

    /**
     * Nulls the fifteen fields that bind assigned, one for one, so the target stops holding
     * references to the views.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.price = null;
        target.price1 = null;
        target.selectTime = null;
        target.financingTime = null;
        target.industryL = null;
        target.industry = null;
        target.stageL = null;
        target.stage = null;
        target.person = null;
        target.company = null;
        target.person1 = null;
        target.company1 = null;
        target.describe01 = null;
        target.commit = null;
    }
}
