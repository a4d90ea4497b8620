/*
 * Screen for posting a financing-guidance request. Clicking commit checks that the description is
 * not empty, then getData posts it as "content" under task id 115. onRefresh reacts only to that
 * task. On success it shows a toast, finishes and opens UserInnerActivity with type
 * "organization".
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class PpSupplyThreeActivity extends TitleBaseActivity {
    //融资辅导说明
    @Bind(R.id.describe01)
    EditText describe01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_supply_03);
        //父类中的初始化方法
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("发布融资辅导");
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publishNeed03);
        // The text is sent unchanged; onUClick has already rejected a blank value.
        requestParams.addBodyParameter("content", describe01.getText().toString());
        httpUtil = new HttpUtil(context, refresh, 115, true, true, 1);
        httpUtil.httpPost(requestParams);

    }

    @Override
    @OnClick(R.id.commit)
    public void onUClick(View view) {
        // Only the commit view is bound to this handler, so the id check passes for every click it
        // receives.
        if (view.getId() == R.id.commit) {
            if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
                showToast("请填写融资辅导的详细说明");
                return;
            }
            getData();
        }
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Failed responses get no handling beyond the parent's onRefresh, and the screen stays
        // open.
        if (taskId == 115) {
            if (HttpCodeUtil.CodeUtil(context, code, message)) {
                showToast("发布成功！");
                finish();
                startActivity(new Intent(context, UserInnerActivity.class).putExtra("type", "organization"));
            }
        }

    }
}
