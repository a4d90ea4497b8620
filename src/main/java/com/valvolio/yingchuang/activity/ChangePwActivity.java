/*
 * Changes the user's password after SMS verification. It shows the stored phone number masked, or,
 * when that number fails the check, lets the user type one in. The code button validates the
 * number and requests a code under request id 8. The confirm button checks the code and the two
 * password entries, then posts the change under id 10. onRefresh starts the button countdown after
 * an accepted code request and closes the screen after an accepted change.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.xutils.http.RequestParams;

//修改密码
public class ChangePwActivity extends TitleBaseActivity {

    @Bind(R.id.bindPhone)
    TextView bindPhone;
    @Bind(R.id.bindPhoneL)
    LinearLayout bindPhoneL;
    @Bind(R.id.inputPhone)
    TextView inputPhone;
    @Bind(R.id.inputCode)
    EditText inputCode;
    @Bind(R.id.getVerifyCode)
    TextView getVerifyCode;
    @Bind(R.id.inputPw)
    EditText inputPw;
    @Bind(R.id.inputOriginalPw)
    EditText inputOriginalPw;
    /**
     * Number used for both requests; it starts as the stored number and is replaced by a typed one
     * when a code is requested.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_change_pw);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        phone = StringUtil.getMobile(context);//获取当前用户手机号
        setTool_bar_tx_center("修改密码");
        if (StringUtil.checkPhoneNum(phone)) {
            // Keeps the first three characters and everything from index 8 on, so 12345678901
            // shows as 123*****901.
            bindPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(8, phone.length()));
            //已经绑定手机号码
        } else {
            // No valid stored number: the input row is shown and the masked row is hidden, and
            // that visibility later decides which number is used.
            inputPhone.setVisibility(View.VISIBLE);
            //输入账号绑定的手机号
            bindPhoneL.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.getVerifyCode, R.id.sure})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.getVerifyCode:
                requestParams = new RequestParams(UrlConfig.phoneCode);

                /**
                 * 没有绑定手机号码,可以通过输入手机号码进行改密码
                 * 1.获取手机号码,
                 * 2.做非空判断和格式校验
                 */

                if (bindPhoneL.getVisibility() != View.VISIBLE) {
                    if (StringUtil.isNullOrEmpty(inputPhone.getText().toString())) {
                        showToast("请输入手机号码");
                        return;
                    }   //非空判断

                    if (!StringUtil.isMobileNO(inputPhone.getText().toString())) {
                        showToast("手机号码错误");
                        return;
                    }   //验证手机号码是否正确

                    phone = inputPhone.getText().toString();//获取手机号码
                }
                requestParams.addBodyParameter("mobile", phone);
                requestParams.addBodyParameter("usefulness", "3");
                // Request id 8, which onRefresh matches to start the countdown.
                httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case R.id.sure:
                /**
                 * 点击确认之前验证
                 *1.验证码是否为空
                 *2.输入的密码是否为空
                 *3.确认密码是否为空
                 *4.两次密码输入是否一致
                 *5.密码是否小于6位
                 */

                if (StringUtil.isNullOrEmpty(inputCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(inputPw.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(inputOriginalPw.getText().toString())) {
                    showToast("请再次输入密码");
                    return;
                }
                if (!inputOriginalPw.getText().toString().equals(inputPw.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }
                if (inputPw.getText().toString().length() < 6) {
                    showToast("密码不能小于6位数");
                    return;
                }
                requestParams = new RequestParams(UrlConfig.changePassword);
                // phone holds the number used by the last code request, or the stored number if no
                // code was requested.
                requestParams.addBodyParameter("mobile", phone);
                requestParams.addBodyParameter("newpwd", inputPw.getText().toString());
                requestParams.addBodyParameter("smsverify", inputCode.getText().toString());

                // Request id 10, which onRefresh matches to close the screen.
                httpUtil = new HttpUtil(context, refresh, 10, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }

    @Override
    public void onRefresh(int what, Object... msg) {
        super.onRefresh(what, msg);

        switch (what) {
            case 8:

                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // The code button is handed to MyThreadUtil with 60 only after the server
                    // accepts the code request.
                    new MyThreadUtil(context, getVerifyCode, 60).diminishing();
                }
                break;
            case 10:

                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // The screen closes only when the password change is accepted; otherwise the
                    // entries stay for another try.
                    finish();
                }
                break;
        }
    }
}
