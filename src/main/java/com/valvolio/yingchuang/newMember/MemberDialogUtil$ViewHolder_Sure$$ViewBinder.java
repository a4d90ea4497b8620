/*
 * Connects the confirmation dialog's holder. Only describe is stored in a field. Cancel and sure
 * are looked up just to attach debouncing listeners that call onUClick, so unbind has only
 * describe to clear.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MemberDialogUtil$ViewHolder_Sure$$ViewBinder<T extends MemberDialogUtil.ViewHolder_Sure> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    // The description mentions no field because the holder declares none for these buttons; a
    // missing id still throws.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.describe = null;
  }
}
