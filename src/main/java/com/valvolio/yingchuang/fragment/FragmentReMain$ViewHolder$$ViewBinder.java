/*
 * Binds FragmentReMain.ViewHolder's image field and two text fields from a row view, and nulls
 * them on unbind. The ViewHolder constructor triggers this through ButterKnife.bind, so the row
 * must contain financingImg, goodsName and goodsDescribe.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentReMain$ViewHolder$$ViewBinder<T extends FragmentReMain.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.financingImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'"), R.id.financingImg, "field 'financingImg'");
    target.goodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.goodsDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsDescribe, "field 'goodsDescribe'"), R.id.goodsDescribe, "field 'goodsDescribe'");
  }

  /**
   * Only the holder's references are dropped; the row view itself is left as it is.
   */
  @Override
  public void unbind(T target) {
    target.financingImg = null;
    target.goodsName = null;
    target.goodsDescribe = null;
  }
}
