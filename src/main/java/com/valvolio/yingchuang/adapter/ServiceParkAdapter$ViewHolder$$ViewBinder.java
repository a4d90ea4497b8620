/*
 * Binds the serviceParkImage, parkName and parkDescribe views of a ServiceParkAdapter row into its
 * ViewHolder by id, and unbind resets all three fields to null. Each id is looked up as required,
 * so a row layout lacking any of them fails when the holder is created. castView converts each
 * view to the field's declared type.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceParkAdapter$ViewHolder$$ViewBinder<T extends ServiceParkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceParkImage, "field 'serviceParkImage'");
    target.serviceParkImage = finder.castView(view, R.id.serviceParkImage, "field 'serviceParkImage'");
    view = finder.findRequiredView(source, R.id.parkName, "field 'parkName'");
    target.parkName = finder.castView(view, R.id.parkName, "field 'parkName'");
    view = finder.findRequiredView(source, R.id.parkDescribe, "field 'parkDescribe'");
    target.parkDescribe = finder.castView(view, R.id.parkDescribe, "field 'parkDescribe'");
  }

  @Override
  public void unbind(T target) {
    target.serviceParkImage = null;
    target.parkName = null;
    target.parkDescribe = null;
  }
}
