/*
 * Connects PpSupplyEightActivity to its inflated layout. bind finds the required describe01 view,
 * casts it into the activity's field, and wires the commit view to onUClick through a debouncing
 * listener. unbind nulls the field so the activity stops holding the view.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PpSupplyEightActivity$$ViewBinder<T extends PpSupplyEightActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.describe01, "field 'describe01'");
    target.describe01 = finder.castView(view, R.id.describe01, "field 'describe01'");
    // The commit view is not kept in a field; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.describe01 = null;
  }
}
