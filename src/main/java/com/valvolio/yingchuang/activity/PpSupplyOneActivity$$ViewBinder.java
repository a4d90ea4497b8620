/*
 * Connects PpSupplyOneActivity's view fields to the widgets of its layout and sends their events
 * to the activity's handlers. bind looks up each widget by resource id in source, casts it to the
 * field's declared type and stores it on target. Eight widgets also get a
 * DebouncingOnClickListener that calls onUClick, and two radio buttons get a checked-change
 * listener that calls changeCheck. unbind sets every field back to null, so bind must run before
 * the fields or handlers are used.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * T is bounded by the activity so the binder can write the activity's package-private fields, and
 * the fields of any subclass instance passed in.
 */
public class PpSupplyOneActivity$$ViewBinder<T extends PpSupplyOneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener has to be attached before view is
        // reassigned to the next widget.
        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // goes into the error, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        // castView casts to the declared type of target.name and reports the same description if
        // the widget has a different class.
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.loanNameL, "field 'loanNameL'");
        target.loanNameL = finder.castView(view, R.id.loanNameL, "field 'loanNameL'");
        // The description names both the field and the handler, so a missing price view is
        // reported as breaking both.
        view = finder.findRequiredView(source, R.id.price, "field 'price' and method 'onUClick'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled on the main thread, so a quick double tap calls onUClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onUClick, shared by all eight clickable
                // widgets, can switch on its id.
                target.onUClick(p0);
            }
        });
        // person1 is cast to CompoundButton below, so the widget must be a checkable button for
        // the listener to attach.
        view = finder.findRequiredView(source, R.id.person1, "field 'person1' and method 'changeCheck'");
        target.person1 = finder.castView(view, R.id.person1, "field 'person1'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // The listener fires on both checking and unchecking; changeCheck gets the new
                // state in p1.
                target.changeCheck(p0, p1);
            }
        });
        // company1 uses the same changeCheck handler, which tells the two buttons apart by id.
        view = finder.findRequiredView(source, R.id.company1, "field 'company1' and method 'changeCheck'");
        target.company1 = finder.castView(view, R.id.company1, "field 'company1'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.changeCheck(p0, p1);
            }
        });
        // person2 and company2 are only stored; the activity reads their checked state later and
        // attaches no listener.
        view = finder.findRequiredView(source, R.id.person2, "field 'person2'");
        target.person2 = finder.castView(view, R.id.person2, "field 'person2'");
        view = finder.findRequiredView(source, R.id.company2, "field 'company2'");
        target.company2 = finder.castView(view, R.id.company2, "field 'company2'");
        view = finder.findRequiredView(source, R.id.selectUse, "field 'selectUse' and method 'onUClick'");
        target.selectUse = finder.castView(view, R.id.selectUse, "field 'selectUse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.selectIdentify, "field 'selectIdentify' and method 'onUClick'");
        target.selectIdentify = finder.castView(view, R.id.selectIdentify, "field 'selectIdentify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The two text views are bound without listeners; clicks go to the financingUseRe
        // containers bound further down.
        view = finder.findRequiredView(source, R.id.financingUse1, "field 'financingUse1'");
        target.financingUse1 = finder.castView(view, R.id.financingUse1, "field 'financingUse1'");
        view = finder.findRequiredView(source, R.id.financingUse2, "field 'financingUse2'");
        target.financingUse2 = finder.castView(view, R.id.financingUse2, "field 'financingUse2'");
        view = finder.findRequiredView(source, R.id.selectMode, "field 'selectMode' and method 'onUClick'");
        target.selectMode = finder.castView(view, R.id.selectMode, "field 'selectMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.selectScale, "field 'selectScale' and method 'onUClick'");
        target.selectScale = finder.castView(view, R.id.selectScale, "field 'selectScale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // Taps on this container reach onUClick under the id financingUseRe1, not financingUse1.
        view = finder.findRequiredView(source, R.id.financingUseRe1, "field 'financingUseRe1' and method 'onUClick'");
        target.financingUseRe1 = finder.castView(view, R.id.financingUseRe1, "field 'financingUseRe1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.financingUseRe2, "field 'financingUseRe2' and method 'onUClick'");
        target.financingUseRe2 = finder.castView(view, R.id.financingUseRe2, "field 'financingUseRe2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The layout id uses an underscore while the field is camel case; the description names
        // the field.
        view = finder.findRequiredView(source, R.id.include_company, "field 'includeCompany'");
        target.includeCompany = finder.castView(view, R.id.include_company, "field 'includeCompany'");
        view = finder.findRequiredView(source, R.id.include_person, "field 'includePerson'");
        target.includePerson = finder.castView(view, R.id.include_person, "field 'includePerson'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onUClick'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The six icons are stored with no listeners; the activity only changes their visibility.
        view = finder.findRequiredView(source, R.id.nextIcon01, "field 'nextIcon01'");
        target.nextIcon01 = finder.castView(view, R.id.nextIcon01, "field 'nextIcon01'");
        view = finder.findRequiredView(source, R.id.nextIcon02, "field 'nextIcon02'");
        target.nextIcon02 = finder.castView(view, R.id.nextIcon02, "field 'nextIcon02'");
        view = finder.findRequiredView(source, R.id.nextIcon03, "field 'nextIcon03'");
        target.nextIcon03 = finder.castView(view, R.id.nextIcon03, "field 'nextIcon03'");
        view = finder.findRequiredView(source, R.id.nextIcon04, "field 'nextIcon04'");
        target.nextIcon04 = finder.castView(view, R.id.nextIcon04, "field 'nextIcon04'");
        view = finder.findRequiredView(source, R.id.nextIcon05, "field 'nextIcon05'");
        target.nextIcon05 = finder.castView(view, R.id.nextIcon05, "field 'nextIcon05'");
        view = finder.findRequiredView(source, R.id.nextIcon06, "field 'nextIcon06'");
        target.nextIcon06 = finder.castView(view, R.id.nextIcon06, "field 'nextIcon06'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.loanNameL = null;
        target.price = null;
        target.person1 = null;
        target.company1 = null;
        target.person2 = null;
        target.company2 = null;
        target.selectUse = null;
        target.selectIdentify = null;
        target.financingUse1 = null;
        target.financingUse2 = null;
        target.selectMode = null;
        target.selectScale = null;
        target.financingUseRe1 = null;
        target.financingUseRe2 = null;
        target.includeCompany = null;
        target.includePerson = null;
        target.commit = null;
        target.nextIcon01 = null;
        target.nextIcon02 = null;
        target.nextIcon03 = null;
        target.nextIcon04 = null;
        target.nextIcon05 = null;
        target.nextIcon06 = null;
    }
}
