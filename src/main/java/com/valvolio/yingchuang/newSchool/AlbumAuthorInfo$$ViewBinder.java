/*
 * Binds ten views of the author-info screen from a source into the target activity's fields, and
 * clears them again. Each ID is looked up and then cast to the type of the field it is stored in.
 * unbind nulls the same ten fields, so the views are no longer held.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

// Generated code from Butter Knife. Do not modify!
public class AlbumAuthorInfo$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.AlbumAuthorInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by ID and casts it to the field's type. findRequiredView fails
   * when the ID is absent, and the quoted field name goes into the error for a missing view or a
   * wrong type. So one bad layout stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.img_backgroud, "field 'imagBackgroud'");
    target.imagBackgroud = finder.castView(view, R.id.img_backgroud, "field 'imagBackgroud'");
    view = finder.findRequiredView(source, R.id.youxuan, "field 'youxuan'");
    target.youxuan = finder.castView(view, R.id.youxuan, "field 'youxuan'");
    view = finder.findRequiredView(source, R.id.name, "field 'uName'");
    target.uName = finder.castView(view, R.id.name, "field 'uName'");
    view = finder.findRequiredView(source, R.id.qy, "field 'uQy'");
    target.uQy = finder.castView(view, R.id.qy, "field 'uQy'");
    view = finder.findRequiredView(source, R.id.album_name, "field 'albumName'");
    target.albumName = finder.castView(view, R.id.album_name, "field 'albumName'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.context1, "field 'context1'");
    target.context1 = finder.castView(view, R.id.context1, "field 'context1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.context2, "field 'context2'");
    target.context2 = finder.castView(view, R.id.context2, "field 'context2'");
  }

  /**
   * Drops every reference that bind set; after this the fields must not be used until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.springView = null;
    target.imagBackgroud = null;
    target.youxuan = null;
    target.uName = null;
    target.uQy = null;
    target.albumName = null;
    target.title1 = null;
    target.context1 = null;
    target.title2 = null;
    target.context2 = null;
  }
}
