/*
 * Binds a ParkListActivity's views by resource id into its fields and attaches its click handlers
 * through ButterKnife's Finder. Row taps on the park list go to onUItemClick. Clicks on three of
 * the radio buttons and on the close, clear and confirm views all go to the single onUClick, which
 * tells them apart by view id. unbind clears the same fields, and bind must have run on a target
 * before its fields are used.
 */
package com.valvolio.yingchuang.newPark;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ParkListActivity$$ViewBinder<T extends com.valvolio.yingchuang.newPark.ParkListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The description string names the field or method that needs the id,
   * and the Finder uses it in its error when the view is missing from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the item listener. The listener is set on the uncast
    // view, cast to AdapterView, and passes all four arguments through unchanged.
    view = finder.findRequiredView(source, R.id.serviceParkList, "field 'serviceParkList' and method 'onUItemClick'");
    target.serviceParkList = finder.castView(view, R.id.serviceParkList, "field 'serviceParkList'");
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
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.alphaView, "field 'alphaView'");
    // alphaView is stored as a plain View, so it needs no cast.
    target.alphaView = view;
    view = finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // ButterKnife's debouncing listener forwards a click to doClick. It then drops further clicks
    // until it re-arms on the next main-thread pass, so a fast double tap reaches onUClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
    target.radioButton02 = finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    // radioButton03 and radioButton04 get a field but no listener, so clicks on them never reach
    // the activity.
    view = finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03'");
    target.radioButton03 = finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
    view = finder.findRequiredView(source, R.id.radioButton04, "field 'radioButton04'");
    target.radioButton04 = finder.castView(view, R.id.radioButton04, "field 'radioButton04'");
    view = finder.findRequiredView(source, R.id.radioButton05, "field 'radioButton05' and method 'onUClick'");
    target.radioButton05 = finder.castView(view, R.id.radioButton05, "field 'radioButton05'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.filterLinear, "field 'filterLinear'");
    target.filterLinear = finder.castView(view, R.id.filterLinear, "field 'filterLinear'");
    view = finder.findRequiredView(source, R.id.filterLinearRight, "field 'filterLinearRight'");
    target.filterLinearRight = finder.castView(view, R.id.filterLinearRight, "field 'filterLinearRight'");
    view = finder.findRequiredView(source, R.id.typeTextView, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, R.id.typeTextView, "field 'typeTextView'");
    view = finder.findRequiredView(source, R.id.typeList, "field 'typeList'");
    target.typeList = finder.castView(view, R.id.typeList, "field 'typeList'");
    view = finder.findRequiredView(source, R.id.addressLinear, "field 'addressLinear'");
    target.addressLinear = finder.castView(view, R.id.addressLinear, "field 'addressLinear'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The close, clear and confirm views are looked up only to attach a listener. They get no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.closeActivity, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clean, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUClick(p0);
        }
      });
  }

  /**
   * Sets each of the fourteen bound fields back to null. The listeners set in bind stay attached
   * to the views.
   */
  @Override
  public void unbind(T target) {
    target.serviceParkList = null;
    target.springView = null;
    target.alphaView = null;
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioButton04 = null;
    target.radioButton05 = null;
    target.filterLinear = null;
    target.filterLinearRight = null;
    target.typeTextView = null;
    target.typeList = null;
    target.addressLinear = null;
    target.scrollView = null;
  }
}
