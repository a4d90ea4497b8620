/*
 * Connects PolicyAreaAdapter.ViewHolder_P to the province row. bind finds the parentName and
 * allArea views, both required, casts each to its field's type and assigns it. unbind nulls both
 * fields.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PolicyAreaAdapter$ViewHolder_P$$ViewBinder<T extends PolicyAreaAdapter.ViewHolder_P> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.parentName, "field 'parentName'");
    target.parentName = finder.castView(view, R.id.parentName, "field 'parentName'");
    view = finder.findRequiredView(source, R.id.allArea, "field 'allArea'");
        // PolicyAreaAdapter attaches a click listener to allArea each time it binds a group view.
        target.allArea = finder.castView(view,R.id.allArea,"field 'allArea'");
  }

  @Override
  public void unbind(T target) {
    target.parentName = null;
    target.allArea = null;
  }
}
