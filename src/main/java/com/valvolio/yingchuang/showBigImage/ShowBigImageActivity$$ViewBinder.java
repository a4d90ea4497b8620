/*
 * Wires the big-image screen's views. bind finds the views with ids showImageTitle and viewPage in
 * the source, casts them and stores them in the activity's fields, and fails if either view is
 * absent. unbind sets both fields back to null so the activity no longer references those views.
 */
package com.valvolio.yingchuang.showBigImage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ShowBigImageActivity$$ViewBinder<T extends ShowBigImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.showImageTitle, "field 'showImageTitle'");
    target.showImageTitle = finder.castView(view, R.id.showImageTitle, "field 'showImageTitle'");
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
  }

  @Override public void unbind(T target) {
    target.showImageTitle = null;
    target.viewPage = null;
  }
}
