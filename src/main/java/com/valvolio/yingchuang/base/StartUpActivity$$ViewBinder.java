/*
 * Binds the StartUpActivity views by ID and connects their clicks for ButterKnife. bind looks up
 * each required view in source, casts it to the field's type and stores it on the target. The
 * three clickable views, startUpImage, startUpTime and enter, all send their clicks to
 * target.onUClick. unbind clears the same nine fields that bind set.
 */
package com.valvolio.yingchuang.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;

public class StartUpActivity$$ViewBinder<T extends com.valvolio.yingchuang.base.StartUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout has no view with this ID,
    // so a missing or renamed ID breaks bind at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.start_root, "field 'start_root'");
    target.start_root = finder.castView(view, R.id.start_root, "field 'start_root'");
    view = finder.findRequiredView(source, R.id.startUpImage, "field 'startUpImage' and method 'onUClick'");
    target.startUpImage = finder.castView(view, R.id.startUpImage, "field 'startUpImage'");
    // DebouncingOnClickListener drops a click that follows another before the main thread resets
    // it, so a double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startUpTime, "field 'startUpTime' and method 'onUClick'");
    target.startUpTime = finder.castView(view, R.id.startUpTime, "field 'startUpTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.enter, "field 'enter' and method 'onUClick'");
    target.enter = finder.castView(view, R.id.enter, "field 'enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // These five views take no click handler, so the lookup and cast are chained without keeping
    // the view in the local variable.
    target.guideConvenientBanner = finder.castView(finder.findRequiredView(source, R.id.guideConvenientBanner, "field 'guideConvenientBanner'"), R.id.guideConvenientBanner, "field 'guideConvenientBanner'");
    target.startUpType = finder.castView(finder.findRequiredView(source, R.id.startUpType, "field 'startUpType'"), R.id.startUpType, "field 'startUpType'");
    target.timeoutLayout = finder.castView(finder.findRequiredView(source, R.id.timeoutLayout, "field 'timeoutLayout'"), R.id.timeoutLayout, "field 'timeoutLayout'");
    target.timeoutTxt = finder.castView(finder.findRequiredView(source, R.id.timeoutTxt, "field 'timeoutTxt'"), R.id.timeoutTxt, "field 'timeoutTxt'");
    target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, so the activity no longer holds its views once it is unbound.
    target.start_root = null;
    target.startUpImage = null;
    target.startUpTime = null;
    target.enter = null;
    target.guideConvenientBanner = null;
    target.startUpType = null;
    target.timeoutLayout = null;
    target.timeoutTxt = null;
    target.version = null;
  }
}
