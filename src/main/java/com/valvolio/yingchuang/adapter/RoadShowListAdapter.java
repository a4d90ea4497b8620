/*
 * Shows road-show videos in a RecyclerView, one row per PagemodelBean, and each row embeds a
 * MyJzvdStd player. onBindViewHolder fills the text views and the tip badge, then builds a data
 * source that holds three quality URLs sent through a caching proxy and passes it to setUp. setUp
 * writes that source into the static MyJzvdStd.dataSources list shared by all players before it
 * configures the row's player. setMyJZVideo sets static player options and the media engine, so it
 * affects every MyJzvdStd and not only this adapter's rows.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.RoadShowListInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RoadShowListAdapter extends RecyclerView.Adapter<RoadShowListAdapter.VH> {

    /**
     * The adapter keeps the caller's list and reads it by position, so getItemCount follows the
     * list's current size.
     */
    private List<RoadShowListInfo.PagemodelBean> dataList;
    private Context conetxt;
    private JZMediaIjkplayer jzMediaIjkplayer;

    public RoadShowListAdapter(List<RoadShowListInfo.PagemodelBean> dataList, Context conetxt) {
        this.dataList = dataList;
        this.conetxt = conetxt;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_show_list, parent, false);

        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RoadShowListInfo.PagemodelBean bean = dataList.get(position);
        holder.videoname.setText(bean.getMingcheng());
        // Shows the browse count with a literal suffix, e.g. a count of "35" shows as 35浏览.
        holder.times.setText(SpannableStringUtils.getBuilder(bean.getBrowsecoun()).append("浏览").create());
        holder.introduce.setText(bean.getJianjie());

        // Hot takes priority over newest; if neither flag is "10001" the tip view is hidden.
        if (bean.getHot().equals("10001")) {
            holder.tipsTx.setBackground(conetxt.getResources().getDrawable(R.drawable.bg_item_road_show_tip1));
            holder.tipsTx.setVisibility(View.VISIBLE);
            holder.tipsTx.setText("热门");
        } else if (bean.getNewest().equals("10001")) {
            holder.tipsTx.setBackground(conetxt.getResources().getDrawable(R.drawable.bg_item_road_show_tip2));
            holder.tipsTx.setVisibility(View.VISIBLE);
            holder.tipsTx.setText("最新");
        } else {
            holder.tipsTx.setVisibility(View.GONE);
        }

        // Insertion order fixes the quality indices: 超清 is 0, 高清 is 1 and 标清 is 2. The
        // currentUrlIndex choice below relies on that order. Each URL is replaced by its proxy URL
        // from HttpProxyCacheUtil.
        LinkedHashMap map = new LinkedHashMap();
        List<JZDataSource> list = new ArrayList<>();
        map.put("超清", HttpProxyCacheUtil.getProxy(conetxt).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlsuper())));
        map.put("高清", HttpProxyCacheUtil.getProxy(conetxt).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlhigh())));
        map.put("标清", HttpProxyCacheUtil.getProxy(conetxt).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlstand())));
        JZDataSource jzDataSource = new JZDataSource(map, "");
        jzDataSource.looping = true;
        // Prefers the standard URL when it is set, then the high one. With only a high URL set,
        // the standard check fails and index 1 is chosen; with neither standard nor high set,
        // index 0 is used.
        if (!StringUtil.isNullOrEmpty(bean.getSourceurlstand())) {
            jzDataSource.currentUrlIndex = 2;
        } else if (!StringUtil.isNullOrEmpty(bean.getSourceurlhigh())) {
            jzDataSource.currentUrlIndex = 1;
        } else {
            jzDataSource.currentUrlIndex = 0;
        }

        list.add(jzDataSource);

        setUp(list, holder.roadShowPlayer);
        LoaderBitmap.loadImage(holder.roadShowPlayer.thumbImageView, bean.getPicture(), ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Sets static options on MyJzvdStd, which apply across the process, and installs the given
     * engine as its media interface. The engine reference is also kept in this adapter.
     */
    public void setMyJZVideo(JZMediaIjkplayer jzMediaIjkplayer) {
        this.jzMediaIjkplayer = jzMediaIjkplayer;
        MyJzvdStd.FULLSCREEN_ORIENTATION = 0;
        MyJzvdStd.NORMAL_ORIENTATION = 1;
        MyJzvdStd.isOrderPlay = false;

        MyJzvdStd.setMediaInterface(this.jzMediaIjkplayer);
    }

    protected void setUp(List<JZDataSource> list, MyJzvdStd myJzvdStd) {
        // Clears and refills the static list, so after any bind it holds only the sources passed
        // in most recently. The null check comes after the refill, so the shared list is updated
        // even when no player is given.
        MyJzvdStd.dataSources.clear();
        MyJzvdStd.dataSources.addAll(list);
        if (myJzvdStd == null) {
            return;
        }
        // Sets up the player with the entry at the static MyJzvdStd.next index of the shared list,
        // which here holds the single source built for this row.
        myJzvdStd.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), 0);
        MyJzvdStd.setVideoImageDisplayType(0);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds one row's views. The constructor binds the annotated fields through ButterKnife, so
     * every id must exist in the row layout.
     */
    public static class VH extends RecyclerView.ViewHolder {

        @Bind(R.id.roadShowPlayer)
        MyJzvdStd roadShowPlayer;
        @Bind(R.id.videoname)
        TextView videoname;
        @Bind(R.id.times)
        TextView times;
        @Bind(R.id.introduce)
        TextView introduce;
        @Bind(R.id.tipsTx)
        TextView tipsTx;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
