/*
 * Butter Knife binder for the park screen. bind stores the required list view and the SpringView
 * pull container on the activity, throwing if either id is missing from the layout, and unbind
 * sets both fields back to null.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ServiceParkActivity$$ViewBinder<T extends ServiceParkActivity> implements ButterKnife.ViewBinder<T> {
  @Override  
  public void bind(ButterKnife.Finder finder, T target, Object source) {  
    View view;  
    view = finder.findRequiredView(source, R.id.serviceParkList, "field 'serviceParkList'");
    target.serviceParkList = finder.castView(view, R.id.serviceParkList, "field 'serviceParkList'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }  
  
  @Override  
  public void unbind(T target) {  
    target.serviceParkList = null;
    target.springView = null;
  }  
}
