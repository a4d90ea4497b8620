/*
 * Connects the seven widget fields of a MyFinancingApplyAdapter row holder to the views of
 * fragment_financing_apply_listview and clears them on unbind. bind looks each view up by id,
 * which throws if the id is missing, and casts it to the field's type. unbind nulls each field.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyFinancingApplyAdapter$ViewHolder$$ViewBinder<T extends MyFinancingApplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // image must be an AppCompatImageView in the layout; the remaining six fields are
        // TextViews.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.projectNM, "field 'projectNM'");
        target.projectNM = finder.castView(view, R.id.projectNM, "field 'projectNM'");
        view = finder.findRequiredView(source, R.id.AcceptType, "field 'AcceptType'");
        target.AcceptType = finder.castView(view, R.id.AcceptType, "field 'AcceptType'");
        view = finder.findRequiredView(source, R.id.applyText, "field 'applyText'");
        target.applyText = finder.castView(view, R.id.applyText, "field 'applyText'");
        view = finder.findRequiredView(source, R.id.applyProject, "field 'applyProject'");
        target.applyProject = finder.castView(view, R.id.applyProject, "field 'applyProject'");
        // timeText is bound before applyTime here although the holder declares them in the other
        // order. Each lookup is independent, so the order does not matter.
        view = finder.findRequiredView(source, R.id.timeText, "field 'timeText'");
        target.timeText = finder.castView(view, R.id.timeText, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.applyTime, "field 'applyTime'");
        target.applyTime = finder.castView(view, R.id.applyTime, "field 'applyTime'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the seven fields that bind assigned.
        target.image = null;
        target.projectNM = null;
        target.AcceptType = null;
        target.applyText = null;
        target.applyProject = null;
        target.timeText = null;
        target.applyTime = null;
    }
}
