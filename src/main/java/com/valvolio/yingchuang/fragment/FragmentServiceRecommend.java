/*
 * Shows one recommended service card with a title, company, styled price, logo and up to three tag
 * chips. notifyData fills the card from one of three NewHomeInfo item types, and the apply button
 * opens MidDetailActivity for the stored item. The type passed to notifyData is saved even when
 * the item is null. onUClick uses that type to choose which stored item to open: 0 for Incre12501,
 * 1 for Incre12502, and any other value for Incre12504. An item whose fields are all null disables
 * the button and leaves the views as they were. updateUiPadding lets a caller remove the card's
 * padding.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

/**
 * 服务推荐
 */

public class FragmentServiceRecommend extends BaseFragment {

    @Bind(R.id.genrename)
    TextView genrename;//项目名称

    @Bind(R.id.cmpname)
    TextView cmpname;//公司名称

    @Bind(R.id.price)
    TextView price;//价格

    @Bind(R.id.linear_listData)
    LinearLayout linear_listData;//列表数据循环添加

    @Bind(R.id.model_icon)
    ImageView model_icon;//Logo

    @Bind(R.id.linear_service)
    LinearLayout linear_service;//父布局

    @Bind(R.id.service_recommend_apply)
    Button service_recommend_apply;//立即申请

    /**
     * Each field keeps the last item of its class. notifyData sets only the one that matches the
     * object's class, so the other two keep any earlier values.
     */
    private NewHomeInfo.Incre12501 incre12501;
    private NewHomeInfo.Incre12502 incre12502;
    private NewHomeInfo.Incre12504 incre12504;
    /**
     * The type is overwritten on every notifyData call, before the null check.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_service_recommend);
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    /**
     * initData does nothing here; all content arrives through notifyData.
     */
    @Override
    protected void initData() {
    }

    protected void updateUiPadding(boolean isUiPadding) {
        // Passing true zeroes all four paddings. Passing false leaves the current padding
        // unchanged and does not restore a padding that was removed.
        if (isUiPadding) {//去掉父布局的内边距
            linear_service.setPadding(0, 0, 0, 0);
        }
    }

    @OnClick({R.id.service_recommend_apply})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.service_recommend_apply://立即申请
                // type picks which stored item opens; type 2 or any other value uses incre12504.
                // The tap does nothing while notifyData has not stored the item for that type.
                if ((type == 0 && incre12501 == null) || (type == 1 && incre12502 == null) || (type != 0 && type != 1 && incre12504 == null)) break;
                if (type == 0) {
                    // The extras are the item id, a url made of UrlConfig.midWebDetail followed by
                    // the id, and the item's bewrite text as describe. For example, an id of 12
                    // gives midWebDetail plus 12.
                    startActivity(new Intent(fActivity, MidDetailActivity.class).putExtra("id", incre12501.getId()).
                            putExtra("url",UrlConfig.midWebDetail+incre12501.getId()).
                            putExtra("describe",incre12501.getBewrite()));
                } else if (type == 1) {
                    startActivity(new Intent(fActivity, MidDetailActivity.class).putExtra("id", incre12502.getId()).
                            putExtra("url",UrlConfig.midWebDetail+incre12502.getId()).
                            putExtra("describe",incre12502.getBewrite()));
                } else {
                    startActivity(new Intent(fActivity, MidDetailActivity.class).putExtra("id", incre12504.getId()).
                            putExtra("url",UrlConfig.midWebDetail+incre12504.getId()).
                            putExtra("describe",incre12504.getBewrite()));
                }
                break;
            default:
                break;
        }
    }

    public void notifyData(Object obj,int type) {
        this.type = type;
        // A null object changes only the stored type; the views, the button state and the stored
        // items stay as they were.
        if (obj == null) return;

        // An item with every field null disables the apply button without changing the views. A
        // later item that has data enables the button again.
        if(StringUtil.isAllFieldNull(obj)){
            service_recommend_apply.setEnabled(false);
        }else {
            service_recommend_apply.setEnabled(true);
            // An object of any other class still enables the button, but nothing is stored or
            // shown.
            if (obj instanceof NewHomeInfo.Incre12501) {
                incre12501 = (NewHomeInfo.Incre12501) obj;

                genrename.setText(incre12501.getTitle());//项目名称
                cmpname.setText(incre12501.getCmpname());//公司名称
                // The price text is the currency sign, the item's price and then "起", with
                // proportion 0.6, bold and colour 0xFFFF524E applied after the sign and after "起".
                // The other two branches use the same format.
                price.setText(SpannableStringUtils.getBuilder("\uffe5").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).append(incre12501.getPrice()).append("起").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).create());//项目价格
                LoaderBitmap.loadImage(model_icon, incre12501.getImgurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);//公司Logo
                // Tags are redrawn only for a non-empty list; otherwise linear_listData keeps its
                // earlier chips and visibility.
                if (incre12501.getLabel() != null && incre12501.getLabel().size() > 0)
                    showListData(incre12501.getLabel());
            } else if (obj instanceof NewHomeInfo.Incre12502) {
                incre12502 = (NewHomeInfo.Incre12502) obj;

                genrename.setText(incre12502.getTitle());
                cmpname.setText(incre12502.getCmpname());
                price.setText(SpannableStringUtils.getBuilder("\uffe5").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).append(incre12502.getPrice()).append("起").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).create());//项目价格
                LoaderBitmap.loadImage(model_icon, incre12502.getImgurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);
                if (incre12502.getLabel() != null && incre12502.getLabel().size() > 0)
                    showListData(incre12502.getLabel());
            } else if (obj instanceof NewHomeInfo.Incre12504) {
                incre12504 = (NewHomeInfo.Incre12504) obj;

                genrename.setText(incre12504.getTitle());
                cmpname.setText(incre12504.getCmpname());
                price.setText(SpannableStringUtils.getBuilder("\uffe5").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).append(incre12504.getPrice()).append("起").setProportion(0.6f).setBold().setForegroundColor(0xFFFF524E).create());//项目价格
                LoaderBitmap.loadImage(model_icon, incre12504.getImgurl(), DimensUtil.getDimensValue(R.dimen.x10), ImageView.ScaleType.CENTER_CROP);
                if (incre12504.getLabel() != null && incre12504.getLabel().size() > 0)
                    showListData(incre12504.getLabel());
            }
        }

    }

    //添加数据
    private void showListData(List<String> list) {
        // The container is made visible and cleared before the chips are added, so repeated calls
        // replace the old chips instead of adding to them.
        linear_listData.setVisibility(View.VISIBLE);
        linear_listData.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // The loop stops once the index passes 2, so only indices 0 to 2 are shown. For
            // example, a list of five tags shows only the first three.
            if (i > 2) break;

            TextView textView = new TextView(fActivity);
            textView.setGravity(Gravity.CENTER);
            textView.setLineSpacing(1.0f, 1.3f);//增加行间距
            textView.setTextColor(0xFF9F836D);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each chip gets a left margin of x36, text size x22 in pixels, padding of x13
            // horizontally and x5 vertically, and the bg_debt_finace_text background.
            params.setMargins(DimensUtil.getDimensValue(R.dimen.x36), 0, 0, 0);
            textView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x13), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x13), DimensUtil.getDimensValue(R.dimen.x5));
            textView.setText(list.get(i));
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_debt_finace_text));

            linear_listData.addView(textView);
        }
    }
}
