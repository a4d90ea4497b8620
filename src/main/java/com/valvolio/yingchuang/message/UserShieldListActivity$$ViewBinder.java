/*
 * Binds the recyleview view from the given source into the activity's recyclerView field as a
 * RecyclerView, and unbind sets that field back to null so the activity stops referencing the
 * view.
 */
package com.valvolio.yingchuang.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class UserShieldListActivity$$ViewBinder<T extends UserShieldListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
