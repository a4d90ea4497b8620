/*
 * Binds the activity's views by id and wires its click handlers. bind looks up each required view
 * in source, casts it to the field's type and assigns it to target. The right tool-bar layout and
 * the search view both forward debounced clicks to target.onUClick. unbind later clears the view
 * fields that bind assigned.
 */
package com.valvolio.yingchuang.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserMessageListActivity$$ViewBinder<T extends UserMessageListActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView then casts the found view to the field's type.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'"), R.id.recyleview, "field 'recyclerView'");
    target.recyclerView2 = finder.castView((View) finder.findRequiredView(source, R.id.recyleview2, "field 'recyclerView2'"), R.id.recyleview2, "field 'recyclerView2'");
    target.springView = finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.tool_bar = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'");
    target.tool_bar_tx_center = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'"), R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'");
    View view;
    // Kept in a local because this single lookup feeds both the field and the click listener
    // below.
    view = (View) finder.findRequiredView(source, R.id.tool_bar_right_relativeLayout, "field 'tool_bar_right_relativeLayout' and method 'onUClick'");
    target.tool_bar_right_relativeLayout = finder.castView(view, R.id.tool_bar_right_relativeLayout, "field 'tool_bar_right_relativeLayout'");
    // The debouncing listener drops a click that follows right after another one, then passes the
    // view on to onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.tool_bar_right_icon = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar_right_icon, "field 'tool_bar_right_icon'"), R.id.tool_bar_right_icon, "field 'tool_bar_right_icon'");
    target.tool_bar_left_icon = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'"), R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'");
    // search gets a click handler but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.search, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on their views.
   */
  public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.springView = null;
    target.title = null;
    target.tool_bar = null;
    target.tool_bar_tx_center = null;
    target.tool_bar_right_relativeLayout = null;
    target.tool_bar_right_icon = null;
    target.tool_bar_left_icon = null;
  }
}
