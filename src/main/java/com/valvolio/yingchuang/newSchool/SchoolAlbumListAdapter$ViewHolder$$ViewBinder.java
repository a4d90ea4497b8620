/*
 * Binds the row views of a SchoolAlbumListAdapter.ViewHolder to its eleven fields through
 * ButterKnife and clears them again. bind looks up each view under its resource id in source and
 * stores it with the field's own type. unbind sets the same eleven fields back to null. The field
 * list here has to match the holder's @Bind fields, because ButterKnife.bind in the holder
 * constructor runs this class.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolAlbumListAdapter$ViewHolder$$ViewBinder<T extends SchoolAlbumListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.isYouXuan, "field 'isYouXuan'");
        target.isYouXuan = finder.castView(view, R.id.isYouXuan, "field 'isYouXuan'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = finder.castView(view, R.id.describe, "field 'describe'");
        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = (View) finder.findRequiredView(source, R.id.tab01, "field 'tab01'");
        target.tab01 = finder.castView(view, R.id.tab01, "field 'tab01'");
        view = (View) finder.findRequiredView(source, R.id.tab02, "field 'tab02'");
        target.tab02 = finder.castView(view, R.id.tab02, "field 'tab02'");
        view = (View) finder.findRequiredView(source, R.id.tab03, "field 'tab03'");
        target.tab03 = finder.castView(view, R.id.tab03, "field 'tab03'");
        view = (View) finder.findRequiredView(source, R.id.actiprice, "field 'actiprice'");
        target.actiprice = finder.castView(view, R.id.actiprice, "field 'actiprice'");
    }

    @Override
    public void unbind(T target) {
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
