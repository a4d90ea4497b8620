/*
 * Connects a SchoolMusicDetailActivity to the views of its inflated layout. bind looks up each id
 * under source through the finder, casts the view to the type of the matching target field and
 * stores it there. It also attaches click listeners that all forward to target.onUClick, plus an
 * item click listener on the music list that forwards to target.onUItemClick. bind must run after
 * the layout exists, because every lookup is required and fails when its id is absent. unbind
 * later clears every field that bind stored, but the listeners stay attached to their views.
 */
package com.valvolio.yingchuang.newSchool;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;
import com.tb.medialibrary.view.CircleBarView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Typed on T so it also serves subclasses of the activity; the target's fields and its two handler
 * methods are written and called directly, so they must be reachable from this package.
 */
public class SchoolMusicDetailActivity$$ViewBinder<T extends SchoolMusicDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, such as the activity or its root view. One local,
     * view, is reused for every lookup, so each listener must be attached right after its own
     * lookup and before view is reassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted description when the id is not in
        // the layout, and castView does the same when the view is not of the field's type. A
        // renamed or retyped view therefore breaks here at bind time, not later in use.
        view = finder.findRequiredView(source, R.id.videoName, "field 'videoName'");
        target.videoName = finder.castView(view, R.id.videoName, "field 'videoName'");
        // A view that is both stored and clickable needs only one lookup for both bindings; the
        // description lists the field and the method, so an error names everything that depends on
        // this id.
        view = finder.findRequiredView(source, R.id.videoDescribe, "field 'videoDescribe' and method 'onUClick'");
        target.videoDescribe = finder.castView(view, R.id.videoDescribe, "field 'videoDescribe'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap on this view, or taps across several debounced
        // views, reach onUClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click in this activity goes to the same onUClick with the clicked view, so
                // the handler has to tell controls apart by the view's id, and any new clickable
                // id must also be handled there.
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bannerNum, "field 'bannerNum'");
        target.bannerNum = finder.castView(view, R.id.bannerNum, "field 'bannerNum'");
        view = finder.findRequiredView(source, R.id.totalTime, "field 'totalTime'");
        target.totalTime = finder.castView(view, R.id.totalTime, "field 'totalTime'");
        // The field name need not match the id: R.id.evaluationList fills evaluationListView, and
        // the quoted description names the field, not the id.
        view = finder.findRequiredView(source, R.id.evaluationList, "field 'evaluationListView'");
        target.evaluationListView = finder.castView(view, R.id.evaluationList, "field 'evaluationListView'");
        view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
        target.springView = finder.castView(view, R.id.springView, "field 'springView'");
        view = finder.findRequiredView(source, R.id.describeLinear, "field 'describeLinear'");
        target.describeLinear = finder.castView(view, R.id.describeLinear, "field 'describeLinear'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.loadLinear, "field 'loadLinear'");
        target.loadLinear = finder.castView(view, R.id.loadLinear, "field 'loadLinear'");
        // collectNum, downLoadNum, loadPercent, playMusic and toTextIcon are each stored and also
        // clickable, and all of them share the one onUClick handler.
        view = finder.findRequiredView(source, R.id.collectNum, "field 'collectNum' and method 'onUClick'");
        target.collectNum = finder.castView(view, R.id.collectNum, "field 'collectNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.playNum, "field 'playNum'");
        target.playNum = finder.castView(view, R.id.playNum, "field 'playNum'");
        view = finder.findRequiredView(source, R.id.downLoadNum, "field 'downLoadNum' and method 'onUClick'");
        target.downLoadNum = finder.castView(view, R.id.downLoadNum, "field 'downLoadNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loadPercent, "field 'loadPercent' and method 'onUClick'");
        target.loadPercent = finder.castView(view, R.id.loadPercent, "field 'loadPercent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.playMusic, "field 'playMusic' and method 'onUClick'");
        target.playMusic = finder.castView(view, R.id.playMusic, "field 'playMusic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toTextIcon, "field 'toTextIcon' and method 'onUClick'");
        target.toTextIcon = finder.castView(view, R.id.toTextIcon, "field 'toTextIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // The scroll container and the list wrapper are stored only, with no listener attached.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.musicListL, "field 'musicListL'");
        target.musicListL = finder.castView(view, R.id.musicListL, "field 'musicListL'");
        // musicList gets an item click listener rather than a view click listener, so taps on its
        // rows reach onUItemClick; this item listener is not debounced.
        view = finder.findRequiredView(source, R.id.musicList, "field 'musicList' and method 'onUItemClick'");
        target.musicList = finder.castView(view, R.id.musicList, "field 'musicList'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Arguments pass through unchanged: p0 is the list, p1 the tapped row view, p2 the
                // row's position in the adapter and p3 its row id. For example, with three rows a
                // tap on the last one gives p2 = 2.
                target.onUItemClick(p0, p1, p2, p3);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluateNum, "field 'evaluateNum'");
        target.evaluateNum = finder.castView(view, R.id.evaluateNum, "field 'evaluateNum'");
        view = finder.findRequiredView(source, R.id.actiprice_layout, "field 'actiprice_layout'");
        target.actiprice_layout = finder.castView(view, R.id.actiprice_layout, "field 'actiprice_layout'");
        // Ids written with underscores, such as free_time and exchange_point, map to camel-case
        // fields here. That mapping exists only in these paired lines, so the lookup and the cast
        // must change together.
        view = finder.findRequiredView(source, R.id.free_time, "field 'freeTime'");
        target.freeTime = finder.castView(view, R.id.free_time, "field 'freeTime'");
        view = finder.findRequiredView(source, R.id.exchange_point, "field 'exchangePoint'");
        target.exchangePoint = finder.castView(view, R.id.exchange_point, "field 'exchangePoint'");
        // closeLayout is stored and clickable; its click goes through the shared onUClick like the
        // playback and toolbar controls.
        view = finder.findRequiredView(source, R.id.close_layout, "field 'closeLayout' and method 'onUClick'");
        target.closeLayout = finder.castView(view, R.id.close_layout, "field 'closeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_backgroud, "field 'imageBackgroud'");
        target.imageBackgroud = finder.castView(view, R.id.img_backgroud, "field 'imageBackgroud'");
        view = finder.findRequiredView(source, R.id.image_view, "field 'imagecontext'");
        target.imagecontext = finder.castView(view, R.id.image_view, "field 'imagecontext'");
        // The play_set, times_play and timing_close containers take the clicks, while the matching
        // _img and _text views bound after them are stored without listeners.
        view = finder.findRequiredView(source, R.id.play_set, "field 'playSet' and method 'onUClick'");
        target.playSet = finder.castView(view, R.id.play_set, "field 'playSet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.play_set_img, "field 'playSetImg'");
        target.playSetImg = finder.castView(view, R.id.play_set_img, "field 'playSetImg'");
        view = finder.findRequiredView(source, R.id.play_set_text, "field 'playSetText'");
        target.playSetText = finder.castView(view, R.id.play_set_text, "field 'playSetText'");
        view = finder.findRequiredView(source, R.id.times_play, "field 'timesPlay' and method 'onUClick'");
        target.timesPlay = finder.castView(view, R.id.times_play, "field 'timesPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.times_play_text, "field 'timesPlayText'");
        target.timesPlayText = finder.castView(view, R.id.times_play_text, "field 'timesPlayText'");
        view = finder.findRequiredView(source, R.id.timing_close, "field 'timingClose' and method 'onUClick'");
        target.timingClose = finder.castView(view, R.id.timing_close, "field 'timingClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timing_close_text, "field 'timingCloseText'");
        target.timingCloseText = finder.castView(view, R.id.timing_close_text, "field 'timingCloseText'");
        view = finder.findRequiredView(source, R.id.download_img, "field 'download_img'");
        target.download_img = finder.castView(view, R.id.download_img, "field 'download_img'");
        view = finder.findRequiredView(source, R.id.download_text, "field 'download_text'");
        target.download_text = finder.castView(view, R.id.download_text, "field 'download_text'");
        // R.id.download is looked up here in the activity's layout. The row holder binds the same
        // id name inside each row, and the two do not clash because each search starts from a
        // different source.
        view = finder.findRequiredView(source, R.id.download, "field 'download' and method 'onUClick'");
        target.download = finder.castView(view, R.id.download, "field 'download'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.author_img, "field 'authorImg'");
        target.authorImg = finder.castView(view, R.id.author_img, "field 'authorImg'");
        view = finder.findRequiredView(source, R.id.album_name, "field 'albumName'");
        target.albumName = finder.castView(view, R.id.album_name, "field 'albumName'");
        view = finder.findRequiredView(source, R.id.author_name, "field 'authorName'");
        target.authorName = finder.castView(view, R.id.author_name, "field 'authorName'");
        view = finder.findRequiredView(source, R.id.author_info, "field 'authorInfo'");
        target.authorInfo = finder.castView(view, R.id.author_info, "field 'authorInfo'");
        view = finder.findRequiredView(source, R.id.curriculum_name, "field 'curriculum_name'");
        target.curriculum_name = finder.castView(view, R.id.curriculum_name, "field 'curriculum_name'");
        // go_list is the last view kept in a field; everything after it is bound to the click
        // handler only.
        view = finder.findRequiredView(source, R.id.go_list, "field 'go_list' and method 'onUClick'");
        target.go_list = finder.castView(view, R.id.go_list, "field 'go_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // Ids bound only to a method are kept in no field. The anonymous listener keeps the target
        // reachable, and unbind below has nothing of these to clear.
        view = finder.findRequiredView(source, R.id.tool_bar_left_icon, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // previousMusic and nextMusic, like the other method-only ids below, reach the activity
        // only as the p0 argument of onUClick.
        view = finder.findRequiredView(source, R.id.previousMusic, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nextMusic, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listMusicIcon, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // closeWeb and closeList are required as well, so a layout without them fails in bind even
        // though the activity keeps no reference to them.
        view = finder.findRequiredView(source, R.id.closeWeb, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.closeList, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    /**
     * Clears, in the same order, each field that bind assigned, so the target no longer refers to
     * the views. The listeners set in bind stay attached and still refer to the target, and
     * method-only views are left alone. After this the fields are null, so code that reads them
     * must run before unbind or check for null.
     */
    @Override
    public void unbind(T target) {
        target.videoName = null;
        target.videoDescribe = null;
        target.bannerNum = null;
        target.totalTime = null;
        target.evaluationListView = null;
        target.springView = null;
        target.describeLinear = null;
        target.webView = null;
        target.loadLinear = null;
        target.collectNum = null;
        target.playNum = null;
        target.downLoadNum = null;
        target.loadPercent = null;
        target.playMusic = null;
        target.toTextIcon = null;
        target.scrollView = null;
        target.musicListL = null;
        target.musicList = null;
        target.evaluateNum = null;
        target.actiprice_layout = null;
        target.freeTime = null;
        target.exchangePoint = null;
        target.closeLayout = null;
        target.imageBackgroud = null;
        target.imagecontext = null;
        target.playSet = null;
        target.playSetImg = null;
        target.playSetText = null;
        target.timesPlay = null;
        target.timesPlayText = null;
        target.timingClose = null;
        target.timingCloseText = null;
        target.download_img = null;
        target.download_text = null;
        target.download = null;
        target.authorImg = null;
        target.albumName = null;
        target.authorName = null;
        target.authorInfo = null;
        target.curriculum_name = null;
        target.go_list = null;
    }
}
