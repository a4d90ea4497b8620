/*
 * Fills the ten view fields of MineOtherPublishAdapter.ViewHolder from one inflated list row and
 * nulls them in unbind. ButterKnife.bind in the holder's constructor reaches this binder, so each
 * row runs bind once, when getView first inflates it. Recycled rows reuse the holder kept in the
 * view tag instead.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MineOtherPublishAdapter$ViewHolder$$ViewBinder<T extends MineOtherPublishAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair looks up one id and casts it to the field's type. A missing id fails at that
    // lookup with the quoted field name, so the fields after it stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // R.id.type is also bound in the user bottom-sheet binder; the two never clash because each
    // searches only its own root view.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.lookProcess, "field 'lookProcess'");
    target.lookProcess = finder.castView(view, R.id.lookProcess, "field 'lookProcess'");
    view = finder.findRequiredView(source, R.id.statusSuccess, "field 'statusSuccess'");
    target.statusSuccess = finder.castView(view, R.id.statusSuccess, "field 'statusSuccess'");
    view = finder.findRequiredView(source, R.id.statusFault, "field 'statusFault'");
    target.statusFault = finder.castView(view, R.id.statusFault, "field 'statusFault'");
    view = finder.findRequiredView(source, R.id.linearL, "field 'linearL'");
    target.linearL = finder.castView(view, R.id.linearL, "field 'linearL'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.userMessage, "field 'userMessage'");
    target.userMessage = finder.castView(view, R.id.userMessage, "field 'userMessage'");
  }

  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.time = null;
    target.type = null;
    target.content = null;
    target.lookProcess = null;
    target.statusSuccess = null;
    target.statusFault = null;
    target.linearL = null;
    target.describe = null;
    target.userMessage = null;
  }
}
