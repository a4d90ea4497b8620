/*
 * Connects the fragment's view fields to views in the inflated layout and sends clicks on two of
 * those views to the fragment's onUClick. bind looks up each id with findRequiredView, casts the
 * view into the matching field, and attaches a click listener wherever a handler is declared.
 * unbind clears the same fields, so the fragment stops holding views once it is unbound.
 */
package com.valvolio.yingchuang.message;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class UserMessageListFragment$$ViewBinder<T extends com.valvolio.yingchuang.message.UserMessageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // stored or given its listener.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that error, so a renamed layout id shows up at bind time rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyleview2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyleview2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'");
    target.tool_bar = finder.castView(view, R.id.tool_bar, "field 'tool_bar'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'");
    target.tool_bar_tx_center = finder.castView(view, R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'");
    // This view is both stored in a field and given a click handler, which is why the description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tool_bar_right_relativeLayout, "field 'tool_bar_right_relativeLayout' and method 'onUClick'");
    target.tool_bar_right_relativeLayout = finder.castView(view, R.id.tool_bar_right_relativeLayout, "field 'tool_bar_right_relativeLayout'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so onUClick is not
    // started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar_right_icon, "field 'tool_bar_right_icon'");
    target.tool_bar_right_icon = finder.castView(view, R.id.tool_bar_right_icon, "field 'tool_bar_right_icon'");
    view = finder.findRequiredView(source, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'");
    target.tool_bar_left_icon = finder.castView(view, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'");
    // The search view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Exactly the nine fields set in bind are nulled here; the click listeners stay attached to
    // their views.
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
