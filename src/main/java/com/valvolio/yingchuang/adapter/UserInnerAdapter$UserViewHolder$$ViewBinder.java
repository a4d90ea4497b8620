/*
 * Fills the eight view fields of a UserInnerAdapter.UserViewHolder from a row layout and empties
 * them again. bind looks up each field's id in the source view and casts the result to the field's
 * type. unbind sets the same eight fields back to null, so the holder keeps no view references
 * until bind runs again.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class UserInnerAdapter$UserViewHolder$$ViewBinder<T extends UserInnerAdapter.UserViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the source lacks an id, the finder throws and the fields after it
   * stay unset. The quoted string only names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.closeL, "field 'closeL'");
    target.closeL = finder.castView(view, R.id.closeL, "field 'closeL'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
  }

  @Override public void unbind(T target) {
    target.account = null;
    target.title = null;
    target.phone = null;
    target.name = null;
    target.type = null;
    target.companyName = null;
    target.closeL = null;
    target.callPhone = null;
  }
}
