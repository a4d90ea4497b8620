/*
 * Connects a TemporaryMessageActivity to its inflated layout. bind looks up each view by id and
 * stores it in the target's matching field, and for clickable views it attaches a listener that
 * forwards to onUClick. unbind clears the same fields afterwards.
 */
package com.valvolio.yingchuang.temporary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class TemporaryMessageActivity$$ViewBinder<T extends TemporaryMessageActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so every view listed here must
   * exist in the bound layout.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userType, "field 'userType' and method 'onUClick'");
    target.userType = finder.castView(view, R.id.userType, "field 'userType'");
    // DebouncingOnClickListener ignores a click that follows right after another, so a fast double
    // tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.defaultImage, "field 'defaultImage' and method 'onUClick'");
    target.defaultImage = finder.castView(view, R.id.defaultImage, "field 'defaultImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commitImage, "field 'commitImage' and method 'onUClick'");
    target.commitImage = finder.castView(view, R.id.commitImage, "field 'commitImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The upload container is only stored; it gets no click listener.
    target.uploadLinear = finder.castView(finder.<View>findRequiredView(source, R.id.uploadLinear, "field 'uploadLinear'"), R.id.uploadLinear, "field 'uploadLinear'");
    // The confirm button gets a listener but no field, so the activity sees it only as the view
    // passed to onUClick.
    view = finder.findRequiredView(source, R.id.sureAdd, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.userType = null;
    target.defaultImage = null;
    target.commitImage = null;
    target.uploadLinear = null;
  }
}
