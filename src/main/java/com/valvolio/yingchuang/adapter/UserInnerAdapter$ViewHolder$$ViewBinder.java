/*
 * Connects the 37 view fields of UserInnerAdapter.ViewHolder to views in an item layout, and
 * disconnects them. bind runs the same two steps for each field: it finds the view by resource id
 * in source, then casts it to the field's declared type. unbind nulls the same fields in the same
 * order. The two methods must list the same fields, so a field added to the holder needs a line in
 * each.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class UserInnerAdapter$ViewHolder$$ViewBinder<T extends UserInnerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every pair, so each castView must stay directly after its own
   * findRequiredView. Moving a lookup between them would hand one field's view to another field's
   * cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run top to bottom and every one is required. The first id missing from the layout
    // stops bind with an exception; fields bound before that point keep their views, and the rest
    // stay as they were.
    view = finder.findRequiredView(source, R.id.titleTips, "field 'titleTips'");
    target.titleTips = finder.castView(view, R.id.titleTips, "field 'titleTips'");
    // R.id.title is also bound by the UserViewHolder binder. Each lookup searches only this
    // binder's source view, so the shared id name causes no clash between the two row layouts.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.loanMoney, "field 'loanMoney'");
    target.loanMoney = finder.castView(view, R.id.loanMoney, "field 'loanMoney'");
    // castView checks the found view against the field's type. If the layout gives loanMain a view
    // of another class, bind fails here rather than later, when the holder first uses the field.
    view = finder.findRequiredView(source, R.id.loanMain, "field 'loanMain'");
    target.loanMain = finder.castView(view, R.id.loanMain, "field 'loanMain'");
    view = finder.findRequiredView(source, R.id.loanUse, "field 'loanUse'");
    target.loanUse = finder.castView(view, R.id.loanUse, "field 'loanUse'");
    // itemLoan closes the run of loan-named fields. The financing-, medium-, active- and
    // organization-named fields that follow are looked up the same way, each from the one source
    // view.
    view = finder.findRequiredView(source, R.id.itemLoan, "field 'itemLoan'");
    target.itemLoan = finder.castView(view, R.id.itemLoan, "field 'itemLoan'");
    view = finder.findRequiredView(source, R.id.financingMoney, "field 'financingMoney'");
    target.financingMoney = finder.castView(view, R.id.financingMoney, "field 'financingMoney'");
    view = finder.findRequiredView(source, R.id.financingShares, "field 'financingShares'");
    target.financingShares = finder.castView(view, R.id.financingShares, "field 'financingShares'");
    view = finder.findRequiredView(source, R.id.investmentMoneyL, "field 'investmentMoneyL'");
    target.investmentMoneyL = finder.castView(view, R.id.investmentMoneyL, "field 'investmentMoneyL'");
    view = finder.findRequiredView(source, R.id.investmentMoney, "field 'investmentMoney'");
    target.investmentMoney = finder.castView(view, R.id.investmentMoney, "field 'investmentMoney'");
    view = finder.findRequiredView(source, R.id.itemFinancing, "field 'itemFinancing'");
    target.itemFinancing = finder.castView(view, R.id.itemFinancing, "field 'itemFinancing'");
    // mediumImg is cast to whatever type the holder declares for it, so image views and text views
    // go through the same call.
    view = finder.findRequiredView(source, R.id.mediumImg, "field 'mediumImg'");
    target.mediumImg = finder.castView(view, R.id.mediumImg, "field 'mediumImg'");
    view = finder.findRequiredView(source, R.id.mediumName, "field 'mediumName'");
    target.mediumName = finder.castView(view, R.id.mediumName, "field 'mediumName'");
    view = finder.findRequiredView(source, R.id.mediumDescribe, "field 'mediumDescribe'");
    target.mediumDescribe = finder.castView(view, R.id.mediumDescribe, "field 'mediumDescribe'");
    view = finder.findRequiredView(source, R.id.itemMedium, "field 'itemMedium'");
    target.itemMedium = finder.castView(view, R.id.itemMedium, "field 'itemMedium'");
    view = finder.findRequiredView(source, R.id.activeDescribe, "field 'activeDescribe'");
    target.activeDescribe = finder.castView(view, R.id.activeDescribe, "field 'activeDescribe'");
    view = finder.findRequiredView(source, R.id.activeTime, "field 'activeTime'");
    target.activeTime = finder.castView(view, R.id.activeTime, "field 'activeTime'");
    view = finder.findRequiredView(source, R.id.activePersonName, "field 'activePersonName'");
    target.activePersonName = finder.castView(view, R.id.activePersonName, "field 'activePersonName'");
    view = finder.findRequiredView(source, R.id.activePersonPhone, "field 'activePersonPhone'");
    target.activePersonPhone = finder.castView(view, R.id.activePersonPhone, "field 'activePersonPhone'");
    view = finder.findRequiredView(source, R.id.activeStatus, "field 'activeStatus'");
    target.activeStatus = finder.castView(view, R.id.activeStatus, "field 'activeStatus'");
    view = finder.findRequiredView(source, R.id.activePersonL, "field 'activePersonL'");
    target.activePersonL = finder.castView(view, R.id.activePersonL, "field 'activePersonL'");
    view = finder.findRequiredView(source, R.id.itemActive, "field 'itemActive'");
    target.itemActive = finder.castView(view, R.id.itemActive, "field 'itemActive'");
    view = finder.findRequiredView(source, R.id.organizationDescribe, "field 'organizationDescribe'");
    target.organizationDescribe = finder.castView(view, R.id.organizationDescribe, "field 'organizationDescribe'");
    view = finder.findRequiredView(source, R.id.itemOrganization, "field 'itemOrganization'");
    target.itemOrganization = finder.castView(view, R.id.itemOrganization, "field 'itemOrganization'");
    // time and price carry no prefix like the fields above, but they are just as required: every
    // row layout given to this binder must contain them.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.lookProcess, "field 'lookProcess'");
    target.lookProcess = finder.castView(view, R.id.lookProcess, "field 'lookProcess'");
    view = finder.findRequiredView(source, R.id.lookSupply, "field 'lookSupply'");
    target.lookSupply = finder.castView(view, R.id.lookSupply, "field 'lookSupply'");
    // statusSuccess and statusFault are required ids separate from status, so the layout must hold
    // all three views at once.
    view = finder.findRequiredView(source, R.id.statusSuccess, "field 'statusSuccess'");
    target.statusSuccess = finder.castView(view, R.id.statusSuccess, "field 'statusSuccess'");
    view = finder.findRequiredView(source, R.id.statusFault, "field 'statusFault'");
    target.statusFault = finder.castView(view, R.id.statusFault, "field 'statusFault'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.loanMoneyTag, "field 'loanMoneyTag'");
    target.loanMoneyTag = finder.castView(view, R.id.loanMoneyTag, "field 'loanMoneyTag'");
    view = finder.findRequiredView(source, R.id.loanMoneyMain, "field 'loanMoneyMain'");
    target.loanMoneyMain = finder.castView(view, R.id.loanMoneyMain, "field 'loanMoneyMain'");
    view = finder.findRequiredView(source, R.id.loanUseL, "field 'loanUseL'");
    target.loanUseL = finder.castView(view, R.id.loanUseL, "field 'loanUseL'");
    view = finder.findRequiredView(source, R.id.btnLinear, "field 'btnLinear'");
    target.btnLinear = finder.castView(view, R.id.btnLinear, "field 'btnLinear'");
    // userMessage is bound last, so it is set only if every earlier lookup found its view.
    view = finder.findRequiredView(source, R.id.userMessage, "field 'userMessage'");
    target.userMessage = finder.castView(view, R.id.userMessage, "field 'userMessage'");
  }

  /**
   * Clears exactly the fields bind assigned and drops the holder's references to the row's views.
   * Reading a field after this gives null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.titleTips = null;
    target.title = null;
    target.status = null;
    target.loanMoney = null;
    target.loanMain = null;
    target.loanUse = null;
    target.itemLoan = null;
    target.financingMoney = null;
    target.financingShares = null;
    target.investmentMoneyL = null;
    target.investmentMoney = null;
    target.itemFinancing = null;
    target.mediumImg = null;
    target.mediumName = null;
    target.mediumDescribe = null;
    target.itemMedium = null;
    target.activeDescribe = null;
    target.activeTime = null;
    target.activePersonName = null;
    target.activePersonPhone = null;
    target.activeStatus = null;
    target.activePersonL = null;
    target.itemActive = null;
    target.organizationDescribe = null;
    target.itemOrganization = null;
    target.time = null;
    target.price = null;
    target.lookProcess = null;
    target.lookSupply = null;
    target.statusSuccess = null;
    target.statusFault = null;
    target.describe = null;
    target.loanMoneyTag = null;
    target.loanMoneyMain = null;
    target.loanUseL = null;
    target.btnLinear = null;
    target.userMessage = null;
  }
}
