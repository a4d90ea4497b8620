/*
 * Shows up to two policy entries and one banner image in a home screen section. The layout is
 * chosen in onCreateView before the base class inflates it. Data arrives later through notifyData,
 * which rebuilds the policy rows and loads the first banner's image. Each row is inflated from an
 * item layout and bound through ViewHolderNewPolicy, and its apply button opens a web page for
 * that policy.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valvolio.yingchuang.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewPolicy extends BaseFragment {

    @Bind(R.id.linearPolicy)
    LinearLayout linearPolicy;
    @Bind(R.id.image)
    ImageView imageView;

    /**
     * Empty public constructor, which the platform needs to recreate the fragment.
     */
    public FragmentNewPolicy() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before super.onCreateView, which inflates the layout chosen here.
        setViewLayoutId(R.layout.fragment_new_policy);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * A null policy list becomes empty, which leaves the existing rows in place; null or empty
     * banners skip the image load and keep the current picture.
     */
    public void notifyData(List<NewHomeInfo.Policy> listPolicy, List<NewHomeInfo.PolicyBanner> policyBanners) {
        if (listPolicy == null) listPolicy = new ArrayList<>();
        setListPolicy(listPolicy);
        if (policyBanners == null || policyBanners.size() == 0) return;
        LoaderBitmap.loadImage(imageView, policyBanners.get(0).getImgurl(), ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Rows are rebuilt only when the list has entries; the loop stops after index 1 or at the
     * first null entry, so a list [a, null, c] shows only a.
     */
    private void setListPolicy(List<NewHomeInfo.Policy> listPolicy) {
        if (listPolicy == null || listPolicy.size() == 0) return;
        linearPolicy.removeAllViews();
        for (int i = 0; i < listPolicy.size(); i++) {
            if (i > 1) return;
            if (listPolicy.get(i) == null) return;
            final NewHomeInfo.Policy policy = listPolicy.get(i);
            View view = LayoutInflater.from(fActivity).inflate(R.layout.item_new_policy, null);
            ViewHolderNewPolicy holder = new ViewHolderNewPolicy(view);
            // Titles are cut to one line with an ending ellipsis; a missing name shows blank.
            holder.title.setMaxLines(1);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.title.setText(StringUtil.isNullOrEmpty(policy.getPolicyname()) ? "" : policy.getPolicyname());
            holder.acceptingdepartment.setText(policy.getAcceptingdepartment());
            linearPolicy.addView(view);
            holder.btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page URL appends the policy id as a query parameter; the title falls
                    // back to a fixed label when the name is empty.
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class)
                            .putExtra("url", UrlConfig.policyWeb013 + "?id=" + policy.getId())
                            .putExtra("title", StringUtil.isNullOrEmpty(policy.getPolicyname()) ? "政策申报" : policy.getPolicyname()));
                }
            });
        }
    }

    /**
     * Holds one row's widgets, bound by ButterKnife from the inflated item view at construction.
     */
    class ViewHolderNewPolicy {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.acceptingdepartment)
        TextView acceptingdepartment;
        @Bind(R.id.btn_apply)
        Button btn_apply;

        ViewHolderNewPolicy(View view1) {
            ButterKnife.bind(this, view1);
        }
    }
}
