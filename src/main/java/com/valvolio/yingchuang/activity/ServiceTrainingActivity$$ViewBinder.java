/*
 * Connects ServiceTrainingActivity to its layout: bind finds each required view by id in the
 * source, casts it to the field's declared type and stores it on the target. It then sends taps on
 * the two header click areas to onUClick, and unbind clears the four view fields afterwards.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.NoScrollViewPager;

public class ServiceTrainingActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceTrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method being bound and describes the failure if the id is
    // missing or the cast does not fit.
    view = finder.findRequiredView(source, R.id.titleLeft, "field 'titleLeft'");
    target.titleLeft = finder.<TextView>castView(view, R.id.titleLeft, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.titleRight, "field 'titleRight'");
    target.titleRight = finder.<TextView>castView(view, R.id.titleRight, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<NoScrollViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<LinearLayout>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.clickLeft, "method 'onUClick'");
    // Both click areas share one handler, so the clicked view is passed on and onUClick tells them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clickRight, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the field references are released; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleRight = null;
    target.viewPager = null;
    target.title = null;
  }
}
