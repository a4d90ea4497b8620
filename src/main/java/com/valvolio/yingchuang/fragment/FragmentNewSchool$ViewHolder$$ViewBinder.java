/*
 * Fills the four view fields of a FragmentNewSchool.ViewHolder from the given source. Each view is
 * looked up as required and cast to the field's declared type, and unbind sets all four back to
 * null.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewSchool$ViewHolder$$ViewBinder<T extends FragmentNewSchool.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'");
    target.financingImg = finder.castView(view, R.id.financingImg, "field 'financingImg'");
    // castView casts to the field's declared type, so the media_type view in the card layout must
    // be a RoundTextView or the cast fails.
    view = finder.findRequiredView(source, R.id.media_type, "field 'media_type'");
    target.media_type = finder.castView(view, R.id.media_type, "field 'media_type'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.playtime, "field 'playtime'");
    target.playtime = finder.castView(view, R.id.playtime, "field 'playtime'");
  }

  @Override public void unbind(T target) {
    target.financingImg = null;
    target.media_type = null;
    target.goodsName = null;
    target.playtime = null;
  }
}
