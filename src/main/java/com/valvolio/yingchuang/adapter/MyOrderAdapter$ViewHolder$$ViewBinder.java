/*
 * Connects the fourteen view fields of MyOrderAdapter.ViewHolder to the views of an inflated order
 * row, and releases them again. bind finds each id inside source through the ButterKnife finder
 * and casts it to the field's type. That type is TextView for every field except image, which is
 * an AppCompatImageView. unbind returns all fourteen fields to null.
 */
package com.valvolio.yingchuang.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup is required, so the row layout must contain all fourteen ids with matching
	 * widget classes, or ButterKnife reports the failing field by its quoted description. The
	 * find-then-cast pairs follow the order in which the holder declares its fields.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
		target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
		view = finder.findRequiredView(source, R.id.productNM, "field 'productNM'");
		target.productNM = (TextView) finder.castView(view, R.id.productNM, "field 'productNM'");
		view = finder.findRequiredView(source, R.id.yyIng, "field 'yyIng'");
		target.yyIng = (TextView) finder.castView(view, R.id.yyIng, "field 'yyIng'");
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = (AppCompatImageView) finder.castView(view, R.id.image, "field 'image'");
		view = finder.findRequiredView(source, R.id.companyNM, "field 'companyNM'");
		target.companyNM = (TextView) finder.castView(view, R.id.companyNM, "field 'companyNM'");
		view = finder.findRequiredView(source, R.id.companyMsg, "field 'companyMsg'");
		target.companyMsg = (TextView) finder.castView(view, R.id.companyMsg, "field 'companyMsg'");
		view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
		target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
		view = finder.findRequiredView(source, R.id.productPrice, "field 'productPrice'");
		target.productPrice = (TextView) finder.castView(view, R.id.productPrice, "field 'productPrice'");
		view = finder.findRequiredView(source, R.id.lookOrder, "field 'lookOrder'");
		target.lookOrder = (TextView) finder.castView(view, R.id.lookOrder, "field 'lookOrder'");
		view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
		target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
		view = finder.findRequiredView(source, R.id.stopApply, "field 'stopApply'");
		target.stopApply = (TextView) finder.castView(view, R.id.stopApply, "field 'stopApply'");
		view = finder.findRequiredView(source, R.id.cancelYY, "field 'cancelYY'");
		target.cancelYY = (TextView) finder.castView(view, R.id.cancelYY, "field 'cancelYY'");
		view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
		target.comment = (TextView) finder.castView(view, R.id.comment, "field 'comment'");
		view = finder.findRequiredView(source, R.id.success, "field 'success'");
		target.success = (TextView) finder.castView(view, R.id.success, "field 'success'");
	}

	/**
	 * Clears the same fields bind set. The holder's views must not be read after this unless it is
	 * bound again.
	 */
	@Override
	public void unbind(T target) {
		target.text1 = null;
		target.productNM = null;
		target.yyIng = null;
		target.image = null;
		target.companyNM = null;
		target.companyMsg = null;
		target.text2 = null;
		target.productPrice = null;
		target.lookOrder = null;
		target.text3 = null;
		target.stopApply = null;
		target.cancelYY = null;
		target.comment = null;
		target.success = null;
	}
}
