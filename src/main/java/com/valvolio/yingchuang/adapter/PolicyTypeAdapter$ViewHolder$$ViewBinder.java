/*
 * Connects PolicyTypeAdapter.ViewHolder to a grid cell. bind finds the model_tx view for modelTx
 * and the subst view for subst, each required and cast to its field's type. unbind nulls both
 * fields.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PolicyTypeAdapter$ViewHolder$$ViewBinder<T extends PolicyTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
    target.modelTx = finder.castView(view, R.id.model_tx, "field 'modelTx'");
        view = finder.findRequiredView(source,R.id.subst,"field 'subst'");
        target.subst = finder.castView(view,R.id.subst,"field 'subst'");

  }

  @Override
  public void unbind(T target) {
    target.modelTx = null;
    target.subst = null;
  }
}
