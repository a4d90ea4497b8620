/*
 * ButterKnife binder for TeacherCommentActivity: bind fills the list and refresh-container fields
 * from the layout and puts one debouncing click listener on the comment view; unbind clears the
 * two fields.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class TeacherCommentActivity$$ViewBinder<T extends TeacherCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myExpandableListView, "field 'myList'");
    target.myList = finder.castView(view, R.id.myExpandableListView, "field 'myList'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // Both handlers are annotated with R.id.comment, so a single listener calls onUClick with the
    // clicked view and then onViewClicked.
    view = finder.findRequiredView(source, R.id.comment, "method 'onUClick' and method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onUClick(clicked);
          target.onViewClicked();
        }
      });
  }

  /**
   * The click listener is not removed here; it stays on the view.
   */
  @Override public void unbind(T target) {
    target.myList = null;
    target.springView = null;
  }
}
