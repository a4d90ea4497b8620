/*
 * Fills the four views of one hot-lesson item into a FragmentCollege.ViewHolder: the cover image,
 * the media-type label, the title and the description. It does this by finding each id in the item
 * view and casting it to the field's type. unbind sets those same four fields back to null.
 */
package com.valvolio.yingchuang.fragment;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentCollege$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentCollege.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.financingImg = finder.castView(finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'"), R.id.financingImg, "field 'financingImg'");
    target.media_type = finder.castView(finder.findRequiredView(source, R.id.media_type, "field 'media_type'"), R.id.media_type, "field 'media_type'");
    target.goodsName = finder.castView(finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.goodsDescribe = finder.castView(finder.findRequiredView(source, R.id.goodsDescribe, "field 'goodsDescribe'"), R.id.goodsDescribe, "field 'goodsDescribe'");
  }

  /**
   * Only the four fields are cleared; the item view is left untouched.
   */
  @Override public void unbind(T target) {
    target.financingImg = null;
    target.media_type = null;
    target.goodsName = null;
    target.goodsDescribe = null;
  }
}
