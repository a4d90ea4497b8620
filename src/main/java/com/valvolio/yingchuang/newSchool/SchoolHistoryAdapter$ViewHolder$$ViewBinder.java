/*
 * Binds the eight view fields of SchoolHistoryAdapter.ViewHolder to a row's child views by
 * resource id, and clears them again on unbind. bind looks up each view through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. The quoted field
 * names appear in the error message when a view is missing or has the wrong type. unbind sets the
 * same eight fields to null.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class SchoolHistoryAdapter$ViewHolder$$ViewBinder<T extends SchoolHistoryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so a row layout
        // lacking any of these ids stops binding at that field.
        view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
        target.checkBox = (AppCompatCheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.isYouXuan, "field 'isYouXuan'");
        target.isYouXuan = (TextView) finder.castView(view, R.id.isYouXuan, "field 'isYouXuan'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (SearchFlowLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = (TextView) finder.castView(view, R.id.describe, "field 'describe'");
        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so after unbinding the holder keeps no
        // references to the row's views.
        target.checkBox = null;
        target.image = null;
        target.isYouXuan = null;
        target.time = null;
        target.name = null;
        target.tabs = null;
        target.describe = null;
        target.num = null;
    }
}
