/*
 * Connects MidMainActivity's annotated view fields and handlers to the inflated layout. bind looks
 * up each of the twelve ids in source, casts the view to the field's type and stores it on the
 * target. It then attaches listeners that forward events to the activity. Five image views send
 * clicks to onUClick and the two list-type views send item clicks to onUItemClick, so the activity
 * tells the senders apart by view id. unbind clears the same twelve fields.
 */
package com.valvolio.yingchuang.newMid;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * The bound T lets bind and unbind write the activity's package-private fields directly, since
 * both classes sit in the same package.
 */
public class MidMainActivity$$ViewBinder<T extends MidMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source rather than handing back null,
        // and the quoted text names the field in that error. The single local view is reused for
        // every lookup, so each listener must be attached before the next lookup replaces it.
        view = finder.findRequiredView(source, R.id.rootSpringView, "field 'rootSpringView'");
        target.rootSpringView =  finder.castView(view, R.id.rootSpringView, "field 'rootSpringView'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView =  finder.castView(view, R.id.springView, "field 'springView'");
        view = finder.findRequiredView(source, R.id.bannerIcon, "field 'bannerIcon' and method 'onUClick'");
        target.bannerIcon =  finder.castView(view, R.id.bannerIcon, "field 'bannerIcon'");
        // The debouncing listener calls doClick, which forwards the clicked view so onUClick can
        // switch on its id. The same forwarding is repeated for leftImage, rightTopImage,
        // rightBottomImage and commitProject.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The cast that follows exists because view is held as a plain View, and only an
        // AdapterView accepts an item click listener. typeGrid and likeList are both bound this
        // way.
        view = finder.findRequiredView(source, R.id.typeGrid, "field 'typeGrid' and method 'onUItemClick'");
        target.typeGrid =  finder.castView(view, R.id.typeGrid, "field 'typeGrid'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // All four arguments are forwarded, so onUItemClick can switch on the parent's id
                // and use the position to index the matching adapter's data.
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.leftImage, "field 'leftImage' and method 'onUClick'");
        target.leftImage =  finder.castView(view, R.id.leftImage, "field 'leftImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rightTopImage, "field 'rightTopImage' and method 'onUClick'");
        target.rightTopImage =  finder.castView(view, R.id.rightTopImage, "field 'rightTopImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rightBottomImage, "field 'rightBottomImage' and method 'onUClick'");
        target.rightBottomImage =  finder.castView(view, R.id.rightBottomImage, "field 'rightBottomImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner =  finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout =  finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.likeList, "field 'likeList' and method 'onUItemClick'");
        target.likeList =  finder.castView(view, R.id.likeList, "field 'likeList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.commitProject, "field 'commitProject' and method 'onUClick'");
        target.commitProject =  finder.castView(view, R.id.commitProject, "field 'commitProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.likeText, "field 'likeText'");
        target.likeText =  finder.castView(view, R.id.likeText, "field 'likeText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the views, and bind must run
        // again before any of these fields is read.
        target.rootSpringView = null;
        target.springView = null;
        target.bannerIcon = null;
        target.typeGrid = null;
        target.leftImage = null;
        target.rightTopImage = null;
        target.rightBottomImage = null;
        target.banner = null;
        target.appBarLayout = null;
        target.likeList = null;
        target.commitProject = null;
        target.likeText = null;
    }
}
