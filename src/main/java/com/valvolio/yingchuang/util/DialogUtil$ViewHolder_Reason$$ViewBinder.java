/*
 * ButterKnife binder for the reason dialog holder. bind finds the reason input, the character
 * counter and the cancel and sure buttons in source by id, casts each one to its field type and
 * stores it. Both buttons get a debouncing listener that passes the clicked view to the holder's
 * onUClick, which tells them apart by id. unbind nulls the four fields and leaves the listeners
 * attached.
 */
package com.valvolio.yingchuang.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class DialogUtil$ViewHolder_Reason$$ViewBinder<T extends DialogUtil.ViewHolder_Reason> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView throw, and the field is named in the error message.
    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    target.wordsNum = finder.castView(finder.findRequiredView(source, R.id.wordsNum, "field 'wordsNum'"), R.id.wordsNum, "field 'wordsNum'");
    View view;
    // The same found view is used for both the field and its click listener.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onUClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.reason = null;
    target.wordsNum = null;
    target.cancel = null;
    target.sure = null;
  }
}
