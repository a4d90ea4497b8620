/*
 * Connects CreditMainActivity to its layout. bind finds each required view by id in the source,
 * casts it to the type of the matching activity field and stores it there. It also attaches click
 * handlers that all forward to onUClick. Eleven views become fields and eight ids get a
 * DebouncingOnClickListener, with change being both. unbind undoes only the field part: it clears
 * the fields and leaves the listeners on the views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class CreditMainActivity$$ViewBinder<T extends CreditMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and the quoted description names the
   * field or method in the message. Every id listed here must therefore exist in the layout.
   * castView then fails if the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.layoutLinear, "field 'layoutLinear'");
    target.layoutLinear = finder.castView(view, R.id.layoutLinear, "field 'layoutLinear'");
    view = finder.findRequiredView(source, R.id.hotLinear, "field 'hotLinear'");
    target.hotLinear = finder.castView(view, R.id.hotLinear, "field 'hotLinear'");
    view = finder.findRequiredView(source, R.id.hotLayout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.hotLayout, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.hotTxt, "field 'hotTxt'");
    target.hotTxt = finder.castView(view, R.id.hotTxt, "field 'hotTxt'");
    // change is the only id stored as a field and also given a click handler, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.change, "field 'change' and method 'onUClick'");
    target.change = finder.castView(view, R.id.change, "field 'change'");
    // DebouncingOnClickListener drops a click on any debounced view until the re-enable posted by
    // the previous click has run, so rapid double taps reach onUClick once. Every handler here
    // calls the same onUClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.layout01, "field 'layout01'");
    target.layout01 = finder.castView(view, R.id.layout01, "field 'layout01'");
    view = finder.findRequiredView(source, R.id.layout02, "field 'layout02'");
    target.layout02 = finder.castView(view, R.id.layout02, "field 'layout02'");
    // From here on the ids are bound for clicks only, so no field is stored. onUClick receives the
    // clicked view and switches on its id.
    view = finder.findRequiredView(source, R.id.search, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change02, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more02, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreJob, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreNews, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields so the activity no longer holds the views; the click listeners set in
   * bind stay attached.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.springView = null;
    target.banner = null;
    target.layoutLinear = null;
    target.hotLinear = null;
    target.hotLayout = null;
    target.hotTxt = null;
    target.change = null;
    target.scrollView = null;
    target.layout01 = null;
    target.layout02 = null;
  }
}
