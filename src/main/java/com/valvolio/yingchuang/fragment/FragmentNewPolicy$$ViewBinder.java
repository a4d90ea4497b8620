/*
 * Attaches FragmentNewPolicy's policy container and image view from the source view by id, with
 * each lookup required and cast to the field's type; unbind clears both fields so the fragment no
 * longer holds the views.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class FragmentNewPolicy$$ViewBinder<T extends FragmentNewPolicy> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.linearPolicy, "field 'linearPolicy'");
		target.linearPolicy = finder.castView(view, R.id.linearPolicy, "field 'linearPolicy'");
		view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
	}

	@Override public void unbind(T target) {
		target.linearPolicy = null;
		target.imageView = null;
	}
}
