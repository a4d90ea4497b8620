/*
 * Looks up eight views of a service list row by id and stores them in the row holder. unbind
 * clears the same eight fields.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MidListAdapter$ViewHolder$$ViewBinder<T extends MidListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails when the id is absent from the inflated row, and the quoted field name
        // appears in the failure message.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        // castView converts the view to the field's type and fails with the same name when the
        // view is of another type.
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");

        view = (View) finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");

        view = (View) finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
        target.companyName = (TextView) finder.castView(view, R.id.companyName, "field 'companyName'");

        view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");

        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");

        view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
        target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match those set in bind, so a view added to the holder must
        // be handled in both places.
        target.image = null;
        target.tips = null;
        target.title = null;
        target.content = null;
        target.companyName = null;
        target.price = null;
        target.num = null;
        target.distance = null;
    }
}
