/*
 * Fills the three row widgets of a policy view holder (title, accepting department and apply
 * button) from the item view by id; bind requires each view to exist and casts it to the field's
 * type, and unbind sets all three fields back to null.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewPolicy$ViewHolderNewPolicy$$ViewBinder<T extends FragmentNewPolicy.ViewHolderNewPolicy> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.acceptingdepartment, "field 'acceptingdepartment'");
		target.acceptingdepartment = finder.castView(view, R.id.acceptingdepartment, "field 'acceptingdepartment'");
		view = finder.findRequiredView(source, R.id.btn_apply, "field 'btn_apply'");
		target.btn_apply = finder.castView(view, R.id.btn_apply, "field 'btn_apply'");
	}

	@Override public void unbind(T target) {
		target.title = null;
		target.acceptingdepartment = null;
		target.btn_apply = null;
	}
}
