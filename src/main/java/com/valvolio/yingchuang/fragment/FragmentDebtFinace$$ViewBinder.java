/*
 * Finds each of FragmentDebtFinace's views by id in the given source, casts it to the type of the
 * matching field and stores it there. unbind sets the same fields back to null. The apply button
 * also gets a click listener that passes taps on to onUClick. Each lookup is a required one, so a
 * layout that lacks any of these ids makes binding fail instead of leaving a field null.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentDebtFinace$$ViewBinder<T extends FragmentDebtFinace> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prodname, "field 'prodname'");
    target.prodname = finder.castView(view, R.id.prodname, "field 'prodname'");
    view = finder.findRequiredView(source, R.id.productdetail, "field 'productdetail'");
    target.productdetail = finder.castView(view, R.id.productdetail, "field 'productdetail'");
    view = finder.findRequiredView(source, R.id.linear_listData, "field 'linear_listData'");
    target.linear_listData = finder.castView(view, R.id.linear_listData, "field 'linear_listData'");
    view = finder.findRequiredView(source, R.id.loanamtmax, "field 'loanamtmax'");
    target.loanamtmax = finder.castView(view, R.id.loanamtmax, "field 'loanamtmax'");
    view = finder.findRequiredView(source, R.id.loanrate, "field 'loanrate'");
    target.loanrate = finder.castView(view, R.id.loanrate, "field 'loanrate'");
    view = finder.findRequiredView(source, R.id.debt_finance_apply, "field 'debt_finance_apply' and method 'onUClick'");
    target.debt_finance_apply = finder.castView(view, R.id.debt_finance_apply, "field 'debt_finance_apply'");
    // The listener goes on the view that was just stored as debt_finance_apply. The debouncing
    // base class filters out rapid repeat taps before doClick reaches onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.model_icon, "field 'model_icon'");
    target.model_icon = finder.castView(view, R.id.model_icon, "field 'model_icon'");
    view = finder.findRequiredView(source, R.id.linear_debt_finace, "field 'linear_debt_finace'");
    target.linear_debt_finace = finder.castView(view, R.id.linear_debt_finace, "field 'linear_debt_finace'");
  }

  /**
   * Clears every field bound above, so the fragment holds no view references once unbound. The
   * click listener stays attached to the view itself.
   */
  @Override
  public void unbind(T target) {
    target.prodname = null;
    target.productdetail = null;
    target.linear_listData = null;
    target.loanamtmax = null;
    target.loanrate = null;
    target.debt_finance_apply = null;
    target.model_icon = null;
    target.linear_debt_finace = null;
  }
}
