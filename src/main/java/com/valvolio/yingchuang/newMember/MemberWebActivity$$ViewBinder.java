/*
 * Wires the refreshData button of a MemberWebActivity to its onUClick method through a
 * DebouncingOnClickListener, which ignores clicks that follow each other too quickly. No field is
 * set on the target, so unbind has nothing to clear.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MemberWebActivity$$ViewBinder<T extends MemberWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshData, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
