/*
 * Connects the person-selection dialog's holder to its layout. bind finds each required view by id
 * inside source and casts it into the matching holder field. It also gives cancel, sure and close
 * a debouncing listener that forwards the tap to the holder's onUClick. findRequiredView throws,
 * with the given description text, when an id is missing from the layout. unbind clears the same
 * eight fields so the holder no longer holds views.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MemberDialogUtil$ViewHolder_Person$$ViewBinder<T extends MemberDialogUtil.ViewHolder_Person> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bottomL, "field 'bottomL'");
    target.bottomL = finder.castView(view, R.id.bottomL, "field 'bottomL'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onUClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emptyPerson, "field 'emptyPerson'");
    target.emptyPerson = finder.castView(view, R.id.emptyPerson, "field 'emptyPerson'");
    // The close row is a LinearLayout, not a text view, yet it gets the same listener, so onUClick
    // must tell taps apart by view id.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onUClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.springView = null;
    target.listView = null;
    target.bottomL = null;
    target.cancel = null;
    target.sure = null;
    target.emptyPerson = null;
    target.close = null;
  }
}
