/*
 * Plays a stock roadshow video with its name, view count and introduction, or shows a placeholder
 * image when the record is empty. initData sets up the player class (landscape in full screen,
 * portrait otherwise, the ijkplayer media interface) and leaves the player empty. playMedia then
 * builds a three-quality source for a Guquanroadshow and passes it to setUp, which loads it into
 * the static MyJzvdStd.dataSources list and the player. Much of this player state is static, so it
 * is shared with any other MyJzvdStd in the process.
 */
package com.valvolio.yingchuang.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FragmentRoadShow extends BaseFragment {

    @Bind(R.id.linearImg)
    LinearLayout linearImg;
    private List<JZDataSource> dataSources;
    /**
     * Passed to the player in setUp as its screen mode; it is set to 0 in initMyJzvdStd and not
     * changed in this class.
     */
    private int screenType;//是否全屏
    private JZMediaIjkplayer jzMediaIjkplayer;

    @Bind(R.id.roadShowPlayer)
    MyJzvdStd roadShowPlayer;
    @Bind(R.id.roadShowImg)
    ImageView roadShowImg;
    @Bind(R.id.videoname)
    TextView videoname;
    @Bind(R.id.times)
    TextView times;
    @Bind(R.id.introduce)
    TextView introduce;
    @Bind(R.id.linear)
    LinearLayout linear;


    private Bitmap bitmap = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_road_show);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        // The list must exist before playMedia, which clears and refills it.
        dataSources = new ArrayList<>();
        initMyJzvdStd();
        roadShowPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Display type 1 is used while the player is empty; playMedia switches it to 0 once a real
        // source is set.
        MyJzvdStd.setVideoImageDisplayType(1);
        // An empty url and title leave the player blank until playMedia supplies a source.
        roadShowPlayer.setUp("", "", 0);
    }

    protected void initMyJzvdStd() {
        // These are static fields, so they affect every MyJzvdStd in the process, not just this
        // fragment's player.
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        MyJzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        jzMediaIjkplayer = new JZMediaIjkplayer(null);
        MyJzvdStd.setMediaInterface(jzMediaIjkplayer);
        screenType = 0;
    }

    /**
     * The static list is replaced before the null check, so it holds the latest sources even when
     * the view is gone. MyJzvdStd.next must be a valid index into the new list, and with the
     * single entry playMedia supplies that means 0.
     */
    protected void setUp(List<JZDataSource> jzDataSource) {
        MyJzvdStd.dataSources.clear();
        MyJzvdStd.dataSources.addAll(jzDataSource);
        if (roadShowPlayer == null) return;
        roadShowPlayer.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), screenType);
    }

    /**
     * Results of any class other than Guquanroadshow are ignored and the views keep their current
     * state.
     */
    protected void playMedia(String str, Object result) {
        if (result instanceof NewHomeInfo.Guquanroadshow) {
            NewHomeInfo.Guquanroadshow existInfo = (NewHomeInfo.Guquanroadshow) result;
            // Empty record: the player, title row and introduction are hidden, and a loading icon
            // is shown centred on a black background.
            if (StringUtil.isAllFieldNull(result)) {
                linearImg.setVisibility(View.VISIBLE);
                linearImg.setBackgroundColor(getResources().getColor(R.color.black));
                roadShowPlayer.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                introduce.setVisibility(View.GONE);
                roadShowImg.setVisibility(View.VISIBLE);
                roadShowImg.setImageResource(R.drawable.icon_loading);
                linearImg.setGravity(Gravity.CENTER);
            } else {
                linearImg.setVisibility(View.GONE);
                roadShowImg.setVisibility(View.GONE);
                roadShowPlayer.setVisibility(View.VISIBLE);
                linear.setVisibility(View.VISIBLE);
                introduce.setVisibility(View.VISIBLE);
                videoname.setText(existInfo.getMingcheng());
                // Example: an empty or null browse count shows "0浏览", and "120" shows "120浏览".
                times.setText((StringUtil.isNullOrEmpty(existInfo.getBrowsecoun()) ? "0" : existInfo.getBrowsecoun()) + "浏览");
                introduce.setText(existInfo.getJianjie());
                // LinkedHashMap keeps insertion order, so index 0 is the super url, 1 the high url
                // and 2 the standard url. The currentUrlIndex choice below depends on that order.
                LinkedHashMap map = new LinkedHashMap();
                // Each url is the base address plus the record's relative path, routed through
                // HttpProxyCacheUtil's proxy url.
                map.put("超清", HttpProxyCacheUtil
                        .getProxy(fActivity).getProxyUrl(UrlConfig.PBLIC_HOME2 + existInfo.getSourceurlsuper()));
                map.put("高清", HttpProxyCacheUtil
                        .getProxy(fActivity).getProxyUrl(UrlConfig.PBLIC_HOME2 + existInfo.getSourceurlhigh()));
                map.put("标清", HttpProxyCacheUtil
                        .getProxy(fActivity).getProxyUrl(UrlConfig.PBLIC_HOME2 + existInfo.getSourceurlstand()));
                JZDataSource jzDataSource = new JZDataSource(map, existInfo.getMingcheng());
                jzDataSource.looping = true;
                // Standard quality is preferred, then high, then super. Example: standard empty
                // and high "/v.mp4" gives index 1. Index 0 is chosen without checking whether the
                // super path is filled.
                if (!StringUtil.isNullOrEmpty(existInfo.getSourceurlstand())) {
                    jzDataSource.currentUrlIndex = 2;
                } else if (!StringUtil.isNullOrEmpty(existInfo.getSourceurlhigh())) {
                    jzDataSource.currentUrlIndex = 1;
                } else {
                    jzDataSource.currentUrlIndex = 0;
                }
                // Sources are replaced on each call, so only the latest roadshow is kept.
                dataSources.clear();
                dataSources.add(jzDataSource);
                MyJzvdStd.isOrderPlay = false;
                setUp(dataSources);
                MyJzvdStd.setVideoImageDisplayType(0);
                // The thumbnail view was set to FIT_XY in initData; this load passes CENTER_CROP
                // for the cover image.
                LoaderBitmap.loadImage(roadShowPlayer.thumbImageView, existInfo.getPicture(), ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    protected boolean isPlaying() {
        return JZMediaManager.isPlaying();
    }

    /**
     * Any exception from pausing is swallowed, so callers may call this whatever state the media
     * manager is in.
     */
    protected void isPause() {
        try {
            JZMediaManager.pause();
        } catch (Exception e) {
        }
    }
}
