/*
 * Connects the sixteen fields of a BaseServiceAdapter row holder to views found by id in the row
 * layout, and releases them in unbind. ButterKnife.bind, called from the holder's constructor,
 * looks this class up and runs bind on the holder with the row view as source. The fields are of
 * several types (TextView, AppCompatImageView, LinearLayout and RelativeLayout), and castView
 * converts each found view to its field's declared type.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class BaseServiceAdapter$ViewHolder$$ViewBinder<T extends BaseServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup: each findRequiredView call replaces it and the
    // next castView consumes it, so the two lines of a pair must stay together and name the same
    // id.
    View view;
    // findRequiredView fails when the row layout has no view with that id and puts the quoted
    // description in the error, so a removed or renamed id in item_activity_publish_apply breaks
    // binding of the whole row.
    view = finder.findRequiredView(source, R.id.titleType, "field 'titleType'");
    target.titleType = finder.castView(view, R.id.titleType, "field 'titleType'");
    // The HandleType and ContentRight ids keep their capitalised spelling, matching both the R.id
    // names and the holder fields.
    view = finder.findRequiredView(source, R.id.HandleType, "field 'HandleType'");
    target.HandleType = finder.castView(view, R.id.HandleType, "field 'HandleType'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.companyMsg, "field 'companyMsg'");
    target.companyMsg = finder.castView(view, R.id.companyMsg, "field 'companyMsg'");
    view = finder.findRequiredView(source, R.id.moneyMsg, "field 'moneyMsg'");
    target.moneyMsg = finder.castView(view, R.id.moneyMsg, "field 'moneyMsg'");
    view = finder.findRequiredView(source, R.id.ifPass, "field 'ifPass'");
    target.ifPass = finder.castView(view, R.id.ifPass, "field 'ifPass'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.productPrice, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.productPrice, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.ifPrice, "field 'ifPrice'");
    target.ifPrice = finder.castView(view, R.id.ifPrice, "field 'ifPrice'");
    view = finder.findRequiredView(source, R.id.foundTime, "field 'foundTime'");
    target.foundTime = finder.castView(view, R.id.foundTime, "field 'foundTime'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.ContentRight, "field 'ContentRight'");
    target.ContentRight = finder.castView(view, R.id.ContentRight, "field 'ContentRight'");
    view = finder.findRequiredView(source, R.id.ifData, "field 'ifData'");
    target.ifData = finder.castView(view, R.id.ifData, "field 'ifData'");
    view = finder.findRequiredView(source, R.id.upClick, "field 'upClick'");
    target.upClick = finder.castView(view, R.id.upClick, "field 'upClick'");
    view = finder.findRequiredView(source, R.id.editClick, "field 'editClick'");
    target.editClick = finder.castView(view, R.id.editClick, "field 'editClick'");
    view = finder.findRequiredView(source, R.id.ifUpOrEdit, "field 'ifUpOrEdit'");
    target.ifUpOrEdit = finder.castView(view, R.id.ifUpOrEdit, "field 'ifUpOrEdit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the holder keeps no reference to the views it was bound to.
    target.titleType = null;
    target.HandleType = null;
    target.image = null;
    target.companyMsg = null;
    target.moneyMsg = null;
    target.ifPass = null;
    target.text2 = null;
    target.productPrice = null;
    target.ifPrice = null;
    target.foundTime = null;
    target.time = null;
    target.ContentRight = null;
    target.ifData = null;
    target.upClick = null;
    target.editClick = null;
    target.ifUpOrEdit = null;
  }
}
