/*
 * Fills each view field of a YCNewsAdapter.ViewHolder from a source view through the ButterKnife
 * Finder, and clears those fields again. bind looks up every id with findRequiredView and assigns
 * the result with castView, which converts it to the field's declared type. unbind sets the same
 * twelve fields back to null. A field added to the holder needs a matching pair of lines in bind
 * and a null assignment in unbind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class YCNewsAdapter$ViewHolder$$ViewBinder<T extends YCNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the local view; the quoted text names the field in the failure
   * message when the id is not found under source, so a layout lacking any one of these ids fails
   * at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.newsLabel, "field 'newsLabel'");
    target.newsLabel = finder.castView(view, R.id.newsLabel, "field 'newsLabel'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.timeUseless, "field 'timeUseless'");
    target.timeUseless = finder.castView(view, R.id.timeUseless, "field 'timeUseless'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.lookNum, "field 'lookNum'");
    target.lookNum = finder.castView(view, R.id.lookNum, "field 'lookNum'");
    view = finder.findRequiredView(source, R.id.newsItem, "field 'newsItem'");
    target.newsItem = finder.castView(view, R.id.newsItem, "field 'newsItem'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.hotTime, "field 'hotTime'");
    target.hotTime = finder.castView(view, R.id.hotTime, "field 'hotTime'");
    view = finder.findRequiredView(source, R.id.hotItem, "field 'hotItem'");
    target.hotItem = finder.castView(view, R.id.hotItem, "field 'hotItem'");
  }

  /**
   * Dropping every reference lets the holder stop keeping the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.newsLabel = null;
    target.image = null;
    target.timeUseless = null;
    target.time = null;
    target.lookNum = null;
    target.newsItem = null;
    target.tips = null;
    target.name = null;
    target.content = null;
    target.hotTime = null;
    target.hotItem = null;
  }
}
