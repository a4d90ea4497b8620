/*
 * Binds the equity project card's name TextView, tag container and image to the fragment's fields.
 * It also gives the stock_pro_look view a debouncing listener that calls onUClick; that view is
 * not kept as a field. unbind nulls the three fields and leaves the listener in place.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentStockPro$$ViewBinder<T extends FragmentStockPro> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameProject, "field 'nameProject'");
    target.nameProject = finder.castView(view, R.id.nameProject, "field 'nameProject'");
    view = finder.findRequiredView(source, R.id.linear_bq, "field 'linear_bq'");
    target.linear_bq = finder.castView(view, R.id.linear_bq, "field 'linear_bq'");
    // The layout id image is stored in the field imageView, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.stock_pro_look, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nameProject = null;
    target.linear_bq = null;
    target.imageView = null;
  }
}
