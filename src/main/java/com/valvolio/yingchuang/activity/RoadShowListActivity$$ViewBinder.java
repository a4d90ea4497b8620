/*
 * Connects RoadShowListActivity's annotated fields to views looked up by id in the given source
 * and routes clicks on radioButton01 to onUClick. bind must run before those fields are used;
 * unbind clears them again.
 */
package com.valvolio.yingchuang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class RoadShowListActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.RoadShowListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so a renamed id stops binding immediately rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button.
    target.recyclerView = null;
    target.springView = null;
    target.radioGroup = null;
    target.radioButton01 = null;
  }
}
