/*
 * Wires the six widget fields of a MyActionPersonAdapter row holder to the views of one inflated
 * row, and later releases them. ButterKnife.bind(this, view) in the holder's constructor runs
 * bind. For each field, bind looks up the view by id and then casts it to the field's declared
 * type. unbind sets the same six fields back to null so the holder stops referring to the row
 * views.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.CircleImageView;

public class MyActionPersonAdapter$ViewHolder$$ViewBinder<T extends MyActionPersonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the row has no view with this id. The quoted field name is
        // only used in that error message.
        view = finder.findRequiredView(source, R.id.logImg, "field 'logImg'");
        // castView returns the view typed as the target field, which is a CircleImageView here.
        target.logImg = finder.castView(view, R.id.logImg, "field 'logImg'");
        view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
        target.personName = finder.castView(view, R.id.personName, "field 'personName'");
        view = finder.findRequiredView(source, R.id.personType, "field 'personType'");
        target.personType = finder.castView(view, R.id.personType, "field 'personType'");
        // personType1 and personType are separate views: the adapter fills personType1 for
        // attendee rows and personType for account-manager rows.
        view = finder.findRequiredView(source, R.id.personType1, "field 'personType1'");
        target.personType1 = finder.castView(view, R.id.personType1, "field 'personType1'");
        view = finder.findRequiredView(source, R.id.personPhone, "field 'personPhone'");
        target.personPhone = finder.castView(view, R.id.personPhone, "field 'personPhone'");
        // personCheck is the CheckBox whose checked state the adapter drives from its position
        // map.
        view = finder.findRequiredView(source, R.id.personCheck, "field 'personCheck'");
        target.personCheck = finder.castView(view, R.id.personCheck, "field 'personCheck'");
    }

    @Override
    public void unbind(T target) {
        // unbind must clear every field that bind assigned, so the two methods change together
        // when a field is added.
        target.logImg = null;
        target.personName = null;
        target.personType = null;
        target.personType1 = null;
        target.personPhone = null;
        target.personCheck = null;
    }
}
