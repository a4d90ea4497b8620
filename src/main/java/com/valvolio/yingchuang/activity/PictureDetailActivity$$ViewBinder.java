/*
 * Binds PictureDetailActivity's imageView field to the view with id image when bind runs, throwing
 * if that view is missing, and clears the field on unbind.
 */
package com.valvolio.yingchuang.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PictureDetailActivity$$ViewBinder<T extends PictureDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = (AppCompatImageView) finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
