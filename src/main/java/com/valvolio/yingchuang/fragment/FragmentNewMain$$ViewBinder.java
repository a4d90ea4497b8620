/*
 * Connects the home fragment's inflated layout to its fields and handlers. bind looks up each
 * required view by id in source, casts it to the field's declared type and stores it on the
 * target. It also attaches the grid item listener, the click listeners and the long-click
 * listener, each forwarding to a fragment method. unbind clears the same view fields afterwards.
 * bind needs a view tree that already contains every id listed here, and it reuses one local view
 * variable for each lookup in turn.
 */
package com.valvolio.yingchuang.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class FragmentNewMain$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentNewMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in this fixed order and stop at the first failure. findRequiredView throws when an
   * id is absent from source, and castView throws when the found view is not of the expected
   * class. In both cases the description string names the field or method in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = (ConvenientBanner) finder.castView(view, R.id.carousel, "field 'carousel'");
    view = finder.findRequiredView(source, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    target.horizontalScrollView = (HorizontalScrollView) finder.castView(view, R.id.horizontalScrollView, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.headTypeLinear, "field 'headTypeLinear'");
    target.headTypeLinear = (LinearLayout) finder.castView(view, R.id.headTypeLinear, "field 'headTypeLinear'");
    // One lookup serves two bindings here: the gridView field and an item listener.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onUItemClick'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Parent, view, position and row id pass through unchanged. onUItemClick then picks a
          // screen by position, so position 0 opens the loan list.
          target.onUItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.hotImageBanner, "field 'hotImageBanner'");
    target.hotImageBanner = (ConvenientBanner) finder.castView(view, R.id.hotImageBanner, "field 'hotImageBanner'");
    view = finder.findRequiredView(source, R.id.mainContentList, "field 'mainContentList'");
    target.mainContentList = (MyListView) finder.castView(view, R.id.mainContentList, "field 'mainContentList'");
    view = finder.findRequiredView(source, R.id.activeCarousel, "field 'activeCarousel'");
    target.activeCarousel = (ConvenientBanner) finder.castView(view, R.id.activeCarousel, "field 'activeCarousel'");
    view = finder.findRequiredView(source, R.id.activeName, "field 'activeName'");
    target.activeName = (TextView) finder.castView(view, R.id.activeName, "field 'activeName'");
    view = finder.findRequiredView(source, R.id.activeTime, "field 'activeTime'");
    target.activeTime = (TextView) finder.castView(view, R.id.activeTime, "field 'activeTime'");
    view = finder.findRequiredView(source, R.id.activePerson, "field 'activePerson'");
    target.activePerson = (TextView) finder.castView(view, R.id.activePerson, "field 'activePerson'");
    view = finder.findRequiredView(source, R.id.goodsListLinear, "field 'goodsListLinear'");
    target.goodsListLinear = (LinearLayout) finder.castView(view, R.id.goodsListLinear, "field 'goodsListLinear'");
    view = finder.findRequiredView(source, R.id.title_linear, "field 'title_linear'");
    target.title_linear = (LinearLayout) finder.castView(view, R.id.title_linear, "field 'title_linear'");
    view = finder.findRequiredView(source, R.id.cityName, "field 'cityName'");
    target.cityName = (TextView) finder.castView(view, R.id.cityName, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    // The message badge layout gets three bindings from a single lookup: the messageL field, a
    // debounced click and a long click.
    view = finder.findRequiredView(source, R.id.message, "field 'messageL', method 'onUClick', and method 'onULongClick'");
    target.messageL = (BGABadgeLinearLayout) finder.castView(view, R.id.message, "field 'messageL'");
    // DebouncingOnClickListener drops any further click on any debounced view until a re-enable
    // task posted to the view has run, then calls doClick, which forwards to onUClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        // The boolean from onULongClick goes back to the framework. Because that method returns
        // true, the long press is consumed and the plain click does not also fire on release.
        @Override public boolean onLongClick(
          View p0
        ) {
          return target.onULongClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.message_icon, "field 'message_icon'");
    target.message_icon = (AppCompatImageView) finder.castView(view, R.id.message_icon, "field 'message_icon'");
    view = finder.findRequiredView(source, R.id.activeType, "field 'activeType'");
    target.activeType = (TextView) finder.castView(view, R.id.activeType, "field 'activeType'");
    view = finder.findRequiredView(source, R.id.newsListLinear, "field 'newsListLinear'");
    target.newsListLinear = (LinearLayout) finder.castView(view, R.id.newsListLinear, "field 'newsListLinear'");
    // lookAllActive, lookAllGoods, selectCity, newsLinear and message all share the one onUClick
    // handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.lookAllActive, "field 'lookAllActive' and method 'onUClick'");
    target.lookAllActive = (LinearLayout) finder.castView(view, R.id.lookAllActive, "field 'lookAllActive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    // The cast checks the view's class and ignores the id's name, so this id must be a FrameLayout
    // or a subclass in the layout. Likewise each field below must match the class of its layout
    // element.
    view = finder.findRequiredView(source, R.id.activeCarouselLinear, "field 'activeCarouselLinear'");
    target.activeCarouselLinear = (FrameLayout) finder.castView(view, R.id.activeCarouselLinear, "field 'activeCarouselLinear'");
    view = finder.findRequiredView(source, R.id.activeRelative, "field 'activeRelative'");
    target.activeRelative = (RelativeLayout) finder.castView(view, R.id.activeRelative, "field 'activeRelative'");
    view = finder.findRequiredView(source, R.id.lookAllGoods, "field 'lookAllGoods' and method 'onUClick'");
    target.lookAllGoods = (LinearLayout) finder.castView(view, R.id.lookAllGoods, "field 'lookAllGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.goodsListScroll, "field 'goodsListScroll'");
    target.goodsListScroll = (HorizontalScrollView) finder.castView(view, R.id.goodsListScroll, "field 'goodsListScroll'");
    // selectCity and newsLinear get only a click listener and no field, so the fragment keeps no
    // reference to either view.
    view = finder.findRequiredView(source, R.id.selectCity, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newsLinear, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUClick(p0);
        }
      });
  }

  /**
   * Sets to null each field that bind filled. The listeners stay attached to the views, and
   * because they capture target, those views keep the fragment reachable until they are released.
   */
  @Override public void unbind(T target) {
    target.carousel = null;
    target.horizontalScrollView = null;
    target.headTypeLinear = null;
    target.gridView = null;
    target.hotImageBanner = null;
    target.mainContentList = null;
    target.activeCarousel = null;
    target.activeName = null;
    target.activeTime = null;
    target.activePerson = null;
    target.goodsListLinear = null;
    target.title_linear = null;
    target.cityName = null;
    target.searchView = null;
    target.scrollView = null;
    target.springView = null;
    target.messageL = null;
    target.message_icon = null;
    target.activeType = null;
    target.newsListLinear = null;
    target.lookAllActive = null;
    target.activeCarouselLinear = null;
    target.activeRelative = null;
    target.lookAllGoods = null;
    target.goodsListScroll = null;
  }
}
