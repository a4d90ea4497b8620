/*
 * Binds the title, tips, time and num text views of one news item onto a
 * FragmentNewMain.ViewHolderNews. It throws when any id is missing or is not a TextView, and
 * unbind sets all four fields back to null.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewMain$ViewHolderNews$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentNewMain.ViewHolderNews> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four ids are required, so each news item layout must contain them. setNews fills these
    // fields right after this binding runs.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tips = null;
    target.time = null;
    target.num = null;
  }
}
