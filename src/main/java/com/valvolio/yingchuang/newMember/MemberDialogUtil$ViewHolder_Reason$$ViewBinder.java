/*
 * Connects the reason dialog's holder to its layout. bind looks up the reason input and the
 * wordsNum counter and casts them into the holder's fields. It gives cancel and sure debouncing
 * listeners that call the holder's onUClick. unbind nulls the same four fields.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MemberDialogUtil$ViewHolder_Reason$$ViewBinder<T extends MemberDialogUtil.ViewHolder_Reason> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.wordsNum, "field 'wordsNum'");
    target.wordsNum = finder.castView(view, R.id.wordsNum, "field 'wordsNum'");
    // Cancel and sure share one handler, so onUClick's switch on the view id decides whether to
    // dismiss or post.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onUClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.reason = null;
    target.wordsNum = null;
    target.cancel = null;
    target.sure = null;
  }
}
