/*
 * Fills the five view fields of a RoadShowListAdapter.VH from an inflated row view and clears them
 * again. bind looks up each id under source and stores the view in the matching holder field, and
 * unbind sets the same five fields back to null.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.tb.medialibrary.MyJzvdStd;

public class RoadShowListAdapter$VH$$ViewBinder<T extends RoadShowListAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all five ids or binding fails with
    // the given field description; castView then converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.roadShowPlayer, "field 'roadShowPlayer'");
    target.roadShowPlayer = finder.castView(view, R.id.roadShowPlayer, "field 'roadShowPlayer'");
    view = finder.findRequiredView(source, R.id.videoname, "field 'videoname'");
    target.videoname = finder.castView(view, R.id.videoname, "field 'videoname'");
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view = finder.findRequiredView(source, R.id.tipsTx, "field 'tipsTx'");
    target.tipsTx = finder.castView(view, R.id.tipsTx, "field 'tipsTx'");
  }

  @Override
  public void unbind(T target) {
    target.roadShowPlayer = null;
    target.videoname = null;
    target.times = null;
    target.introduce = null;
    target.tipsTx = null;
  }
}
