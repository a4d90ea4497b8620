/*
 * Fills the three view fields of a FragmentNewSchool.RzdsViewHolder by looking up each id in the
 * given source and casting the view to the field's type, and clears all three in unbind.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewSchool$RzdsViewHolder$$ViewBinder<T extends FragmentNewSchool.RzdsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a card layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'");
    target.financingImg = finder.castView(view, R.id.financingImg, "field 'financingImg'");
    view = finder.findRequiredView(source, R.id.dsName, "field 'dsName'");
    target.dsName = finder.castView(view, R.id.dsName, "field 'dsName'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
  }

  @Override public void unbind(T target) {
    target.financingImg = null;
    target.dsName = null;
    target.introduce = null;
  }
}
