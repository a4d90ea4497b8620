/*
 * Binds the six text fields of FragmentReMain.ViewHolderPolicyInfo from one item_policy_info row,
 * and nulls them on unbind. The holder's constructor calls ButterKnife.bind, so setNews and
 * setNewsOther can set text and visibility on these fields right after constructing it.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentReMain$ViewHolderPolicyInfo$$ViewBinder<T extends FragmentReMain.ViewHolderPolicyInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.domaintype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.domaintype, "field 'domaintype'"), R.id.domaintype, "field 'domaintype'");
    target.infotypes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.infotypes, "field 'infotypes'"), R.id.infotypes, "field 'infotypes'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    // isTop is required like the others, even though rows hide it unless istop is "10001", so the
    // row layout must always include this id.
    target.isTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.isTop, "field 'isTop'"), R.id.isTop, "field 'isTop'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.domaintype = null;
    target.infotypes = null;
    target.time = null;
    target.address = null;
    target.isTop = null;
  }
}
