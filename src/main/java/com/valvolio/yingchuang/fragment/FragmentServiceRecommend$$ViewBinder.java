/*
 * Binds the service recommendation card's views to the fragment's fields. Six display views are
 * assigned: the title, company, price, tag container, logo and outer layout. The apply button is
 * assigned as a field and also gets a debouncing listener that calls the fragment's onUClick.
 * Every view is looked up with findRequiredView, which throws if the layout lacks the id; the
 * description string names the field for that message. unbind nulls all seven fields, so the
 * fragment must not touch these views after unbinding.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentServiceRecommend$$ViewBinder<T extends FragmentServiceRecommend> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.genrename, "field 'genrename'");
    target.genrename = finder.castView(view, R.id.genrename, "field 'genrename'");
    view = finder.findRequiredView(source, R.id.cmpname, "field 'cmpname'");
    target.cmpname = finder.castView(view, R.id.cmpname, "field 'cmpname'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.linear_listData, "field 'linear_listData'");
    target.linear_listData = finder.castView(view, R.id.linear_listData, "field 'linear_listData'");
    view = finder.findRequiredView(source, R.id.model_icon, "field 'model_icon'");
    target.model_icon = finder.castView(view, R.id.model_icon, "field 'model_icon'");
    view = finder.findRequiredView(source, R.id.linear_service, "field 'linear_service'");
    target.linear_service = finder.castView(view, R.id.linear_service, "field 'linear_service'");
    // The apply button is found once and used both as the stored field and as the click target,
    // which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.service_recommend_apply, "field 'service_recommend_apply' and method 'onUClick'");
    target.service_recommend_apply = finder.castView(view, R.id.service_recommend_apply, "field 'service_recommend_apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener set in bind stays on the button view; only the fragment's references are
    // cleared.
    target.genrename = null;
    target.cmpname = null;
    target.price = null;
    target.linear_listData = null;
    target.model_icon = null;
    target.linear_service = null;
    target.service_recommend_apply = null;
  }
}
