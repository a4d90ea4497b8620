/*
 * Connects the detail activity's layout to its fields and its click handling. bind looks up each
 * required view in source by resource id and casts it into the matching field of target. For
 * clickable views it also installs a debouncing listener that forwards the tap to target.onUClick,
 * which branches on the view id. unbind only nulls the nine fields set here and leaves the
 * listeners attached to the views. bind must run before the activity touches any of these fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceActDetailActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceActDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so the layout must contain every id used in this method.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.R1, "field 'R1'");
    target.R1 = finder.castView(view, R.id.R1, "field 'R1'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.applyActiveL, "field 'applyActiveL'");
    target.applyActiveL = finder.castView(view, R.id.applyActiveL, "field 'applyActiveL'");
    view = finder.findRequiredView(source, R.id.applyActive, "field 'applyActive' and method 'onUClick'");
    target.applyActive = finder.castView(view, R.id.applyActive, "field 'applyActive'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap yields a single
    // onUClick call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookInvitation, "field 'lookInvitation' and method 'onUClick'");
    target.lookInvitation = finder.castView(view, R.id.lookInvitation, "field 'lookInvitation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    // L1, lookMoreAct and openBaiDu get a listener but no field, which is why unbind has no entry
    // for them.
    view = finder.findRequiredView(source, R.id.L1, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookMoreAct, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.openBaiDu, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the target's references to the views; a later bind sets them again.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.R1 = null;
    target.text4 = null;
    target.applyActiveL = null;
    target.applyActive = null;
    target.lookInvitation = null;
  }
}
