/*
 * Connects ExchangeSuccessActivity's seven view fields to their layout views by id, and sends
 * clicks on the look button to its onUClick. findRequiredView fails if an id is missing from the
 * layout. castView checks each view against the type of the field it fills, and unbind resets
 * those fields to null.
 */
package com.valvolio.yingchuang.integralMall;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ExchangeSuccessActivity$$ViewBinder<T extends ExchangeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.exchange_code, "field 'exchange_code'");
    target.exchange_code = finder.castView(view, R.id.exchange_code, "field 'exchange_code'");
    view = finder.findRequiredView(source, R.id.exchange_way, "field 'exchange_way'");
    target.exchange_way = finder.castView(view, R.id.exchange_way, "field 'exchange_way'");
    view = finder.findRequiredView(source, R.id.address_tel, "field 'address_tel'");
    target.address_tel = finder.castView(view, R.id.address_tel, "field 'address_tel'");
    view = finder.findRequiredView(source, R.id.exchange_layout, "field 'exchange_layout'");
    target.exchange_layout = finder.castView(view, R.id.exchange_layout, "field 'exchange_layout'");
    // One lookup serves both uses of look_btn: the view is stored in lookBtn and given a debounced
    // click listener.
    view = finder.findRequiredView(source, R.id.look_btn, "field 'lookBtn' and method 'onUClick'");
    target.lookBtn = finder.castView(view, R.id.look_btn, "field 'lookBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addressScroll, "field 'addressScroll'");
    target.addressScroll = finder.castView(view, R.id.addressScroll, "field 'addressScroll'");
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared. The click listener attached in bind stays on the button.
    target.goods_name = null;
    target.exchange_code = null;
    target.exchange_way = null;
    target.address_tel = null;
    target.exchange_layout = null;
    target.lookBtn = null;
    target.addressScroll = null;
  }
}
