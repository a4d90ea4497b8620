/*
 * Copies the SpringView and the MyListView out of the inflated comment layout into the target
 * fragment's fields, and nulls both fields again on unbind.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

// Generated code from Butter Knife. Do not modify!
public class BaseCommentFragment$$ViewBinder<T extends BaseCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so any layout used
    // with this fragment must contain both ids.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'");
    target.myExpandableListView = finder.castView(view, R.id.myExpandableListView, "field 'myExpandableListView'");
  }

  @Override public void unbind(T target) {
    target.springView = null;
    target.myExpandableListView = null;
  }
}
