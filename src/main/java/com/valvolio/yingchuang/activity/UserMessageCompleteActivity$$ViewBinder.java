/*
 * Binds the profile completion screen. The two section layouts become fields of the target and
 * also forward clicks to onUClick. baseMessage gets only a debounced click listener. unbind clears
 * the two fields but leaves the listeners in place.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserMessageCompleteActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UserMessageCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup fails with its quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.aboutMessage, "field 'aboutMessage' and method 'onUClick'");
    target.aboutMessage = finder.castView(view, R.id.aboutMessage, "field 'aboutMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otherMessage, "field 'otherMessage' and method 'onUClick'");
    target.otherMessage = finder.castView(view, R.id.otherMessage, "field 'otherMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // baseMessage has no field because the activity never reads it, yet a missing id still fails
    // bind.
    view = finder.findRequiredView(source, R.id.baseMessage, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.aboutMessage = null;
    target.otherMessage = null;
  }
}
