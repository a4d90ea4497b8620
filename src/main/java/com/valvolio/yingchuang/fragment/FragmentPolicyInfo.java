/*
 * Shows a policy section made of a banner image and two policy rows, each row opening a detail web
 * page. Nothing loads on creation. The host passes policy items and banners to notifyData.
 * notifyData hands the items to setListPolicy, which inflates one row per item and fills it
 * through the ViewHolderPolicyInfo holder. notifyData then loads the first banner's image and
 * routes its clicks to BannerGoUtil.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class FragmentPolicyInfo extends BaseFragment {

    /**
     * notifyData writes to both views, so it needs them bound and is only valid once the
     * fragment's view exists.
     */
    @Bind(R.id.linearPolicy)
    LinearLayout linearPolicy;
    @Bind(R.id.image)
    ImageView imageView;

    private List<NewHomeInfo.Spider> list;
    /**
     * Holds the most recent non-empty banner list; a null or empty list leaves the previous one in
     * place.
     */
    private List<NewHomeInfo.SpiderBanner> spiderBannerList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_policy_info);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Loads nothing itself; content appears only when the host calls notifyData.
     */
    @Override
    protected void initData() {

    }

    public void notifyData(List<NewHomeInfo.Spider> list,List<NewHomeInfo.SpiderBanner> spiderBannerList){
        // A null list becomes empty, so setListPolicy returns at once and leaves any rows already
        // shown.
        if (list == null)list = new ArrayList<>();
        setListPolicy(list);
        // With no banners, the image and its click handler stay as an earlier call left them, if
        // any.
        if (spiderBannerList == null || spiderBannerList.size() == 0)return;
        this.spiderBannerList = spiderBannerList;
        LoaderBitmap.loadImage(imageView,spiderBannerList.get(0).getImgurl(), ImageView.ScaleType.CENTER_CROP);

        // Each call replaces the listener, so a click always opens the first banner of the latest
        // non-empty list.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerGoUtil.bannerGo(fActivity, spiderBannerList.get(0).getLink(),"",spiderBannerList.get(0).getDatatype(),spiderBannerList.get(0).getReleid(), spiderBannerList.get(0).getTitle(), spiderBannerList.get(0).getJumptype());
            }
        });
    }

    // Shows only the first two policy items, and only when at least two are present.
    private void setListPolicy(List<NewHomeInfo.Spider> list){
        // Null or empty input returns before clearing, so old rows stay; a single item clears them
        // and then shows nothing.
        if (list == null || list.size() == 0)return;
        linearPolicy.removeAllViews();
        if (list.size() <2)return;
        for (int i = 0; i <2; i++) {
            final NewHomeInfo.Spider spider = list.get(i);
            View view = LayoutInflater.from(fActivity).inflate(R.layout.item_policy_info, null);
            ViewHolderPolicyInfo viewHolderPolicyInfo = new ViewHolderPolicyInfo(view);
            // Long titles are cut to one line ending in an ellipsis.
            viewHolderPolicyInfo.title.setMaxLines(1);
            viewHolderPolicyInfo.title.setEllipsize(TextUtils.TruncateAt.END);
            viewHolderPolicyInfo.title.setText(spider.getTitle());
            viewHolderPolicyInfo.domaintype.setText(spider.getDomaintype());
            viewHolderPolicyInfo.infotypes.setText(spider.getInfotypes());
            viewHolderPolicyInfo.time.setText(spider.getPublishtime());
            linearPolicy.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL appends the user id and the item's pkid to
                    // UrlConfig.policyDetail, so for pkid 42 it ends in "&id=42". The share URL is
                    // policyDetailShare followed directly by 42.
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class).putExtra("url",UrlConfig.policyDetail +"userid="+ StringUtil.getUserId(fActivity)+"&id="+spider.getPkid()).putExtra("shareUrl",UrlConfig.policyDetailShare +spider.getPkid()).putExtra("title","政策详情"));
                    LogUtil.d("url-------------------------"+UrlConfig.policyDetail +"userid="+ StringUtil.getUserId(fActivity)+"&id="+spider.getPkid());
                }
            });

        }


    }

    /**
     * Holds the four text views of one inflated row. Binding in the constructor sets them before
     * setListPolicy writes text to them.
     */
    class ViewHolderPolicyInfo {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.domaintype)
        TextView domaintype;
        @Bind(R.id.infotypes)
        TextView infotypes;
        @Bind(R.id.time)
        TextView time;


        ViewHolderPolicyInfo(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
