/*
 * Binds and releases the seven view fields of the roadshow fragment. bind finds each required view
 * by its id in the source, casts it to the field's declared type and assigns it to the target. No
 * listeners are attached here. unbind nulls the same fields, and the fragment must not read them
 * again until bind runs.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.tb.medialibrary.MyJzvdStd;

public class FragmentRoadShow$$ViewBinder<T extends FragmentRoadShow> implements ButterKnife.ViewBinder<T> {
    public FragmentRoadShow$$ViewBinder() {
    }

    /**
     * findRequiredView raises an error naming the field when the id is not in the layout, and
     * castView raises one when the view has another class. A layout change must therefore keep
     * every id and its view type.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.linearImg = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linearImg, "field 'linearImg'"), R.id.linearImg, "field 'linearImg'");
        // The view at this id must be a MyJzvdStd (or a subclass), because the fragment calls
        // player methods on it.
        target.roadShowPlayer = (MyJzvdStd)finder.castView((View)finder.findRequiredView(source, R.id.roadShowPlayer, "field 'roadShowPlayer'"), R.id.roadShowPlayer, "field 'roadShowPlayer'");
        target.roadShowImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.roadShowImg, "field 'roadShowImg'"), R.id.roadShowImg, "field 'roadShowImg'");
        target.videoname = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.videoname, "field 'videoname'"), R.id.videoname, "field 'videoname'");
        target.times = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.times, "field 'times'"), R.id.times, "field 'times'");
        target.introduce = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.introduce, "field 'introduce'"), R.id.introduce, "field 'introduce'");
        target.linear = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
    }

    public void unbind(T target) {
        target.linearImg = null;
        target.roadShowPlayer = null;
        target.roadShowImg = null;
        target.videoname = null;
        target.times = null;
        target.introduce = null;
        target.linear = null;
    }
}
