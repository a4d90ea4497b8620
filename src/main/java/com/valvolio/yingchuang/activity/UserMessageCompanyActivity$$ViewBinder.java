/*
 * Wires every view that UserMessageCompanyActivity reads into its fields and sends their clicks to
 * one handler. bind looks up 24 views by id in the given source, casts each to its field's
 * declared type and stores it on the target. 23 of those views also get a click listener that
 * forwards to target.onUClick, which tells them apart by view id. unbind clears the same 24
 * fields, so bind must run before the activity touches them.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * T is bounded by the activity class, so the binder can write the activity's package-private
 * fields directly, and a subclass instance binds through the same code.
 */
public class UserMessageCompanyActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UserMessageCompanyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and a missing id throws at its own lookup. A layout that lacks one
   * view therefore leaves every later field unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; only the field assignment and the listener keep hold of
    // each view.
    View view;
    // The description string only feeds the error thrown when the id is absent from the source. It
    // names both the field and the method that would have been wired.
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName' and method 'onUClick'");
    // castView checks the view against the field's type, here TextView, and reports the field name
    // if the cast fails.
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it with a posted runnable. So of two quick taps on any of these views, only the
    // first reaches onUClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to the same onUClick, so the view id is the only
        // thing that separates the cases there.
        target.onUClick(v);
      }
    });
    // The layout id is code while the field is codeNum; the activity's switch matches on
    // R.id.code, not on the field name.
    view = finder.findRequiredView(source, R.id.code, "field 'codeNum' and method 'onUClick'");
    target.codeNum = finder.castView(view, R.id.code, "field 'codeNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onUClick'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.registerAddress, "field 'registerAddress' and method 'onUClick'");
    target.registerAddress = finder.castView(view, R.id.registerAddress, "field 'registerAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.legalPerson, "field 'legalPerson' and method 'onUClick'");
    target.legalPerson = finder.castView(view, R.id.legalPerson, "field 'legalPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.workAddress, "field 'workAddress' and method 'onUClick'");
    target.workAddress = finder.castView(view, R.id.workAddress, "field 'workAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.nature, "field 'nature' and method 'onUClick'");
    target.nature = finder.castView(view, R.id.nature, "field 'nature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.industry, "field 'industry' and method 'onUClick'");
    target.industry = finder.castView(view, R.id.industry, "field 'industry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.stage, "field 'stage' and method 'onUClick'");
    target.stage = finder.castView(view, R.id.stage, "field 'stage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.range, "field 'range' and method 'onUClick'");
    target.range = finder.castView(view, R.id.range, "field 'range'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.introduce, "field 'introduce' and method 'onUClick'");
    target.introduce = finder.castView(view, R.id.introduce, "field 'introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business, "field 'business' and method 'onUClick'");
    target.business = finder.castView(view, R.id.business, "field 'business'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onUClick'");
    target.authentication = finder.castView(view, R.id.authentication, "field 'authentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personNum01, "field 'personNum01' and method 'onUClick'");
    target.personNum01 = finder.castView(view, R.id.personNum01, "field 'personNum01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personNum02, "field 'personNum02' and method 'onUClick'");
    target.personNum02 = finder.castView(view, R.id.personNum02, "field 'personNum02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personNum03, "field 'personNum03' and method 'onUClick'");
    target.personNum03 = finder.castView(view, R.id.personNum03, "field 'personNum03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personNum04, "field 'personNum04' and method 'onUClick'");
    target.personNum04 = finder.castView(view, R.id.personNum04, "field 'personNum04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.listPlan, "field 'listPlan' and method 'onUClick'");
    target.listPlan = finder.castView(view, R.id.listPlan, "field 'listPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personName, "field 'personName' and method 'onUClick'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onUClick'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile' and method 'onUClick'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // defaultImage is cast to AppCompatImageView rather than TextView; tapping it is what opens
    // the photo picker in the activity.
    view = finder.findRequiredView(source, R.id.defaultImage, "field 'defaultImage' and method 'onUClick'");
    target.defaultImage = finder.castView(view, R.id.defaultImage, "field 'defaultImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // commitImage is cast to the project's MyImageView, whose preview flag decides in onUClick
    // whether a tap opens the full-size viewer.
    view = finder.findRequiredView(source, R.id.commitImage, "field 'commitImage' and method 'onUClick'");
    target.commitImage = finder.castView(view, R.id.commitImage, "field 'commitImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // isCommitImage is the only view bound without a listener, which matches its absence from the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.isCommitImage, "field 'isCommitImage'");
    target.isCommitImage = finder.castView(view, R.id.isCommitImage, "field 'isCommitImage'");
  }

  /**
   * Nulls each bound field so the activity stops holding views after teardown; the listeners set
   * on the views themselves are left in place.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, so a new binding needs a matching
    // null here as well.
    target.companyName = null;
    target.codeNum = null;
    target.time = null;
    target.registerAddress = null;
    target.legalPerson = null;
    target.workAddress = null;
    target.nature = null;
    target.industry = null;
    target.stage = null;
    target.range = null;
    target.introduce = null;
    target.business = null;
    target.authentication = null;
    target.personNum01 = null;
    target.personNum02 = null;
    target.personNum03 = null;
    target.personNum04 = null;
    target.listPlan = null;
    target.personName = null;
    target.post = null;
    target.mobile = null;
    target.defaultImage = null;
    target.commitImage = null;
    target.isCommitImage = null;
  }
}
