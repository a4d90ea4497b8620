/*
 * Connects the profile screen's layout to its activity. bind looks up each required view in the
 * source and casts it into the matching field of the target. It also wires a debounced click
 * listener to every view that edits data, and each of those listeners forwards to the single
 * onUClick handler. unbind clears the view fields so the activity stops holding them, and bind
 * must run before any of these fields is read.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * The type parameter T lets the same binder serve the activity and any subclass of it.
 */
public class UserMessageBaseActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UserMessageBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view breaks at bind time instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.headerImg, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.headerImg, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.userId, "field 'userId'");
    target.userId = finder.castView(view, R.id.userId, "field 'userId'");
    view = finder.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onUClick'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens the edit screen once; the same pattern repeats for each editable
    // row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.realName, "field 'realName' and method 'onUClick'");
    target.realName = finder.castView(view, R.id.realName, "field 'realName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onUClick'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onUClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email' and method 'onUClick'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "field 'sign' and method 'onUClick'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The radio group and its two buttons are bound as fields only; their checked-change handling
    // is registered by the activity itself.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.yes_public, "field 'yesPublic'");
    target.yesPublic = finder.castView(view, R.id.yes_public, "field 'yesPublic'");
    view = finder.findRequiredView(source, R.id.no_public, "field 'noPublic'");
    target.noPublic = finder.castView(view, R.id.no_public, "field 'noPublic'");
    // headerImgClick gets a listener but no field because the activity never reads this view; its
    // taps reach onUClick, which opens the photo picker dialog.
    view = finder.findRequiredView(source, R.id.headerImgClick, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerImg = null;
    target.userId = null;
    target.nickName = null;
    target.realName = null;
    target.type = null;
    target.address = null;
    target.email = null;
    target.sign = null;
    target.radioGroup = null;
    target.yesPublic = null;
    target.noPublic = null;
  }
}
