/*
 * Binds the views of one member_item_list row to the fields of MemberAdapter.ViewHolder. bind
 * finds each required id in source through the Finder, casts the view to the field's type and
 * stores it on the target; unbind nulls the same nine fields. A missing id, or a view of another
 * type, makes bind fail, so the row layout must contain every id below.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MemberAdapter$ViewHolder$$ViewBinder<T extends MemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = (TextView) finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content and the three button rows are cast to LinearLayout because the adapter adds child
    // views to them on every getView.
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.firstButtonLinear, "field 'firstButtonLinear'");
    target.firstButtonLinear = (LinearLayout) finder.castView(view, R.id.firstButtonLinear, "field 'firstButtonLinear'");
    view = finder.findRequiredView(source, R.id.secondButtonLinear, "field 'secondButtonLinear'");
    target.secondButtonLinear = (LinearLayout) finder.castView(view, R.id.secondButtonLinear, "field 'secondButtonLinear'");
    view = finder.findRequiredView(source, R.id.thirdButtonLinear, "field 'thirdButtonLinear'");
    target.thirdButtonLinear = (LinearLayout) finder.castView(view, R.id.thirdButtonLinear, "field 'thirdButtonLinear'");
    view = finder.findRequiredView(source, R.id.remarkLinear, "field 'remarkLinear'");
    target.remarkLinear = (LinearLayout) finder.castView(view, R.id.remarkLinear, "field 'remarkLinear'");
    // The id remake holds the row's remark text, which the adapter shows inside remarkLinear.
    view = finder.findRequiredView(source, R.id.remake, "field 'remake'");
    target.remake = (TextView) finder.castView(view, R.id.remake, "field 'remake'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same order that bind assigned them.
    target.title = null;
    target.label = null;
    target.content = null;
    target.firstButtonLinear = null;
    target.secondButtonLinear = null;
    target.thirdButtonLinear = null;
    target.remarkLinear = null;
    target.remake = null;
    target.status = null;
  }
}
