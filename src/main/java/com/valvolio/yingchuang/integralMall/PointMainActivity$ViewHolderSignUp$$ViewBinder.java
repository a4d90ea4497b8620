/*
 * Binds the four views of one weekly sign-in cell into a PointMainActivity.ViewHolderSignUp. The
 * holder's constructor calls ButterKnife.bind, which reaches bind here with the inflated row as
 * source, and each id must be present in that row or the lookup fails. unbind only nulls the same
 * four fields.
 */
package com.valvolio.yingchuang.integralMall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class PointMainActivity$ViewHolderSignUp$$ViewBinder<T extends PointMainActivity.ViewHolderSignUp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_week, "field 'current_week'");
    target.current_week = finder.castView(view, R.id.current_week, "field 'current_week'");
    view = finder.findRequiredView(source, R.id.current_point, "field 'current_point'");
    target.current_point = finder.castView(view, R.id.current_point, "field 'current_point'");
    view = finder.findRequiredView(source, R.id.sign_up_bg, "field 'sign_up_bg'");
    target.sign_up_bg = finder.castView(view, R.id.sign_up_bg, "field 'sign_up_bg'");
    // The id current_staus and the field share this spelling, so both must change together.
    view = finder.findRequiredView(source, R.id.current_staus, "field 'current_staus'");
    target.current_staus = finder.castView(view, R.id.current_staus, "field 'current_staus'");
  }

  @Override public void unbind(T target) {
    target.current_week = null;
    target.current_point = null;
    target.sign_up_bg = null;
    target.current_staus = null;
  }
}
