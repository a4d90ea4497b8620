/*
 * Binds the eight text views of one job card row into a CreditMainActivity.ViewHolder; setJobs
 * creates one holder per inflated item_job_info row. Each id is required, so a row missing any of
 * them makes findRequiredView throw with the field name in its message. castView then casts the
 * found view to the field's type.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class CreditMainActivity$ViewHolder$$ViewBinder<T extends CreditMainActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.salary, "field 'salary'");
    target.salary = finder.castView(view, R.id.salary, "field 'salary'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.workLife, "field 'workLife'");
    target.workLife = finder.castView(view, R.id.workLife, "field 'workLife'");
    view = finder.findRequiredView(source, R.id.education, "field 'education'");
    target.education = finder.castView(view, R.id.education, "field 'education'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
  }

  /**
   * Clears all eight fields; the row's views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.salary = null;
    target.city = null;
    target.workLife = null;
    target.education = null;
    target.date = null;
    target.company = null;
    target.tips = null;
  }
}
