/*
 * Connects UserInnerActivity's list, pull-to-refresh container and web view to the inflated layout
 * by id, and routes each list item click to the activity's onUItemClick with the same four
 * arguments. unbind sets the three view fields back to null. Every lookup is required, so the
 * views must already exist in the source's hierarchy, and a missing id fails with the description
 * passed alongside it.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.liaoinstan.springview.widget.SpringView;

public class UserInnerActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UserInnerActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once it unbinds.
    target.listView = null;
    target.springView = null;
    target.webView = null;
  }
}
