/*
 * Looks up the required newsListLinear view in the source with ButterKnife's Finder, casts it to
 * LinearLayout and stores it in the fragment. On unbind it clears that field again.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class HomeNewsFragment$$ViewBinder<T extends com.valvolio.yingchuang.fragment.HomeNewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this field description if the layout has no newsListLinear
        // id, so the field is never left unset after bind.
        view = (View) finder.findRequiredView(source, R.id.newsListLinear, "field \'newsListLinear\'");
        target.newsListLinear = (LinearLayout) finder.castView(view, R.id.newsListLinear, "field \'newsListLinear\'");
    }

    @Override
    public void unbind(T target) {
        target.newsListLinear = null;
    }
}
