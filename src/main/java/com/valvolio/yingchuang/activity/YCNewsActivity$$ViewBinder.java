/*
 * Looks up the springView and listView children of the source by id, casts them and stores them in
 * the activity's fields; findRequiredView fails the bind if either id is absent.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class YCNewsActivity$$ViewBinder<T extends YCNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops both view references, leaving the fields null until the next bind.
    target.springView = null;
    target.listView = null;
  }
}
