/*
 * Connects a FragmentCollege to the views of its layout and detaches it again. bind looks up each
 * id in the source through the Finder. findRequiredView throws if an id is missing, and the quoted
 * description names the field or method that needed it. castView converts the found view to the
 * field's type. Click and item-click listeners are attached that forward to the fragment's
 * onUClick and onUItemClick. unbind nulls every field that bind set, so the fragment holds no
 * views once it has been called; bind must run before any of those fields is read.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentCollege$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentCollege> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bannerIcon is both a field and a click source, so the found view is kept in the local before
    // casting, and the listener goes onto that same view.
    view = finder.findRequiredView(source, R.id.bannerIcon, "field 'bannerIcon' and method 'onUClick'");
    target.bannerIcon = finder.castView(view, R.id.bannerIcon, "field 'bannerIcon'");
    // The debouncing listener filters rapid repeat clicks and then calls doClick, which passes the
    // clicked view to onUClick; onUClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.hotBanner = finder.castView(finder.findRequiredView(source, R.id.hotBanner, "field 'hotBanner'"), R.id.hotBanner, "field 'hotBanner'");
    target.activeType = finder.castView(finder.findRequiredView(source, R.id.activeType, "field 'activeType'"), R.id.activeType, "field 'activeType'");
    target.hotLesson = finder.castView(finder.findRequiredView(source, R.id.hotLesson, "field 'hotLesson'"), R.id.hotLesson, "field 'hotLesson'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.likeText = finder.castView(finder.findRequiredView(source, R.id.likeText, "field 'likeText'"), R.id.likeText, "field 'likeText'");
    // likeList is handled the same way. Its item clicks pass parent, row view, position and row id
    // unchanged to onUItemClick.
    view = finder.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onUItemClick'");
    target.likeList = finder.castView(view, R.id.likeList, "field 'likeList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.rootSpringView = finder.castView(finder.findRequiredView(source, R.id.rootSpringView, "field 'rootSpringView'"), R.id.rootSpringView, "field 'rootSpringView'");
    target.historyText = finder.castView(finder.findRequiredView(source, R.id.historyText, "field 'historyText'"), R.id.historyText, "field 'historyText'");
    target.history = finder.castView(finder.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'");
    // tool_barView is held as a plain View, so no castView step is needed.
    target.tool_barView = finder.findRequiredView(source, R.id.tool_barView, "field 'tool_barView'");
    target.tool_bar_tx_left = finder.castView(finder.findRequiredView(source, R.id.tool_bar_tx_left, "field 'tool_bar_tx_left'"), R.id.tool_bar_tx_left, "field 'tool_bar_tx_left'");
    target.tool_bar_left_icon = finder.castView(finder.findRequiredView(source, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'"), R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'");
    // text01, text02, text03 and financingType03 have no fields. Each one only gets a listener,
    // and all four lead to the same onUClick.
    view = finder.findRequiredView(source, R.id.text01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text02, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text03, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financingType03, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.bannerIcon = null;
    target.banner = null;
    target.hotBanner = null;
    target.activeType = null;
    target.hotLesson = null;
    target.appBarLayout = null;
    target.likeText = null;
    target.likeList = null;
    target.springView = null;
    target.rootSpringView = null;
    target.historyText = null;
    target.history = null;
    target.tool_barView = null;
    target.tool_bar_tx_left = null;
    target.tool_bar_left_icon = null;
  }
}
