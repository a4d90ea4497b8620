/*
 * ButterKnife binder for the yes/no confirm holder. bind looks up the description text, both
 * buttons and the tip check box by id, casts each one to its field type and stores it on the
 * target. Cancel and sure click into the holder's onUClick through a debouncing listener. The
 * check box gets no listener here; DialogUtil.createSure attaches one after binding.
 */
package com.valvolio.yingchuang.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class DialogUtil$ViewHolder_Sure$$ViewBinder<T extends DialogUtil.ViewHolder_Sure> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.describe = finder.castView(finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
    View view;
    // The view is stored as the field and also used as the click source, so it is looked up only
    // once.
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
    target.tipsCheck = finder.castView(finder.findRequiredView(source, R.id.tipsCheck, "field 'tipsCheck'"), R.id.tipsCheck, "field 'tipsCheck'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.describe = null;
    target.cancel = null;
    target.sure = null;
    target.tipsCheck = null;
  }
}
