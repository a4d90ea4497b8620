/*
 * Attaches the about screen's views to UserMessageAboutAppActivity: two text fields are looked up,
 * cast and stored, and four views each get a debouncing click listener that forwards to onUClick,
 * which then tells them apart by id.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;

public class UserMessageAboutAppActivity$$ViewBinder<T extends UserMessageAboutAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
    view = finder.findRequiredView(source, R.id.versionCodeStatus, "field 'versionCodeStatus'");
    target.versionCodeStatus = finder.castView(view, R.id.versionCodeStatus, "field 'versionCodeStatus'");
    // These four views are not stored in fields; each is looked up only to attach its listener,
    // and a missing id fails with the quoted method description.
    view = finder.findRequiredView(source, R.id.versionMsg, "method 'onUClick'");
    // Rapid repeated taps are dropped, so one update check or page launch starts per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.versionDetail, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceText, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Clears only the two stored fields; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.versionCode = null;
    target.versionCodeStatus = null;
  }
}
