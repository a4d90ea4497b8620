/*
 * Binds a grid cell's views for SubstationGridAdapter.ViewHolder. bind finds the city name view
 * model_tx and the subst marker view in the inflated cell, casts and stores them, and fails if
 * either is absent. unbind nulls both fields.
 */
package com.valvolio.yingchuang.substation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SubstationGridAdapter$ViewHolder$$ViewBinder<T extends SubstationGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
    target.modelTx = finder.castView(view, R.id.model_tx, "field 'modelTx'");
    view = finder.findRequiredView(source, R.id.subst, "field 'subst'");
    target.subst = finder.castView(view, R.id.subst, "field 'subst'");
  }

  @Override public void unbind(T target) {
    target.modelTx = null;
    target.subst = null;
  }
}
