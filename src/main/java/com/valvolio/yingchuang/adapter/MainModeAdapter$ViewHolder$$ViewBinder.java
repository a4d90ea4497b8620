/*
 * Assigns the icon and label fields of MainModeAdapter.ViewHolder from the views with ids
 * model_icon and model_tx in the source, casting each to its field type, and sets both fields back
 * to null in unbind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MainModeAdapter$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.adapter.MainModeAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted name is the Java field name, modelIcon rather than the id, and appears only in
    // the message when lookup or cast fails.
    view = finder.findRequiredView(source, R.id.model_icon, "field 'modelIcon'");
    target.modelIcon = finder.castView(view, R.id.model_icon, "field 'modelIcon'");
    view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
    target.modelTx = finder.castView(view, R.id.model_tx, "field 'modelTx'");
  }

  @Override public void unbind(T target) {
    target.modelIcon = null;
    target.modelTx = null;
  }
}
