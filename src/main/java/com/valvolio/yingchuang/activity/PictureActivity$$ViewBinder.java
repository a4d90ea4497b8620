/*
 * Binds the preview image and the retake and confirm buttons of the photo preview layout to the
 * activity's fields, and sends clicks on both buttons to the activity's onUClick. unbind clears
 * the three fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PictureActivity$$ViewBinder<T extends PictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
    // The description names both the field and the onUClick method, since this view serves as
    // both.
    view = finder.findRequiredView(source, R.id.reset_take_photo, "field 'reset_take_photo' and method 'onUClick'");
    target.reset_take_photo = (RelativeLayout) finder.castView(view, R.id.reset_take_photo, "field 'reset_take_photo'");
    // DebouncingOnClickListener ignores a click that follows too soon after one already handled,
    // so a fast double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_take_photo, "field 'confirm_take_photo' and method 'onUClick'");
    target.confirm_take_photo = (RelativeLayout) finder.castView(view, R.id.confirm_take_photo, "field 'confirm_take_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.reset_take_photo = null;
    target.confirm_take_photo = null;
  }
}
