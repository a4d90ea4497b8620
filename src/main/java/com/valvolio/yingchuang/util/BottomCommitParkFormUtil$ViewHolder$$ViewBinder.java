/*
 * Binds four company fields, the type and typeStr labels and the commit button onto a
 * BottomCommitParkFormUtil.ViewHolder, and forwards debounced commit clicks to onUClick. Unlike
 * the form binder without a stored button, commit is both kept on the target and given the
 * listener, since setData changes its visibility.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomCommitParkFormUtil$ViewHolder$$ViewBinder<T extends BottomCommitParkFormUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.companyType, "field 'companyType'");
    target.companyType = finder.castView(view, R.id.companyType, "field 'companyType'");
    view = finder.findRequiredView(source, R.id.companyScale, "field 'companyScale'");
    target.companyScale = finder.castView(view, R.id.companyScale, "field 'companyScale'");
    view = finder.findRequiredView(source, R.id.companyPhone, "field 'companyPhone'");
    target.companyPhone = finder.castView(view, R.id.companyPhone, "field 'companyPhone'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.typeStr, "field 'typeStr'");
    target.typeStr = finder.castView(view, R.id.typeStr, "field 'typeStr'");
    // The description names both the field and the method, so a missing commit id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onUClick'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears all seven stored references, including commit, but leaves the click listener
    // set on the view.
    target.companyName = null;
    target.companyType = null;
    target.companyScale = null;
    target.companyPhone = null;
    target.type = null;
    target.typeStr = null;
    target.commit = null;
  }
}
