/*
 * Connects the quality-park fragment's annotated view fields to views in its inflated layout, and
 * later clears them. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. It also sends taps on the button to onUClick. unbind nulls the same
 * four fields, so bind must run before the fragment reads any of them.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentQualityPark$$ViewBinder<T extends FragmentQualityPark> implements ButterKnife.ViewBinder<T> {
    public FragmentQualityPark$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imageView = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
        target.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.bewrite = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.bewrite, "field 'bewrite'"), R.id.bewrite, "field 'bewrite'");
        // The button view is kept in a local because it is used twice: it is stored in the field
        // and it gets the click listener. DebouncingOnClickListener ignores taps that arrive in
        // quick succession.
        View view = (View)finder.findRequiredView(source, R.id.quality_park_look, "field \'quality_park_look\' and method \'onUClick\'");
        target.quality_park_look = (Button)finder.castView(view, R.id.quality_park_look, "field \'quality_park_look\'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
    }

    /**
     * Only the field references are released here; the listener set in bind stays on the button
     * view.
     */
    public void unbind(T target) {
        target.imageView = null;
        target.title = null;
        target.bewrite = null;
        target.quality_park_look = null;
    }
}
