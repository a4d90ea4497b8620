/*
 * Runs the phone-number registration screen: the user asks for an SMS code, types it with a
 * password and submits. onUClick checks the input and posts either the code request or the
 * register request through HttpUtil, tagged 8 and 2. onRefresh gets each reply under the same
 * number, and on success either hands getPhoneCode to MyThreadUtil or saves the returned LoginInfo
 * into ShareUserInfoUtil, posts an EventBus notice and opens MainActivity. The eye and openEye
 * icons swap to show or mask the password.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoginInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.keyboard.KeyboardType;
import com.valvolio.yingchuang.keyboard.SecurityConfigure;
import com.valvolio.yingchuang.keyboard.SecurityKeyboard;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class RegisterActivity extends TitleBaseActivity {

    /**
     * These package-private fields are assigned directly by RegisterActivity$$ViewBinder, so
     * renaming one or making it private breaks that binder.
     */
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.phoneCode)
    EditText phoneCode;
    @Bind(R.id.getPhoneCode)
    TextView getPhoneCode;
    @Bind(R.id.setPw)
    EditText setPw;
    @Bind(R.id.eye)
    AppCompatImageView eye;
    @Bind(R.id.openEye)
    AppCompatImageView openEye;
    @Bind(R.id.Rel)
    RelativeLayout Rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // The layout is set before super.onCreate, so anything TitleBaseActivity does in its own
        // onCreate already finds this content view.
        setContentView(R.layout.activity_register);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // A SecurityKeyboard that opens on the number layout is attached to the Rel container, and
        // the title bar reads "phone registration".
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        SecurityKeyboard securityKeyboard = new SecurityKeyboard(Rel, configure);
        setTool_bar_tx_center("手机注册");
    }

    @OnClick({R.id.getPhoneCode, R.id.next, R.id.eye, R.id.openEye})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.getPhoneCode:
                // An empty number and a malformed one are both rejected with a toast before any
                // request is built, and each check reads the current text again.
                if (StringUtil.isNullOrEmpty(phone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobileNO(phone.getText().toString())) {
                    showToast("手机号码错误");
                    return;
                }
                requestParams = new RequestParams(UrlConfig.phoneCode);
                requestParams.addBodyParameter("mobile", phone.getText().toString());
                // Both values go as form body fields; the 8 passed to HttpUtil is the msgwhat that
                // brings the reply back to the first case of onRefresh.
                requestParams.addBodyParameter("usefulness", "2");
                httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case R.id.next:
                // Checks run in order, each stopping at its first failure: missing code, missing
                // password, then a password shorter than 6 characters, so "12345" stops here while
                // "123456" goes on.
                if (StringUtil.isNullOrEmpty(phoneCode.getText().toString())) {
                    showToast("请输入验证码！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(setPw.getText().toString())) {
                    showToast("请输入密码!");
                    return;
                }
                if (setPw.getText().toString().length() < 6) {
                    showToast("密码不能小于6位数");
                    return;
                }
                requestParams = new RequestParams(UrlConfig.register);
                requestParams.addBodyParameter("method", "1");
                requestParams.addBodyParameter("mobile", phone.getText().toString());
                requestParams.addBodyParameter("smsverify", phoneCode.getText().toString());
                requestParams.addBodyParameter("password", setPw.getText().toString());
                // custmanage and lablel come from shared preferences and fall back to an empty
                // string when no value is stored.
                requestParams.addBodyParameter("custmanage", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.CUSTMANAGE, ""));
                requestParams.addBodyParameter("lablel", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LABEL, ""));
                httpUtil = new HttpUtil(context, refresh, 2, true,true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case R.id.eye:
                // While eye is shown the password is masked; tapping it reveals the plain text and
                // swaps in openEye, and tapping openEye reverses both steps.
                eye.setVisibility(View.GONE);
                openEye.setVisibility(View.VISIBLE);
                setPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.openEye:
                openEye.setVisibility(View.GONE);
                eye.setVisibility(View.VISIBLE);
                setPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    @Override
    public void onRefresh(int msgwhat, Object... msg) {
        // The base handler runs first; code, message, data and gson used below are inherited
        // fields, not locals.
        super.onRefresh(msgwhat, msg);
        switch (msgwhat) {
            case 8:
                // HttpCodeUtil.CodeUtil judges the reply from code and message, and only a pass
                // gives getPhoneCode to MyThreadUtil with 60.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    new MyThreadUtil(context, getPhoneCode, 60).diminishing();
                }
                break;
            case 2:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // The reply data is parsed as LoginInfo and each value is stored under its
                    // ShareUserInfoUtil key, replacing whatever was saved before.
                    LoginInfo info = gson.fromJson(data, LoginInfo.class);
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, info.getUsertype());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.TOKEN, info.getToken());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE,info.getMobile());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT,info.getMain_user_stat());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUS,info.getStatus());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID,info.getF_id());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PORTRAIT,info.getHeadimg());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.FORBIDEND,info.getForbidend());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ACCOUNT,info.getNikename());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PERSONTYPE,info.getPersontype());

                    // Subscribers learn of the registration through an EventBusInfo whose bundle
                    // flag is "RegisterActivity"; MainActivity then starts and finish removes this
                    // screen so back does not return to it.
                    Bundle b=new Bundle();
                    b.putString("flag","RegisterActivity");
                    EventBus.getDefault().post(new EventBusInfo(b));
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
                break;
        }
    }
}
