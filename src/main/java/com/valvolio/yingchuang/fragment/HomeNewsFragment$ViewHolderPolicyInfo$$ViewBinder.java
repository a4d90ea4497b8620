/*
 * Fills the six TextView fields of one policy-info row holder from a row view, looking each up by
 * id and casting it through ButterKnife's Finder, and sets all six back to null on unbind. The
 * holder's constructor calls ButterKnife.bind(this, view), which reaches this bind with the row
 * view as source.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class HomeNewsFragment$ViewHolderPolicyInfo$$ViewBinder<T extends HomeNewsFragment.ViewHolderPolicyInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a row layout missing any of these ids fails here instead of
        // leaving a null field for the fragment to hit later.
        view = (View) finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = (TextView) finder.castView(view, R.id.title, "field \'title\'");
        view = (View) finder.findRequiredView(source, R.id.domaintype, "field \'domaintype\'");
        target.domaintype = (TextView) finder.castView(view, R.id.domaintype, "field \'domaintype\'");
        view = (View) finder.findRequiredView(source, R.id.infotypes, "field \'infotypes\'");
        target.infotypes = (TextView) finder.castView(view, R.id.infotypes, "field \'infotypes\'");
        view = (View) finder.findRequiredView(source, R.id.time, "field \'time\'");
        target.time = (TextView) finder.castView(view, R.id.time, "field \'time\'");
        view = (View) finder.findRequiredView(source, R.id.address, "field \'address\'");
        target.address = (TextView) finder.castView(view, R.id.address, "field \'address\'");
        view = (View) finder.findRequiredView(source, R.id.isTop, "field \'isTop\'");
        target.isTop = (TextView) finder.castView(view, R.id.isTop, "field \'isTop\'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released once the holder is unbound.
        target.title = null;
        target.domaintype = null;
        target.infotypes = null;
        target.time = null;
        target.address = null;
        target.isTop = null;
    }
}
