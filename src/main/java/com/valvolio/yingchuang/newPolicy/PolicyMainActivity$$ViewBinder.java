/*
 * Wires PolicyMainActivity's views to its fields and handlers. bind looks up each view by id in
 * the given source, casts it into the matching field on the target, and attaches listeners: taps
 * on the icon and on the three text views go to onUClick, and list item taps go to onUItemClick.
 * unbind clears the same nine fields so the target stops holding the views. bind must run before
 * the activity touches any of these fields.
 */
package com.valvolio.yingchuang.newPolicy;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class PolicyMainActivity$$ViewBinder<T extends com.valvolio.yingchuang.newPolicy.PolicyMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
   * than leaving a null field. The text passed in names the field and method for that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bannerIcon, "field 'bannerIcon' and method 'onUClick'");
    target.bannerIcon = (ImageView) finder.castView(view, R.id.bannerIcon, "field 'bannerIcon'");
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been released on the main thread, so a fast double tap reaches onUClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onUClick'");
    target.text01 = (TextView) finder.castView(view, R.id.text01, "field 'text01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text02, "field 'text02' and method 'onUClick'");
    target.text02 = (TextView) finder.castView(view, R.id.text02, "field 'text02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text03, "field 'text03' and method 'onUClick'");
    target.text03 = (TextView) finder.castView(view, R.id.text03, "field 'text03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // banner and appBarLayout are bound as plain fields here; the activity attaches their
    // listeners itself in initData.
    target.banner = (ConvenientBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onUItemClick'");
    // The view is cast to AdapterView so that each item tap passes its parent, row view, position
    // and id straight to onUItemClick.
    target.likeList = (MyListView) finder.castView(view, R.id.likeList, "field 'likeList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    target.springView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.rootSpringView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.rootSpringView, "field 'rootSpringView'"), R.id.rootSpringView, "field 'rootSpringView'");
  }

  /**
   * Nulls every field that bind assigned; the listeners already set on the views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.bannerIcon = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
    target.banner = null;
    target.appBarLayout = null;
    target.likeList = null;
    target.springView = null;
    target.rootSpringView = null;
  }
}
