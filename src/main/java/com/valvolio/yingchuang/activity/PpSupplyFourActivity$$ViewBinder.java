/*
 * Connects PpSupplyFourActivity to its layout. The financingUse text, the financingUseRe row and
 * the describe01 input are cast into the activity's fields. Both the financingUseRe row and the
 * commit view get debouncing listeners that pass the clicked view to onUClick. unbind clears all
 * three fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PpSupplyFourActivity$$ViewBinder<T extends PpSupplyFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.financingUse, "field 'financingUse'");
    target.financingUse = finder.castView(view, R.id.financingUse, "field 'financingUse'");
    // financingUseRe is both a stored field and a click target, so one lookup serves both, and the
    // description string names both uses.
    view = finder.findRequiredView(source, R.id.financingUseRe, "field 'financingUseRe' and method 'onUClick'");
    target.financingUseRe = finder.castView(view, R.id.financingUseRe, "field 'financingUseRe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.describe01, "field 'describe01'");
    target.describe01 = finder.castView(view, R.id.describe01, "field 'describe01'");
    // Both clicks reach the same onUClick(View), which tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.financingUse = null;
    target.financingUseRe = null;
    target.describe01 = null;
  }
}
