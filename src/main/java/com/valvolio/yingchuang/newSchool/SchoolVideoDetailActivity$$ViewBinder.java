/*
 * Binds the views of the video detail layout to the fields of SchoolVideoDetailActivity through
 * Butter Knife's Finder, and hands every click on ten of those views to the activity's single
 * onUClick handler. bind runs first and fills each field; unbind later sets the same fields back
 * to null. Views that need both a field and a click handler are looked up once into the local
 * view, cast into the field, and then given a listener.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * T is bounded to the activity so this code can assign its package-private view fields and call
 * onUClick directly; a subclass of the activity is bound by the same code.
 */
public class SchoolVideoDetailActivity$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the found View between the field cast and the listener setup, and is reused for
    // each id that needs both.
    View view;
    // findRequiredView throws when the id is missing from source, and castView fails when the view
    // is not the field's type; the quoted text names the field in either error message.
    target.myPlayer = finder.castView(finder.findRequiredView(source, R.id.myPlayer, "field 'myPlayer'"), R.id.myPlayer, "field 'myPlayer'");
    // The description names both the field and onUClick because this one view is used for both.
    view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon' and method 'onUClick'");
    target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
    // Butter Knife's DebouncingOnClickListener turns off clicks for all such listeners after one
    // click until a posted re-enable runs, so a fast double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed on unchanged; onUClick tells the ten sources apart only by
        // v.getId().
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoShareIcon, "field 'videoShareIcon' and method 'onUClick'");
    target.videoShareIcon = finder.castView(view, R.id.videoShareIcon, "field 'videoShareIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // Field names do not always match ids: tool_bar_tx_left fills left_txt, and below
    // evaluationList fills evaluationListView, free_time fills freeTime, exchange_point fills
    // exchangePoint and close_layout fills closeLayout.
    target.left_txt = finder.castView(finder.findRequiredView(source, R.id.tool_bar_tx_left, "field 'left_txt'"), R.id.tool_bar_tx_left, "field 'left_txt'");
    target.videoName = finder.castView(finder.findRequiredView(source, R.id.videoName, "field 'videoName'"), R.id.videoName, "field 'videoName'");
    view = finder.findRequiredView(source, R.id.videoDescribe, "field 'videoDescribe' and method 'onUClick'");
    target.videoDescribe = finder.castView(view, R.id.videoDescribe, "field 'videoDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.CourseCatalogue = finder.castView(finder.findRequiredView(source, R.id.CourseCatalogue, "field 'CourseCatalogue'"), R.id.CourseCatalogue, "field 'CourseCatalogue'");
    target.videoList = finder.castView(finder.findRequiredView(source, R.id.videoList, "field 'videoList'"), R.id.videoList, "field 'videoList'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.bannerNum = finder.castView(finder.findRequiredView(source, R.id.bannerNum, "field 'bannerNum'"), R.id.bannerNum, "field 'bannerNum'");
    target.otherList = finder.castView(finder.findRequiredView(source, R.id.otherList, "field 'otherList'"), R.id.otherList, "field 'otherList'");
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.evaluationListView = finder.castView(finder.findRequiredView(source, R.id.evaluationList, "field 'evaluationListView'"), R.id.evaluationList, "field 'evaluationListView'");
    view = finder.findRequiredView(source, R.id.collectNum, "field 'collectNum' and method 'onUClick'");
    target.collectNum = finder.castView(view, R.id.collectNum, "field 'collectNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.playNum = finder.castView(finder.findRequiredView(source, R.id.playNum, "field 'playNum'"), R.id.playNum, "field 'playNum'");
    view = finder.findRequiredView(source, R.id.downLoadNum, "field 'downLoadNum' and method 'onUClick'");
    target.downLoadNum = finder.castView(view, R.id.downLoadNum, "field 'downLoadNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadPercent, "field 'loadPercent' and method 'onUClick'");
    target.loadPercent = finder.castView(view, R.id.loadPercent, "field 'loadPercent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.describeLinear = finder.castView(finder.findRequiredView(source, R.id.describeLinear, "field 'describeLinear'"), R.id.describeLinear, "field 'describeLinear'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.loadLinear = finder.castView(finder.findRequiredView(source, R.id.loadLinear, "field 'loadLinear'"), R.id.loadLinear, "field 'loadLinear'");
    target.evaluateNum = finder.castView(finder.findRequiredView(source, R.id.evaluateNum, "field 'evaluateNum'"), R.id.evaluateNum, "field 'evaluateNum'");
    target.courseTitle = finder.castView(finder.findRequiredView(source, R.id.courseTitle, "field 'courseTitle'"), R.id.courseTitle, "field 'courseTitle'");
    target.actiprice_layout = finder.castView(finder.findRequiredView(source, R.id.actiprice_layout, "field 'actiprice_layout'"), R.id.actiprice_layout, "field 'actiprice_layout'");
    target.freeTime = finder.castView(finder.findRequiredView(source, R.id.free_time, "field 'freeTime'"), R.id.free_time, "field 'freeTime'");
    target.exchangePoint = finder.castView(finder.findRequiredView(source, R.id.exchange_point, "field 'exchangePoint'"), R.id.exchange_point, "field 'exchangePoint'");
    view = finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'onUClick'");
    target.closeLayout = finder.castView(view, R.id.close_layout, "field 'closeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.relativeLayoutImg = finder.castView(finder.findRequiredView(source, R.id.relativeLayoutImg, "field 'relativeLayoutImg'"), R.id.relativeLayoutImg, "field 'relativeLayoutImg'");
    view = finder.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onUClick'");
    target.playBtn = finder.castView(view, R.id.playBtn, "field 'playBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // comment and closeWeb get only a listener: no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.comment, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closeWeb, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each of the 28 fields set in bind so the activity stops referring to the views; the
    // click listeners set in bind stay attached to the views themselves.
    target.myPlayer = null;
    target.backIcon = null;
    target.videoShareIcon = null;
    target.left_txt = null;
    target.videoName = null;
    target.videoDescribe = null;
    target.CourseCatalogue = null;
    target.videoList = null;
    target.banner = null;
    target.bannerNum = null;
    target.otherList = null;
    target.springView = null;
    target.evaluationListView = null;
    target.collectNum = null;
    target.playNum = null;
    target.downLoadNum = null;
    target.loadPercent = null;
    target.describeLinear = null;
    target.webView = null;
    target.loadLinear = null;
    target.evaluateNum = null;
    target.courseTitle = null;
    target.actiprice_layout = null;
    target.freeTime = null;
    target.exchangePoint = null;
    target.closeLayout = null;
    target.relativeLayoutImg = null;
    target.playBtn = null;
  }
}
