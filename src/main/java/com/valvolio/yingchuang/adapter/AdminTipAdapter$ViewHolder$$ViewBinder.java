/*
 * Connects each field of an AdminTipAdapter row holder to its view in the row layout by id, and
 * clears those references again. ButterKnife.bind, called from the holder's constructor, finds
 * this class by name and runs bind on the holder with the row view as source.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class AdminTipAdapter$ViewHolder$$ViewBinder<T extends AdminTipAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when source has no view with
    // that id, and castView converts the found view to the field's TextView type, so each pair of
    // lines must use the same id.
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.role, "field 'role'");
    target.role = finder.castView(view, R.id.role, "field 'role'");
    view = finder.findRequiredView(source, R.id.joinTime, "field 'joinTime'");
    target.joinTime = finder.castView(view, R.id.joinTime, "field 'joinTime'");
    view = finder.findRequiredView(source, R.id.activeIndex, "field 'activeIndex'");
    target.activeIndex = finder.castView(view, R.id.activeIndex, "field 'activeIndex'");
  }

  @Override
  public void unbind(T target) {
    // unbind drops all five references so the holder no longer points at the row's views.
    target.account = null;
    target.name = null;
    target.role = null;
    target.joinTime = null;
    target.activeIndex = null;
  }
}
