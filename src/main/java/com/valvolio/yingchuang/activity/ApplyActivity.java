/*
 * Shows an application form over a transparent window background: the user enters a phone number,
 * requests an SMS code, types the code and a company name, and submits. The code request and the
 * submission are posted through HttpUtil with flags 203 and 202. The shared onRefresh callback
 * dispatches on that flag once HttpCodeUtil accepts the reply. toggleUi switches between three
 * panels (form, success, failure), and the inline warnings under the fields are hidden again by
 * text watchers as soon as the field is edited.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.roundview.RoundLinearLayout;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;

import org.xutils.http.RequestParams;

public class ApplyActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.phoneWorn)
    TextView phoneWorn;
    @Bind(R.id.phoneCode)
    EditText phoneCode;
    @Bind(R.id.phoneCodeWorn)
    TextView phoneCodeWorn;
    @Bind(R.id.companyName)
    EditText companyName;
    @Bind(R.id.commitLinear)
    RoundLinearLayout commitLinear;
    @Bind(R.id.successLinear)
    RoundLinearLayout successLinear;
    @Bind(R.id.faultLinear)
    RoundLinearLayout faultLinear;
    @Bind(R.id.getCode)
    TextView getCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Content is set before super.onCreate; the @Bind fields resolve against this layout, so
        // it has to be in place before they are bound.
        setContentView(R.layout.activity_apply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Paints the window's decor view with the transparent colour resource so only the panels
        // in the layout are drawn.
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the format warning that onUClick shows for an invalid number, so
                // the warning only stays up until the user changes the number.
                phoneWorn.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the code likewise hides its warning line.
                phoneCodeWorn.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.close, R.id.commit, R.id.faultClose, R.id.successClose, R.id.getCode})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.close://关闭
                finish();
                break;
            case R.id.commit://提交
                commitData();
                break;
            case R.id.faultClose://失败返回
                // Failure close returns to the form panel instead of leaving the screen, so the
                // user can correct the input and submit again.
                toggleUi(true, false, false);
                break;
            case R.id.successClose://成功关闭
                // Success opens MainActivity and finishes this screen, so back does not return to
                // the completed form.
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            case R.id.getCode:
                // The code request is sent only for a non-empty number that passes
                // isPhoneNumberValid; an empty field shows a toast prompt, while an invalid number
                // shows phoneWorn instead.
                if (StringUtil.isNullOrEmpty(phone.getText().toString())) {
                    new ShowToastUtil(context).showToastBottom("请输入手机号码!");
                } else {
                    if (StringUtil.isPhoneNumberValid(phone.getText().toString())) {
                        getCode();
                    } else {
                        phoneWorn.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    private void getCode() {
        // Posts the mobile number and the usefulness value to UrlConfig.getCode; flag 203 is the
        // value onRefresh matches to hand the getCode view to MyThreadUtil.
        requestParams = new RequestParams(UrlConfig.getCode);
        requestParams.addBodyParameter("mobile", phone.getText().toString());
        requestParams.addBodyParameter("usefulness", "4");
        httpUtil = new HttpUtil(this, refresh, 203, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 控制UI界面
     *
     * @param commit
     * @param success
     * @param fault
     */
    private void toggleUi(boolean commit, boolean success, boolean fault) {
        // All three panels are hidden first, then each requested one is shown. For example,
        // toggleUi(false, true, false) leaves only successLinear visible, and passing all false
        // hides every panel.
        commitLinear.setVisibility(View.GONE);
        successLinear.setVisibility(View.GONE);
        faultLinear.setVisibility(View.GONE);
        if (commit) {
            commitLinear.setVisibility(View.VISIBLE);
        }
        if (success) {
            successLinear.setVisibility(View.VISIBLE);
        }
        if (fault) {
            faultLinear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 提交数据，获取服务
     */
    private void commitData() {
        // Fields are checked in the order phone, code, company name, and only the first empty one
        // is reported. Here the phone number is checked for emptiness only, not format.
        if (StringUtil.isNullOrEmpty(phone.getText().toString())) {
            new ShowToastUtil(context).showToastBottom("请输入手机号码！");
        } else if (StringUtil.isNullOrEmpty(phoneCode.getText().toString())) {
            new ShowToastUtil(context).showToastBottom("请输入验证码！");
        } else if (StringUtil.isNullOrEmpty(companyName.getText().toString())) {
            new ShowToastUtil(context).showToastBottom("请输入企业名称！");
        } else {
            getData();
        }
    }

    @Override
    protected void getData() {
        // proid comes from the launching intent's id extra. The other three values are read from
        // the form at submit time, and flag 202 marks the reply for onRefresh.
        requestParams = new RequestParams(UrlConfig.loanApply);
        requestParams.addBodyParameter("proid", getIntent().getStringExtra("id"));
        requestParams.addBodyParameter("telephone", phone.getText().toString());
        requestParams.addBodyParameter("qiyename", companyName.getText().toString());
        requestParams.addBodyParameter("smsverify", phoneCode.getText().toString());
        httpUtil = new HttpUtil(this, refresh, 202, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... objID) {
        // super.onRefresh runs first, then the inherited code and message fields go to
        // HttpCodeUtil.CodeUtil; the flag switch runs only when that returns true.
        super.onRefresh(flag, objID);
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            try {
                switch (flag) {
                    case 202://提交
                        // A successful submission swaps the form for the success panel.
                        toggleUi(false, true, false);
                        break;
                    case 203://获取验证码
                        // Once the code request is accepted, the getCode view is handed to
                        // MyThreadUtil with 60 and diminishing is started on it.
                        new MyThreadUtil(context, getCode, 60).diminishing();
                        break;
                }
            } catch (Exception e) {
                // Any exception from the panel switch or MyThreadUtil is printed and swallowed,
                // leaving the screen as it was.
                e.printStackTrace();
            }
        }
    }

}
