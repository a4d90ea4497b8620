/*
 * Connects the six annotated view fields of ServiceProjectCommentActivity to views found by id in
 * its layout, and clears them again. bind must run before the activity uses those fields, and
 * unbind sets all six back to null.
 */
package com.valvolio.yingchuang.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class ServiceProjectCommentActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceProjectCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when an id is absent from the source, so a layout missing any of
        // these six views fails here rather than later; castView then checks the found view
        // against the field's type.
        target.springView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
        target.myExpandableListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'"), R.id.myExpandableListView, "field 'myExpandableListView'");
        target.emptyImage = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'"), R.id.empty_image, "field 'emptyImage'");
        target.emptyDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_describe, "field 'emptyDescribe'"), R.id.empty_describe, "field 'emptyDescribe'");
        target.refreshData = (Button) finder.castView((View) finder.findRequiredView(source, R.id.refreshData, "field 'refreshData'"), R.id.refreshData, "field 'refreshData'");
        target.emptyLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'"), R.id.empty_linear, "field 'emptyLinear'");
    }
    
    @Override
    public void unbind(T target) {
        // Nulling each field drops the target's references to the views, so it no longer holds
        // them once unbound.
        target.springView = null;
        target.myExpandableListView = null;
        target.emptyImage = null;
        target.emptyDescribe = null;
        target.refreshData = null;
        target.emptyLinear = null;
    }
}
