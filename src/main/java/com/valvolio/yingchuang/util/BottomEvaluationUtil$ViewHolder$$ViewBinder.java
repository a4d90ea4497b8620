/*
 * Connects a BottomEvaluationUtil.ViewHolder to its layout. bind looks up four views by id, stores
 * them in the holder's fields and sends clicks on showAddress and send to the holder's onUClick.
 * unbind clears those fields. The finder throws when a required id is absent, and its error quotes
 * the description string given with that id.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomEvaluationUtil$ViewHolder$$ViewBinder<T extends BottomEvaluationUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.showAddress, "field 'showAddress' and method 'onUClick'");
    target.showAddress = finder.castView(view, R.id.showAddress, "field 'showAddress'");
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // gives a single onUClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onUClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomEvaluation, "field 'bottomEvaluation'");
    target.bottomEvaluation = finder.castView(view, R.id.bottomEvaluation, "field 'bottomEvaluation'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners attached in bind stay on the
    // views.
    target.evaluation = null;
    target.showAddress = null;
    target.send = null;
    target.bottomEvaluation = null;
  }
}
