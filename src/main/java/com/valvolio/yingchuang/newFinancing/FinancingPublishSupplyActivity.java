/*
 * Publishes a funding supply that consists of a single description. A commit tap checks that the
 * text is not empty, and getData then posts it with fixed genre and initiator values under request
 * code 122. On a successful reply, onRefresh shows a toast, closes this screen and opens
 * MemberListActivity with type financing.
 */
package com.valvolio.yingchuang.newFinancing;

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
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

public class FinancingPublishSupplyActivity extends TitleBaseActivity {
    @Bind(R.id.describe01)
    EditText describe01;

    private String pkid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_pp_supply_02);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("发布资金供应");
    }

    /**
     * The description is the only user input, and genre 11223 and initiator 10702 are sent
     * unchanged on every request.
     */
    @Override
    protected void getData() {
        String url = UrlConfig.publishSupply02;
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("bewrite", describe01.getText().toString());
        requestParams.addBodyParameter("genre", "11223");
        requestParams.addBodyParameter("initiator", "10702");
        httpUtil = new HttpUtil(context, refresh, 122, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.commit})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // An empty description stops here with a toast, so getData runs only when there is
                // text.
                if (StringUtil.isNullOrEmpty(describe01.getText().toString())) {
                    showToast("请填写简要的描述");
                    return;
                }

                getData();
                break;
        }
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        switch (what) {
            case 122:
                // A failed reply has no branch here, so the screen stays open and the user can
                // submit again.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    showToast("发布成功！");
                    finish();
                    startActivity(new Intent(context, MemberListActivity.class).putExtra("type", "financing"));
                }
                break;
        }
    }
}
