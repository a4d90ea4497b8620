/*
 * Binds the list activity's refresh container, list, radio group, four radio buttons and phone
 * icon by id. Clicks on radioButton01, radioButton02, radioButton03 and callPhone are routed to
 * the activity's onUClick; radioButton04 and the group get no click listener. Each listener is a
 * debouncing one, so a quick burst of taps reaches onUClick only once.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class InvestUnitListActivity$$ViewBinder<T extends InvestUnitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The quoted description names both the field and the method, so an error for a missing view
    // mentions every binding that depends on it.
    view = finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // The listener keeps a reference to target, the activity, and passes it the clicked view;
    // onUClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
    target.radioButton02 = finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03' and method 'onUClick'");
    target.radioButton03 = finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton04, "field 'radioButton04'");
    target.radioButton04 = finder.castView(view, R.id.radioButton04, "field 'radioButton04'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onUClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.springView = null;
    target.listView = null;
    target.radioGroup = null;
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioButton04 = null;
    target.callPhone = null;
  }
}
