/*
 * Connects the five view fields of MyTrainingAdapter.ViewHolder to the views of an inflated
 * training row, and releases them again. btn_lookat is cast to Button and the rest to TextView.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyTrainingAdapter$ViewHolder$$ViewBinder<T extends MyTrainingAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every id is required, so the row layout must contain all five with matching widget classes,
	 * or ButterKnife reports the quoted field description.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_lookat, "field 'btn_lookat'");
		target.btn_lookat = (Button) finder.castView(view, R.id.btn_lookat, "field 'btn_lookat'");
		view = finder.findRequiredView(source, R.id.checked, "field 'checked'");
		target.checked = (TextView) finder.castView(view, R.id.checked, "field 'checked'");
		view = finder.findRequiredView(source, R.id.activity_name, "field 'activity_name'");
		target.activity_name = (TextView) finder.castView(view, R.id.activity_name, "field 'activity_name'");
		view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
		target.start_time = (TextView) finder.castView(view, R.id.start_time, "field 'start_time'");
		view = finder.findRequiredView(source, R.id.sign_up, "field 'sign_up'");
		target.sign_up = (TextView) finder.castView(view, R.id.sign_up, "field 'sign_up'");
	}

	/**
	 * Nulls the five fields bind filled; the holder must be bound again before its views are read.
	 */
	@Override
	public void unbind(T target) {
		target.btn_lookat = null;
		target.checked = null;
		target.activity_name = null;
		target.start_time = null;
		target.sign_up = null;
	}
}
