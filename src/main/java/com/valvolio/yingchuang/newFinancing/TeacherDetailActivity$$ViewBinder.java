/*
 * Wires the activity's views after its layout is inflated. It assigns the required webView field
 * and sends clicks on the comment and lookFor views to the activity's single onUClick handler.
 * unbind clears only webView; the click listeners stay on their views.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one fast double-tap
    // cannot, for example, post two follow requests.
    view = finder.findRequiredView(source, R.id.comment, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lookFor, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
