/*
 * Shows a list of financing projects in a RecyclerView, one row per bean in the caller's list,
 * which the adapter keeps by reference. Each row shows either a cover image or an inline video
 * player, plus a hot or newest badge, a branch label, view count, summary, first industry tag,
 * amount and share ratio. Row clicks come back to this adapter, which reads the row position
 * stored as the view tag and forwards it to the registered listener. setMyJZVideo writes static
 * settings on MyJzvdStd that every player shares, and setUp replaces a static source list that all
 * players also share.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v4.content.ContextCompat;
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
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FinancingMainVideoAndPicAdapter extends RecyclerView.Adapter<FinancingMainVideoAndPicAdapter.VH> implements View.OnClickListener {

    private List<FinancingListInfo.PagemodelBean> dataList;

    private Context context;

    private OnItemClickListener mItemClickListener;

    private JZMediaIjkplayer jzMediaIjkplayer;

    public FinancingMainVideoAndPicAdapter(List<FinancingListInfo.PagemodelBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * The tag is the int position written in onBindViewHolder. Clicks are dropped while no
     * listener is registered.
     */
    @Override
    public void onClick(View view) {
        //注意这里使用getTag方法获取position
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((int) view.getTag());
        }
    }

    /**
     * The orientations, the order-play flag and the media engine are static, so they affect every
     * MyJzvdStd in the app and not only the rows of this list.
     */
    public void setMyJZVideo(JZMediaIjkplayer jzMediaIjkplayer){
        this.jzMediaIjkplayer=jzMediaIjkplayer;
        //设置视频横屏
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        //设置退出全屏为竖屏
        MyJzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        //设置是否顺序播放
        MyJzvdStd.isOrderPlay = false;
        //设置播放器内核
        MyJzvdStd.setMediaInterface(jzMediaIjkplayer);
    }


    /**
     * The shared static source list is refilled before the null check, so a null player still
     * replaces it. The entry picked is at index MyJzvdStd.next, which must fall inside the new
     * list; with the single source built in onBindViewHolder that means 0.
     */
    protected void setUp(List<JZDataSource> jzDataSources, final MyJzvdStd jzVideoPlayerStandard) {
        MyJzvdStd.dataSources.clear();
        MyJzvdStd.dataSources.addAll(jzDataSources);
        if (jzVideoPlayerStandard == null) return;
        //为显示的view设置数据
        jzVideoPlayerStandard.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), MyJzvdStd.SCREEN_WINDOW_NORMAL);
    }


    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with its parent for layout params but not attached, because the
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_financing_main_list, viewGroup, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return new VH(v);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position stored here is what onClick reads back. The badge is hidden first so a
        // recycled row does not keep the previous item's badge.
        holder.itemView.setTag(position);
        holder.tipsTx.setVisibility(View.GONE);
        FinancingListInfo.PagemodelBean bean = dataList.get(position);
        //标签
        if (bean.getHot().equals("10001")) {
            //热门
            holder.tipsTx.setBackground(context.getResources().getDrawable(R.drawable.bg_item_road_show_tip1));
            holder.tipsTx.setVisibility(View.VISIBLE);
            holder.tipsTx.setText("热门");
        } else if (bean.getNewest().equals("10001")) {
            //最新
            holder.tipsTx.setBackground(context.getResources().getDrawable(R.drawable.bg_item_road_show_tip2));
            holder.tipsTx.setVisibility(View.VISIBLE);
            holder.tipsTx.setText("最新");
        }
        //封面图
        if (StringUtil.isNullOrEmpty(bean.getSourceurlsuper())) {
            holder.image.setVisibility(View.VISIBLE);
            holder.roadShowPlayer.setVisibility(View.GONE);
            LoaderBitmap.loadImage(holder.image, bean.getPicture(), ImageView.ScaleType.CENTER_CROP);
        } else {
                holder.image.setVisibility(View.GONE);
                holder.roadShowPlayer.setVisibility(View.VISIBLE);
                //设置视频地址
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                List<JZDataSource> dataSources = new ArrayList<>();
                map.put("超清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlsuper())));
                map.put("高清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlhigh())));
                map.put("标清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.loadUrl(bean.getSourceurlstand())));
                JZDataSource jzDataSource = new JZDataSource(map, "");
                jzDataSource.looping = true;
                // The lowest available quality is preferred: for example, with super and high URLs
                // but no standard one, the index becomes 1, the high entry.
                if (!StringUtil.isNullOrEmpty(bean.getSourceurlstand())) {
                    jzDataSource.currentUrlIndex = 2;
                } else if (!StringUtil.isNullOrEmpty(bean.getSourceurlhigh())) {
                    jzDataSource.currentUrlIndex = 1;
                } else {
                    jzDataSource.currentUrlIndex = 0;
                }
                dataSources.add(jzDataSource);
                // The cover picture is loaded into the player's thumbnail so it shows before
                // playback starts.
                setUp(dataSources, holder.roadShowPlayer);
                LoaderBitmap.loadImage(holder.roadShowPlayer.thumbImageView, bean.getPicture(), ImageView.ScaleType.CENTER_CROP);
        }
        //分站
        if (!StringUtil.isNullOrEmpty(bean.getSubstation())) {
            holder.substation.setVisibility(View.VISIBLE);
            holder.substation.setText(bean.getSubstation());
        } else {
            holder.substation.setVisibility(View.GONE);
        }
        //名称
        holder.name.setText(bean.getMingcheng());
        //浏览
        holder.lookNum.setText(SpannableStringUtils.getBuilder(bean.getBrowsecoun()).append("浏览").create());
        //项目简介
        holder.describe.setText(bean.getJianjie());
        //行业标签
        if (bean.getBiaoqian().size() > 0) {
            holder.tabTx.setText((CharSequence) bean.getBiaoqian().get(0));
        } else {
            holder.tabTx.setText("暂无分类");
        }
        //融资金额
        holder.price.setText(SpannableStringUtils.getBuilder("融资金额：").append("").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append(bean.getRongziedu()).setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append("万").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice)).create());
        //出让比例
        holder.biLi.setText(SpannableStringUtils.getBuilder("出让比例：").append("").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append(bean.getCrgqbl()).setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice))
                .append("%").setProportion(1.1f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.financingMainPrice)).create());
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on every call, so edits the caller makes to it
        // show up once the adapter is notified.
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The fields are package-private so the generated view binder can assign them directly;
     * ButterKnife.bind in the constructor fills all ten before the holder is returned.
     */
    class VH extends RecyclerView.ViewHolder {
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

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
