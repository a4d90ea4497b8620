/*
 * Connects the activity's view fields to their layout views through ButterKnife's Finder and
 * releases them again. bind looks up each required view by resource id, casts it to the field's
 * declared type and assigns it to the target. The list view also gets an item-click listener that
 * passes every click to the target's onUItemClick. unbind nulls every field that bind assigned, so
 * bind must run before the fields are read.
 */
package com.valvolio.yingchuang.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

public class ServicePolicyMatchingActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServicePolicyMatchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is used in the error raised when the id is
    // missing from the layout; castView then checks that the view has the field's type.
    view = (View) finder.findRequiredView(source, R.id.arcViewLinear, "field 'arcViewLinear'");
    target.arcViewLinear = (LinearLayout) finder.castView(view, R.id.arcViewLinear, "field 'arcViewLinear'");
    view = (View) finder.findRequiredView(source, R.id.loadText, "field 'loadText'");
    target.loadText = (TextView) finder.castView(view, R.id.loadText, "field 'loadText'");
    view = (View) finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'");
    target.pieChart = (PieChart) finder.castView(view, R.id.pieChart, "field 'pieChart'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // All four callback arguments are forwarded unchanged; the listener captures the final
          // target, so it refers to the activity while the list view holds it.
          target.onUItemClick(parent, itemView, position, id);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    view = (View) finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = (TextView) finder.castView(view, R.id.companyName, "field 'companyName'");
    view = (View) finder.findRequiredView(source, R.id.industry, "field 'industry'");
    target.industry = (TextView) finder.castView(view, R.id.industry, "field 'industry'");
    view = (View) finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
    view = (View) finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = (TextView) finder.castView(view, R.id.person, "field 'person'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the item-click listener set in bind stays on the list
    // view.
    target.arcViewLinear = null;
    target.loadText = null;
    target.pieChart = null;
    target.listView = null;
    target.scrollView = null;
    target.springView = null;
    target.companyName = null;
    target.industry = null;
    target.area = null;
    target.person = null;
  }
}
