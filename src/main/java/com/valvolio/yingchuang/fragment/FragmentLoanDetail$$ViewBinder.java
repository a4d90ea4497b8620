/*
 * Finds the process image and the two text views of FragmentLoanDetail by id, casting each to its
 * field's type; unbind sets all three fields back to null. Each lookup is required, so a layout
 * without one of these ids fails binding.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentLoanDetail$$ViewBinder<T extends FragmentLoanDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.processImg, "field 'processImg'");
    target.processImg = finder.castView(view, R.id.processImg, "field 'processImg'");
    view = finder.findRequiredView(source, R.id.special, "field 'special'");
    target.special = finder.castView(view, R.id.special, "field 'special'");
    view = finder.findRequiredView(source, R.id.condition, "field 'condition'");
    target.condition = finder.castView(view, R.id.condition, "field 'condition'");
  }

  @Override
  public void unbind(T target) {
    target.processImg = null;
    target.special = null;
    target.condition = null;
  }
}
