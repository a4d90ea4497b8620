/*
 * Connects ParkDetailActivity to its layout. bind looks up each view by id, casts it to the type
 * of the matching activity field and stores it there, and attaches click handlers that forward to
 * the activity's onUClick and onUItemClick. One local variable is reused for every lookup, and
 * each listener captures the target, so events reach that activity instance. unbind only clears
 * the view fields, and the listeners set during bind stay on the views. bind must run after the
 * activity's layout is in place, or the required lookups fail.
 */
package com.valvolio.yingchuang.newPark;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.liaoinstan.springview.widget.SpringView;

/**
 * T is bounded by ParkDetailActivity, so the same field and handler wiring also applies to a
 * subclass of the activity.
 */
public class ParkDetailActivity$$ViewBinder<T extends ParkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.parkName, "field 'parkName'");
    target.parkName = finder.castView(view, R.id.parkName, "field 'parkName'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.policyArea, "field 'policyArea'");
    target.policyArea = finder.castView(view, R.id.policyArea, "field 'policyArea'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // For views that are both a field and a click target, the description names both, and the one
    // found view receives both the cast and the listener.
    view = finder.findRequiredView(source, R.id.park_text01, "field 'parkText01' and method 'onUClick'");
    target.parkText01 = finder.castView(view, R.id.park_text01, "field 'parkText01'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the same screen twice; doClick hands the clicked view to onUClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.park_text02, "field 'parkText02' and method 'onUClick'");
    target.parkText02 = finder.castView(view, R.id.park_text02, "field 'parkText02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.park_text03, "field 'parkText03' and method 'onUClick'");
    target.parkText03 = finder.castView(view, R.id.park_text03, "field 'parkText03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.park_text04, "field 'parkText04' and method 'onUClick'");
    target.parkText04 = finder.castView(view, R.id.park_text04, "field 'parkText04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.park_text05, "field 'parkText05' and method 'onUClick'");
    target.parkText05 = finder.castView(view, R.id.park_text05, "field 'parkText05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.goMap, "field 'goMap' and method 'onUClick'");
    target.goMap = finder.castView(view, R.id.goMap, "field 'goMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answerList, "field 'answerList'");
    target.answerList = finder.castView(view, R.id.answerList, "field 'answerList'");
    // The item listener is set through an AdapterView cast because view is typed as a plain View.
    // It is not debounced, so every row tap reaches onUItemClick with the list, row view, position
    // and row id unchanged.
    view = finder.findRequiredView(source, R.id.recommendList, "field 'recommendList' and method 'onUItemClick'");
    target.recommendList = finder.castView(view, R.id.recommendList, "field 'recommendList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // introduce and sure have no field in the activity, so only their click handlers are attached,
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.introduce, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls each bound view field so the activity stops holding the views; the listeners attached in
   * bind are left in place and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.springView = null;
    target.image = null;
    target.parkName = null;
    target.tips = null;
    target.price = null;
    target.area = null;
    target.time = null;
    target.policyArea = null;
    target.address = null;
    target.parkText01 = null;
    target.parkText02 = null;
    target.parkText03 = null;
    target.parkText04 = null;
    target.parkText05 = null;
    target.describe = null;
    target.viewPager = null;
    target.goMap = null;
    target.answerList = null;
    target.recommendList = null;
    target.scrollView = null;
  }
}
