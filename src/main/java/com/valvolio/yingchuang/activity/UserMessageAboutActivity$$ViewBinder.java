/*
 * Connects UserMessageAboutActivity's layout views to its fields and routes their events. bind
 * looks up each id in source and casts it into the matching target field. It attaches listeners
 * that forward taps on type, userType, sureAdd and closeList to onUClick, and list row taps to
 * onUItemClick. unbind clears the fields again, so bind must have run before the activity reads
 * them.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserMessageAboutActivity$$ViewBinder<T extends UserMessageAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent
    // from source, so every id here must exist in the layout; castView then converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.code, "field 'codeStr'");
    target.codeStr = finder.castView(view, R.id.code, "field 'codeStr'");
    view = finder.findRequiredView(source, R.id.codeFlag, "field 'codeFlag'");
    target.codeFlag = finder.castView(view, R.id.codeFlag, "field 'codeFlag'");
    view = finder.findRequiredView(source, R.id.type, "field 'type' and method 'onUClick'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onUClick once; the same holds for userType, sureAdd and
    // closeList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userType, "field 'userType' and method 'onUClick'");
    target.userType = finder.castView(view, R.id.userType, "field 'userType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    // The list gets an item listener rather than a click listener; all four callback arguments
    // reach onUItemClick unchanged, and no debouncing applies to row taps.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2,
            long p3) {
          target.onUItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.sureAdd, "field 'sureAdd' and method 'onUClick'");
    target.sureAdd = finder.castView(view, R.id.sureAdd, "field 'sureAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closeLinear, "field 'closeLinear'");
    target.closeLinear = finder.castView(view, R.id.closeLinear, "field 'closeLinear'");
    // closeList is looked up only to attach the listener and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.closeList, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; listeners set in bind stay attached to the views.
    target.text = null;
    target.name = null;
    target.codeStr = null;
    target.codeFlag = null;
    target.type = null;
    target.userName = null;
    target.userType = null;
    target.note = null;
    target.listView = null;
    target.sureAdd = null;
    target.closeLinear = null;
  }
}
