/*
 * Connects PpSupplyThreeActivity to its layout. bind casts the required describe01 input into the
 * activity's field and routes debounced commit clicks to onUClick with the clicked view. unbind
 * nulls describe01 so the activity does not keep the view after teardown.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PpSupplyThreeActivity$$ViewBinder<T extends PpSupplyThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.describe01, "field 'describe01'");
    target.describe01 = finder.castView(view, R.id.describe01, "field 'describe01'");
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.describe01 = null;
  }
}
