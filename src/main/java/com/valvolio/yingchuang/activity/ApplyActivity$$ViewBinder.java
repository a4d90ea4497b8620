/*
 * Connects ApplyActivity to its layout. bind looks up each view by id and casts it into the
 * matching activity field. It also routes the five clickable ids (getCode, commit, close,
 * faultClose, successClose) to the single onUClick handler, which switches on the view id. unbind
 * clears the nine field references afterwards; the click listeners set on the views are left in
 * place.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ApplyActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ApplyActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not the field's type, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phoneWorn, "field 'phoneWorn'");
    target.phoneWorn = finder.castView(view, R.id.phoneWorn, "field 'phoneWorn'");
    view = finder.findRequiredView(source, R.id.phoneCode, "field 'phoneCode'");
    target.phoneCode = finder.castView(view, R.id.phoneCode, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.phoneCodeWorn, "field 'phoneCodeWorn'");
    target.phoneCodeWorn = finder.castView(view, R.id.phoneCodeWorn, "field 'phoneCodeWorn'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.commitLinear, "field 'commitLinear'");
    target.commitLinear = finder.castView(view, R.id.commitLinear, "field 'commitLinear'");
    view = finder.findRequiredView(source, R.id.successLinear, "field 'successLinear'");
    target.successLinear = finder.castView(view, R.id.successLinear, "field 'successLinear'");
    view = finder.findRequiredView(source, R.id.faultLinear, "field 'faultLinear'");
    target.faultLinear = finder.castView(view, R.id.faultLinear, "field 'faultLinear'");
    // getCode is both stored in a field and wired to onUClick, so one lookup serves both uses, and
    // the description string names both for the error message.
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onUClick'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // released on the main thread, so a quick double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // commit and the three close ids are click sources only, so no field is assigned for them and
    // unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.faultClose, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.successClose, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only field references are nulled here; the activity must not read these fields after this
   * call.
   */
  @Override
  public void unbind(T target) {
    target.phone = null;
    target.phoneWorn = null;
    target.phoneCode = null;
    target.phoneCodeWorn = null;
    target.companyName = null;
    target.commitLinear = null;
    target.successLinear = null;
    target.faultLinear = null;
    target.getCode = null;
  }
}
