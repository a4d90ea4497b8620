/*
 * Binds the six views of a CommitItemsMoreAdapter row to the holder's fields by id and clears them
 * in unbind: the image, the name, time, phoneType and content texts, and the tips flow layout.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class CommitItemsMoreAdapter$ViewHolder$$ViewBinder<T extends CommitItemsMoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts each found view to its field's type, so image must be an ImageView and
    // tips a SearchFlowLayout in the row layout, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.phoneType, "field 'phoneType'");
    target.phoneType = finder.castView(view, R.id.phoneType, "field 'phoneType'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // All six fields are nulled so the holder keeps no views.
    target.image = null;
    target.name = null;
    target.time = null;
    target.tips = null;
    target.phoneType = null;
    target.content = null;
  }
}
