/*
 * Binds the six view fields of MineCollectionAdapter.ViewHolder to the views with matching ids in
 * a collection row, and clears them on unbind. bind requires every id to exist in the layout and
 * casts each view to its field's declared type, naming the field in any failure message. unbind
 * nulls exactly the fields bind set, so the holder must be bound again before it is used.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MineCollectionAdapter$ViewHolder$$ViewBinder<T extends MineCollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.companyNM, "field 'companyNM'");
    target.companyNM = finder.castView(view, R.id.companyNM, "field 'companyNM'");
    view = finder.findRequiredView(source, R.id.companyMsg, "field 'companyMsg'");
    target.companyMsg = finder.castView(view, R.id.companyMsg, "field 'companyMsg'");
    view = finder.findRequiredView(source, R.id.moneyMsg, "field 'moneyMsg'");
    target.moneyMsg = finder.castView(view, R.id.moneyMsg, "field 'moneyMsg'");
    view = finder.findRequiredView(source, R.id.companyType, "field 'companyType'");
    target.companyType = finder.castView(view, R.id.companyType, "field 'companyType'");
    view = finder.findRequiredView(source, R.id.cancelCollect, "field 'cancelCollect'");
    target.cancelCollect = finder.castView(view, R.id.cancelCollect, "field 'cancelCollect'");
  }

  /**
   * Releases the row views held by the holder.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.companyNM = null;
    target.companyMsg = null;
    target.moneyMsg = null;
    target.companyType = null;
    target.cancelCollect = null;
  }
}
