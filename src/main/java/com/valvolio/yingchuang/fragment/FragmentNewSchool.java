/*
 * Shows a horizontal row of cards inside the hotLesson container. notifyData fills the row from
 * school media items and showRzds fills it from banner items; each method removes the current
 * cards before adding, so one set replaces the other instead of mixing with it. Each card inflates
 * a layout, binds its views through a small holder and gets its own click listener. Tapping a
 * media card goes through goDetail: code "14202" opens the video detail screen, and any other code
 * posts a detail request whose reply reaches onRefresh under flag 281 and is passed on to the
 * floating player service.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

import org.xutils.http.RequestParams;

public class FragmentNewSchool extends BaseFragment {
    /**
     * Container that receives every card; both fill methods empty it before they add new cards.
     */
    @Bind(R.id.hotLesson)
    LinearLayout hotLesson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView runs, and the view that call returns is
        // the one this fragment shows.
        setViewLayoutId(R.layout.fragment_new_school);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A null or empty list leaves the current cards in place. Otherwise the row is rebuilt, and
     * every item must be a NewHomeInfo.School14202 because setHotLesson casts each one.
     */
    public void notifyData(List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        setHotLesson(list);
    }

    @Override
    protected void initData() {

    }

    public void showRzds(final List<NewHomeInfo.RzdsBanner> bannerList) {
        // This returns before removeAllViews, so a null or empty banner list keeps whatever cards
        // are already shown.
        if (bannerList == null || bannerList.size() == 0) return;
        RzdsViewHolder holder;
        hotLesson.removeAllViews();
        // One LayoutParams object is shared by every card after the first, and each pass sets the
        // same left margin on it. The first card is inflated with no parent, so addView gives it
        // default params with no margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < bannerList.size(); i++) {
            View v = LayoutInflater.from(fActivity).inflate(R.layout.item_rzds, null);
            if (i != 0) {
                params.setMargins(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
                v.setLayoutParams(params);
            }
            holder = new RzdsViewHolder(v);
            holder.dsName.setText(StringUtil.stringFilter(bannerList.get(i).getTitle()));
            holder.introduce.setText(bannerList.get(i).getIntro());
            LoaderBitmap.loadImage(holder.financingImg, bannerList.get(i).getImgurl(), ImageView.ScaleType.CENTER_CROP);
            // Copied to a final local so the anonymous listener can use this card's index when it
            // is clicked later.
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner is read from bannerList again at click time by index, so if the
                    // caller shrinks that list afterwards, this lookup can throw.
                    BannerGoUtil.bannerGo(fActivity, bannerList.get(finalI).getLink(), "", bannerList.get(finalI).getDatatype(), bannerList.get(finalI).getAppid(), bannerList.get(finalI).getTitle(), bannerList.get(finalI).getJumptype());
                }
            });
            hotLesson.addView(v);
        }
    }

    /**
     * Each item is cast to School14202 without a check; an item of another type throws
     * ClassCastException.
     */
    private void setHotLesson(List list) {
        hotLesson.removeAllViews();
        NewHomeInfo.School14202 bean;
        ViewHolder holder;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            // A null item, or an empty sourcetype just below, ends the whole loop with break, so
            // no later item is shown even if it is valid. For example, items [A, null, B] produce
            // only A's card.
            if (list.get(i) == null) break;
            bean = (NewHomeInfo.School14202) list.get(i);
            if (StringUtil.isNullOrEmpty(bean.getSourcetype())) {
                break;
            } else if (bean.getSourcetype().equals("14201")) {
                // 音频
                View v = LayoutInflater.from(fActivity).inflate(R.layout.item_new_school, null);
                if (i != 0) {
                    params.setMargins(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
                    v.setLayoutParams(params);
                }
                holder = new ViewHolder(v);
                holder.media_type.setVisibility(View.VISIBLE);

                holder.goodsName.setText(StringUtil.stringFilter(bean.getTitle()));
                // Shows the play count followed by a unit character; for example, 12 shows as
                // "12次".
                holder.playtime.setText(bean.getPlaytimes() + "次");
                LoaderBitmap.loadImage(holder.financingImg, bean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
                Drawable musicDrawable = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_music);
                Drawable videoDrawable = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_video);
                // getDrawable returns drawables without bounds, and setCompoundDrawables draws
                // nothing without bounds. Each icon is therefore sized to its minimum width and
                // height.
                musicDrawable.setBounds(0, 0, musicDrawable.getMinimumWidth(), musicDrawable.getMinimumHeight());
                videoDrawable.setBounds(0, 0, videoDrawable.getMinimumWidth(), videoDrawable.getMinimumHeight());
                holder.media_type.setCompoundDrawables(musicDrawable, null, null, null);
                holder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(fActivity, R.color.light_blue));
                holder.media_type.setText("音频");

                // Captured per card because bean is reassigned on every pass, and the listener
                // needs this item's values.
                final NewHomeInfo.School14202 clickedBean = bean;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this branch sourcetype is "14201", so goDetail takes its non-video
                        // path and requests float-view data. The position passed is 0.
                        goDetail(clickedBean.getSourcetype(), clickedBean.getPkid(), 0);
                    }
                });
                hotLesson.addView(v);
            } else {
                // 视频
                View v = LayoutInflater.from(fActivity).inflate(R.layout.item_new_school, null);
                if (i != 0) {
                    params.setMargins(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
                    v.setLayoutParams(params);
                }
                holder = new ViewHolder(v);
                holder.media_type.setVisibility(View.VISIBLE);

                holder.goodsName.setText(StringUtil.stringFilter(bean.getTitle()));
                holder.playtime.setText(bean.getPlaytimes() + "次");
                LoaderBitmap.loadImage(holder.financingImg, bean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
                Drawable musicDrawable = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_music);
                Drawable videoDrawable = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_video);
                musicDrawable.setBounds(0, 0, musicDrawable.getMinimumWidth(), musicDrawable.getMinimumHeight());
                videoDrawable.setBounds(0, 0, videoDrawable.getMinimumWidth(), videoDrawable.getMinimumHeight());
                holder.media_type.setCompoundDrawables(videoDrawable, null, null, null);
                holder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(fActivity, R.color.green));
                holder.media_type.setText("视频");

                final NewHomeInfo.School14202 clickedBean = bean;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any non-empty sourcetype other than "14201" reaches this branch and is
                        // labeled as video. goDetail opens the video screen only for exactly
                        // "14202", so any other code still goes to the float-view request.
                        goDetail(clickedBean.getSourcetype(), clickedBean.getPkid(), 0);
                    }
                });
                hotLesson.addView(v);
            }
        }
    }


    /**
     * Holds the views of one media card, filled by ButterKnife from the inflated card in the
     * constructor; the card layout must contain all four ids.
     */
    class ViewHolder {
        @Bind(R.id.financingImg)
        ImageView financingImg;
        @Bind(R.id.media_type)
        RoundTextView media_type;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.playtime)
        TextView playtime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one banner card. It uses the same financingImg id as the media card, but
     * reads dsName and introduce instead.
     */
    class RzdsViewHolder {
        @Bind(R.id.financingImg)
        ImageView financingImg;
        @Bind(R.id.dsName)
        TextView dsName;
        @Bind(R.id.introduce)
        TextView introduce;

        RzdsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * sourceType must be non-null because equals is called on it; setHotLesson passes only
     * non-empty values. playtime is forwarded to the detail screen under the extra "playTime".
     */
    private void goDetail(String sourceType, String id, long playtime) {
        if (sourceType.equals("14202")) {
            startActivity(new Intent(fActivity, SchoolVideoDetailActivity.class).putExtra("id", id).putExtra("playTime", playtime));
        } else {
            getFloatViewData(id);
        }
    }

    /**
     * Posts the item's id as pkid. The request carries flag 281, which onRefresh checks to route
     * the reply to the float view service.
     */
    protected void getFloatViewData(String id) {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", id);
        new HttpUtil(fActivity, refresh, 281, false, true, 1).httpPost(params);
    }

    @Override
    public void onRefresh(int flag, Object... object) {
        // The callback delivers the code, the data string and the message in that order; these
        // casts throw if the order or the types change.
        code = (Integer) object[0];
        data = (String) object[1];
        message = (String) object[2];
        if (flag == 281) {
            gson = new Gson();
            SchoolVideoDetailInfo in = gson.fromJson(data, SchoolVideoDetailInfo.class);
            // Only pkid and rele come from the parsed detail. mediatype is fixed to "14201", and
            // type and isPlay are sent as the plain strings shown.
            Intent floatViewService = new Intent(fActivity, FloatViewService.class);
            floatViewService.putExtra("type", "updataview");
            floatViewService.putExtra("mediatype", "14201");
            floatViewService.putExtra("pkid", in.getPkid());
            floatViewService.putExtra("rele", in.getRele());
            floatViewService.putExtra("isPlay", "true");
            fActivity.startService(floatViewService);
        }
    }
}
