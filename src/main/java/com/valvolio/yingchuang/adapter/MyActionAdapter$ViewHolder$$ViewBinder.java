/*
 * Binds the five view fields of MyActionAdapter.ViewHolder to the row views with the matching ids
 * and clears them in unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyActionAdapter$ViewHolder$$ViewBinder<T extends MyActionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails at its lookup with the quoted field name, and a view of the wrong type
    // fails at castView.
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.actionNM, "field 'actionNM'");
    target.actionNM = finder.castView(view, R.id.actionNM, "field 'actionNM'");
    view = finder.findRequiredView(source, R.id.actionTime, "field 'actionTime'");
    target.actionTime = finder.castView(view, R.id.actionTime, "field 'actionTime'");
    view = finder.findRequiredView(source, R.id.actionMsg, "field 'actionMsg'");
    target.actionMsg = finder.castView(view, R.id.actionMsg, "field 'actionMsg'");
    view = finder.findRequiredView(source, R.id.timeType, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timeType, "field 'timeType'");
  }

  @Override
  public void unbind(T target) {
    // Only the holder's references are dropped; the views themselves are left untouched.
    target.image = null;
    target.actionNM = null;
    target.actionTime = null;
    target.actionMsg = null;
    target.timeType = null;
  }
}
