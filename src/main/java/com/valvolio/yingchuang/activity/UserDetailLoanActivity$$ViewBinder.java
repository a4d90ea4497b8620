/*
 * Wires the loan-detail screen's views into UserDetailLoanActivity: bind looks up each required
 * view in source by id, casts it to the target field's type and stores it, then attaches a click
 * listener on the call button that forwards to onUClick. unbind is the counterpart that nulls the
 * ten view fields so the activity no longer holds them.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserDetailLoanActivity$$ViewBinder<T extends UserDetailLoanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.loanMoney, "field 'loanMoney'");
    target.loanMoney = finder.castView(view, R.id.loanMoney, "field 'loanMoney'");
    view = finder.findRequiredView(source, R.id.loanMain, "field 'loanMain'");
    target.loanMain = finder.castView(view, R.id.loanMain, "field 'loanMain'");
    view = finder.findRequiredView(source, R.id.loanUse, "field 'loanUse'");
    target.loanUse = finder.castView(view, R.id.loanUse, "field 'loanUse'");
    view = finder.findRequiredView(source, R.id.personNum, "field 'personNum'");
    target.personNum = finder.castView(view, R.id.personNum, "field 'personNum'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.customL, "field 'customL'");
    target.customL = finder.castView(view, R.id.customL, "field 'customL'");
    view = finder.findRequiredView(source, R.id.personList, "field 'personList'");
    target.personList = finder.castView(view, R.id.personList, "field 'personList'");
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.userMessageL, "field 'userMessageL'");
    target.userMessageL = finder.castView(view, R.id.userMessageL, "field 'userMessageL'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.callPhone, "method 'onUClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap starts one call attempt; the call button itself is not kept in a field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listener stays attached to the call button view.
    target.loanMoney = null;
    target.loanMain = null;
    target.loanUse = null;
    target.personNum = null;
    target.describe = null;
    target.customL = null;
    target.personList = null;
    target.userPhone = null;
    target.userMessageL = null;
    target.gridView = null;
  }
}
