/*
 * Connects MemberListActivity's views from a layout source. Each required view is looked up by id
 * and cast into the matching field. The four tab buttons, the close icon and the list also get a
 * listener that forwards to onUClick or onUItemClick. bind must run before any of these fields is
 * used, and unbind nulls the same eight fields so the activity stops holding the views.
 */
package com.valvolio.yingchuang.newMember;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class MemberListActivity$$ViewBinder<T extends com.valvolio.yingchuang.newMember.MemberListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method so the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
    target.radioButton02 = finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03' and method 'onUClick'");
    target.radioButton03 = finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton04, "field 'radioButton04' and method 'onUClick'");
    target.radioButton04 = finder.castView(view, R.id.radioButton04, "field 'radioButton04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // springView and contentView get no listener, so each is found and cast in one step without
    // keeping the view in the local variable.
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onUItemClick(p0, p1, p2, p3);
        }
      });
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onUClick'");
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind are not removed.
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioButton04 = null;
    target.springView = null;
    target.listView = null;
    target.contentView = null;
    target.closeIcon = null;
  }
}
