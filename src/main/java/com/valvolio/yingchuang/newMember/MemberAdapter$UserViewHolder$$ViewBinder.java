/*
 * Binds the views of the user-info bottom sheet to the fields of MemberAdapter.UserViewHolder.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target; unbind sets those same fields back to null. findRequiredView fails when
 * an id is missing, so the sheet layout must contain all eight ids.
 */
package com.valvolio.yingchuang.newMember;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MemberAdapter$UserViewHolder$$ViewBinder<T extends MemberAdapter.UserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = (TextView) finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = (TextView) finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.closeL, "field 'closeL'");
    target.closeL = (LinearLayout) finder.castView(view, R.id.closeL, "field 'closeL'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone'");
    target.callPhone = (AppCompatImageView) finder.castView(view, R.id.callPhone, "field 'callPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder's views cannot be used again until bind runs
    // once more.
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
