/*
 * Connects the eight view fields of MyFinancingProjectDynamicAdapter.ViewHolder to the views of an
 * inflated row, and releases them again. bind finds each id inside source through the ButterKnife
 * finder and casts the result to the field's declared widget type. unbind sets the same eight
 * fields back to null.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyFinancingProjectDynamicAdapter$ViewHolder$$ViewBinder<T extends MyFinancingProjectDynamicAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so the row layout must hold all eight ids with matching widget
	 * classes. ButterKnife reports a missing id or a wrong type using the quoted field
	 * description. The single view local is reused for each find-then-cast pair.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.L1, "field 'L1'");
		target.L1 = (LinearLayout) finder.castView(view, R.id.L1, "field 'L1'");
		view = finder.findRequiredView(source, R.id.bigCircle1, "field 'bigCircle1'");
		target.bigCircle1 = (ImageView) finder.castView(view, R.id.bigCircle1, "field 'bigCircle1'");
		view = finder.findRequiredView(source, R.id.bigCircle2, "field 'bigCircle2'");
		target.bigCircle2 = (ImageView) finder.castView(view, R.id.bigCircle2, "field 'bigCircle2'");
		view = finder.findRequiredView(source, R.id.L3, "field 'L3'");
		target.L3 = (RelativeLayout) finder.castView(view, R.id.L3, "field 'L3'");
		view = finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.content, "field 'content'");
		target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
		view = finder.findRequiredView(source, R.id.L6, "field 'L6'");
		target.L6 = (LinearLayout) finder.castView(view, R.id.L6, "field 'L6'");
	}

	/**
	 * Clears exactly the fields bind filled, so the holder no longer keeps the row's views
	 * reachable.
	 */
	@Override
	public void unbind(T target) {
		target.L1 = null;
		target.bigCircle1 = null;
		target.bigCircle2 = null;
		target.L3 = null;
		target.time = null;
		target.title = null;
		target.content = null;
		target.L6 = null;
	}
}
