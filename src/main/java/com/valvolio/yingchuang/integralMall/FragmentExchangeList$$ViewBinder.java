/*
 * Binds the views of a FragmentExchangeList layout to the fragment's fields and click handler, and
 * clears those fields again on unbind. bind finds each required view by id in source through the
 * finder and casts it into the matching field on the target. It also attaches debounced listeners,
 * so clicks on both ivTop and find_more go to target.onUClick. unbind sets the five view fields
 * back to null.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class FragmentExchangeList$$ViewBinder<T extends FragmentExchangeList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout that lacks one of them fails at bind time
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onUClick'");
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    // The listener takes the final target, so every click later reaches the instance that was
    // bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qx, "field 'qx'");
    target.qx = finder.castView(view, R.id.qx, "field 'qx'");
    view = finder.findRequiredView(source, R.id.text1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.text1, "field 'textView1'");
    // find_more has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.find_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.springView = null;
    target.ivTop = null;
    target.qx = null;
    target.textView1 = null;
  }
}
