/*
 * Binds each view field of a SchoolMainListAdapter.ViewHolder to the view with the matching id
 * inside a row, and clears those fields again. ButterKnife.bind in the holder's constructor leads
 * to bind. unbind drops the references so the holder no longer holds the row's views.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolMainListAdapter$ViewHolder$$ViewBinder<T extends SchoolMainListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each id is first found in source and then
        // cast to the field's declared type. The description string names the field in any failure
        // message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.isYouXuan, "field 'isYouXuan'");
        target.isYouXuan = (TextView) finder.castView(view, R.id.isYouXuan, "field 'isYouXuan'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        // tabs is bound as a LinearLayout rather than a TextView, so the view with this id in the
        // layout must be a LinearLayout or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (LinearLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = (TextView) finder.castView(view, R.id.describe, "field 'describe'");
        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
        view = (View) finder.findRequiredView(source, R.id.tab01, "field 'tab01'");
        target.tab01 = (TextView) finder.castView(view, R.id.tab01, "field 'tab01'");
        view = (View) finder.findRequiredView(source, R.id.tab02, "field 'tab02'");
        target.tab02 = (TextView) finder.castView(view, R.id.tab02, "field 'tab02'");
        view = (View) finder.findRequiredView(source, R.id.tab03, "field 'tab03'");
        target.tab03 = (TextView) finder.castView(view, R.id.tab03, "field 'tab03'");
        view = (View) finder.findRequiredView(source, R.id.actiprice, "field 'actiprice'");
        target.actiprice = (TextView) finder.castView(view, R.id.actiprice, "field 'actiprice'");
    }

    @Override
    public void unbind(T target) {
        // All eleven fields assigned in bind are set back to null here, so a field added to bind
        // must also be cleared here.
        target.image = null;
        target.isYouXuan = null;
        target.time = null;
        target.name = null;
        target.tabs = null;
        target.describe = null;
        target.num = null;
        target.tab01 = null;
        target.tab02 = null;
        target.tab03 = null;
        target.actiprice = null;
    }
}
