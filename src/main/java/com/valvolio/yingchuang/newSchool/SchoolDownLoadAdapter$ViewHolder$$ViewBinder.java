/*
 * Connects each view field of SchoolDownLoadAdapter.ViewHolder to its view in a row and releases
 * the fields again. bind looks up all eleven ids in the source view, casts each view to the
 * field's declared type and assigns it. unbind sets the same eleven fields to null.
 * ButterKnife.bind in the ViewHolder constructor reaches this binder through the holder's class.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class SchoolDownLoadAdapter$ViewHolder$$ViewBinder<T extends SchoolDownLoadAdapter
		 .ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the inflated
   * row, so every listed id must exist in school_down_load_item. castView likewise reports a view
   * whose type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.loadCompleteName, "field 'loadCompleteName'");
    target.loadCompleteName = finder.castView(view, R.id.loadCompleteName, "field 'loadCompleteName'");
    view = finder.findRequiredView(source, R.id.loadCompleteL, "field 'loadCompleteL'");
    target.loadCompleteL = finder.castView(view, R.id.loadCompleteL, "field 'loadCompleteL'");
    view = finder.findRequiredView(source, R.id.loadingName, "field 'loadingName'");
    target.loadingName = finder.castView(view, R.id.loadingName, "field 'loadingName'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.loadingIcon, "field 'loadingIcon'");
    target.loadingIcon = finder.castView(view, R.id.loadingIcon, "field 'loadingIcon'");
    view = finder.findRequiredView(source, R.id.loadingStatus, "field 'loadingStatus'");
    target.loadingStatus = finder.castView(view, R.id.loadingStatus, "field 'loadingStatus'");
    view = finder.findRequiredView(source, R.id.loadingSize, "field 'loadingSize'");
    target.loadingSize = finder.castView(view, R.id.loadingSize, "field 'loadingSize'");
    view = finder.findRequiredView(source, R.id.loadingL, "field 'loadingL'");
    target.loadingL = finder.castView(view, R.id.loadingL, "field 'loadingL'");
  }

  /**
   * Drops every view reference, so the holder no longer keeps its row views reachable. The fields
   * are unusable afterwards until bind runs again.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.image = null;
    target.time = null;
    target.loadCompleteName = null;
    target.loadCompleteL = null;
    target.loadingName = null;
    target.progress = null;
    target.loadingIcon = null;
    target.loadingStatus = null;
    target.loadingSize = null;
    target.loadingL = null;
  }
}
