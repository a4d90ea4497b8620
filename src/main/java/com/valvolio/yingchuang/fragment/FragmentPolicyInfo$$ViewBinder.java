/*
 * Binds the fragment's policy container and banner image to views found by id in the given source,
 * failing if either is missing, and clears both references on unbind.
 */
package com.valvolio.yingchuang.fragment;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentPolicyInfo$$ViewBinder<T extends FragmentPolicyInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linearPolicy = finder.castView(finder.findRequiredView(source, R.id.linearPolicy,"field 'linearPolicy'"), R.id.linearPolicy, "field 'linearPolicy'");
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to these views once they are unbound.
        target.linearPolicy = null;
        target.imageView = null;
    }
}
