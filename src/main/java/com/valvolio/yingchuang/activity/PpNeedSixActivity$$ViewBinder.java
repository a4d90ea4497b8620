/*
 * Connects PpNeedSixActivity's fields to the views of its layout and sends clicks on both date
 * selectors and the commit button to onUClick. bind finds each required view by id, casts it to
 * the field's type and, for the three clickable views, attaches a listener. unbind clears the same
 * nine fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PpNeedSixActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.PpNeedSixActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.financingTime, "field 'financingTime'");
    target.financingTime = finder.castView(view, R.id.financingTime, "field 'financingTime'");
    view = finder.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onUClick'");
    target.selectTime = finder.castView(view, R.id.selectTime, "field 'selectTime'");
    // DebouncingOnClickListener filters rapid repeat taps. All three listeners call the same
    // onUClick, which branches on the view id, so selectTime and selectTime1 open different
    // pickers only through that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financingTime1, "field 'financingTime1'");
    target.financingTime1 = finder.castView(view, R.id.financingTime1, "field 'financingTime1'");
    view = finder.findRequiredView(source, R.id.selectTime1, "field 'selectTime1' and method 'onUClick'");
    target.selectTime1 = finder.castView(view, R.id.selectTime1, "field 'selectTime1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // commit shares the same handler; its click posts only after onUClick's checks pass.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onUClick'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nextIcon01, "field 'nextIcon01'");
    target.nextIcon01 = finder.castView(view, R.id.nextIcon01, "field 'nextIcon01'");
  }

  @Override
  public void unbind(T target) {
    // Nulling mirrors bind field for field, releasing the views once the activity is unbound.
    target.name = null;
    target.name1 = null;
    target.name2 = null;
    target.financingTime = null;
    target.selectTime = null;
    target.financingTime1 = null;
    target.selectTime1 = null;
    target.commit = null;
    target.nextIcon01 = null;
  }
}
