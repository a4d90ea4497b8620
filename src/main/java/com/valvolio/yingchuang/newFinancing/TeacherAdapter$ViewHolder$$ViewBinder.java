/*
 * Wires a TeacherAdapter row holder to its inflated row: bind looks up each of six child views by
 * resource id, casts it to the field's declared type and stores it in the holder, while unbind
 * sets the same six fields back to null.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class TeacherAdapter$ViewHolder$$ViewBinder<T extends TeacherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text names the field in the error ButterKnife raises when a required id is absent
   * from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lookNum, "field 'lookNum'");
    target.lookNum = finder.castView(view, R.id.lookNum, "field 'lookNum'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.quality, "field 'quality'");
    target.quality = finder.castView(view, R.id.quality, "field 'quality'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Dropping the references lets the row views be released independently of the holder.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.lookNum = null;
    target.type = null;
    target.quality = null;
    target.content = null;
  }
}
