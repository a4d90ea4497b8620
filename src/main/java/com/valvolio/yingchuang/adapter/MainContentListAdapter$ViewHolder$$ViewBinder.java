/*
 * Connects the twelve view fields of MainContentListAdapter.ViewHolder to views found by resource
 * id inside the given source, and releases them again. bind looks up each id with findRequiredView
 * and casts the result with castView to the field's declared type, one field at a time. unbind
 * sets the same twelve fields to null. Adding or removing a holder field needs a matching pair of
 * lines in bind and a matching line in unbind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MainContentListAdapter$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.adapter.MainContentListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind, and target is the holder being filled. A
   * missing id or a view of the wrong class makes the lookup or the cast fail, so the row layout
   * must contain all twelve ids with view types matching the fields.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only names the field in the error raised when the lookup or
    // cast fails.
    view = finder.findRequiredView(source, R.id.expandableParentTitle, "field 'expandableParentTitle'");
    target.expandableParentTitle = finder.castView(view, R.id.expandableParentTitle, "field 'expandableParentTitle'");
    view = finder.findRequiredView(source, R.id.expandableTitle01, "field 'expandableTitle01'");
    target.expandableTitle01 = finder.castView(view, R.id.expandableTitle01, "field 'expandableTitle01'");
    view = finder.findRequiredView(source, R.id.expandableDescribe01, "field 'expandableDescribe01'");
    target.expandableDescribe01 = finder.castView(view, R.id.expandableDescribe01, "field 'expandableDescribe01'");
    view = finder.findRequiredView(source, R.id.childRelative01, "field 'childRelative01'");
    target.childRelative01 = finder.castView(view, R.id.childRelative01, "field 'childRelative01'");
    view = finder.findRequiredView(source, R.id.expandableTitle02, "field 'expandableTitle02'");
    target.expandableTitle02 = finder.castView(view, R.id.expandableTitle02, "field 'expandableTitle02'");
    view = finder.findRequiredView(source, R.id.expandableDescribe02, "field 'expandableDescribe02'");
    target.expandableDescribe02 = finder.castView(view, R.id.expandableDescribe02, "field 'expandableDescribe02'");
    view = finder.findRequiredView(source, R.id.childRelative02, "field 'childRelative02'");
    target.childRelative02 = finder.castView(view, R.id.childRelative02, "field 'childRelative02'");
    view = finder.findRequiredView(source, R.id.mainChildLinear, "field 'mainChildLinear'");
    target.mainChildLinear = finder.castView(view, R.id.mainChildLinear, "field 'mainChildLinear'");
    view = finder.findRequiredView(source, R.id.tab01, "field 'tab01'");
    target.tab01 = finder.castView(view, R.id.tab01, "field 'tab01'");
    view = finder.findRequiredView(source, R.id.tab02, "field 'tab02'");
    target.tab02 = finder.castView(view, R.id.tab02, "field 'tab02'");
    view = finder.findRequiredView(source, R.id.tab03, "field 'tab03'");
    target.tab03 = finder.castView(view, R.id.tab03, "field 'tab03'");
    view = finder.findRequiredView(source, R.id.tab04, "field 'tab04'");
    target.tab04 = finder.castView(view, R.id.tab04, "field 'tab04'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so the holder must be
   * bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.expandableParentTitle = null;
    target.expandableTitle01 = null;
    target.expandableDescribe01 = null;
    target.childRelative01 = null;
    target.expandableTitle02 = null;
    target.expandableDescribe02 = null;
    target.childRelative02 = null;
    target.mainChildLinear = null;
    target.tab01 = null;
    target.tab02 = null;
    target.tab03 = null;
    target.tab04 = null;
  }
}
