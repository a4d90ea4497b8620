/*
 * Wires the views of PpNeedOneActivity's layout into the activity's fields and routes clicks on
 * the usage selector and the commit button to its onUClick handler. bind looks up each required
 * view by id and casts it to the field's type. unbind clears the same nine fields so the activity
 * no longer holds those views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class PpNeedOneActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.PpNeedOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // inflated layout, so every bound id must exist in the layout in use.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.selectUse, "field 'selectUse' and method 'onUClick'");
    target.selectUse = finder.castView(view, R.id.selectUse, "field 'selectUse'");
    // The debouncing listener drops rapid repeat clicks; onUClick then tells selectUse and commit
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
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
    // Nulling each field mirrors bind one for one, so a field added to bind needs a matching line
    // here.
    target.linearLayout = null;
    target.name = null;
    target.person = null;
    target.company = null;
    target.selectUse = null;
    target.price = null;
    target.time = null;
    target.commit = null;
    target.nextIcon01 = null;
  }
}
