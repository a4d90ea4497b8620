/*
 * Connects the views of the list screen's layout to the activity's fields and sends their taps to
 * the activity's handlers. bind looks up each id in the source through the finder, casts the view
 * to the field's type and, where a handler is wanted, attaches a listener that forwards to
 * onUItemClick or onUClick. Every lookup is required, so a missing id ends binding with an error
 * that quotes the description string. unbind clears the same thirteen fields afterwards; the
 * listeners stay on the views.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.liaoinstan.springview.widget.SpringView;

/**
 * T is bounded by MidListActivity so the binder can write the activity's package-private fields
 * and call its handlers directly.
 */
public class MidListActivity$$ViewBinder<T extends MidListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this one view feeds both; it is
    // only used in the error text when the id is absent.
    view = (View) finder.findRequiredView(source, R.id.serviceParkList, "field 'serviceParkList' and method 'onUItemClick'");
    target.serviceParkList = (ListView) finder.castView(view, R.id.serviceParkList, "field 'serviceParkList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onUItemClick(parent, itemView, position, id);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = (SpringView) finder.castView(view, R.id.springView, "field 'springView'");
    view = (View) finder.findRequiredView(source, R.id.alphaView, "field 'alphaView'");
    // alphaView is kept as a plain View, so no cast step is needed.
    target.alphaView = view;
    view = (View) finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = (RadioButton) finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // ButterKnife's debouncing listener shares one enabled flag among all its instances, so a
    // second tap on any of these buttons before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
    target.radioButton02 = (RadioButton) finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton03, "field 'radioButton03' and method 'onUClick'");
    target.radioButton03 = (RadioButton) finder.castView(view, R.id.radioButton03, "field 'radioButton03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton04, "field 'radioButton04' and method 'onUClick'");
    target.radioButton04 = (RadioButton) finder.castView(view, R.id.radioButton04, "field 'radioButton04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton05, "field 'radioButton05' and method 'onUClick'");
    target.radioButton05 = (RadioButton) finder.castView(view, R.id.radioButton05, "field 'radioButton05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    // From here to the scroll view the fields are bound without any listener.
    view = (View) finder.findRequiredView(source, R.id.filterLinear, "field 'filterLinear'");
    target.filterLinear = (LinearLayout) finder.castView(view, R.id.filterLinear, "field 'filterLinear'");
    view = (View) finder.findRequiredView(source, R.id.filterLinearRight, "field 'filterLinearRight'");
    target.filterLinearRight = (LinearLayout) finder.castView(view, R.id.filterLinearRight, "field 'filterLinearRight'");
    view = (View) finder.findRequiredView(source, R.id.typeList, "field 'typeList'");
    target.typeList = (SearchFlowLayout) finder.castView(view, R.id.typeList, "field 'typeList'");
    view = (View) finder.findRequiredView(source, R.id.addressLinear, "field 'addressLinear'");
    target.addressLinear = (LinearLayout) finder.castView(view, R.id.addressLinear, "field 'addressLinear'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // These three ids have click handlers but no fields, so the view is looked up only to attach
    // the listener.
    view = (View) finder.findRequiredView(source, R.id.closeActivity, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.clean, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the three click-only views hold no field and need nothing here.
    target.serviceParkList = null;
    target.springView = null;
    target.alphaView = null;
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.radioButton03 = null;
    target.radioButton04 = null;
    target.radioButton05 = null;
    target.filterLinear = null;
    target.filterLinearRight = null;
    target.typeList = null;
    target.addressLinear = null;
    target.scrollView = null;
  }
}
