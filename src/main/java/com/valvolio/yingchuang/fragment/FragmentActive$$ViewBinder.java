/*
 * Copies the activities screen's views (banner, list, SpringView, toolbar background, centred
 * title and scroll view) into FragmentActive's fields. It also forwards list item clicks to the
 * fragment's onUItemClick. unbind nulls every bound field.
 */
package com.valvolio.yingchuang.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

// Generated code from Butter Knife. Do not modify!
public class FragmentActive$$ViewBinder<T extends FragmentActive> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
    // The list is cast to AdapterView so that item clicks can be forwarded with parent, row view,
    // position and id unchanged.
    view = finder.findRequiredView(source, R.id.activeList, "field 'activeList' and method 'onUItemClick'");
    target.activeList = finder.castView(view, R.id.activeList, "field 'activeList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onUItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.tool_barView, "field 'toolBarView'");
    // toolBarView is declared as a plain View, so it is assigned without castView.
    target.toolBarView = view;
    view = finder.findRequiredView(source, R.id.titleCenter, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.titleCenter, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Only the fields are cleared here; the item click listener set in bind stays on the list view.
   */
  @Override public void unbind(T target) {
    target.carousel = null;
    target.activeList = null;
    target.springView = null;
    target.toolBarView = null;
    target.titleCenter = null;
    target.scrollView = null;
  }
}
