/*
 * Binds the cooperation fragment's views. It looks up the required WebView and stores it in the
 * fragment, and it sends clicks on webBtn and refreshData through debouncing listeners to the
 * fragment's onUClick. unbind clears only the webView field, and the two click listeners stay
 * attached to their views.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentServiceCooperation$$ViewBinder<T extends FragmentServiceCooperation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // webBtn is looked up only to attach its listener and is not kept as a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.webBtn, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.refreshData, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
