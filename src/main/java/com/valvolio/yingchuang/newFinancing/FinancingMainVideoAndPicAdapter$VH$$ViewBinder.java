/*
 * Fills the adapter's row holder with the ten views of one inflated item layout and clears them
 * again. bind looks up each id in the source view and casts it to the declared field type before
 * assigning it to the target holder. unbind sets the same fields back to null, so the holder stops
 * referring to views it no longer uses.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FinancingMainVideoAndPicAdapter$VH$$ViewBinder<T extends FinancingMainVideoAndPicAdapter.VH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: the description string names the field in the error ButterKnife raises
   * when an id is absent from the layout or cannot be cast.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lookNum, "field 'lookNum'");
    target.lookNum = finder.castView(view, R.id.lookNum, "field 'lookNum'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.tabTx, "field 'tabTx'");
    target.tabTx = finder.castView(view, R.id.tabTx, "field 'tabTx'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.biLi, "field 'biLi'");
    target.biLi = finder.castView(view, R.id.biLi, "field 'biLi'");
    view = finder.findRequiredView(source, R.id.tipsTx, "field 'tipsTx'");
    target.tipsTx = finder.castView(view, R.id.tipsTx, "field 'tipsTx'");
    view = finder.findRequiredView(source, R.id.roadShowPlayer, "field 'roadShowPlayer'");
    target.roadShowPlayer = finder.castView(view, R.id.roadShowPlayer, "field 'roadShowPlayer'");
    view = finder.findRequiredView(source, R.id.substation, "field 'substation'");
    target.substation = finder.castView(view, R.id.substation, "field 'substation'");
  }

  /**
   * Clears exactly the fields that bind assigned, one for one, and touches nothing else on the
   * holder.
   */
  public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.lookNum = null;
    target.describe = null;
    target.tabTx = null;
    target.price = null;
    target.biLi = null;
    target.tipsTx = null;
    target.roadShowPlayer = null;
    target.substation = null;
  }
}
