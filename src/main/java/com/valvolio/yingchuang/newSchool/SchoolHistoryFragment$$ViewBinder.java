/*
 * Binds six views from the fragment's layout onto its fields and sends clicks on pauseAll,
 * checkAll and deleteAll to the fragment's single onUClick handler. bind must run after the layout
 * is inflated, because every view is looked up as required and binding fails on the first id that
 * is missing. unbind clears the same six fields so the fragment holds no views after its layout is
 * gone.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.constraint.Group;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SchoolHistoryFragment$$ViewBinder<T extends SchoolHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text only appears in the error raised when the id is absent. The same view
    // object is then cast into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.pauseAll, "field 'pauseAll' and method 'onUClick'");
    target.pauseAll = finder.castView(view, R.id.pauseAll, "field 'pauseAll'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.springView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.checkAll, "field 'checkAll' and method 'onUClick'");
    target.checkAll = finder.castView(view, R.id.checkAll, "field 'checkAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteAll, "field 'deleteAll' and method 'onUClick'");
    target.deleteAll = finder.castView(view, R.id.deleteAll, "field 'deleteAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.group = finder.castView(finder.findRequiredView(source, R.id.group, "field 'group'"), R.id.group, "field 'group'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields bind assigns; after unbind, any use of them before the next bind
    // sees null.
    target.pauseAll = null;
    target.listView = null;
    target.springView = null;
    target.checkAll = null;
    target.deleteAll = null;
    target.group = null;
  }
}
