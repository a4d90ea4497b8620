/*
 * Connects SchoolMainActivity to the views of its layout: bind looks up each view by resource id
 * in source, casts it to the type of the matching field and stores it on target, and wires click
 * handlers back to the activity's methods. Twelve fields receive a view, while text01, text02,
 * text03 and financingType03 only receive a listener. unbind clears those twelve fields again.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SchoolMainActivity$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.SchoolMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from source; the string names the field and
    // method that needed it, so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.bannerIcon, "field 'bannerIcon' and method 'onUClick'");
    target.bannerIcon = finder.castView(view, R.id.bannerIcon, "field 'bannerIcon'");
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, and then
    // reach onUClick unchanged; onUClick tells the views apart by id, which is why five different
    // views can share it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.hotBanner = finder.castView(finder.findRequiredView(source, R.id.hotBanner, "field 'hotBanner'"), R.id.hotBanner, "field 'hotBanner'");
    target.activeType = finder.castView(finder.findRequiredView(source, R.id.activeType, "field 'activeType'"), R.id.activeType, "field 'activeType'");
    target.hotLesson = finder.castView(finder.findRequiredView(source, R.id.hotLesson, "field 'hotLesson'"), R.id.hotLesson, "field 'hotLesson'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.likeText = finder.castView(finder.findRequiredView(source, R.id.likeText, "field 'likeText'"), R.id.likeText, "field 'likeText'");
    // likeList is cast to AdapterView because item clicks rather than plain clicks are forwarded;
    // all four arguments go straight through to onUItemClick.
    view = finder.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onUItemClick'");
    target.likeList = finder.castView(view, R.id.likeList, "field 'likeList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onUItemClick(p0, p1, p2, p3);
        }
      });
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.rootSpringView = finder.castView(finder.findRequiredView(source, R.id.rootSpringView, "field 'rootSpringView'"), R.id.rootSpringView, "field 'rootSpringView'");
    target.historyText = finder.castView(finder.findRequiredView(source, R.id.historyText, "field 'historyText'"), R.id.historyText, "field 'historyText'");
    target.history = finder.castView(finder.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'");
    // The next four views share onUClick with bannerIcon but have no field on the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text01, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text02, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text03, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.financingType03, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only field references are dropped here; the views keep their listeners, and those anonymous
    // listeners still hold target.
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
  }
}
