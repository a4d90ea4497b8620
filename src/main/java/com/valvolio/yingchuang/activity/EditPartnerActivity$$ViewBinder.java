/*
 * Connects the views of the EditPartnerActivity layout to the activity's fields and wires its
 * confirm button. bind receives a finder and a source holding the inflated layout. Each field is
 * looked up by resource id and cast to its declared type, and a missing view makes the lookup fail
 * with the quoted field description in the error. unbind later clears the same fields, so the
 * activity keeps no view references after that call.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * The binder is generic over T, so it also accepts subclasses of EditPartnerActivity. It writes
 * the activity's package-visible fields directly, which works only because it sits in the same
 * package.
 */
public class EditPartnerActivity$$ViewBinder<T extends EditPartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is overwritten by the next. The last
    // value it holds, the confirm button, is still needed after its field assignment to attach the
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.tool_barView, "field 'toolBarView'");
    // toolBarView is declared as a plain View, so it is assigned without the castView step that
    // every other field here goes through.
    target.toolBarView = view;
    view = finder.findRequiredView(source, R.id.tool_bar_left_icon, "field 'toolBarLeftIcon'");
    target.toolBarLeftIcon = finder.castView(view, R.id.tool_bar_left_icon, "field 'toolBarLeftIcon'");
    view = finder.findRequiredView(source, R.id.tool_bar_left_relativeLayout, "field 'toolBarLeftRelativeLayout'");
    target.toolBarLeftRelativeLayout = finder.castView(view, R.id.tool_bar_left_relativeLayout, "field 'toolBarLeftRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_right, "field 'toolBarTxRight'");
    target.toolBarTxRight = finder.castView(view, R.id.tool_bar_tx_right, "field 'toolBarTxRight'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_left, "field 'toolBarTxLeft'");
    target.toolBarTxLeft = finder.castView(view, R.id.tool_bar_tx_left, "field 'toolBarTxLeft'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_center, "field 'toolBarTxCenter'");
    target.toolBarTxCenter = finder.castView(view, R.id.tool_bar_tx_center, "field 'toolBarTxCenter'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_address, "field 'toolBarTxAddress'");
    target.toolBarTxAddress = finder.castView(view, R.id.tool_bar_tx_address, "field 'toolBarTxAddress'");
    view = finder.findRequiredView(source, R.id.tool_bar_right_icon, "field 'toolBarRightIcon'");
    target.toolBarRightIcon = finder.castView(view, R.id.tool_bar_right_icon, "field 'toolBarRightIcon'");
    view = finder.findRequiredView(source, R.id.tool_bar_right_relativeLayout, "field 'toolBarRightRelativeLayout'");
    target.toolBarRightRelativeLayout = finder.castView(view, R.id.tool_bar_right_relativeLayout, "field 'toolBarRightRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tool_bar_right_icon_l, "field 'toolBarRightIconL'");
    target.toolBarRightIconL = finder.castView(view, R.id.tool_bar_right_icon_l, "field 'toolBarRightIconL'");
    view = finder.findRequiredView(source, R.id.tool_bar_right_relativeLayout_l, "field 'toolBarRightRelativeLayoutL'");
    target.toolBarRightRelativeLayoutL = finder.castView(view, R.id.tool_bar_right_relativeLayout_l, "field 'toolBarRightRelativeLayoutL'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.tool_bar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.duty, "field 'duty'");
    target.duty = finder.castView(view, R.id.duty, "field 'duty'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // The description names both the field and the click method, so an error for a missing confirm
    // view reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.clickSure, "field 'clickSure' and method 'onViewClicked'");
    target.clickSure = finder.castView(view, R.id.clickSure, "field 'clickSure'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A fast double tap
    // therefore leads to one submit instead of two network requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The click is forwarded to the activity's submit handler, which chooses add or edit from
        // its stored flag.
        target.onViewClicked();
      }
    });
  }

  /**
   * Every field set in bind is cleared, in the same order. The click listener stays attached to
   * the view itself, because only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.toolBarView = null;
    target.toolBarLeftIcon = null;
    target.toolBarLeftRelativeLayout = null;
    target.toolBarTxRight = null;
    target.toolBarTxLeft = null;
    target.searchView = null;
    target.toolBarTxCenter = null;
    target.toolBarTxAddress = null;
    target.toolBarRightIcon = null;
    target.toolBarRightRelativeLayout = null;
    target.toolBarRightIconL = null;
    target.toolBarRightRelativeLayoutL = null;
    target.toolBar = null;
    target.text1 = null;
    target.name = null;
    target.text2 = null;
    target.duty = null;
    target.text3 = null;
    target.phone = null;
    target.linearLayout = null;
    target.clickSure = null;
  }
}
