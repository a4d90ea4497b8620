/*
 * Connects every view of the organization-details layout to the activity's fields and sends clicks
 * to one handler. bind looks up each view by id in source and casts it into the matching field of
 * target. For most of them it also attaches a click listener that calls target.onViewClicked.
 * unbind sets the same fields back to null. bind needs the layout to exist already, because every
 * lookup is required and fails if the id is missing.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * T extends the activity, so the binder works for the activity and any subclass. It writes the
 * activity's package-level fields directly, which is why it sits in the same package.
 */
public class UserMessageOrganizationActivity$$ViewBinder<T extends UserMessageOrganizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup. Each listener passes the clicked view v to
    // onViewClicked, so reassigning view afterwards never changes what a listener reports.
    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // the field and method in that error, so a missing id points straight at the broken binding.
    view = finder.findRequiredView(source, R.id.organizationName, "field 'organizationName' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, TextView here. A layout that
    // uses another widget type for this id fails here rather than later in the activity.
    target.organizationName = finder.castView(view, R.id.organizationName, "field 'organizationName'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current click has
    // been handled. A quick double tap therefore does not start the same settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is code but the field is codeNum, so renaming either one needs both this
    // lookup and the unbind line kept in step.
    view = finder.findRequiredView(source, R.id.code, "field 'codeNum' and method 'onViewClicked'");
    target.codeNum = finder.castView(view, R.id.code, "field 'codeNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views ending in L are row containers. They are bound without a listener because the
    // activity only switches their visibility between the two organization modes.
    view = finder.findRequiredView(source, R.id.timeL, "field 'timeL'");
    target.timeL = finder.castView(view, R.id.timeL, "field 'timeL'");
    // time is clickable, but its container timeL is not; tapping outside the text of the row does
    // nothing.
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // organizationType gets no click listener. Its value is only shown, not edited from this
    // screen.
    view = finder.findRequiredView(source, R.id.organizationType, "field 'organizationType'");
    target.organizationType = finder.castView(view, R.id.organizationType, "field 'organizationType'");
    // organizationTypeL is one of the containers the activity shows only in its other-organization
    // mode.
    view = finder.findRequiredView(source, R.id.organizationTypeL, "field 'organizationTypeL'");
    target.organizationTypeL = finder.castView(view, R.id.organizationTypeL, "field 'organizationTypeL'");
    view = finder.findRequiredView(source, R.id.registerMoney, "field 'registerMoney' and method 'onViewClicked'");
    target.registerMoney = finder.castView(view, R.id.registerMoney, "field 'registerMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.registerAddress, "field 'registerAddress' and method 'onViewClicked'");
    target.registerAddress = finder.castView(view, R.id.registerAddress, "field 'registerAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.organizationDescribe, "field 'organizationDescribe' and method 'onViewClicked'");
    target.organizationDescribe = finder.castView(view, R.id.organizationDescribe, "field 'organizationDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.organizationDescribeL, "field 'organizationDescribeL'");
    target.organizationDescribeL = finder.castView(view, R.id.organizationDescribeL, "field 'organizationDescribeL'");
    view = finder.findRequiredView(source, R.id.range, "field 'range' and method 'onViewClicked'");
    target.range = finder.castView(view, R.id.range, "field 'range'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rangeL, "field 'rangeL'");
    target.rangeL = finder.castView(view, R.id.rangeL, "field 'rangeL'");
    view = finder.findRequiredView(source, R.id.workAddress, "field 'workAddress' and method 'onViewClicked'");
    target.workAddress = finder.castView(view, R.id.workAddress, "field 'workAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.internetAddress, "field 'internetAddress' and method 'onViewClicked'");
    target.internetAddress = finder.castView(view, R.id.internetAddress, "field 'internetAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.internetAddressL, "field 'internetAddressL'");
    target.internetAddressL = finder.castView(view, R.id.internetAddressL, "field 'internetAddressL'");
    view = finder.findRequiredView(source, R.id.mainWork, "field 'mainWork' and method 'onViewClicked'");
    target.mainWork = finder.castView(view, R.id.mainWork, "field 'mainWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mainWorkL, "field 'mainWorkL'");
    target.mainWorkL = finder.castView(view, R.id.mainWorkL, "field 'mainWorkL'");
    // managerMoneyL is bound before managerMoney. The order of lookups does not matter, since each
    // one is independent of the others.
    view = finder.findRequiredView(source, R.id.managerMoneyL, "field 'managerMoneyL'");
    target.managerMoneyL = finder.castView(view, R.id.managerMoneyL, "field 'managerMoneyL'");
    view = finder.findRequiredView(source, R.id.managerMoney, "field 'managerMoney' and method 'onViewClicked'");
    target.managerMoney = finder.castView(view, R.id.managerMoney, "field 'managerMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.industry, "field 'industry' and method 'onViewClicked'");
    target.industry = finder.castView(view, R.id.industry, "field 'industry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.industryL, "field 'industryL'");
    target.industryL = finder.castView(view, R.id.industryL, "field 'industryL'");
    view = finder.findRequiredView(source, R.id.stage, "field 'stage' and method 'onViewClicked'");
    target.stage = finder.castView(view, R.id.stage, "field 'stage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.stageL, "field 'stageL'");
    target.stageL = finder.castView(view, R.id.stageL, "field 'stageL'");
    view = finder.findRequiredView(source, R.id.investmentMoneyL, "field 'investmentMoneyL'");
    target.investmentMoneyL = finder.castView(view, R.id.investmentMoneyL, "field 'investmentMoneyL'");
    view = finder.findRequiredView(source, R.id.investmentMoney, "field 'investmentMoney' and method 'onViewClicked'");
    target.investmentMoney = finder.castView(view, R.id.investmentMoney, "field 'investmentMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personName, "field 'personName' and method 'onViewClicked'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onViewClicked'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile' and method 'onViewClicked'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fixMobileL, "field 'fixMobileL'");
    target.fixMobileL = finder.castView(view, R.id.fixMobileL, "field 'fixMobileL'");
    view = finder.findRequiredView(source, R.id.fixMobile, "field 'fixMobile' and method 'onViewClicked'");
    target.fixMobile = finder.castView(view, R.id.fixMobile, "field 'fixMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email' and method 'onViewClicked'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // defaultImage forwards to the same onViewClicked. There it opens the photo picker dialog
    // instead of a settings screen.
    view = finder.findRequiredView(source, R.id.defaultImage, "field 'defaultImage' and method 'onViewClicked'");
    target.defaultImage = finder.castView(view, R.id.defaultImage, "field 'defaultImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // commitImage is cast to the custom MyImageView type. The activity relies on that type for
    // getShowPreView and the removal callback.
    view = finder.findRequiredView(source, R.id.commitImage, "field 'commitImage' and method 'onViewClicked'");
    target.commitImage = finder.castView(view, R.id.commitImage, "field 'commitImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // isCommitImage only shows the upload status text and takes no clicks.
    view = finder.findRequiredView(source, R.id.isCommitImage, "field 'isCommitImage'");
    target.isCommitImage = finder.castView(view, R.id.isCommitImage, "field 'isCommitImage'");
  }

  /**
   * Clears exactly the 34 fields that bind assigned. The click listeners stay attached to their
   * views, because only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.organizationName = null;
    target.codeNum = null;
    target.timeL = null;
    target.time = null;
    target.organizationType = null;
    target.organizationTypeL = null;
    target.registerMoney = null;
    target.registerAddress = null;
    target.organizationDescribe = null;
    target.organizationDescribeL = null;
    target.range = null;
    target.rangeL = null;
    target.workAddress = null;
    target.internetAddress = null;
    target.internetAddressL = null;
    target.mainWork = null;
    target.mainWorkL = null;
    target.managerMoneyL = null;
    target.managerMoney = null;
    target.industry = null;
    target.industryL = null;
    target.stage = null;
    target.stageL = null;
    target.investmentMoneyL = null;
    target.investmentMoney = null;
    target.personName = null;
    target.post = null;
    target.mobile = null;
    target.fixMobileL = null;
    target.fixMobile = null;
    target.email = null;
    target.defaultImage = null;
    target.commitImage = null;
    target.isCommitImage = null;
  }
}
