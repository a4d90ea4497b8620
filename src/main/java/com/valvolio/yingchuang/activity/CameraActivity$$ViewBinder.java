/*
 * Binds CameraActivity's framing box, camera container and tab bar to its fields by id, and wires
 * the shutter button to onUClick through a debouncing click listener. unbind clears the three
 * fields again. findRequiredView fails when an id is missing from the layout, and the quoted text
 * names the field or method in that error.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.camera_container, "field 'cameraContainer'");
    target.cameraContainer = finder.castView(view, R.id.camera_container, "field 'cameraContainer'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.area_view, "field 'area_view'");
    target.area_view = finder.castView(view, R.id.area_view, "field 'area_view'");
    // The shutter button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.camera_iv_take, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cameraContainer = null;
    target.tabLayout = null;
    target.area_view = null;
  }
}
