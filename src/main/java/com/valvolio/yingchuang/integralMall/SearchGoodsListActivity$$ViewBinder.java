/*
 * Binds the search screen's input box, clear icon and result list. Clicks on the clear icon, back
 * button and search button go through debouncing listeners to the activity's onUClick, which tells
 * them apart by view id. unbind clears the three stored fields; the back and search buttons are
 * never stored.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SearchGoodsListActivity$$ViewBinder<T extends SearchGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The clear icon is both stored in a field and given a click listener, so a single lookup
    // serves both purposes.
    view = finder.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onUClick'");
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    // The back and search buttons are looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.ac_iv_press_back, "method 'onUClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_button, "method 'onUClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.closeIcon = null;
    target.recyclerView = null;
  }
}
