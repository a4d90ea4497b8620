/*
 * Binds the single modelTx field of a MyChildGridAdapter cell to its model_tx TextView, throwing
 * if the cell lacks that view, and nulls the field again on unbind.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyChildGridAdapter$ViewHolder$$ViewBinder<T extends MyChildGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
        target.modelTx = finder.castView(view, R.id.model_tx, "field 'modelTx'");
    }

    @Override
    public void unbind(T target) {
        target.modelTx = null;
    }
}
