/*
 * Fills the popup ViewHolder's listView from the view the holder is built with, which is what
 * ButterKnife.bind in the ViewHolder constructor resolves to, and nulls the field again on unbind.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceTrainingActivity$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceTrainingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
