/*
 * Connects the loan-information screen to its layout. bind looks up six required views by id and
 * stores five of them in the target's fields. It routes taps on confirm, layout_date,
 * edit_loandate and other_bottom through a debouncing listener to the target's onUClick. unbind
 * clears those five fields again.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomBankMessageActivity$$ViewBinder<T extends BottomBankMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // that needed it. The one view it finds is both cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onUClick'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onUClick'");
    target.layoutDate = finder.castView(view, R.id.layout_date, "field 'layoutDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // Amount and period get a field but no click listener, so taps on them never reach onUClick.
    target.edit_loanamount = finder.castView(finder.findRequiredView(source, R.id.edit_loanamount, "field 'edit_loanamount'"), R.id.edit_loanamount, "field 'edit_loanamount'");
    view = finder.findRequiredView(source, R.id.edit_loandate, "field 'edit_loandate' and method 'onUClick'");
    target.edit_loandate = finder.castView(view, R.id.edit_loandate, "field 'edit_loandate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.edit_loanperiod = finder.castView(finder.findRequiredView(source, R.id.edit_loanperiod, "field 'edit_loanperiod'"), R.id.edit_loanperiod, "field 'edit_loanperiod'");
    // other_bottom is only listened to and never stored, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.other_bottom, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
    target.layoutDate = null;
    target.edit_loanamount = null;
    target.edit_loandate = null;
    target.edit_loanperiod = null;
  }
}
