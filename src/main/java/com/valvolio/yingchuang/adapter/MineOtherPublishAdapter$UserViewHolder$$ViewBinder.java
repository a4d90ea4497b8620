/*
 * Wires each view field of MineOtherPublishAdapter.UserViewHolder to the view with the matching id
 * under the given root view, and clears those fields again in unbind. The holder's constructor
 * reaches this binder through ButterKnife.bind, passing the bottom-sheet view as the source.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MineOtherPublishAdapter$UserViewHolder$$ViewBinder<T extends MineOtherPublishAdapter.UserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent from source,
    // and castView converts the view to the field's declared type. A layout lacking any of these
    // seven ids therefore stops binding at that id.
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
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

  @Override
  public void unbind(T target) {
    target.account = null;
    target.phone = null;
    target.name = null;
    target.type = null;
    target.companyName = null;
    target.closeL = null;
    target.callPhone = null;
  }
}
