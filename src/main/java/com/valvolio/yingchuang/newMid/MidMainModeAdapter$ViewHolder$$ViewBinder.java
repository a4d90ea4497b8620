/*
 * Looks up model_icon and model_tx in a grid item view, casts each to the holder's field type and
 * stores it. A missing id makes bind fail, with the quoted field name in the error. unbind clears
 * both fields.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MidMainModeAdapter$ViewHolder$$ViewBinder<T extends MidMainModeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.model_icon, "field 'modelIcon'");
        target.modelIcon =  finder.castView(view, R.id.model_icon, "field 'modelIcon'");
        view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
        target.modelTx =  finder.castView(view, R.id.model_tx, "field 'modelTx'");
    }

    @Override
    public void unbind(T target) {
        target.modelIcon = null;
        target.modelTx = null;
    }
}
