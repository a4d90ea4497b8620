/*
 * Attaches the views of FragmentReMain's layout to the fragment's fields and wires its click,
 * long-click and grid item-click handlers. bind looks each id up in source through the Finder,
 * casts it to the field's type and stores it on target; ids that only carry a handler are looked
 * up but never stored. Every debounced click is forwarded to the single onUClick, which tells the
 * views apart by id. unbind nulls the same fields bind filled, while the listeners stay on the
 * views, and bind must run before any fragment code that touches these fields.
 */
package com.valvolio.yingchuang.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.VerticalScrollView;
import com.valvolio.yingchuang.view.WrapViewpager;
import com.liaoinstan.springview.widget.SpringView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tb.medialibrary.convenientbanner.MyConvenientBanner;
import com.tb.medialibrary.view.FallingView;

/**
 * T may be FragmentReMain or any subclass. The binder writes the fields directly, so the annotated
 * fields must stay non-private and keep the names used here.
 */
public class FragmentReMain$$ViewBinder<T extends com.valvolio.yingchuang.fragment.FragmentReMain> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each findRequiredView call is a description naming the field and, where
   * there is one, the method that needs the id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view between storing it in a field and attaching its listeners, and also
    // serves the listener-only ids at the end.
    View view;
    // Each single-line binding looks up the id, passes the view through castView and then through
    // the explicit cast, so a view of another class in the layout fails here rather than later at
    // first use.
    target.rainView = (FallingView) finder.castView(finder.findRequiredView(source, R.id.rainView, "field 'rainView'"), R.id.rainView, "field 'rainView'");
    // Both banners are MyConvenientBanner. The fragment later gives each its own click handler,
    // which reads bannermed for carousel and bannerbottom for activeCarousel.
    target.carousel = (MyConvenientBanner) finder.castView(finder.findRequiredView(source, R.id.carousel, "field 'carousel'"), R.id.carousel, "field 'carousel'");
    target.activeCarousel = (MyConvenientBanner) finder.castView(finder.findRequiredView(source, R.id.activeCarousel, "field 'activeCarousel'"), R.id.activeCarousel, "field 'activeCarousel'");
    target.headTypeLinear = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.headTypeLinear, "field 'headTypeLinear'"), R.id.headTypeLinear, "field 'headTypeLinear'");
    // gridView is fetched once and used twice: it is stored as MyGridView and, through the
    // AdapterView cast, given the item-click listener.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onUItemClick'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUItemClick(p0, p1, p2, p3);
      }
    });
    target.mainContentList = (MyListView) finder.castView(finder.findRequiredView(source, R.id.mainContentList, "field 'mainContentList'"), R.id.mainContentList, "field 'mainContentList'");
    target.title_linear = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.title_linear, "field 'title_linear'"), R.id.title_linear, "field 'title_linear'");
    // cityName is rewritten by the fragment's location, substation and city-dialog paths.
    target.cityName = (TextView) finder.castView(finder.findRequiredView(source, R.id.cityName, "field 'cityName'"), R.id.cityName, "field 'cityName'");
    target.searchView = (SearchView) finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'");
    target.scrollView = (VerticalScrollView) finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // springView must be bound before initView passes it to initSpringView, which makes the
    // fragment its pull listener.
    target.springView = (SpringView) finder.castView(finder.findRequiredView(source, R.id.springView, "field 'springView'"), R.id.springView, "field 'springView'");
    // message carries three bindings: the messageL field, a debounced click and a long click. The
    // description string lists all three.
    view = finder.findRequiredView(source, R.id.message, "field 'messageL', method 'onUClick', and method 'onULongClick'");
    target.messageL = (BGABadgeLinearLayout) finder.castView(view, R.id.message, "field 'messageL'");
    // doClick forwards the view to onUClick, and the switch there on the view id decides what a
    // click on message does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The long-click result is returned as given. onULongClick returns true, so a long press on
    // message is consumed and the click does not also run.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onULongClick(p0);
      }
    });
    target.message_icon = (AppCompatImageView) finder.castView(finder.findRequiredView(source, R.id.message_icon, "field 'message_icon'"), R.id.message_icon, "field 'message_icon'");
    target.activeType = (TextView) finder.castView(finder.findRequiredView(source, R.id.activeType, "field 'activeType'"), R.id.activeType, "field 'activeType'");
    // lookAllActive is both stored and clickable, and its click also reaches onUClick.
    view = finder.findRequiredView(source, R.id.lookAllActive, "field 'lookAllActive' and method 'onUClick'");
    target.lookAllActive = (LinearLayout) finder.castView(view, R.id.lookAllActive, "field 'lookAllActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.activeCarouselLinear = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.activeCarouselLinear, "field 'activeCarouselLinear'"), R.id.activeCarouselLinear, "field 'activeCarouselLinear'");
    // The two marquees run side by side. The fragment starts them from parallel date and content
    // lists.
    target.marqueeViewDate = (MarqueeView) finder.castView(finder.findRequiredView(source, R.id.marqueeViewDate, "field 'marqueeViewDate'"), R.id.marqueeViewDate, "field 'marqueeViewDate'");
    target.marqueeViewContent = (MarqueeView) finder.castView(finder.findRequiredView(source, R.id.marqueeViewContent, "field 'marqueeViewContent'"), R.id.marqueeViewContent, "field 'marqueeViewContent'");
    target.linear_marqueeview = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_marqueeview, "field 'linear_marqueeview'"), R.id.linear_marqueeview, "field 'linear_marqueeview'");
    // customerService is stored and clickable. In onUClick its id starts the chat service and
    // opens the chat screen.
    view = finder.findRequiredView(source, R.id.customerService, "field 'customerService' and method 'onUClick'");
    target.customerService = (BGABadgeLinearLayout) finder.castView(view, R.id.customerService, "field 'customerService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The field is spelled tabLayout_debt_finance while the id is tablayout_debt_finance. The
    // binding goes by id, so both spellings have to stay exactly as they are.
    target.tabLayout_debt_finance = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_debt_finance, "field 'tabLayout_debt_finance'"), R.id.tablayout_debt_finance, "field 'tabLayout_debt_finance'");
    // Each section pairs a CommonTabLayout with a ViewPager, and the fragment's show methods link
    // the two members of each pair.
    target.viewPager_debt_finance = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_debt_finance, "field 'viewPager_debt_finance'"), R.id.viewPager_debt_finance, "field 'viewPager_debt_finance'");
    target.tablayout_stock_select = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_stock_select, "field 'tablayout_stock_select'"), R.id.tablayout_stock_select, "field 'tablayout_stock_select'");
    target.viewPager_stock_select = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_stock_select, "field 'viewPager_stock_select'"), R.id.viewPager_stock_select, "field 'viewPager_stock_select'");
    target.tablayout_service_recommend = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_service_recommend, "field 'tablayout_service_recommend'"), R.id.tablayout_service_recommend, "field 'tablayout_service_recommend'");
    target.viewPager_service_recommend = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_service_recommend, "field 'viewPager_service_recommend'"), R.id.viewPager_service_recommend, "field 'viewPager_service_recommend'");
    target.tablayout_new_school = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_new_school, "field 'tablayout_new_school'"), R.id.tablayout_new_school, "field 'tablayout_new_school'");
    target.viewPager_new_school = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_new_school, "field 'viewPager_new_school'"), R.id.viewPager_new_school, "field 'viewPager_new_school'");
    target.tablayout_new_policy = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_new_policy, "field 'tablayout_new_policy'"), R.id.tablayout_new_policy, "field 'tablayout_new_policy'");
    target.viewPager_new_policy = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_new_policy, "field 'viewPager_new_policy'"), R.id.viewPager_new_policy, "field 'viewPager_new_policy'");
    target.tablayout_quality_park = (CommonTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout_quality_park, "field 'tablayout_quality_park'"), R.id.tablayout_quality_park, "field 'tablayout_quality_park'");
    target.viewPager_quality_park = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewPager_quality_park, "field 'viewPager_quality_park'"), R.id.viewPager_quality_park, "field 'viewPager_quality_park'");
    target.isShowBottomImg = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.isShowBottomImg, "field 'isShowBottomImg'"), R.id.isShowBottomImg, "field 'isShowBottomImg'");
    // newstabLayout and newsviewPager host the news tabs, whose count is known only once a home
    // response has been parsed.
    target.newstabLayout = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, R.id.newstabLayout, "field 'newstabLayout'"), R.id.newstabLayout, "field 'newstabLayout'");
    target.newsviewPager = (WrapViewpager) finder.castView(finder.findRequiredView(source, R.id.newsviewPager, "field 'newsviewPager'"), R.id.newsviewPager, "field 'newsviewPager'");
    // From here on the ids only receive click listeners. No field keeps them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.selectCity, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newsLinear, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.debt_finance_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stock_select_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_recommend_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_school_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_policy_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_park_more, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // signView and scan also go to onUClick, where scan sets a flag and requests the camera with
    // code 24.
    view = finder.findRequiredView(source, R.id.signView, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 35 fields bind stored, so none of them keeps a view after unbinding; the
   * listener-only ids have no field here. Fragment code that reaches one of these fields after
   * unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.rainView = null;
    target.carousel = null;
    target.activeCarousel = null;
    target.headTypeLinear = null;
    target.gridView = null;
    target.mainContentList = null;
    target.title_linear = null;
    target.cityName = null;
    target.searchView = null;
    target.scrollView = null;
    target.springView = null;
    target.messageL = null;
    target.message_icon = null;
    target.activeType = null;
    target.lookAllActive = null;
    target.activeCarouselLinear = null;
    target.marqueeViewDate = null;
    target.marqueeViewContent = null;
    target.linear_marqueeview = null;
    target.customerService = null;
    target.tabLayout_debt_finance = null;
    target.viewPager_debt_finance = null;
    target.tablayout_stock_select = null;
    target.viewPager_stock_select = null;
    target.tablayout_service_recommend = null;
    target.viewPager_service_recommend = null;
    target.tablayout_new_school = null;
    target.viewPager_new_school = null;
    target.tablayout_new_policy = null;
    target.viewPager_new_policy = null;
    target.tablayout_quality_park = null;
    target.viewPager_quality_park = null;
    target.isShowBottomImg = null;
    target.newstabLayout = null;
    target.newsviewPager = null;
  }
}
