/*
 * Connects the fourteen widget fields of a MyFinancingAdapter row holder to the views of
 * fragment_financing_all_listview and clears them again. ButterKnife.bind in the holder's
 * constructor runs bind. For each field, bind looks the view up by id, which throws if the id is
 * missing, and casts it to the field's type. unbind nulls every field so the holder drops its view
 * references.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyFinancingAdapter$ViewHolder$$ViewBinder<T extends MyFinancingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // image is cast to AppCompatImageView; the layout view with this id must be of that type
        // or the cast fails.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        // projectNM through SystemMsg are TextViews, so each cast below expects a TextView in the
        // layout.
        view = finder.findRequiredView(source, R.id.projectNM, "field 'projectNM'");
        target.projectNM = finder.castView(view, R.id.projectNM, "field 'projectNM'");
        view = finder.findRequiredView(source, R.id.AcceptType, "field 'AcceptType'");
        target.AcceptType = finder.castView(view, R.id.AcceptType, "field 'AcceptType'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.Shares, "field 'Shares'");
        target.Shares = finder.castView(view, R.id.Shares, "field 'Shares'");
        view = finder.findRequiredView(source, R.id.purpose, "field 'purpose'");
        target.purpose = finder.castView(view, R.id.purpose, "field 'purpose'");
        view = finder.findRequiredView(source, R.id.foundTime, "field 'foundTime'");
        target.foundTime = finder.castView(view, R.id.foundTime, "field 'foundTime'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.applyTime, "field 'applyTime'");
        target.applyTime = finder.castView(view, R.id.applyTime, "field 'applyTime'");
        view = finder.findRequiredView(source, R.id.apply, "field 'apply'");
        target.apply = finder.castView(view, R.id.apply, "field 'apply'");
        view = finder.findRequiredView(source, R.id.SystemMsg, "field 'SystemMsg'");
        target.SystemMsg = finder.castView(view, R.id.SystemMsg, "field 'SystemMsg'");
        // Msg is a RelativeLayout container, not a text view.
        view = finder.findRequiredView(source, R.id.Msg, "field 'Msg'");
        target.Msg = finder.castView(view, R.id.Msg, "field 'Msg'");
        // lookProject is the TextView whose click the adapter turns into opening the project
        // detail screen.
        view = finder.findRequiredView(source, R.id.lookProject, "field 'lookProject'");
        target.lookProject = finder.castView(view, R.id.lookProject, "field 'lookProject'");
        // Project is the RelativeLayout section that the adapter shows or hides for each row.
        view = finder.findRequiredView(source, R.id.Project, "field 'Project'");
        target.Project = finder.castView(view,R.id.Project, "field 'Project'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fields bind set. The order differs slightly from bind (apply before
        // applyTime), which has no effect because each is a plain assignment.
        target.image = null;
        target.projectNM = null;
        target.AcceptType = null;
        target.money = null;
        target.Shares = null;
        target.purpose = null;
        target.foundTime = null;
        target.time = null;
        target.apply = null;
        target.applyTime = null;
        target.SystemMsg = null;
        target.Msg = null;
        target.lookProject = null;
        target.Project = null;
    }
}
