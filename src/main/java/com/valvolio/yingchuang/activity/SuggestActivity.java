/*
 * Collects feedback: the user picks a category from four radio buttons, writes text and an email
 * address, and taps commit. getData checks the inputs and posts them with action flag 88.
 * onRefresh handles the reply, and when code and message pass HttpCodeUtil.CodeUtil it confirms
 * and closes the screen.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

/**
 * 意见反馈
 */

public class SuggestActivity extends TitleBaseActivity {

    @Bind(R.id.type01)
    RadioButton type01;
    @Bind(R.id.type02)
    RadioButton type02;
    @Bind(R.id.type03)
    RadioButton type03;
    @Bind(R.id.type04)
    RadioButton type04;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.email)
    EditText email;
    /**
     * Category text sent as feedtype; it is set from the checked radio button each time getData
     * runs.
     */
    private String feedType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_suggest);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("意见反馈");
    }

    @OnClick(R.id.commit)
    public void onUClick() {
        getData();
    }

    /**
     * 检查提交数据
     */
    @Override
    protected void getData() {
        // If no button is checked, no case matches and feedType keeps whatever value it held
        // before.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.type01:
                feedType = "咨询";
                break;
            case R.id.type02:
                feedType = "建议";
                break;
            case R.id.type03:
                feedType = "投诉";
                break;
            case R.id.type04:
                feedType = "其他";
                break;
        }
        // Content is checked before email, so with both empty only the content toast appears and
        // no request is sent.
        if (StringUtil.isNullOrEmpty(content.getText().toString())) showToast("反馈内容不可为空！");
        else if (StringUtil.isNullOrEmpty(email.getText().toString())) showToast("邮箱不可为空！");
        else {
            requestParams = new RequestParams(UrlConfig.helpAndCallBack);
            requestParams.addBodyParameter("feedtype", feedType);
            requestParams.addBodyParameter("feedcontent", content.getText().toString());
            requestParams.addBodyParameter("email", email.getText().toString());
            // The 88 passed here is the ActionFlag that onRefresh later switches on to recognise
            // this submission.
            httpUtil = new HttpUtil(this, refresh, 88, true, true, 1);//创建xutils请求传递参数进行请求
            httpUtil.httpPost(requestParams);//进行请求
        }
    }

    @Override
    public void onRefresh(int ActionFlag, Object... objects) {
        super.onRefresh(ActionFlag, objects);
        // Success handling runs only when CodeUtil accepts the code and message of the response.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {//对返回的code和message进行判断处理
            switch (ActionFlag) {
                case 88:
                    try {
                        showToast("提交成功！");
                        closeKeyboard();
                        // The screen closes only after a successful submit; otherwise it stays
                        // open with the user's input.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


}
