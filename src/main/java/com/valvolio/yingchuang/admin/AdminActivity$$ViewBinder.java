/*
 * Connects AdminActivity's layout to the activity through ButterKnife. bind looks up each view by
 * id, stores it in the matching field and wires the click listeners, and unbind clears those
 * fields again. Clicks on the tip layout and on the logout button both go to onUClick, and list
 * item clicks go to onUItemClick. Those handlers must therefore tell their callers apart by view
 * id or by position.
 */
package com.valvolio.yingchuang.admin;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class AdminActivity$$ViewBinder<T extends com.valvolio.yingchuang.admin.AdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout' and method 'onUClick'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The debouncing listener suppresses rapid repeated clicks before they reach onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onUItemClick'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.headPortrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.headPortrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'account_name'");
    target.account_name = finder.castView(view, R.id.account_name, "field 'account_name'");
    view = finder.findRequiredView(source, R.id.account_id, "field 'account_id'");
    target.account_id = finder.castView(view, R.id.account_id, "field 'account_id'");
    view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.substation, "field 'substation'");
    target.substation = finder.castView(view, R.id.substation, "field 'substation'");
    view = finder.findRequiredView(source, R.id.role, "field 'role'");
    target.role = finder.castView(view, R.id.role, "field 'role'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.tipcontent, "field 'tipcontent'");
    target.tipcontent = finder.castView(view, R.id.tipcontent, "field 'tipcontent'");
    // The logout button gets only a click listener and no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.exitlogin, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls all eleven bound fields. The listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tipLayout = null;
    target.list = null;
    target.scrollView = null;
    target.headPortrait = null;
    target.account_name = null;
    target.account_id = null;
    target.tel = null;
    target.substation = null;
    target.role = null;
    target.springView = null;
    target.tipcontent = null;
  }
}
