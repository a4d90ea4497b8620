/*
 * Binds the name and content TextViews of a CommitItemsAdapter row holder by id, failing when the
 * row view lacks either one, and nulls both fields in unbind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class CommitItemsAdapter$ViewHolder$$ViewBinder<T extends CommitItemsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Both references are cleared so the holder stops pointing at the row's views.
    target.name = null;
    target.content = null;
  }
}
