/*
 * Wires FinancingListActivity's layout views into its fields and sends their clicks back to it.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The four radio buttons and the phone icon also get a debouncing click listener, and each
 * listener forwards to target.onUClick, which tells them apart by view id. unbind nulls each field
 * that bind set, so after it runs the activity's view fields are null again until the next bind.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.RecylerScrollView;
import com.liaoinstan.springview.widget.SpringView;

public class FinancingListActivity$$ViewBinder<T extends FinancingListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the given description if source has no view with this id,
        // and castView throws if the view is not of the field's class. A layout that lacks any of
        // these ids therefore stops bind at that point, and the fields after it stay unset.
        target.springView = (SpringView) finder.castView((View) finder.findRequiredView(source,
                R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
        target.listView = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        // One View reference is cast for the field and then given the listener, so radioButton01
        // and the click source are the same object. The description names both the field and the
        // method, so a missing view reports both.
        View view = (View) finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
        target.radioButton01 = (RadioButton) finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap reaches onUClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUClick(p0);
                    }
                });
        // view is reused for each clickable view. Each listener calls the final target and uses
        // the view it receives as p0, so reassigning view here does not change what earlier
        // listeners do.
        view = (View) finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
        target.radioButton02 = (RadioButton) finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUClick(p0);
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03' and method 'onUClick'");
        target.radioButton03 = (RadioButton) finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.radioButton04, "field 'radioButton04' and method 'onUClick'");
        target.radioButton04 = (RadioButton) finder.castView(view, R.id.radioButton04, "field 'radioButton04'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onUClick'");
        target.callPhone = (ImageView) finder.castView(view, R.id.callPhone, "field 'callPhone'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onUClick(p0);
                    }
                });
        // The activity registers itself as this scroll view's scroll listener in initView, so that
        // call relies on this field being set here first.
        target.scrollView = (RecylerScrollView) finder.castView((View) finder.findRequiredView(source,
                R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");


    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay on the views
        // themselves.
        target.springView = null;
        target.listView = null;
        target.radioGroup = null;
        target.radioButton01 = null;
        target.radioButton02 = null;
        target.radioButton03 = null;
        target.radioButton04 = null;
        target.callPhone = null;
        target.scrollView = null;
    }
}
