/*
 * Fills the six view fields of a ServiceCompanyCircleAdapter.ViewHolder from a row view by id, and
 * unbind sets all six back to null. Each lookup is required, so a layout missing image, title,
 * content, price, num or tips fails when the holder is built. castView converts each found view to
 * the field's declared type: ImageView for image and TextView for the rest.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceCompanyCircleAdapter$ViewHolder$$ViewBinder<T extends ServiceCompanyCircleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.content = null;
    target.price = null;
    target.num = null;
    target.tips = null;
  }
}
