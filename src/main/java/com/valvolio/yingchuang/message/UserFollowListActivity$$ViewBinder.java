/*
 * ButterKnife binder for UserFollowListActivity. bind finds five required views in the source,
 * casts each one to its field type and assigns it to the target, then routes clicks on the search
 * view to target.onUClick. unbind nulls those five fields; the search view has no field, so
 * nothing is cleared for it.
 */
package com.valvolio.yingchuang.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class UserFollowListActivity$$ViewBinder<T extends UserFollowListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // each of these ids must exist in the inflated layout.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'"), R.id.recyleview, "field 'recyclerView'");
    target.recyclerView2 = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyleview2, "field 'recyclerView2'"), R.id.recyleview2, "field 'recyclerView2'");
    target.springView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.null_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.null_layout, "field 'null_layout'"), R.id.null_layout, "field 'null_layout'");
    // The search view is looked up only to attach a click listener; the target keeps no reference
    // to it.
    view = (View) finder.findRequiredView(source, R.id.search, "method 'onUClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.springView = null;
    target.title = null;
    target.null_layout = null;
  }
}
