/*
 * Connects FragmentService to its inflated view hierarchy and later disconnects it. bind looks up
 * each required id in source through the ButterKnife Finder and casts the five toolbar and search
 * views into the target's package-visible fields. It gives every listed clickable view a
 * debouncing listener that forwards to target.onUClick. unbind clears just those five fields. The
 * ids and fields here must stay in step with the @Bind and @OnClick annotations on
 * FragmentService, because onUClick dispatches on the same R.id values.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * Generic over T so it can bind FragmentService or a subclass of it; it writes the target's fields
 * directly, so those fields must not be private and must keep these names and types.
 */
public class FragmentService$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentService> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in the order written. The first id missing from source makes findRequiredView
   * throw, with the description string in its message, and every view after it is left unbound.
   * The single local view is reused for each lookup because every listener captures target, not
   * view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type (RelativeLayout here), so a layout that gives
    // tool_bar a different widget class fails here, during binding, instead of at first use.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'");
    target.tool_bar = finder.castView(view, R.id.tool_bar, "field 'tool_bar'");
    // searchView is required like the others: inflating a layout without this id makes bind fail
    // before any listener below is attached.
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'");
    target.tool_bar_tx_center = finder.castView(view, R.id.tool_bar_tx_center, "field 'tool_bar_tx_center'");
    // This id is both a bound field and a click source, so its description names both, and the
    // same view object receives the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon' and method 'onUClick'");
    target.tool_bar_left_icon = finder.castView(view, R.id.tool_bar_left_icon, "field 'tool_bar_left_icon'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click on
    // any debounced view is still being handled. A fast double tap therefore launches one screen,
    // not two. doClick receives the clicked view so onUClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // tool_bar_tx_left is the label initData shows beside the back icon when the host intent
    // carries a "flag" extra; it has no listener, so only the icon responds to taps.
    view = finder.findRequiredView(source, R.id.tool_bar_tx_left, "field 'tool_bar_tx_left'");
    target.tool_bar_tx_left = finder.castView(view, R.id.tool_bar_tx_left, "field 'tool_bar_tx_left'");
    // From here on, views are looked up only to attach the listener, and no field keeps them. A
    // tap on lookService11, for example, reaches onUClick and opens the loan list with flag
    // "policy".
    view = finder.findRequiredView(source, R.id.lookService11, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService12, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService13, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // more1 and the other moreN entries go through the same onUClick as the individual service
    // tiles; which screen opens is decided only by the id switch there.
    view = finder.findRequiredView(source, R.id.more1, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService21, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService22, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService23, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // Ids are not attached in numeric order (lookService104 sits among the 2x group). The order
    // only decides which missing view is reported first, not how clicks behave.
    view = finder.findRequiredView(source, R.id.lookService104, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more2, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService31, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService32, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService33, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService34, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService35, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService36, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService37, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more3, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService41, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService42, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService43, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more4, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService51, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService52, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService61, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService62, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService63, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService64, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService65, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService66, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService71, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService72, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService81, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService82, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService83, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // Adding a tile means adding its id here, to the @OnClick list and as a case in onUClick.
    // Without all three, the tap is either never wired or matches no case and opens nothing.
    view = finder.findRequiredView(source, R.id.lookService105, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more5, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService91, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService92, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService93, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService94, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // lookService106 and lookService107 lead to the same media list screen; onUClick tells them
    // apart only by the mediaType extra it puts on the intent.
    view = finder.findRequiredView(source, R.id.lookService106, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService107, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.more6, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService101, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService102, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lookService103, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // more7 is wired exactly like the rest; what a tap does is up to its case in onUClick.
    view = finder.findRequiredView(source, R.id.more7, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  /**
   * Nulls only the five view fields set in bind, so code reading tool_bar or the other fields
   * afterwards gets null. The click listeners stay on their views and still reference target. The
   * listener-only views never had a field, so there is nothing of theirs to clear.
   */
  @Override
  public void unbind(T target) {
    target.tool_bar = null;
    target.searchView = null;
    target.tool_bar_tx_center = null;
    target.tool_bar_left_icon = null;
    target.tool_bar_tx_left = null;
  }
}
