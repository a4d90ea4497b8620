/*
 * Binds the single hotKey text view of one hot-key row into a HotKeyViewHolder, failing if the row
 * lacks that id, and clears the field again on unbind.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class CreditMainActivity$HotKeyViewHolder$$ViewBinder<T extends CreditMainActivity.HotKeyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotKey, "field 'hotKey'");
    target.hotKey = finder.castView(view, R.id.hotKey, "field 'hotKey'");
  }

  @Override public void unbind(T target) {
    target.hotKey = null;
  }
}
