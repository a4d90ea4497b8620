/*
 * Wires RegisterActivity's views for ButterKnife: bind looks up each view by id in source, casts
 * it into the matching field on target, and gives getPhoneCode, eye, openEye and next a click
 * listener that forwards to target.onUClick, where the view id picks the action. unbind clears the
 * fields again, so it only makes sense after bind has run.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phoneCode, "field 'phoneCode'");
    target.phoneCode = finder.castView(view, R.id.phoneCode, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.getPhoneCode, "field 'getPhoneCode' and method 'onUClick'");
    target.getPhoneCode = finder.castView(view, R.id.getPhoneCode, "field 'getPhoneCode'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not call onUClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setPw, "field 'setPw'");
    target.setPw = finder.castView(view, R.id.setPw, "field 'setPw'");
    view = finder.findRequiredView(source, R.id.eye, "field 'eye' and method 'onUClick'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.openEye, "field 'openEye' and method 'onUClick'");
    target.openEye = finder.castView(view, R.id.openEye, "field 'openEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.Rel, "field 'Rel'");
    target.Rel = finder.castView(view, R.id.Rel, "field 'Rel'");
    // next gets only the click handler and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.next, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the listeners set in bind stay on the views.
    target.phone = null;
    target.phoneCode = null;
    target.getPhoneCode = null;
    target.setPw = null;
    target.eye = null;
    target.openEye = null;
    target.Rel = null;
  }
}
