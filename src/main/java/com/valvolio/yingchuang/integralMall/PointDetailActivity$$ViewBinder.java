/*
 * Binds the views of the point detail screen. bind looks up each required view by id in the source
 * and casts it into the matching field of the target activity. unbind sets those same four fields
 * back to null, so the activity no longer holds the views.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class PointDetailActivity$$ViewBinder<T extends PointDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the message reported when the id cannot be found.
    view = finder.findRequiredView(source, R.id.use_txt, "field 'use_txt'");
    target.use_txt = finder.castView(view, R.id.use_txt, "field 'use_txt'");
    view = finder.findRequiredView(source, R.id.obtain_txt, "field 'obtain_txt'");
    target.obtain_txt = finder.castView(view, R.id.obtain_txt, "field 'obtain_txt'");
    // The id is recyleview while the field is recyclerView; the lookup goes by the id as written.
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }

  @Override public void unbind(T target) {
    target.use_txt = null;
    target.obtain_txt = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
