/*
 * Binds the views of the SchoolAlbumListActivity layout into the activity's fields and wires their
 * listeners, then clears those fields on unbind. bind looks up each id through the Finder, which
 * fails when a required view is absent, and casts the view into its target field. It routes list
 * item clicks to onUItemClick, and clicks on go_on_paly and title_next to onUClick through
 * debouncing listeners. unbind nulls the same ten fields, so the activity no longer holds the
 * views.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SchoolAlbumListActivity$$ViewBinder<T extends SchoolAlbumListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing listView error reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four AdapterView arguments are passed on unchanged, so onUItemClick sees the same
          // parent, row view, position and id.
          target.onUItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.img_backgroud, "field 'img_backgroud'");
    target.img_backgroud = finder.castView(view, R.id.img_backgroud, "field 'img_backgroud'");
    view = finder.findRequiredView(source, R.id.alubm_name, "field 'alubmName'");
    target.alubmName = finder.castView(view, R.id.alubm_name, "field 'alubmName'");
    view = finder.findRequiredView(source, R.id.author, "field 'Author'");
    target.Author = finder.castView(view, R.id.author, "field 'Author'");
    view = finder.findRequiredView(source, R.id.count, "field 'Count'");
    target.Count = finder.castView(view, R.id.count, "field 'Count'");
    view = finder.findRequiredView(source, R.id.go_on_paly, "field 'goOnPaly' and method 'onUClick'");
    target.goOnPaly = finder.castView(view, R.id.go_on_paly, "field 'goOnPaly'");
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still
    // pending, so rapid taps on go_on_paly reach onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_next, "field 'titleNext' and method 'onUClick'");
    target.titleNext = finder.castView(view, R.id.title_next, "field 'titleNext'");
    // go_on_paly and title_next share onUClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alubm_title, "field 'alubmTitle'");
    target.alubmTitle = finder.castView(view, R.id.alubm_title, "field 'alubmTitle'");
    view = finder.findRequiredView(source, R.id.youxuan, "field 'youxuan'");
    target.youxuan = finder.castView(view, R.id.youxuan, "field 'youxuan'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.listView = null;
    target.head = null;
    target.img_backgroud = null;
    target.alubmName = null;
    target.Author = null;
    target.Count = null;
    target.goOnPaly = null;
    target.titleNext = null;
    target.alubmTitle = null;
    target.youxuan = null;
  }
}
