/*
 * Connects SchoolInfoActivity's view fields and click handling to its inflated layout. bind looks
 * up each required id through the given Finder, casts the view into the matching target field, and
 * attaches a DebouncingOnClickListener to twelve of them. Each of those listeners forwards to
 * target.onUClick, which tells the views apart by id. unbind sets the same thirty fields back to
 * null; the three ids bound only for clicks have no field, so there is nothing to clear for them.
 */
package com.valvolio.yingchuang.newSchool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class SchoolInfoActivity$$ViewBinder<T extends com.valvolio.yingchuang.newSchool.SchoolInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view does not fit the field's type. A layout change that drops or retypes one of
        // these views therefore breaks here, during bind, rather than at first use.
        target.videoName = finder.castView(finder.findRequiredView(source, R.id.videoName, "field 'videoName'"), R.id.videoName, "field 'videoName'");
        // A view that needs both a field and a click handler is looked up once into a local. The
        // same instance is then stored in the field and given the listener.
        View view = finder.findRequiredView(source, R.id.videoDescribe, "field 'videoDescribe' and method 'onUClick'");

        target.videoDescribe = finder.castView(view, R.id.videoDescribe, "field 'videoDescribe'");
        // DebouncingOnClickListener filters out a click that follows another in quick succession,
        // so a fast double tap reaches onUClick once. doClick receives the clicked view, which
        // onUClick uses to pick a branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // The layout id evaluationList is stored in the field evaluationListView. The id and the
        // field name differ, so the description string names the field.
        target.evaluationListView = finder.castView(finder.findRequiredView(source, R.id.evaluationList, "field 'evaluationListView'"), R.id.evaluationList, "field 'evaluationListView'");
        target.describeLinear = finder.castView(finder.findRequiredView(source, R.id.describeLinear, "field 'describeLinear'"), R.id.describeLinear, "field 'describeLinear'");
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.loadLinear = finder.castView(finder.findRequiredView(source, R.id.loadLinear, "field 'loadLinear'"), R.id.loadLinear, "field 'loadLinear'");
        // collectNum is a CheckBox. Its click is routed to onUClick like the others, and onUClick
        // sets its checked state itself.
        View view1 = finder.findRequiredView(source, R.id.collectNum, "field 'collectNum' and method 'onUClick'");

        target.collectNum = finder.castView(view1, R.id.collectNum, "field 'collectNum'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.playNum = finder.castView(finder.findRequiredView(source, R.id.playNum, "field 'playNum'"), R.id.playNum, "field 'playNum'");
        View view2 = finder.findRequiredView(source, R.id.downLoadNum, "field 'downLoadNum' and method 'onUClick'");

        target.downLoadNum = finder.castView(view2, R.id.downLoadNum, "field 'downLoadNum'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.loadPercent, "field 'loadPercent' and method 'onUClick'");

        target.loadPercent = finder.castView(view3, R.id.loadPercent, "field 'loadPercent'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.playMusic, "field 'playMusic' and method 'onUClick'");

        target.playMusic = finder.castView(view4, R.id.playMusic, "field 'playMusic'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // go_list is kept as a field and also forwards its clicks to onUClick.
        View view5 = finder.findRequiredView(source, R.id.go_list, "field 'go_list' and method 'onUClick'");

        target.go_list = finder.castView(view5, R.id.go_list, "field 'go_list'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.musicListL = finder.castView(finder.findRequiredView(source, R.id.musicListL, "field 'musicListL'"), R.id.musicListL, "field 'musicListL'");
        target.musicList = finder.castView(finder.findRequiredView(source, R.id.musicList, "field 'musicList'"), R.id.musicList, "field 'musicList'");
        target.evaluateNum = finder.castView(finder.findRequiredView(source, R.id.evaluateNum, "field 'evaluateNum'"), R.id.evaluateNum, "field 'evaluateNum'");
        target.actiprice_layout = finder.castView(finder.findRequiredView(source, R.id.actiprice_layout, "field 'actiprice_layout'"), R.id.actiprice_layout, "field 'actiprice_layout'");
        // Ids written with underscores, such as free_time, exchange_point and close_layout, map to
        // camel-case fields. Only the field name appears in the messages.
        target.freeTime = finder.castView(finder.findRequiredView(source, R.id.free_time, "field 'freeTime'"), R.id.free_time, "field 'freeTime'");
        target.exchangePoint = finder.castView(finder.findRequiredView(source, R.id.exchange_point, "field 'exchangePoint'"), R.id.exchange_point, "field 'exchangePoint'");
        View view6 = finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'onUClick'");

        target.closeLayout = finder.castView(view6, R.id.close_layout, "field 'closeLayout'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.albumName = finder.castView(finder.findRequiredView(source, R.id.album_name, "field 'albumName'"), R.id.album_name, "field 'albumName'");
        target.authorName = finder.castView(finder.findRequiredView(source, R.id.author_name, "field 'authorName'"), R.id.author_name, "field 'authorName'");
        target.authorInfo = finder.castView(finder.findRequiredView(source, R.id.author_info, "field 'authorInfo'"), R.id.author_info, "field 'authorInfo'");
        target.ycckName = finder.castView(finder.findRequiredView(source, R.id.ycck_name, "field 'ycckName'"), R.id.ycck_name, "field 'ycckName'");
        target.ycckInfo = finder.castView(finder.findRequiredView(source, R.id.ycck_info, "field 'ycckInfo'"), R.id.ycck_info, "field 'ycckInfo'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.imageBackgroud = finder.castView(finder.findRequiredView(source, R.id.img_backgroud, "field 'imageBackgroud'"), R.id.img_backgroud, "field 'imageBackgroud'");
        target.author_img = finder.castView(finder.findRequiredView(source, R.id.author_img, "field 'author_img'"), R.id.author_img, "field 'author_img'");
        // The ids previous and next are stored in albPrevious and albNext. Their clicks reach the
        // same onUClick switch as every other listener here.
        View view7 = finder.findRequiredView(source, R.id.previous, "field 'albPrevious' and method 'onUClick'");

        target.albPrevious = finder.castView(view7, R.id.previous, "field 'albPrevious'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.next, "field 'albNext' and method 'onUClick'");

        target.albNext = finder.castView(view8, R.id.next, "field 'albNext'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // comment, closeWeb and closeList are bound for clicks only. The description names just
        // the method, and no target field is assigned, so unbind does not touch them.
        View view9 = finder.findRequiredView(source, R.id.comment, "method 'onUClick'");

        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        View view10 = finder.findRequiredView(source, R.id.closeWeb, "method 'onUClick'");

        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.closeList, "method 'onUClick'");

        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });

    }

    /**
     * Each field that bind assigned is set to null, which lets the views be collected while the
     * activity object still exists. The click listeners are not removed and stay attached to the
     * views. Code that runs after unbind must not read these fields.
     */
    @Override
    public void unbind(T target) {

        target.videoName = null;
        target.videoDescribe = null;
        target.evaluationListView = null;
        target.describeLinear = null;
        target.webView = null;
        target.loadLinear = null;
        target.collectNum = null;
        target.playNum = null;
        target.downLoadNum = null;
        target.loadPercent = null;
        target.playMusic = null;
        target.go_list = null;
        target.scrollView = null;
        target.musicListL = null;
        target.musicList = null;
        target.evaluateNum = null;
        target.actiprice_layout = null;
        target.freeTime = null;
        target.exchangePoint = null;
        target.closeLayout = null;
        target.albumName = null;
        target.authorName = null;
        target.authorInfo = null;
        target.ycckName = null;
        target.ycckInfo = null;
        target.title = null;
        target.imageBackgroud = null;
        target.author_img = null;
        target.albPrevious = null;
        target.albNext = null;
    }
}
