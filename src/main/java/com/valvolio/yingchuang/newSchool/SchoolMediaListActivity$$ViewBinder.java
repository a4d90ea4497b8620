/*
 * Connects SchoolMediaListActivity's @Bind fields and handlers to the views of a layout. bind
 * finds each id through the Finder, casts the view and stores it in the target's field, and
 * attaches listeners that pass clicks to onUClick and list item clicks to onUItemClick. unbind
 * nulls the same nine fields so the activity stops holding the views, but it does not remove the
 * listeners from the views themselves.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.view.CustomRadioGroup;

public class SchoolMediaListActivity$$ViewBinder<T extends SchoolMediaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is fully wired before the next
    // findRequiredView replaces it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radioButton01, "field 'radioButton01' and method 'onUClick'");
    target.radioButton01 = finder.castView(view, R.id.radioButton01, "field 'radioButton01'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioButton02, "field 'radioButton02' and method 'onUClick'");
    target.radioButton02 = finder.castView(view, R.id.radioButton02, "field 'radioButton02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The same onUItemClick serves this list and typeList; the activity tells them apart by the
    // adapter view's id.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, android.view.View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.typeGrid, "field 'typeGrid'");
    target.typeGrid = finder.castView(view, R.id.typeGrid, "field 'typeGrid'");
    view = finder.findRequiredView(source, R.id.alphaView, "field 'alphaView' and method 'onUClick'");
    // alphaView is declared as a plain View, so it is stored without castView.
    target.alphaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The layout id typeList fills the field typeListGridview.
    view = finder.findRequiredView(source, R.id.typeList, "field 'typeListGridview' and method 'onUItemClick'");
    target.typeListGridview = finder.castView(view, R.id.typeList, "field 'typeListGridview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, android.view.View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.typeRelative, "field 'typeRelative'");
    target.typeRelative = finder.castView(view, R.id.typeRelative, "field 'typeRelative'");
    // moreType, transView and ll_floating_container only get a click listener and have no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.moreType, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transView, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_floating_container, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only fields set in bind.
    target.radioGroup = null;
    target.radioButton01 = null;
    target.radioButton02 = null;
    target.listView = null;
    target.springView = null;
    target.typeGrid = null;
    target.alphaView = null;
    target.typeListGridview = null;
    target.typeRelative = null;
  }
}
