/*
 * Wires SuggestActivity to its layout: bind looks up each required view by id, casts it to the
 * field's type and assigns it. This covers the four type radio buttons, their RadioGroup and the
 * three text inputs. A tap on the commit view then calls onUClick, which takes no argument, so the
 * tapped view is dropped. unbind nulls the eight view fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SuggestActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type01, "field 'type01'");
    target.type01 = finder.<RadioButton>castView(view, R.id.type01, "field 'type01'");
    view = finder.findRequiredView(source, R.id.type02, "field 'type02'");
    target.type02 = finder.<RadioButton>castView(view, R.id.type02, "field 'type02'");
    view = finder.findRequiredView(source, R.id.type03, "field 'type03'");
    target.type03 = finder.<RadioButton>castView(view, R.id.type03, "field 'type03'");
    view = finder.findRequiredView(source, R.id.type04, "field 'type04'");
    target.type04 = finder.<RadioButton>castView(view, R.id.type04, "field 'type04'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<EditText>castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.<EditText>castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.<EditText>castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.commit, "method 'onUClick'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so
    // one quick double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick();
      }
    });
  }

  /**
   * The commit listener set in bind stays on its view; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.type01 = null;
    target.type02 = null;
    target.type03 = null;
    target.type04 = null;
    target.content = null;
    target.phone = null;
    target.email = null;
    target.radioGroup = null;
  }
}
