/*
 * Connects the detail screen's layout to the activity. bind looks up each view by resource id in
 * the given source, casts it to the type of the matching field and stores it on the target. unbind
 * clears those same fields again. Two views, applyActive and lookFor, also send their clicks to
 * the target's onUClick through a debouncing listener, so one handler that switches on the view id
 * serves both. Every lookup is required, so bind can only succeed once the layout holding all
 * these ids is in place.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class InvestUnitDetailActivity$$ViewBinder<T extends InvestUnitDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the quoted text only names the field
    // or method in that failure message. castView then casts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.imageLogo, "field 'imageLogo'");
    target.imageLogo = finder.castView(view, R.id.imageLogo, "field 'imageLogo'");
    view = finder.findRequiredView(source, R.id.bankNM, "field 'bankNM'");
    target.bankNM = finder.castView(view, R.id.bankNM, "field 'bankNM'");
    view = finder.findRequiredView(source, R.id.bankDetail, "field 'bankDetail'");
    target.bankDetail = finder.castView(view, R.id.bankDetail, "field 'bankDetail'");
    view = finder.findRequiredView(source, R.id.lookNum, "field 'lookNum'");
    target.lookNum = finder.castView(view, R.id.lookNum, "field 'lookNum'");
    view = finder.findRequiredView(source, R.id.visitTogether, "field 'visitTogether'");
    target.visitTogether = finder.castView(view, R.id.visitTogether, "field 'visitTogether'");
    // applyActive is both a field and a click target, so the same view is stored first and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.applyActive, "field 'applyActive' and method 'onUClick'");
    target.applyActive = finder.castView(view, R.id.applyActive, "field 'applyActive'");
    // A DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.saleNum, "field 'saleNum'");
    target.saleNum = finder.castView(view, R.id.saleNum, "field 'saleNum'");
    view = finder.findRequiredView(source, R.id.collectIcon, "field 'collectIcon'");
    target.collectIcon = finder.castView(view, R.id.collectIcon, "field 'collectIcon'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    // lookFor has no field on the target; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.lookFor, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set. lookFor was never stored, so it has nothing to clear here.
    target.appBarLayout = null;
    target.image = null;
    target.imageLogo = null;
    target.bankNM = null;
    target.bankDetail = null;
    target.lookNum = null;
    target.visitTogether = null;
    target.applyActive = null;
    target.price = null;
    target.time = null;
    target.saleNum = null;
    target.collectIcon = null;
    target.companyName = null;
    target.distance = null;
  }
}
