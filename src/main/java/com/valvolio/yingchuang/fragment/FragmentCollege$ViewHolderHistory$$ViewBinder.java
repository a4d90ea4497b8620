/*
 * Fills the five views of one history row into a FragmentCollege.ViewHolderHistory: image, time,
 * name, description and num. It does this by finding each id in the inflated row and casting it to
 * the field's type. The fragment then fills these views and sets a click listener on num. unbind
 * sets the five fields back to null.
 */
package com.valvolio.yingchuang.fragment;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentCollege$ViewHolderHistory$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentCollege.ViewHolderHistory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.describe = finder.castView(finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
  }

  /**
   * Clears the same five fields that bind assigned; the row view itself is not changed.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.time = null;
    target.name = null;
    target.describe = null;
    target.num = null;
  }
}
