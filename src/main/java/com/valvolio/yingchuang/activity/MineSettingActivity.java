/*
 * A settings screen: four rows open other screens, and the log-out row posts a request to the
 * server. The local user data is cleared and the login screen opened only when that request
 * succeeds. onClick tells the rows apart by view id and hands any other id to the base class.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * 设置: complete info, change password, feedback, about, and log out.
 */
public class MineSettingActivity extends TitleBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_mine_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("设置");
        // All five rows share this activity as their listener.
        for (int id : new int[]{R.id.completeMessage, R.id.changePw, R.id.suggest, R.id.about, R.id.loginOut}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.completeMessage:
                startActivity(UserMessageCompleteActivity.class);
                break;
            case R.id.changePw:
                startActivity(ChangePwActivity.class);
                break;
            case R.id.suggest:
                startActivity(SuggestActivity.class);
                break;
            case R.id.about:
                startActivity(UserMessageAboutAppActivity.class);
                break;
            case R.id.loginOut:
                requestParams = new RequestParams(UrlConfig.loginOut);
                // The Task.loginOut tag ties this request to the check in onRefresh.
                httpUtil = new HttpUtil(context, refresh, Task.loginOut, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            default:
                // Any other id goes to TitleBaseActivity's own handler.
                super.onClick(v);
                break;
        }
    }

    /**
     * Once the server has ended the session, the stored one is cleared as the admin log out does,
     * and the login screen opens; leaving it returns to the home tab.
     */
    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Both conditions are needed. Replies for other tasks are ignored, and a failed reply
        // leaves the stored user untouched.
        if (taskId == Task.loginOut && HttpCodeUtil.CodeUtil(context, code, message)) {
            // Runs before clearCache, while the stored user data is still present.
            submitPrivateKey();
            ShareUserInfoUtil.getInstance(context).clearCache();
            startActivity(new Intent(this, LoginActivity.class).putExtra("isToMainActivity", true));
            // Removes the settings screen from the back stack.
            finish();
        }
    }
}
