/*
 * Connects a BottomMapUtil.ViewHolder to its layout. bottomMapLinear, baiDuMap and gaoDeMap are
 * stored in the holder, and the two map entries get debouncing click listeners that call onUClick.
 * unbind clears the three fields without removing the listeners.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomMapUtil$ViewHolder$$ViewBinder<T extends BottomMapUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.bottomMapLinear, "field 'bottomMapLinear'");
    target.bottomMapLinear = finder.castView(view, R.id.bottomMapLinear, "field 'bottomMapLinear'");
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.baiDuMap, "field 'baiDuMap' and method 'onUClick'");
    target.baiDuMap = finder.castView(view, R.id.baiDuMap, "field 'baiDuMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gaoDeMap, "field 'gaoDeMap' and method 'onUClick'");
    target.gaoDeMap = finder.castView(view, R.id.gaoDeMap, "field 'gaoDeMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bottomMapLinear = null;
    target.baiDuMap = null;
    target.gaoDeMap = null;
  }
}
