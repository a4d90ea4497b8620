/*
 * Binds the seven views of one album list row into the holder's fields and clears them again. bind
 * looks each id up in source through the finder and casts the result to the field's declared type;
 * unbind sets the same fields back to null, so the holder stops referencing the row's views.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolAlbumInfoListAdapter$ViewHolder$$ViewBinder<T extends SchoolAlbumInfoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is not found in source, and the quoted field description
    // names the missing view in the error; castView then converts it to the field's type.
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.learn_count = finder.castView((View) finder.findRequiredView(source, R.id.learn_count, "field 'learn_count'"), R.id.learn_count, "field 'learn_count'");
    target.learn_seek = finder.castView((View) finder.findRequiredView(source, R.id.learn_seek, "field 'learn_seek'"), R.id.learn_seek, "field 'learn_seek'");
    target.history = finder.castView((View) finder.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'");
    target.isplay = finder.castView((View) finder.findRequiredView(source, R.id.isplay, "field 'isplay'"), R.id.isplay, "field 'isplay'");
    target.download = finder.castView((View) finder.findRequiredView(source, R.id.download, "field 'download'"), R.id.download, "field 'download'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set and order that bind fills them, so adding a bound field
    // means updating both methods.
    target.title = null;
    target.time = null;
    target.learn_count = null;
    target.learn_seek = null;
    target.history = null;
    target.isplay = null;
    target.download = null;
  }
}
