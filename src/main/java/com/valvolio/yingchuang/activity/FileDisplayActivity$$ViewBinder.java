/*
 * Binds the documentReaderView field of a FileDisplayActivity to the view with id
 * documentReaderView, using ButterKnife's required lookup so a missing view fails at bind time,
 * and clears the field again on unbind.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.ycbjie.webviewlib.FileReaderView;

public class FileDisplayActivity$$ViewBinder<T extends FileDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.documentReaderView, "field 'documentReaderView'");
    target.documentReaderView = finder.castView(view, R.id.documentReaderView, "field 'documentReaderView'");
  }

  @Override
  public void unbind(T target) {
    target.documentReaderView = null;
  }
}
