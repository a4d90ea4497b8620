/*
 * Connects a BottomGridUtil.ViewHolder to its layout. title and gridView are stored in the holder,
 * item taps on gridView go to onUItemClick with parent, view, position and row id, and taps on
 * clean and sure go to OnUClick. clean and sure are looked up only to attach listeners and are
 * kept in no field.
 */
package com.valvolio.yingchuang.util;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomGridUtil$ViewHolder$$ViewBinder<T extends BottomGridUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onUItemClick'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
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
    view = finder.findRequiredView(source, R.id.clean, "method 'OnUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'OnUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // clean and sure have no fields, so only these two are cleared.
    target.title = null;
    target.gridView = null;
  }
}
