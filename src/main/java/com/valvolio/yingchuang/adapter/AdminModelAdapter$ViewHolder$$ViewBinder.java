/*
 * Binds the six child views of one admin menu row into a ViewHolder by id and clears them all on
 * unbind; findRequiredView fails the bind when an id is missing, naming the field in its message.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;

public class AdminModelAdapter$ViewHolder$$ViewBinder<T extends AdminModelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.activeDescribe, "field 'activeDescribe'");
    target.activeDescribe = finder.castView(view, R.id.activeDescribe, "field 'activeDescribe'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without a cast, unlike the other five
    // fields.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null until the holder is bound again.
    target.icon = null;
    target.name = null;
    target.activeDescribe = null;
    target.viewLine = null;
    target.note = null;
    target.layout = null;
  }
}
