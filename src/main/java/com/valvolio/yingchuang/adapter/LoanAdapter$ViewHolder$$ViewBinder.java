/*
 * Connects the nine views of a loan list row to its holder: each id is looked up, cast to the type
 * of its field and stored. A missing id makes binding fail, and the description string names the
 * field in the error.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class LoanAdapter$ViewHolder$$ViewBinder<T extends LoanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.isYouXuan, "field 'isYouXuan'");
    target.isYouXuan = finder.castView(view, R.id.isYouXuan, "field 'isYouXuan'");
    view = finder.findRequiredView(source, R.id.logoImg, "field 'logoImg'");
    target.logoImg = finder.castView(view, R.id.logoImg, "field 'logoImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.moneyRate, "field 'moneyRate'");
    target.moneyRate = finder.castView(view, R.id.moneyRate, "field 'moneyRate'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.isSplit, "field 'isSplit'");
    target.isSplit = finder.castView(view, R.id.isSplit, "field 'isSplit'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    // This container starts empty here. The adapter fills it with tag views each time a row is
    // bound.
    view = finder.findRequiredView(source, R.id.linear_bqsData, "field 'linear_bqsData'");
    target.linear_bqsData = finder.castView(view, R.id.linear_bqsData, "field 'linear_bqsData'");
  }

  /**
   * Clearing every field lets a kept holder release the row's views. Code that uses the holder
   * after unbind sees null views.
   */
  @Override public void unbind(T target) {
    target.isYouXuan = null;
    target.logoImg = null;
    target.name = null;
    target.describe = null;
    target.moneyRate = null;
    target.money = null;
    target.isSplit = null;
    target.distance = null;
    target.linear_bqsData = null;
  }
}
