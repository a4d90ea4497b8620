/*
 * Butter Knife binder for the hot-search screen. bind stores the search box, the clear icon and
 * the tag layout on the activity, and routes clicks on the clear icon and on the toolbar's left
 * area to onUClick through debouncing listeners. unbind nulls the three fields but leaves the
 * listeners in place.
 */
package com.valvolio.yingchuang.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;

public class ServicePolicyHotActivity$$ViewBinder<T extends ServicePolicyHotActivity> implements ButterKnife.ViewBinder<T> {
  @Override  
  public void bind(ButterKnife.Finder finder, T target, Object source) {  
    View view;  
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The clear icon is both a bound field and a click source, so one lookup serves both and the
    // error text names both.
    view = finder.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onUClick'");
    target.closeIcon = finder.castView(view, R.id.closeIcon, "field 'closeIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {  
      @Override public void doClick(  
          View p0  
      ) {  
        target.onUClick(p0);  
      }  
    });  
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    // The toolbar's left area has no field; it is looked up only to attach the back click.
    view = finder.findRequiredView(source, R.id.tool_bar_left_relativeLayout, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onUClick(p0);
      }
    });
  }  
  
  @Override  
  public void unbind(T target) {  
    target.search = null;
    target.closeIcon = null;
    target.tips = null;
  }  
}
