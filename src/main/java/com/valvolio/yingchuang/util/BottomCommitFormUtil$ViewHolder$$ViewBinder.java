/*
 * Attaches the five text views with ids name, phone, job, companyNm and email to a
 * BottomCommitFormUtil.ViewHolder. Debounced clicks on the commit view go to its no-argument
 * onUClick, and unbind nulls the five fields.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomCommitFormUtil$ViewHolder$$ViewBinder<T extends BottomCommitFormUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its quoted text if the id is missing from the source
    // view.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.companyNm, "field 'companyNm'");
    target.companyNm = finder.castView(view, R.id.companyNm, "field 'companyNm'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    // The commit view is only looked up to receive the listener and is not stored on the target,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.phone = null;
    target.job = null;
    target.companyNm = null;
    target.email = null;
  }
}
