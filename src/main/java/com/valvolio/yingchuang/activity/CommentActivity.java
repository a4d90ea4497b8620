/*
 * Collects a comment and posts it. initData sets the title from the "buttonname" extra, with "评论"
 * when that is empty, and sends the commit button to onUClick. onUClick rejects empty text, then
 * getData posts the row's extras and the text. onRefresh reacts only to task 211, the id getData
 * gives its request.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

/**
 * Writes the comment of a workflow step (button type 14109 of a member list row). The row's
 * app_key, app_table, buttonid and taskid come as extras and go to userComment with the text; on
 * success the result is RESULT_OK, so MemberListActivity reloads its list.
 */
public class CommentActivity extends TitleBaseActivity {
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_comment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        content = findViewById(R.id.content);
        String buttonname = getIntent().getStringExtra("buttonname");
        setTool_bar_tx_center(StringUtil.isNullOrEmpty(buttonname) ? "评论" : buttonname);
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUClick(v);
            }
        });
    }

    @Override
    public void onUClick(View v) {
        // Empty text stops here with a toast, and no request is sent.
        if (StringUtil.isNullOrEmpty(content.getText().toString())) {
            showToast("请填写评论内容！");
            return;
        }
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.userComment);
        requestParams.addBodyParameter("app_key", getIntent().getStringExtra("app_key"));
        requestParams.addBodyParameter("app_table", getIntent().getStringExtra("app_table"));
        requestParams.addBodyParameter("buttonid", getIntent().getStringExtra("buttonid"));
        requestParams.addBodyParameter("taskid", getIntent().getStringExtra("taskid"));
        requestParams.addBodyParameter("content", content.getText().toString());
        // Task id 211 is what onRefresh checks to recognise this request's answer.
        httpUtil = new HttpUtil(context, refresh, 211, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // Nothing happens unless HttpCodeUtil accepts the returned code and message. On failure
        // the screen stays open so the text can be sent again.
        if (taskId == 211 && HttpCodeUtil.CodeUtil(context, code, message)) {
            showToast("提交成功！");
            // The result is set before finish so the calling screen receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
