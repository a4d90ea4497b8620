/*
 * Connects a BottomHeaderImgUtil.ViewHolder to its layout. makePic, selectPic and cancel are each
 * looked up, stored in the holder and given a debouncing click listener that calls onUClick with
 * the tapped view. unbind clears the three fields, but the listeners stay attached to the views.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomHeaderImgUtil$ViewHolder$$ViewBinder<T extends BottomHeaderImgUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.makePic, "field 'makePic' and method 'onUClick'");
    target.makePic = finder.castView(view, R.id.makePic, "field 'makePic'");
    // All three listeners call the same onUClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectPic, "field 'selectPic' and method 'onUClick'");
    target.selectPic = finder.castView(view, R.id.selectPic, "field 'selectPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onUClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.makePic = null;
    target.selectPic = null;
    target.cancel = null;
  }
}
