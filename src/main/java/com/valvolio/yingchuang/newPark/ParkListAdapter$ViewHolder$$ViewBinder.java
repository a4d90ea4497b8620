/*
 * Binds the seven widget fields of a park list row holder to views looked up by id in the row, and
 * clears them again. bind finds each id with findRequiredView and casts the view to the field's
 * declared type. The description string names the field in the exception thrown when the id is
 * missing from the row. unbind nulls the same seven fields, so the holder no longer refers to the
 * row's views.
 */
package com.valvolio.yingchuang.newPark;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ParkListAdapter$ViewHolder$$ViewBinder<T extends ParkListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder's field types decide each cast, so a layout view of a different class fails here
    // rather than later.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.parkName, "field 'parkName'");
    target.parkName = finder.castView(view, R.id.parkName, "field 'parkName'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.tipTab, "field 'tipTab'");
    target.tipTab = finder.castView(view, R.id.tipTab, "field 'tipTab'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.tipsTx, "field 'tipsTx'");
    target.tipsTx = finder.castView(view, R.id.tipsTx, "field 'tipsTx'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.parkName = null;
    target.distance = null;
    target.describe = null;
    target.tipTab = null;
    target.address = null;
    target.tipsTx = null;
  }
}
