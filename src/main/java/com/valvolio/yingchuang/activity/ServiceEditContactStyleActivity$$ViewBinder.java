/*
 * Butter Knife binder for the contact editing screen. bind looks up the three EditText fields by
 * id and stores them on the activity, then gives each of the three clear buttons a click listener
 * that calls onUClick with the tapped view. unbind clears only the field references; the listeners
 * stay on their views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ServiceEditContactStyleActivity$$ViewBinder<T extends ServiceEditContactStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override  
  public void bind(ButterKnife.Finder finder, T target, Object source) {  
    View view;  
    // findRequiredView throws if the id is not in the layout, using the quoted text to name the
    // field in the error.
    view = finder.findRequiredView(source, R.id.contractNM, "field 'contractNM'");
    target.contractNM = finder.castView(view, R.id.contractNM, "field 'contractNM'");
    view = finder.findRequiredView(source, R.id.contractPhone, "field 'contractPhone'");
    target.contractPhone = finder.castView(view, R.id.contractPhone, "field 'contractPhone'");
    view = finder.findRequiredView(source, R.id.contractAddress, "field 'contractAddress'");
    target.contractAddress = finder.castView(view, R.id.contractAddress, "field 'contractAddress'");
    view = finder.findRequiredView(source, R.id.clear1, "method 'onUClick'");  
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap runs onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {  
      @Override public void doClick(  
          View p0  
      ) {  
        target.onUClick(p0);  
      }  
    });  
    view = finder.findRequiredView(source, R.id.clear2, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear3, "method 'onUClick'");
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
    target.contractNM = null;
    target.contractPhone = null;
    target.contractAddress = null;
  }  
}
