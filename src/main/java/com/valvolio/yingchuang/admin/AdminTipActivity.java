/*
 * Shows a dialog-style summary of the platform's staff and the user's site. initData fills its
 * state from intent extras, using fixed defaults when they are missing, writes the headline and
 * puts the adapter over mData. Each onResume posts a request tagged 205. When HttpCodeUtil accepts
 * the response, onRefresh parses a ManagerInfo, replaces the day text, counts and list contents,
 * and redraws. onRefresh relies on initData having already set mData and adminTipAdapter.
 */
package com.valvolio.yingchuang.admin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.AdminTipAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.ManagerInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AdminTipActivity extends BaseActivity {
    @Bind(R.id.list)
    protected MyListView list;
    @Bind(R.id.tipLinear)
    protected RoundLinearLayout tipLinear;
    @Bind(R.id.close)
    protected TextView close;
    @Bind(R.id.describtion)
    protected TextView describtion;

    private AdminTipAdapter adminTipAdapter;
    /**
     * This is the same list instance the adapter holds, so responses refill it in place rather
     * than replace it.
     */
    private List mData;
    private ManagerInfo managerInfo;
    private String totalDay = "";
    private int managerCount = 0;
    private int userCount = 0;
    private String substationName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_admin_tip);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The decor background is made transparent and the window width is set to the full display
        // width, so the rounded content shows as a card spanning the screen.
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().getAttributes().width = d.getWidth();

        if (getIntent().getSerializableExtra("list") != null) {
            mData = (List) getIntent().getSerializableExtra("list");
        } else {
            mData = new ArrayList();

        }
        // totalDay is still empty here, so a missing or empty extra leaves it as exactly "第0天";
        // substationName falls back to "高新区" in the same way.
        if (StringUtil.isNullOrEmpty(getIntent().getStringExtra("totalDay"))) {
            totalDay = totalDay + "第0天";
        } else {
            totalDay = getIntent().getStringExtra("totalDay");

        }
        managerCount = getIntent().getIntExtra("managerCount", 0);
        userCount = getIntent().getIntExtra("userCount", 0);
        if (StringUtil.isNullOrEmpty(getIntent().getStringExtra("substationName"))) {
            substationName = substationName + "高新区";
        } else {
            substationName = getIntent().getStringExtra("substationName");
        }
        showTipsTitle();
        adminTipAdapter = new AdminTipAdapter(mData, this);
        list.setAdapter(adminTipAdapter);

    }

    /**
     * Joins the fixed phrases with the four values: day text, staff count, user count and site
     * name, calling setBold after each value. For example, managerCount 12 and userCount 300
     * appear as "12名" and "300个".
     */
    private void showTipsTitle() {
        describtion.setText(SpannableStringUtils.getBuilder("这是您加入“盈企汇”科技金融服务平台的")
                .append(totalDay).setBold()
                .append(",“盈企汇”科技金融服务平台共有")
                .append(managerCount + "名").setBold()
                .append("工作人员在努力的为").append(userCount + "个").setBold()
                .append("用户服务,其中您所在的").append(substationName).setBold()
                .append("站点人员情况如下:").create());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so the counts and list are refreshed whenever the
        // screen returns to the foreground.
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.manageInfo);
        // The body carries a data path and a JSON "parameters" string whose only key is the
        // current user id under "username".
        requestParams.addBodyParameter("dataurl", "/user/managerInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", StringUtil.getUserId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.addBodyParameter("parameters", jsonObject.toString());
        httpUtil = new HttpUtil(this, refresh, 205, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnClick(R.id.close)
    protected void onUClick(View v) {
        if (v.getId() == R.id.close) {
            finish();
        }
    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);
        try {
            // CodeUtil runs first, so it sees every response, including ones with other tags. Only
            // a response it accepts that is tagged 205 updates the screen.
            if (HttpCodeUtil.CodeUtil(context, code, message) && what == 205) {
                managerInfo = gson.fromJson(data, ManagerInfo.class);
                // An empty day number shows "第0天"; for example, a Num of "15" gives "第15天".
                if (StringUtil.isNullOrEmpty(managerInfo.getCurManagerInfo().getNum())) {
                    totalDay = "第0天";
                } else {
                    totalDay = "第" + managerInfo.getCurManagerInfo().getNum() + "天";
                }
                // substationName is not taken from the response and keeps the value it got from
                // the intent.
                managerCount = managerInfo.getManagerCount();
                userCount = managerInfo.getUserCount();
                showTipsTitle();
                // The list the adapter holds is cleared and refilled, then the adapter is notified
                // so the rows redraw.
                mData.clear();
                mData.addAll(managerInfo.getSubstationManager());
                adminTipAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
