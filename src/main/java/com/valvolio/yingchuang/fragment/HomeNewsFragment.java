/*
 * Shows one page of a news pager by building a vertical list of policy-info rows inside
 * newsListLinear, then registers its root view with the WrapViewpager under its page index. The
 * index chooses the data: page 0 renders the top-level spider list of a NewHomeInfo, and page n
 * renders the infodetail list of spiderinfo entry n-1. Each row is inflated from item_policy_info,
 * bound through ViewHolderPolicyInfo and filled from its item. Each row also gets a click handler
 * that opens WebViewNewTitleActivity with a detail URL and a share URL built from the item's pkid.
 */
package com.valvolio.yingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.WrapViewpager;

/**
 * The lint warning is suppressed because the pager, index and data come in through a non-default
 * constructor, not an arguments bundle.
 */
@SuppressLint("ValidFragment")
public class HomeNewsFragment extends BaseFragment {
    @Bind(R.id.newsListLinear)
    LinearLayout newsListLinear;
    private WrapViewpager vp;
    /**
     * A value of 0 selects the spider list, and any larger n selects spiderinfo entry n-1.
     */
    private int pos;
    private NewHomeInfo newHomeInfo;

    public HomeNewsFragment(WrapViewpager vp, int pos, NewHomeInfo newHomeInfo) {
        this.vp = vp;
        this.pos = pos;
        this.newHomeInfo = newHomeInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before delegating, so the base class has it when it creates the
        // view.
        setViewLayoutId(R.layout.fragment_news_info);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // For example, pos 3 renders newHomeInfo.getSpiderinfo().get(2).
        if (pos == 0) {
            setNews(newHomeInfo);
        } else {
            int position = pos - 1;
            setNews01(newHomeInfo.getSpiderinfo().get(position));
        }
        // Runs after the rows are added, so the view registered under pos already holds the filled
        // list.
        vp.setObjectForPosition(baseV, pos);
    }

