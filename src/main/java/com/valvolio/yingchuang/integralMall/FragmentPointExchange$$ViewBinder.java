/*
 * Wires a FragmentPointExchange to its layout: each of three views is looked up in the source by
 * id, cast to the field's type and stored in the target, and the top button also gets a debouncing
 * click listener that forwards to onUClick. findRequiredView fails with the quoted field
 * description when an id is absent, and unbind nulls the same three fields.
 */
package com.valvolio.yingchuang.integralMall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentPointExchange$$ViewBinder<T extends FragmentPointExchange> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onUClick'");
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.recyclerView = null;
    target.springView = null;
    target.ivTop = null;
  }
}
