/*
 * Connects PolicyAreaAdapter.ViewHolder_C to its layout. bind looks up the childGrid and line
 * views in source and assigns them to the target, and ButterKnife's findRequiredView fails if
 * either id is absent. unbind sets both fields back to null.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PolicyAreaAdapter$ViewHolder_C$$ViewBinder<T extends PolicyAreaAdapter.ViewHolder_C> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.childGrid, "field 'childGrid'");
    // castView casts to the field's declared type, MyGridView.
    target.childGrid = finder.castView(view, R.id.childGrid, "field 'childGrid'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.childGrid = null;
    target.line = null;
  }
}
