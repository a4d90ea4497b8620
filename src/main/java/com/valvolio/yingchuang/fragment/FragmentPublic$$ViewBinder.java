/*
 * Connects the fragment's layout views to its fields and sends taps on fourteen container views to
 * a single handler. bind looks up each id in the source, casts it to the field's type and stores
 * it on the target. It starts with the tool bar, then goes through eight supply entries and six
 * need entries, taking each entry's badge text view before its clickable container. Each container
 * gets a debouncing click listener that passes the tapped view to target.onUClick, so the handler
 * tells entries apart by view id. unbind nulls every field that bind set.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;

/**
 * T is limited to FragmentPublic or a subclass, so bind and unbind can write its package-private
 * fields directly. This works because the class shares the fragment's package.
 */
public class FragmentPublic$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentPublic> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener gets the tapped view as its own doClick
    // parameter, so reusing this local does not change which view a click reports.
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description goes
    // into the message. A layout without any of these ids therefore fails during binding rather
    // than later with a null field. toolBarView is typed View, so no cast follows.
    view = finder.findRequiredView(source, R.id.tool_barView, "field 'toolBarView'");
    target.toolBarView = view;
        view = finder.findRequiredView(source, R.id.supplyPb01_txt01, "field 'supplyPb01Txt01'");
        // castView converts to the field's declared type, BGABadgeTextView. A view of another type
        // under this id fails binding, and the error names the field.
        target.supplyPb01Txt01 = finder.castView(view, R.id.supplyPb01_txt01, "field 'supplyPb01Txt01'") ;
    // The description names both the field and onUClick because this one view is stored as a field
    // and also used as a click source.
    view = finder.findRequiredView(source, R.id.supplyPb01, "field 'supplyPb01' and method 'onUClick'");
    target.supplyPb01 = finder.castView(view, R.id.supplyPb01, "field 'supplyPb01'");
    // The listener goes on the container, not on its badge text. A tap on the text reaches the
    // container unless the text view handles the touch itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick runs in place of onClick. ButterKnife's DebouncingOnClickListener shares one
        // enabled flag across all its instances and ignores clicks until a reset posted to the
        // main thread runs, so a quick double tap opens only one screen.
        @Override
        public void doClick(
          View view
        ) {
          // target is final so the anonymous listener can capture it. The view passed on is the
          // container, whose id onUClick switches on.
          target.onUClick(view);
        }
      });
        // Every badge text id keeps the supplyPb01 prefix, while the containers are numbered
        // supplyPb01 to supplyPb08. Text and container are paired by their order here, not by
        // matching names.
        view = finder.findRequiredView(source, R.id.supplyPb01_txt02, "field 'supplyPb01Txt02'");
        target.supplyPb01Txt02 = finder.castView(view, R.id.supplyPb01_txt02, "field 'supplyPb01Txt02'") ;
    // Same pattern as the first entry: the container is bound with a cast and then given its own
    // listener instance.
    view = finder.findRequiredView(source, R.id.supplyPb02, "field 'supplyPb02' and method 'onUClick'");
    target.supplyPb02 = finder.castView(view, R.id.supplyPb02, "field 'supplyPb02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt03, "field 'supplyPb01Txt03'");
        target.supplyPb01Txt03 = finder.castView(view, R.id.supplyPb01_txt03, "field 'supplyPb01Txt03'") ;
    view = finder.findRequiredView(source, R.id.supplyPb03, "field 'supplyPb03' and method 'onUClick'");
    target.supplyPb03 = finder.castView(view, R.id.supplyPb03, "field 'supplyPb03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt04, "field 'supplyPb01Txt04'");
        target.supplyPb01Txt04 = finder.castView(view, R.id.supplyPb01_txt04, "field 'supplyPb01Txt04'") ;
    view = finder.findRequiredView(source, R.id.supplyPb04, "field 'supplyPb04' and method 'onUClick'");
    target.supplyPb04 = finder.castView(view, R.id.supplyPb04, "field 'supplyPb04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt05, "field 'supplyPb01Txt05'");
        target.supplyPb01Txt05 = finder.castView(view, R.id.supplyPb01_txt05, "field 'supplyPb01Txt05'") ;
    view = finder.findRequiredView(source, R.id.supplyPb05, "field 'supplyPb05' and method 'onUClick'");
    target.supplyPb05 = finder.castView(view, R.id.supplyPb05, "field 'supplyPb05'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt06, "field 'supplyPb01Txt06'");
        target.supplyPb01Txt06 = finder.castView(view, R.id.supplyPb01_txt06, "field 'supplyPb01Txt06'") ;
    view = finder.findRequiredView(source, R.id.supplyPb06, "field 'supplyPb06' and method 'onUClick'");
    target.supplyPb06 = finder.castView(view, R.id.supplyPb06, "field 'supplyPb06'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt07, "field 'supplyPb01Txt07'");
        target.supplyPb01Txt07 = finder.castView(view, R.id.supplyPb01_txt07, "field 'supplyPb01Txt07'") ;
    view = finder.findRequiredView(source, R.id.supplyPb07, "field 'supplyPb07' and method 'onUClick'");
    target.supplyPb07 = finder.castView(view, R.id.supplyPb07, "field 'supplyPb07'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.supplyPb01_txt08, "field 'supplyPb01Txt08'");
        target.supplyPb01Txt08 = finder.castView(view, R.id.supplyPb01_txt08, "field 'supplyPb01Txt08'") ;
    view = finder.findRequiredView(source, R.id.supplyPb08, "field 'supplyPb08' and method 'onUClick'");
    target.supplyPb08 = finder.castView(view, R.id.supplyPb08, "field 'supplyPb08'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        // The need entries repeat the pattern with needPb01_txtNN badge ids and containers
        // needPb01 to needPb06, six in all against eight supply entries.
        view = finder.findRequiredView(source, R.id.needPb01_txt01, "field 'needPb01Txt01'");
        target.needPb01Txt01 = finder.castView(view, R.id.needPb01_txt01, "field 'needPb01Txt01'") ;
    view = finder.findRequiredView(source, R.id.needPb01, "field 'needPb01' and method 'onUClick'");
    target.needPb01 = finder.castView(view, R.id.needPb01, "field 'needPb01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.needPb01_txt02, "field 'needPb01Txt02'");
        target.needPb01Txt02 = finder.castView(view, R.id.needPb01_txt02, "field 'needPb01Txt02'") ;
    view = finder.findRequiredView(source, R.id.needPb02, "field 'needPb02' and method 'onUClick'");
    target.needPb02 = finder.castView(view, R.id.needPb02, "field 'needPb02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.needPb01_txt03, "field 'needPb01Txt03'");
        target.needPb01Txt03 = finder.castView(view, R.id.needPb01_txt03, "field 'needPb01Txt03'") ;
    view = finder.findRequiredView(source, R.id.needPb03, "field 'needPb03' and method 'onUClick'");
    target.needPb03 = finder.castView(view, R.id.needPb03, "field 'needPb03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.needPb01_txt04, "field 'needPb01Txt04'");
        target.needPb01Txt04 = finder.castView(view, R.id.needPb01_txt04, "field 'needPb01Txt04'") ;
    view = finder.findRequiredView(source, R.id.needPb04, "field 'needPb04' and method 'onUClick'");
    target.needPb04 = finder.castView(view, R.id.needPb04, "field 'needPb04'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.needPb01_txt05, "field 'needPb01Txt05'");
        target.needPb01Txt05 = finder.castView(view, R.id.needPb01_txt05, "field 'needPb01Txt05'") ;
    view = finder.findRequiredView(source, R.id.needPb05, "field 'needPb05' and method 'onUClick'");
    target.needPb05 = finder.castView(view, R.id.needPb05, "field 'needPb05'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
        view = finder.findRequiredView(source, R.id.needPb01_txt06, "field 'needPb01Txt06'");
        target.needPb01Txt06 = finder.castView(view, R.id.needPb01_txt06, "field 'needPb01Txt06'") ;
    view = finder.findRequiredView(source, R.id.needPb06, "field 'needPb06' and method 'onUClick'");
    target.needPb06 = finder.castView(view, R.id.needPb06, "field 'needPb06'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onUClick(view);
        }
      });
                  }

  /**
   * Nulls the 29 fields that bind assigned: the tool bar, plus a text and a container for each of
   * the 14 entries. This stops the target from holding these view references. The click listeners
   * set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any of these fields reads null, so code that may run later must check them
    // before use.
    target.toolBarView = null;

            target.supplyPb01Txt01 = null;
    target.supplyPb01 = null;
            target.supplyPb01Txt02 = null;
    target.supplyPb02 = null;
            target.supplyPb01Txt03 = null;
    target.supplyPb03 = null;
            target.supplyPb01Txt04 = null;
    target.supplyPb04 = null;
            target.supplyPb01Txt05 = null;
    target.supplyPb05 = null;
            target.supplyPb01Txt06 = null;
    target.supplyPb06 = null;
            target.supplyPb01Txt07 = null;
    target.supplyPb07 = null;
            target.supplyPb01Txt08 = null;
    target.supplyPb08 = null;
            // The need fields are cleared in the same text-then-container order used when they
            // were bound.
            target.needPb01Txt01 = null;
    target.needPb01 = null;
            target.needPb01Txt02 = null;
    target.needPb02 = null;
            target.needPb01Txt03 = null;
    target.needPb03 = null;
            target.needPb01Txt04 = null;
    target.needPb04 = null;
            target.needPb01Txt05 = null;
    target.needPb05 = null;
            target.needPb01Txt06 = null;
    target.needPb06 = null;
            }
}
