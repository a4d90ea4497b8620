/*
 * Fills the six view fields of a MemberUserAdapter.ViewHolder from an inflated row, and clears
 * them again. bind looks up each id with findRequiredView, which names the quoted field when the
 * view is missing, then casts the view to the field's type. unbind nulls the same six fields, so
 * the holder no longer references the row.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MemberUserAdapter$ViewHolder$$ViewBinder<T extends MemberUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.activeDescribe, "field 'activeDescribe'");
    target.activeDescribe = finder.castView(view, R.id.activeDescribe, "field 'activeDescribe'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine and point are declared as plain View, so they are assigned without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.pointDescribe, "field 'pointDescribe'");
    target.pointDescribe = finder.castView(view, R.id.pointDescribe, "field 'pointDescribe'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = view;
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.activeDescribe = null;
    target.viewLine = null;
    target.pointDescribe = null;
    target.point = null;
  }
}
