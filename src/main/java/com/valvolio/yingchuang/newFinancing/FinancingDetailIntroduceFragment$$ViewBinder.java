/*
 * Binds the fragment's views by id through ButterKnife's Finder. bind looks up each required view,
 * casts it to the field's type and assigns it, then attaches a debounced click listener on goLogin
 * that forwards to onUClick. unbind clears the view fields.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FinancingDetailIntroduceFragment$$ViewBinder<T extends FinancingDetailIntroduceFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the id is absent from the
        // layout, rather than leaving the field null.
        view = (View)finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
        view = (View) finder.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.viewTop = view;
        view = (View)finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
        target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
        view = (View) finder.findRequiredView(source, R.id.imageList, "field 'imageList'");
        target.imageList = (RecyclerView) finder.castView(view, R.id.imageList, "field 'imageList'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        // goLogin is only given a listener and is not stored, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.goLogin, "method 'onUClick'");
        // The debouncing listener drops a click that follows too soon after another, so a double
        // tap starts the login screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.content = null;
        target.viewTop = null;
        target.nestedScrollView = null;
        target.imageList = null;
        target.title = null;
    }
}
