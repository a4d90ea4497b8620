/*
 * Fills and empties the six view fields of UsualPartnerAdapter.ViewHolder. The holder's
 * constructor reaches this binder through ButterKnife.bind, and each row then reads its views from
 * these fields.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class UsualPartnerAdapter$ViewHolder$$ViewBinder<T extends UsualPartnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated row layout, or bind throws before the later fields are set.
   * Each result is cast to its field's declared type, such as AppCompatImageView for image.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.managerType, "field 'managerType'");
    target.managerType = finder.castView(view, R.id.managerType, "field 'managerType'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Nulls the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.managerType = null;
    target.phone = null;
    target.number = null;
    target.edit = null;
  }
}
