/*
 * Binds the three views of one recommended goods item onto a FragmentNewMain.ViewHolder: the
 * image, the name text and the description text. It throws when an id is missing or has the wrong
 * view type, and unbind sets all three fields back to null.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewMain$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentNewMain.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each goods item is bound on its own, since setRecommendGoods builds a fresh holder for every
    // item view it inflates.
    view = finder.findRequiredView(source, R.id.financingImg, "field 'financingImg'");
    target.financingImg = (ImageView) finder.castView(view, R.id.financingImg, "field 'financingImg'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = (TextView) finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goodsDescribe, "field 'goodsDescribe'");
    target.goodsDescribe = (TextView) finder.castView(view, R.id.goodsDescribe, "field 'goodsDescribe'");
  }

  @Override public void unbind(T target) {
    target.financingImg = null;
    target.goodsName = null;
    target.goodsDescribe = null;
  }
}
