/*
 * Binds the key TextView inside one inflated history chip to CreditSearchAcitivty.ViewHolder and
 * clears it on unbind; the lookup fails if the chip layout lacks that id.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvolio.yingchuang.R;

public class CreditSearchAcitivty$ViewHolder$$ViewBinder<T extends CreditSearchAcitivty.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key, "field 'key'");
    target.key = finder.castView(view, R.id.key, "field 'key'");
  }

  @Override public void unbind(T target) {
    target.key = null;
  }
}
