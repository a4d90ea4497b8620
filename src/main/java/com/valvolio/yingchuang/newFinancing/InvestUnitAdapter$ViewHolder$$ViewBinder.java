/*
 * Connects the five view fields of an InvestUnitAdapter.ViewHolder to the views with matching ids
 * in the given source, and clears them again. bind does the lookups, and unbind undoes them field
 * by field, so the two must list the same fields.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class InvestUnitAdapter$ViewHolder$$ViewBinder<T extends InvestUnitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing from the
        // source. castView then converts the found View to the field's declared type, such as
        // ImageView for titleImg.
        view = finder.findRequiredView(source, R.id.titleImg, "field 'titleImg'");
        target.titleImg = finder.castView(view, R.id.titleImg, "field 'titleImg'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.moneyContent, "field 'moneyContent'");
        target.moneyContent = finder.castView(view, R.id.moneyContent, "field 'moneyContent'");
        view = finder.findRequiredView(source, R.id.UseContent, "field 'UseContent'");
        target.UseContent = finder.castView(view, R.id.UseContent, "field 'UseContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field that bind set means the holder no longer refers to the row's views.
        target.titleImg = null;
        target.title = null;
        target.tips = null;
        target.moneyContent = null;
        target.UseContent = null;
    }
}
