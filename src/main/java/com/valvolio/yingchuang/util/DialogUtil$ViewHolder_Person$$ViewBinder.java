/*
 * ButterKnife binder that attaches the person dialog's views to a ViewHolder_Person and routes its
 * button clicks. bind looks up each view by id in source, casts it to the type of the holder field
 * and stores it. The cancel, sure and close buttons also get a DebouncingOnClickListener, which
 * ignores rapid repeat clicks and calls the holder's onUClick with the clicked view. unbind clears
 * the stored fields, but the listeners stay on the views.
 */
package com.valvolio.yingchuang.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class DialogUtil$ViewHolder_Person$$ViewBinder<T extends DialogUtil.ViewHolder_Person> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the inflated layout lacks the id, and the quoted description
    // names the missing field in the message, so every id listed here must exist in
    // dialog_select_person.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.bottomL = finder.castView(finder.findRequiredView(source, R.id.bottomL, "field 'bottomL'"), R.id.bottomL, "field 'bottomL'");
    // One variable holds each button view, so a single lookup serves both the field assignment and
    // the listener.
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onUClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.emptyPerson = finder.castView(finder.findRequiredView(source, R.id.emptyPerson, "field 'emptyPerson'"), R.id.emptyPerson, "field 'emptyPerson'");
    // close has no field on the holder; it is looked up only to attach the listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.springView = null;
    target.listView = null;
    target.bottomL = null;
    target.cancel = null;
    target.sure = null;
    target.emptyPerson = null;
  }
}
