/*
 * Binds DialogActivity's listView, gridView and bottomL fields from the layout and routes clicks
 * on clean and sure to onUClick; unbind clears those three fields so the activity no longer holds
 * the views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView
    // reports a type mismatch with the same description.
    view = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.bottomL, "field 'bottomL'"), R.id.bottomL, "field 'bottomL'");
    target.bottomL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.clean, "method 'onUClick'");
    // Both buttons share one onUClick, which tells them apart by view id; the debouncing listener
    // ignores taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.gridView = null;
    target.bottomL = null;
  }
}
