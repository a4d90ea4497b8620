/*
 * Fills the five view fields of a SchoolMainActivity.ViewHolderHistory from one inflated history
 * row, each found by id as a required view in source and cast to its field type, so a row layout
 * lacking any of these ids fails at bind time. unbind nulls the same five fields.
 * ViewHolderHistory's constructor reaches this through ButterKnife.bind.
 */
package com.valvolio.yingchuang.newSchool;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolMainActivity$ViewHolderHistory$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.SchoolMainActivity.ViewHolderHistory> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.describe = finder.castView(finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.time = null;
    target.name = null;
    target.describe = null;
    target.num = null;
  }
}
