/*
 * Connects the six dialog fields of ParkEnterWebActivity.ViewHolder to views in an inflated
 * layout, and clears them again. bind looks up each resource id in the source through the Finder
 * and casts the view to the field's declared type. unbind sets every field back to null so the
 * holder no longer references those views.
 */
package com.valvolio.yingchuang.newPark;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ParkEnterWebActivity$ViewHolder$$ViewBinder<T extends ParkEnterWebActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is absent from the layout, and the quoted field name is
    // used in that error message. The shared view variable is only a temporary holder between the
    // lookup and the cast.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.tipsCheck, "field 'tipsCheck'");
    target.tipsCheck = finder.castView(view, R.id.tipsCheck, "field 'tipsCheck'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
  }

  @Override
  public void unbind(T target) {
    // After this, every field reads as null until bind runs again.
    target.imageView = null;
    target.title = null;
    target.describe = null;
    target.sure = null;
    target.tipsCheck = null;
    target.close = null;
  }
}
