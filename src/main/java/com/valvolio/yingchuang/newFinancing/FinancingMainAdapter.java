/*
 * Adapter for list rows of financing projects that recycles each row through a ViewHolder kept in
 * the row's tag. getView reads the PagemodelBean at position and shows either a picture or a video
 * player, together with a hot/new badge, branch, name, view count, description, first tag, amount
 * and share. For video rows it builds a three-quality data source through the caching proxy and
 * passes it to setUp. setUp replaces the shared static MyJzvdStd.dataSources list before setting
 * up the row's player. setMyJZVideo writes static MyJzvdStd settings, so it affects every player,
 * not only this adapter's rows.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FinancingMainAdapter extends MyBaseAdapter {
    private JZMediaIjkplayer jzMediaIjkplayer;

    public FinancingMainAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    /**
     * This field is overwritten on every getView call, so it holds only the row bound most
     * recently.
     */
    private ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row is inflated and its holder is stored in the tag.
        // Otherwise the stored holder is reused, so each view below must be set again on every
        // call, which is why tipsTx is hidden first.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_financing_main_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tipsTx.setVisibility(View.GONE);
        FinancingListInfo.PagemodelBean dataBean = (FinancingListInfo.PagemodelBean) dataList.get(position);
        // Hot takes precedence: a row with both hot and newest equal to "10001" shows "热门". A row
        // with neither keeps tipsTx hidden.
        if (dataBean.getHot().equals("10001")) {
            viewHolder.tipsTx.setVisibility(View.VISIBLE);
            viewHolder.tipsTx.setText("热门");
        } else if (dataBean.getNewest().equals("10001")) {
            viewHolder.tipsTx.setVisibility(View.VISIBLE);
            viewHolder.tipsTx.setText("最新");
        }

        // The super-quality URL alone decides the row type. If it is empty the row shows a
        // picture; otherwise it shows video, even when the other two URLs are empty.
        if (StringUtil.isNullOrEmpty(dataBean.getSourceurlsuper())) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.roadShowPlayer.setVisibility(View.GONE);
            LoaderBitmap.loadImage(viewHolder.image, dataBean.getPicture(), ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.roadShowPlayer.setVisibility(View.VISIBLE);
            // 清晰度地址集合
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            List<JZDataSource> jzDataSources = new ArrayList<>();
            // A LinkedHashMap keeps insertion order, so index 0 is super, 1 is high and 2 is
            // standard. Each URL is PBLIC_HOME2 joined with the path and passed through the
            // caching proxy.
            linkedHashMap.put("超清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(UrlConfig.PBLIC_HOME2 + dataBean.getSourceurlsuper()));
            linkedHashMap.put("高清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(UrlConfig.PBLIC_HOME2 + dataBean.getSourceurlhigh()));
            linkedHashMap.put("标清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(UrlConfig.PBLIC_HOME2 + dataBean.getSourceurlstand()));
            JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
            jzDataSource.looping = true;//循环播放
            // Playback starts at the lowest quality available: standard (index 2) if present, else
            // high (1), else super (0). For example, if only the super and high URLs are
            // non-empty, the index is 1.
            if (!StringUtil.isNullOrEmpty(dataBean.getSourceurlstand()))
                jzDataSource.currentUrlIndex = 2;
            else if (!StringUtil.isNullOrEmpty(dataBean.getSourceurlhigh()))
                jzDataSource.currentUrlIndex = 1;
            else
                jzDataSource.currentUrlIndex = 0;
            jzDataSources.add(jzDataSource);
            setUp(jzDataSources, viewHolder.roadShowPlayer);
            LoaderBitmap.loadImage(viewHolder.roadShowPlayer.thumbImageView, dataBean.getPicture(), ImageView.ScaleType.CENTER_CROP);
        }
        if (!StringUtil.isNullOrEmpty(dataBean.getSubstation())) {
            viewHolder.substation.setVisibility(View.VISIBLE);
            viewHolder.substation.setText(dataBean.getSubstation());
        } else {
            viewHolder.substation.setVisibility(View.GONE);
        }

        viewHolder.name.setText(dataBean.getMingcheng());
        viewHolder.lookNum.setText(SpannableStringUtils.getBuilder(dataBean.getBrowsecoun()).append("浏览").create());
        viewHolder.describe.setText(dataBean.getJianjie());
        // Only the first tag is shown, and an empty tag list shows placeholder text instead.
        if (dataBean.getBiaoqian().size() > 0)
            viewHolder.tabTx.setText((CharSequence) dataBean.getBiaoqian().get(0));
        else
            viewHolder.tabTx.setText("暂无分类");

        // The label stays plain. The amount and its "万" unit are each appended at 1.1 times the
        // size, bold and in the price color. biLi below does the same with the share and "%".
        viewHolder.price.setText(SpannableStringUtils.getBuilder("融资金额：").append("").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append(dataBean.getRongziedu()).setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append("万").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice)).create());
        viewHolder.biLi.setText(SpannableStringUtils.getBuilder("出让比例：").append("").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append(dataBean.getCrgqbl()).setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append("%").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice)).create());
        return convertView;
    }

    public void setMyJZVideo(JZMediaIjkplayer jzMediaIjkplayer) {
        this.jzMediaIjkplayer = jzMediaIjkplayer;


        // These are static settings: landscape for fullscreen, portrait otherwise, ordered
        // playback off, and the given player as the media interface for all MyJzvdStd views.
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        MyJzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        MyJzvdStd.isOrderPlay = false;
        MyJzvdStd.setMediaInterface(jzMediaIjkplayer);
    }

    protected void setUp(List<JZDataSource> dataSources, MyJzvdStd jzvdStd) {
        // Clearing the list first means it holds exactly the given sources after each call, even
        // when jzvdStd is null and the method returns early. get(MyJzvdStd.next) needs next to be
        // a valid index; with the single source getView passes, that index must be 0.
        MyJzvdStd.dataSources.clear();
        MyJzvdStd.dataSources.addAll(dataSources);
        if (jzvdStd == null) {
            return;
        }
        jzvdStd.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), 0);
    }

    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.lookNum)
        TextView lookNum;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.tabTx)
        TextView tabTx;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.biLi)
        TextView biLi;
        @Bind(R.id.tipsTx)
        TextView tipsTx;
        @Bind(R.id.roadShowPlayer)
        MyJzvdStd roadShowPlayer;
        @Bind(R.id.substation)
        TextView substation;

        ViewHolder(View view) {
            // Fills the fields above from the views in the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
