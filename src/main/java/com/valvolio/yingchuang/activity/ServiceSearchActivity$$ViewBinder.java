/*
 * Connects the search screen's layout to its fields and list clicks: bind looks up the required
 * springView and listView by id, stores them on the target, and forwards each list item click,
 * with its position and row id, to onUItemClick.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ServiceSearchActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // The list view is looked up once and then used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView' and method 'onUItemClick'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onUItemClick(parent, itemView, position, id);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared here; the item click listener set in bind stays on the list
    // view.
    target.springView = null;
    target.listView = null;
  }
}