    /**
     * A null or empty spider list returns early and leaves any existing rows in place. Otherwise
     * the old rows are removed first, so repeated calls do not duplicate entries.
     */
    public void setNews(NewHomeInfo newHomeInfo) {
        if (newHomeInfo.getSpider() == null || newHomeInfo.getSpider().size() == 0) {
            return;
        }
        newsListLinear.removeAllViews();

        for (int i = 0; i < newHomeInfo.getSpider().size(); i++) {
            NewHomeInfo.Spider info = newHomeInfo.getSpider().get(i);
            // Inflating with a null parent drops the row root's layout attributes, so addView
            // gives the rows LinearLayout's default params.
            View newsView = LayoutInflater.from(fActivity).inflate(R.layout.item_policy_info, null);
            // Only the last row gets explicit WRAP_CONTENT params with a 20-pixel bottom margin,
            // spacing the end of the list.
            if (i == newHomeInfo.getSpider().size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 20);
                newsView.setLayoutParams(params);
            }
            ViewHolderPolicyInfo viewHolderPolicyInfo = new ViewHolderPolicyInfo(newsView);
            // Long titles are cut to one line ending in an ellipsis.
            viewHolderPolicyInfo.title.setMaxLines(1);
            viewHolderPolicyInfo.title.setEllipsize(TextUtils.TruncateAt.END);
            viewHolderPolicyInfo.title.setText(info.getTitle());
            // The top marker shows only when istop equals the string "10001"; any other value
            // hides it.
            if (info.getIstop().equals("10001")) {
                viewHolderPolicyInfo.isTop.setVisibility(View.VISIBLE);
            } else {
                viewHolderPolicyInfo.isTop.setVisibility(View.GONE);
            }
            // A null or empty domain type or info type hides its label instead of showing a blank
            // one.
            if (!StringUtil.isNullOrEmpty(info.getDomaintype())) {
                viewHolderPolicyInfo.domaintype.setVisibility(View.VISIBLE);
                viewHolderPolicyInfo.domaintype.setText(info.getDomaintype());
            } else {
                viewHolderPolicyInfo.domaintype.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(info.getInfotypes())) {
                viewHolderPolicyInfo.infotypes.setVisibility(View.VISIBLE);
                viewHolderPolicyInfo.infotypes.setText(info.getInfotypes());
            } else {
                viewHolderPolicyInfo.infotypes.setVisibility(View.GONE);
            }
            // The address line is built from a placeholder text that is given the gray location
            // drawable, then the location. When the location is null or empty, fixed fallback text
            // is used instead.
            viewHolderPolicyInfo.address.setText(SpannableStringUtils.getBuilder("图标").setResourceId(R.drawable.ic_location_gray).append(StringUtil.isNullOrEmpty(info.getLocation()) ? "未知区域" : info.getLocation()).create());
            viewHolderPolicyInfo.time.setText(info.getPublishtime());
            newsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id and pkid are appended straight after UrlConfig.policyDetail, so
                    // that base must already be ready for a query string. For example, if it ends
                    // in "?", user u and pkid p give "?userid=u&id=p". The share URL just appends
                    // the pkid.
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class)
                            .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(fActivity) + "&id=" + info.getPkid())
                            .putExtra("shareUrl", UrlConfig.policyDetailShare + info.getPkid())
                            .putExtra("title", "政策详情"));
                }
            });
            newsListLinear.addView(newsView);
        }
    }

    /**
     * Builds the same rows as setNews, but over one NewsInfo's infodetail list. The two loops must
     * be changed together when the row layout or the click target changes.
     */
    public void setNews01(NewHomeInfo.NewsInfo newHomeInfo) {
        if (newHomeInfo.getInfodetail() == null || newHomeInfo.getInfodetail().size() == 0) {
            return;
        }
        newsListLinear.removeAllViews();

        for (int i = 0; i < newHomeInfo.getInfodetail().size(); i++) {
            NewHomeInfo.NewsInfo.NewsInfoDetail info = newHomeInfo.getInfodetail().get(i);
            View newsView = LayoutInflater.from(fActivity).inflate(R.layout.item_policy_info, null);
            if (i == newHomeInfo.getInfodetail().size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 20);
                newsView.setLayoutParams(params);
            }
            ViewHolderPolicyInfo viewHolderPolicyInfo = new ViewHolderPolicyInfo(newsView);
            viewHolderPolicyInfo.title.setMaxLines(1);
            viewHolderPolicyInfo.title.setEllipsize(TextUtils.TruncateAt.END);
            viewHolderPolicyInfo.title.setText(info.getTitle());
            if (info.getIstop().equals("10001")) {
                viewHolderPolicyInfo.isTop.setVisibility(View.VISIBLE);
            } else {
                viewHolderPolicyInfo.isTop.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(info.getDomaintype())) {
                viewHolderPolicyInfo.domaintype.setVisibility(View.VISIBLE);
                viewHolderPolicyInfo.domaintype.setText(info.getDomaintype());
            } else {
                viewHolderPolicyInfo.domaintype.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(info.getInfotypes())) {
                viewHolderPolicyInfo.infotypes.setVisibility(View.VISIBLE);
                viewHolderPolicyInfo.infotypes.setText(info.getInfotypes());
            } else {
                viewHolderPolicyInfo.infotypes.setVisibility(View.GONE);
            }
            viewHolderPolicyInfo.address.setText(SpannableStringUtils.getBuilder("图标").setResourceId(R.drawable.ic_location_gray).append(StringUtil.isNullOrEmpty(info.getLocation()) ? "未知区域" : info.getLocation()).create());
            viewHolderPolicyInfo.time.setText(info.getPublishtime());
            newsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class)
                            .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(fActivity) + "&id=" + info.getPkid())
                            .putExtra("shareUrl", UrlConfig.policyDetailShare + info.getPkid())
                            .putExtra("title", "政策详情"));
                }
            });
            newsListLinear.addView(newsView);
        }
    }

    /**
     * Holds the six text views of one item_policy_info row. The constructor binds them at once, so
     * they can be used right after construction.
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
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.isTop)
        TextView isTop;

        ViewHolderPolicyInfo(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
