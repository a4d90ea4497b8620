/*
 * Looks up the hotLesson view in the given source and stores it on a FragmentNewSchool target;
 * unbind clears that field so the target no longer holds the view.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewSchool$$ViewBinder<T extends FragmentNewSchool> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotLesson, "field 'hotLesson'");
    target.hotLesson = finder.castView(view, R.id.hotLesson, "field 'hotLesson'");
  }

  @Override public void unbind(T target) {
    target.hotLesson = null;
  }
}
