/*
 * Binds the park home screen's widget fields and wires its click handlers. text01, text02 and
 * commitProject send taps to onUClick through debouncing listeners. likeList item taps go to
 * onUItemClick. commitProject gets a listener but no field. unbind therefore clears only the nine
 * bound fields, and it leaves the listeners set.
 */
package com.valvolio.yingchuang.newPark;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ParkMainActivity$$ViewBinder<T extends ParkMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerIcon, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.bannerIcon, "field 'bannerIcon'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.text01, "field 'text01' and method 'onUClick'");
    target.text01 = finder.castView(view, R.id.text01, "field 'text01'");
    // DebouncingOnClickListener drops a second click that arrives before its reset after the
    // first, so one quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.text02, "field 'text02' and method 'onUClick'");
    target.text02 = finder.castView(view, R.id.text02, "field 'text02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.likeText, "field 'likeText'");
    target.likeText = finder.castView(view, R.id.likeText, "field 'likeText'");
    // likeList is bound both as a field and as an item-click source, so the view must be an
    // AdapterView or the cast below throws ClassCastException.
    view = finder.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onUItemClick'");
    target.likeList = finder.castView(view, R.id.likeList, "field 'likeList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onUItemClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.rootSpringView, "field 'rootSpringView'");
    target.rootSpringView = finder.castView(view, R.id.rootSpringView, "field 'rootSpringView'");
    // Listener only; the activity keeps no field for this button.
    view = finder.findRequiredView(source, R.id.commitProject, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click and item-click listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.bannerIcon = null;
    target.appBarLayout = null;
    target.text01 = null;
    target.text02 = null;
    target.banner = null;
    target.likeText = null;
    target.likeList = null;
    target.springView = null;
    target.rootSpringView = null;
  }
}
