/*
 * Fills the four text fields of a policy row holder from views found by id in the row view, and
 * nulls them again on unbind.
 */
package com.valvolio.yingchuang.fragment;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentPolicyInfo$ViewHolderPolicyInfo$$ViewBinder<T extends FragmentPolicyInfo.ViewHolderPolicyInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id makes findRequiredView throw with the quoted field
        // name rather than leave the field null.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title,"field 'title'"), R.id.title, "field 'title'");
        target.domaintype = finder.castView(finder.findRequiredView(source, R.id.domaintype,"field 'domaintype'"), R.id.domaintype, "field 'domaintype'");
        target.infotypes = finder.castView(finder.findRequiredView(source, R.id.infotypes,"field 'infotypes'"), R.id.infotypes, "field 'infotypes'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.time,"field 'time'"), R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer references any of the row's views.
        target.title = null;
        target.domaintype = null;
        target.infotypes = null;
        target.time = null;
    }
}
