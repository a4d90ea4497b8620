/*
 * Finds the required model_tx view in a grid item and stores it in the holder's modelTx field;
 * unbind sets that field back to null.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FilterAdapter$ViewHolder$$ViewBinder<T extends FilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
        target.modelTx = (TextView) finder.castView(view, R.id.model_tx, "field 'modelTx'");
    }

    @Override
    public void unbind(T target) {
        target.modelTx = null;
    }
}
