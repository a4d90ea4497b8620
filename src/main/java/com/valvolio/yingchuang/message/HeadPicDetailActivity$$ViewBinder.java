/*
 * ButterKnife binder for HeadPicDetailActivity. bind finds the required R.id.imageView view in the
 * source, casts it to PhotoView and stores it on the target; unbind sets that field back to null.
 */
package com.valvolio.yingchuang.message;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

import uk.co.senab.photoview.PhotoView;

public class HeadPicDetailActivity$$ViewBinder<T extends HeadPicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageView = (PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
