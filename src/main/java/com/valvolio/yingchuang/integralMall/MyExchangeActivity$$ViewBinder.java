/*
 * Looks up the tab strip and the view pager of a MyExchangeActivity by id, casts each to its field
 * type and stores it; findRequiredView fails with the quoted description if an id is missing, and
 * unbind sets both fields back to null.
 */
package com.valvolio.yingchuang.integralMall;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyExchangeActivity$$ViewBinder<T extends MyExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
