/*
 * Finds the current-location text view and the expandable area list in the source by id, and
 * stores them in the activity's fields. It also makes the location view forward clicks to
 * onUClick. unbind nulls both fields, but the click listener stays on the view.
 */
package com.valvolio.yingchuang.substation;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SubstationAddressActivity$$ViewBinder<T extends SubstationAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationAddress, "field 'locationAddress' and method 'onUClick'");
    target.locationAddress = finder.castView(view, R.id.locationAddress, "field 'locationAddress'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addressList, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.addressList, "field 'addressList'");
  }

  @Override public void unbind(T target) {
    target.locationAddress = null;
    target.addressList = null;
  }
}
