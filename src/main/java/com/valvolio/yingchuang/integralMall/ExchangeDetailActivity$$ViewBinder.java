/*
 * Connects ExchangeDetailActivity's view fields to the views in its layout, and sends clicks on
 * the back, exchange and collect views to its onUClick. bind looks up each id in source through
 * the finder, which fails when a required view is missing. It then casts the view to the field's
 * type and stores it on target. unbind clears the same nine fields.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ExchangeDetailActivity$$ViewBinder<T extends ExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. A view is stored on a field, given a click listener, or both, as
    // collect is.
    View view;
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect' and method 'onUClick'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    // Each listener wraps the call in a debouncing listener, so rapid repeated clicks are
    // filtered. All three listeners call the same onUClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // back and exchange have no field in the activity, so only a listener is attached to each.
    view = finder.findRequiredView(source, R.id.back, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exchange, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine bound fields are reset. The click listeners attached in bind are left on their
    // views.
    target.goods = null;
    target.point = null;
    target.stock = null;
    target.goods_name = null;
    target.content = null;
    target.collect = null;
    target.titleView = null;
    target.scrollView = null;
    target.springView = null;
  }
}
