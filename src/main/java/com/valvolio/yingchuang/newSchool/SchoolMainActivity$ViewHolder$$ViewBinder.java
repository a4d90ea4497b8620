/*
 * Fills the four view fields of a SchoolMainActivity.ViewHolder from one inflated hot-lesson item:
 * each id is looked up as a required view in source and cast to the field's type. unbind sets the
 * same four fields back to null. The holder's constructor reaches this binding through
 * ButterKnife.bind.
 */
package com.valvolio.yingchuang.newSchool;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolMainActivity$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.SchoolMainActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.financingImg = finder.castView(finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'"), R.id.financingImg, "field 'financingImg'");
    target.media_type = finder.castView(finder.findRequiredView(source, R.id.media_type, "field 'media_type'"), R.id.media_type, "field 'media_type'");
    target.goodsName = finder.castView(finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.goodsDescribe = finder.castView(finder.findRequiredView(source, R.id.goodsDescribe, "field 'goodsDescribe'"), R.id.goodsDescribe, "field 'goodsDescribe'");
  }

  @Override
  public void unbind(T target) {
    target.financingImg = null;
    target.media_type = null;
    target.goodsName = null;
    target.goodsDescribe = null;
  }
}
