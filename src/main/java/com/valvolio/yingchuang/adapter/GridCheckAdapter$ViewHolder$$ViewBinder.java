/*
 * Binds the item layout's container and check box to a holder by id, casting each to its field's
 * type. A missing id makes binding fail. unbind sets both fields back to null so the holder no
 * longer refers to the views.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class GridCheckAdapter$ViewHolder$$ViewBinder<T extends GridCheckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAndTextL, "field 'imgAndTextL'");
    target.imgAndTextL = finder.castView(view, R.id.imgAndTextL, "field 'imgAndTextL'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.imgAndTextL = null;
    target.checkBox = null;
  }
}
