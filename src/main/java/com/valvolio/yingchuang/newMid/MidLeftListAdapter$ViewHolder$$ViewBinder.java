/*
 * Binds the three views of a left-list row (divider, row container and title) into its holder by
 * id, and clears them on unbind.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MidLeftListAdapter$ViewHolder$$ViewBinder<T extends MidLeftListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;

        view = (View) finder.findRequiredView(source, R.id.rootLinear, "field 'rootLinear'");
        // castView checks the found view against the field's type and fails with the quoted name
        // when the types do not match.
        target.rootLinear = (LinearLayout)finder.castView(view, R.id.rootLinear, "field 'rootLinear'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder release its row views.
        target.line = null;
        target.rootLinear = null;
        target.title = null;
    }
}
