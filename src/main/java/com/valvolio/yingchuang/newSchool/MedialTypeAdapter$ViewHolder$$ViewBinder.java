/*
 * Binds the two text views of one media-type grid cell into a ViewHolder, failing with the quoted
 * field name if either ID is missing or of the wrong type, and nulls both fields on unbind.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

// Generated code from Butter Knife. Do not modify!
public class MedialTypeAdapter$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.MedialTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.model_tx, "field 'modelTx'");
    target.modelTx = finder.castView(view, R.id.model_tx, "field 'modelTx'");
    view = finder.findRequiredView(source, R.id.subst, "field 'subst'");
    target.subst = finder.castView(view, R.id.subst, "field 'subst'");
  }

  @Override public void unbind(T target) {
    target.modelTx = null;
    target.subst = null;
  }
}
