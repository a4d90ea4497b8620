/*
 * Binds the eleven views of one exchange list row into a ViewHolder, and clears them again. Each
 * ID is found and cast to its field's type in turn, and unbind nulls the same eleven fields.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

// Generated code from Butter Knife. Do not modify!
public class ExchangeMainListAdapter$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.ExchangeMainListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing ID or a view of the wrong type makes the matching Butter Knife call fail, with the
   * quoted field name in its message. So every row layout inflated for this holder must contain
   * all eleven IDs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.isYouXuan, "field 'isYouXuan'");
    target.isYouXuan = finder.castView(view, R.id.isYouXuan, "field 'isYouXuan'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = finder.castView(view, R.id.describe, "field 'describe'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.tab01, "field 'tab01'");
    target.tab01 = finder.castView(view, R.id.tab01, "field 'tab01'");
    view = finder.findRequiredView(source, R.id.tab02, "field 'tab02'");
    target.tab02 = finder.castView(view, R.id.tab02, "field 'tab02'");
    view = finder.findRequiredView(source, R.id.tab03, "field 'tab03'");
    target.tab03 = finder.castView(view, R.id.tab03, "field 'tab03'");
    view = finder.findRequiredView(source, R.id.actiprice, "field 'actiprice'");
    target.actiprice = finder.castView(view, R.id.actiprice, "field 'actiprice'");
  }

  /**
   * Nulls every field bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.isYouXuan = null;
    target.time = null;
    target.name = null;
    target.tabs = null;
    target.describe = null;
    target.num = null;
    target.tab01 = null;
    target.tab02 = null;
    target.tab03 = null;
    target.actiprice = null;
  }
}
