/*
 * Shows a transparent panel that lists contact people with their phone numbers, where tapping a
 * row places a call. initData picks where the rows come from: if the intent carries a linkList
 * extra, the rows are built from those park contacts; otherwise getData posts the type extra to
 * the financing consult endpoint and onRefresh builds the rows from the parsed reply. Both paths
 * add one centred TextView per contact to callPhone and only then make rootLinear visible. Tapping
 * a row or the cancel view finishes the activity.
 */
package com.valvolio.yingchuang.newFinancing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newPark.ParkDetailInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.RequestParams;

public class ConsultListActivity extends BaseActivity {

    @Bind(R.id.rootLinear)
    LinearLayout rootLinear;

    @Bind(R.id.describe)
    TextView describe;

    @Bind(R.id.callPhone)
    LinearLayout callPhone;

    private PerSonList perSonList;
    /**
     * Value of the type intent extra, sent as the type body parameter in getData; it is read but
     * not used on the linkList path.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_consult_list);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        type = getIntent().getStringExtra("type");

        // Whether linkList is present decides the path on its own; when it is present, no network
        // request is made.
        if (getIntent().getSerializableExtra("linkList") != null) {

            linkPark();

        } else {
            getData();
        }
    }

    /**
     * 园区自带的联系电话
     */
    private void linkPark() {

        // The extra is assumed to hold a List of LinkmanBean; this cast is unchecked.
        List<ParkDetailInfo.LinkmanBean> linkList = (List<ParkDetailInfo.LinkmanBean>) getIntent().getSerializableExtra("linkList");

        describe.setText(SpannableStringUtils.getBuilder("打电话与客户经理联系")
                .setProportion(1.2f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .create());

        // One row per contact, in list order; an empty list leaves callPhone empty, but rootLinear
        // is still made visible.
        for (int i = 0; i < linkList.size(); i++) {

            ParkDetailInfo.LinkmanBean bean = linkList.get(i);

            // Each row is a single TextView whose size and vertical padding come from dimension
            // resources, and whose text is the name, a colon, the mobile number and a fixed
            // suffix.
            TextView linearLayout = new TextView(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));
            linearLayout.setPadding(0, DimensUtil.getDimensValue(R.dimen.x30), 0, DimensUtil.getDimensValue(R.dimen.x30));
            linearLayout.setText(SpannableStringUtils.getBuilder(bean.getName())
                    .append("：")
                    .append(bean.getMobile())
                    .append("(点击联系)")
                    .create());
            callPhone.addView(linearLayout);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dials the mobile number of this row's contact through SystemBarUtil, then
                    // closes this screen.
                    SystemBarUtil.callPhone(bean.getMobile(), context);

                    finish();
                }
            });
        }

        // rootLinear is made visible only after every row has been added to callPhone.
        rootLinear.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {

        // requestParams and httpUtil are not declared here, so each call replaces whatever request
        // objects those shared fields held before.
        requestParams = new RequestParams(UrlConfig.financingConsult);
        requestParams.addBodyParameter("type", type);

        // 192 tags this request; onRefresh here does not branch on the flag.
        httpUtil = new HttpUtil(context, refresh, 192, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        super.onRefresh(flag, objects);

        // If the HttpCodeUtil status check fails, the method returns early, leaving describe,
        // callPhone and rootLinear as they were.
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {

            return;
        }

        // The reply data is parsed into PerSonList, which holds a remark string and a list of name
        // and mobile pairs.
        perSonList = gson.fromJson(data, PerSonList.class);

        // The heading is scaled by 1.2 and coloured black, and the remark from the reply is
        // appended after a line break.
        describe.setText(SpannableStringUtils.getBuilder("打电话与客户经理联系\n")
                .setProportion(1.2f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .append(perSonList.getRemark())
                .create());

        // Rows are built the same way as in linkPark, here from the parsed user list.
        for (int i = 0; i < perSonList.getUser().size(); i++) {

            PerSonList.UserBean bean = perSonList.getUser().get(i);

            TextView linearLayout = new TextView(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));
            linearLayout.setPadding(0, DimensUtil.getDimensValue(R.dimen.x30), 0, DimensUtil.getDimensValue(R.dimen.x30));
            linearLayout.setText(SpannableStringUtils.getBuilder(bean.getName())
                    .append("：")
                    .append(bean.getMobile())
                    .append("(点击联系)")
                    .create());
            callPhone.addView(linearLayout);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SystemBarUtil.callPhone(bean.getMobile(), context);

                    finish();
                }
            });
        }

        rootLinear.setVisibility(View.VISIBLE);
    }

    /**
     * Gson target for the consult reply; its remark and user fields are filled by matching field
     * names.
     */
    private class PerSonList {

        private String remark;
        private List<UserBean> user;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public class UserBean implements Serializable {

            private String name;
            private String mobile;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }

    /**
     * Bound to the cancel view; it closes the screen without dialling.
     */
    @OnClick(R.id.cancel)
    public void onUClick() {
        finish();
    }
}
