/*
 * Connects each view field of ColleagueAdapter.ViewHolder to the matching view inside a row and
 * later releases them. bind looks up nine ids in the source through the Finder, requires every one
 * of them to exist, and casts each view to the field's declared type. unbind drops the same nine
 * references. The holder's constructor calls ButterKnife.bind, which reaches bind here, so the
 * fields are usable as soon as the holder is built.
 */
package com.valvolio.yingchuang.newMember;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ColleagueAdapter$ViewHolder$$ViewBinder<T extends ColleagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup is what the Finder puts in its error when a required id
   * is absent or its view has the wrong type, so renaming a field means changing that string here
   * too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
    target.portrait = finder.castView(view, R.id.portrait, "field 'portrait'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.isMainAccount, "field 'isMainAccount'");
    target.isMainAccount = finder.castView(view, R.id.isMainAccount, "field 'isMainAccount'");
    view = finder.findRequiredView(source, R.id.userType, "field 'userType'");
    target.userType = finder.castView(view, R.id.userType, "field 'userType'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.relieveAbout, "field 'relieveAbout'");
    target.relieveAbout = finder.castView(view, R.id.relieveAbout, "field 'relieveAbout'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
  }

  /**
   * Sets every field bound above back to null so the holder stops holding views; a field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.portrait = null;
    target.name = null;
    target.isMainAccount = null;
    target.userType = null;
    target.status = null;
    target.phoneNum = null;
    target.companyName = null;
    target.relieveAbout = null;
    target.userName = null;
  }
}
