/*
 * Connects the views of a ServiceProductDisplayActivity layout to that activity's fields and sends
 * their clicks to its onUClick handler. bind looks up each view by id in source through the
 * finder, casts it to the field's type and stores it on target. Five views (visitTogether,
 * lookMore, lookFor, callPhoneBottom and publishBtn) get a debouncing listener that forwards to
 * target.onUClick. unbind later clears the same fifteen fields that bind filled.
 */
package com.valvolio.yingchuang.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.view.MyListView;

/**
 * Generic over T so the same binder also serves subclasses of the activity, since each one still
 * has these fields.
 */
public class ServiceProductDisplayActivity$$ViewBinder<T extends ServiceProductDisplayActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		
		// findRequiredView throws when the id is absent from source, and the quoted description
		// names the field in that error; castView then casts to the declared field type.
		target.carousel = finder.castView((View) finder.findRequiredView(source, R.id.carousel, "field 'carousel'"), R.id.carousel, "field 'carousel'");
		
		target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
		
		target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
		
		target.price = finder.castView((View) finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
		
		target.sale = finder.castView((View) finder.findRequiredView(source, R.id.sale, "field 'sale'"), R.id.sale, "field 'sale'");
		
		target.supply = finder.castView((View) finder.findRequiredView(source, R.id.supply, "field 'supply'"), R.id.supply, "field 'supply'");
		
		target.commentList = finder.castView((View) finder.findRequiredView(source, R.id.commentList, "field 'commentList'"), R.id.commentList, "field 'commentList'");
		
		target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
		
		target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
		
		target.bottomL = finder.castView((View) finder.findRequiredView(source, R.id.bottomL, "field 'bottomL'"), R.id.bottomL, "field 'bottomL'");
		
		target.first = finder.castView((View) finder.findRequiredView(source, R.id.first, "field 'first'"), R.id.first, "field 'first'");
		
		target.commitNum = finder.castView((View) finder.findRequiredView(source, R.id.commitNum, "field 'commitNum'"), R.id.commitNum, "field 'commitNum'");
		
		target.commentR = finder.castView((View) finder.findRequiredView(source, R.id.commentR, "field 'commentR'"), R.id.commentR, "field 'commentR'");
		
		// The view is fetched once and used twice, first for the field and then for the click
		// listener, so its description mentions both.
		View view = (View) finder.findRequiredView(source, R.id.visitTogether, "field 'visitTogether' and method 'onUClick'");
		target.visitTogether = finder.castView(view, R.id.visitTogether, "field 'visitTogether'");
		// DebouncingOnClickListener ignores extra clicks that arrive before the current one has
		// been handled, so a double tap reaches onUClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
		// collectIcon is only stored here; its checked state is set later from the detail response
		// and after a successful collect.
		target.collectIcon = finder.castView((View) finder.findRequiredView(source, R.id.collectIcon, "field 'collectIcon'"), R.id.collectIcon, "field 'collectIcon'");
		
		
		((View) finder.findRequiredView(source, R.id.lookMore, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
			// This view gets no field, only a listener; onUClick tells it apart from the others by
			// its id.
			@Override public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
		((View) finder.findRequiredView(source, R.id.lookFor, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
		((View) finder.findRequiredView(source, R.id.callPhoneBottom, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
		((View) finder.findRequiredView(source, R.id.publishBtn, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
	}

	/**
	 * Nulls exactly the fields that bind assigned, so the activity holds no views after unbinding.
	 */
	@Override
	public void unbind(T target) {
		target.carousel = null;
		target.title = null;
		target.content = null;
		target.price = null;
		target.sale = null;
		target.supply = null;
		target.commentList = null;
		target.scrollView = null;
		target.webView = null;
		target.bottomL = null;
		target.first = null;
		target.commitNum = null;
		target.commentR = null;
		target.visitTogether = null;
		target.collectIcon = null;
	}
}
