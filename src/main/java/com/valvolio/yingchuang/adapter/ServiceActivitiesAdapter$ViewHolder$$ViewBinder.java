/*
 * Looks up the name and imageSelect views by id in a ServiceActivitiesAdapter row and stores them
 * in the holder's fields, while unbind sets both back to null. Each lookup is required, so a row
 * layout lacking either id fails when the holder is created.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceActivitiesAdapter$ViewHolder$$ViewBinder<T extends ServiceActivitiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.imageSelect, "field 'imageSelect'");
    target.imageSelect = finder.castView(view, R.id.imageSelect, "field 'imageSelect'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.imageSelect = null;
  }
}
