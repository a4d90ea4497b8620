/*
 * Connects PolicyListAdapter.ViewHolder to a policy list row. bind finds the isStop, titleText,
 * address, time and tips views in source, casts each to its field's declared type and assigns it,
 * and findRequiredView fails if any id is missing. unbind sets all five fields back to null.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PolicyListAdapter$ViewHolder$$ViewBinder<T extends PolicyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
        view = finder.findRequiredView(source, R.id.isStop,"field 'isStop'");
        target.isStop = finder.castView(view,R.id.isStop,"field 'isStop'");
        view = finder.findRequiredView(source,R.id.titleText,"field 'titleText'");
        target.titleText = finder.castView(view,R.id.titleText,"field 'titleText'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    // tips is cast to SearchFlowLayout, the container that PolicyListAdapter fills with label
    // views.
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
  }

  @Override
  public void unbind(T target) {
        target.isStop = null;
        target.titleText = null;
    target.address = null;
    target.time = null;
    target.tips = null;
  }
}
