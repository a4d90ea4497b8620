/*
 * Looks up nine required views by id in the source view tree and stores each one, cast to the
 * field's declared type, into the fragment's content fields; unbind clears those same nine fields.
 * bind has to run before any code reads the fields. If a view id is missing from the layout, the
 * lookup fails with an error that names the field.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class InvestUnitDetailFragment$$ViewBinder<T extends InvestUnitDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view by id and then casts it to the target field's type; the quoted
   * text names the field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.content1, "field 'content1'");
    view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
    view = finder.findRequiredView(source, R.id.content3, "field 'content3'");
    target.content3 = finder.castView(view, R.id.content3, "field 'content3'");
    view = finder.findRequiredView(source, R.id.content4, "field 'content4'");
    target.content4 = finder.castView(view, R.id.content4, "field 'content4'");
    view = finder.findRequiredView(source, R.id.content5, "field 'content5'");
    target.content5 = finder.castView(view, R.id.content5, "field 'content5'");
    view = finder.findRequiredView(source, R.id.content6, "field 'content6'");
    target.content6 = finder.castView(view, R.id.content6, "field 'content6'");
    view = finder.findRequiredView(source, R.id.content7, "field 'content7'");
    target.content7 = finder.castView(view, R.id.content7, "field 'content7'");
    view = finder.findRequiredView(source, R.id.content8, "field 'content8'");
    target.content8 = finder.castView(view, R.id.content8, "field 'content8'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views so they can be released; the
   * views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.content1 = null;
    target.content2 = null;
    target.content3 = null;
    target.content4 = null;
    target.content5 = null;
    target.content6 = null;
    target.content7 = null;
    target.content8 = null;
  }
}
