/*
 * Binds the list view and the spring container of FragmentLoanBase and sends list item clicks to
 * onUItemClick, which hands them to onClickList. Both views are required lookups, and unbind
 * clears the two fields.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentLoanBase$$ViewBinder<T extends FragmentLoanBase> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onUItemClick(parent, itemView, position, id);
      }
    });
    // The item-click listener is already attached by this point, so the springView lookup only
    // stores the field.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.springView = null;
  }
}
