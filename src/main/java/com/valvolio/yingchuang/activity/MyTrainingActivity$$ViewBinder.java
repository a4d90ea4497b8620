/*
 * Looks up the spring view and the list view in the activity's layout by id and stores them in the
 * activity's fields; unbind later sets both fields back to null.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class MyTrainingActivity$$ViewBinder<T extends MyTrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent, and castView
    // does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listActivities, "field 'listActivities'");
    target.listActivities = (MyListView) finder.castView(view, R.id.listActivities, "field 'listActivities'");
  }

  @Override
  public void unbind(T target) {
    target.springView = null;
    target.listActivities = null;
  }
}
