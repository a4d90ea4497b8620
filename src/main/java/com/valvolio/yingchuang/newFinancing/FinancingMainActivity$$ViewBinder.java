/*
 * Binds the views of a FinancingMainActivity layout to its fields and routes their clicks back to
 * it. bind looks up each id in the source, casts the view to the target field's type and stores
 * it. Eight ids also get a debouncing click listener that calls the target's onUClick, and img3 is
 * both a stored field and a click source. unbind clears the same twenty-two fields to null, so it
 * belongs after bind. The click listeners attached in bind are left on the views by unbind.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.RecylerScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.RoundLayout;

/**
 * Generic over T, so the same binding serves FinancingMainActivity and any subclass of it, and
 * field assignments compile against the target's package-visible fields.
 */
public class FinancingMainActivity$$ViewBinder<T extends com.valvolio.yingchuang.newFinancing.FinancingMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are searched in source, for example inside the activity's content
   * view. Each step pairs a lookup with a cast, so a failure message names the field or method
   * whose id could not be matched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound layout, and castView throws
    // when the view is not of the field's type, so every id below must exist with the matching
    // widget class.
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
    target.text4 = finder.castView(view, R.id.text4, "field 'text4'");
    view = finder.findRequiredView(source, R.id.textRelative, "field 'textRelative'");
    target.textRelative = finder.castView(view, R.id.textRelative, "field 'textRelative'");
    view = finder.findRequiredView(source, R.id.typeLinear, "field 'typeLinear'");
    target.typeLinear = finder.castView(view, R.id.typeLinear, "field 'typeLinear'");
    view = finder.findRequiredView(source, R.id.likeList, "field 'likeList'");
    target.likeList = finder.castView(view, R.id.likeList, "field 'likeList'");
    view = finder.findRequiredView(source, R.id.likeText, "field 'likeText'");
    target.likeText = finder.castView(view, R.id.likeText, "field 'likeText'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.content1, "field 'content1'");
    target.content1 = finder.castView(view, R.id.content1, "field 'content1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
    // One lookup serves both the img3 field and its click listener, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onUClick'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onUClick once. target is final so the anonymous
    // listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textinfo, "field 'textinfo'");
    target.textinfo = finder.castView(view, R.id.textinfo, "field 'textinfo'");
    view = finder.findRequiredView(source, R.id.bannerinfo, "field 'bannerinfo'");
    target.bannerinfo = finder.castView(view, R.id.bannerinfo, "field 'bannerinfo'");
    view = finder.findRequiredView(source, R.id.recommendLinear, "field 'recommendLinear'");
    target.recommendLinear = finder.castView(view, R.id.recommendLinear, "field 'recommendLinear'");
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend'");
    target.recommend = finder.castView(view, R.id.recommend, "field 'recommend'");
    view = finder.findRequiredView(source, R.id.imageBanner, "field 'imageBanner'");
    target.imageBanner = finder.castView(view, R.id.imageBanner, "field 'imageBanner'");
    // From here on the ids are click-only: no field is stored, and the view is used only to attach
    // a listener that forwards to onUClick, which tells the sources apart by getId().
    view = finder.findRequiredView(source, R.id.financingType01, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financingType02, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commitProject, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financingType04, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.link1, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.link2, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bannerIcon, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so the activity no longer holds the view hierarchy through
   * them. The click-only views keep their listeners, which still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.springView = null;
    target.scrollView = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.textRelative = null;
    target.typeLinear = null;
    target.likeList = null;
    target.likeText = null;
    target.img1 = null;
    target.title1 = null;
    target.content1 = null;
    target.img2 = null;
    target.title2 = null;
    target.content2 = null;
    target.img3 = null;
    target.textinfo = null;
    target.bannerinfo = null;
    target.recommendLinear = null;
    target.recommend = null;
    target.imageBanner = null;
  }
}
