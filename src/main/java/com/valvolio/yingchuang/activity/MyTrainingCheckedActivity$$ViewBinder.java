/*
 * Finds the QR code image and the five text views of the ticket layout by id and assigns them to
 * the activity's fields; unbind sets all six back to null so the activity no longer holds the
 * views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyTrainingCheckedActivity$$ViewBinder<T extends MyTrainingCheckedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a view of another type raises an error naming the
    // quoted field, so the layout must define all six ids with these view types.
    view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
    target.qrcode = (ImageView) finder.castView(view, R.id.qrcode, "field 'qrcode'");
    view = finder.findRequiredView(source, R.id.activity_name, "field 'activity_name'");
    target.activity_name = (TextView) finder.castView(view, R.id.activity_name, "field 'activity_name'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = (TextView) finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.sign_up, "field 'sign_up'");
    target.sign_up = (TextView) finder.castView(view, R.id.sign_up, "field 'sign_up'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = (TextView) finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.checked, "field 'checked'");
    target.checked = (TextView) finder.castView(view, R.id.checked, "field 'checked'");
  }

  @Override
  public void unbind(T target) {
    target.qrcode = null;
    target.activity_name = null;
    target.start_time = null;
    target.sign_up = null;
    target.note = null;
    target.checked = null;
  }
}
