/*
 * Binds a phone number through an SMS verification code. getVerifyCode posts the number to
 * UrlConfig.phoneCode under flag 8. sure posts the number and code to UrlConfig.bindPhone under
 * flag 169. onRefresh handles both replies once HttpCodeUtil accepts them. On a successful bind,
 * the returned login data is saved to ShareUserInfoUtil, a reload event is posted through
 * EventBus, and the screen closes.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoginInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class BindPhoneActivity extends TitleBaseActivity {
    @Bind(R.id.getVerifyCode)
    TextView getVerifyCode;
    @Bind(R.id.phoneNum)
    EditText phoneNum;
    @Bind(R.id.inputCode)
    EditText inputCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_bind_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("关联手机");
    }

    @OnClick({R.id.getVerifyCode, R.id.sure})
    @Override
    public void onUClick(View view) {
        switch (view.getId()){
            case R.id.getVerifyCode:
                // An empty number shows a toast prompt. A non-empty number must pass isMobileNO
                // before the code request is sent; otherwise a toast reports the number as
                // incorrect.
                if (StringUtil.isNullOrEmpty(phoneNum.getText().toString())){
                    showToast("请输入手机号码!");
                }else{
                    if (StringUtil.isMobileNO(phoneNum.getText().toString())) {
                        requestParams = new RequestParams(UrlConfig.phoneCode);
                        requestParams.addBodyParameter("mobile", phoneNum.getText().toString());
                        requestParams.addBodyParameter("usefulness", "4");
                        // Flag 8 comes back to onRefresh, which then starts MyThreadUtil on
                        // getVerifyCode.
                        httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }else{
                        showToast("手机号码不正确!");
                    }
                }
                break;
            case R.id.sure:
                // Only the code field is checked here; getData reads phoneNum as it stands at that
                // moment.
                if (StringUtil.isNullOrEmpty(inputCode.getText().toString())){
                    showToast("请输入手机验证码!");
                }else{
                    getData();
                }
                break;
        }
    }

    @Override
    protected void getData() {
        // The number and code go to UrlConfig.bindPhone under flag 169, the onRefresh case that
        // stores the returned login data.
        requestParams = new RequestParams(UrlConfig.bindPhone);
        requestParams.addBodyParameter("mobile",phoneNum.getText().toString());
        requestParams.addBodyParameter("smsverify",inputCode.getText().toString());
        httpUtil = new HttpUtil(context, refresh, 169, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... objID) {
        super.onRefresh(flag, objID);
        // Nothing is handled unless HttpCodeUtil.CodeUtil accepts the inherited code and message
        // for this reply.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (flag) {
                case 8:
                    // getVerifyCode is handed to MyThreadUtil with 60 only after the server
                    // accepts the code request, so a refused request leaves it untouched.
                    new MyThreadUtil(context,getVerifyCode,60).diminishing();
                    break;
                case 169:
                    showToast("绑定成功！");
                    // The reply's data string is parsed into LoginInfo before anything is stored.
                    // Then eleven values are copied into ShareUserInfoUtil. If the last entry of
                    // activityManager's stack is one of the five user-info screens listed, that
                    // activity is finished. Finally a reload event is posted and this screen
                    // finishes.
                    LoginInfo bean = gson.fromJson(data, LoginInfo.class);
                    //保存数据
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, bean.getUsertype());
                    // Key names and getters do not always match: MAINCOUNT holds
                    // getMain_user_stat, ABOUTSTATUS holds getStatus, ABOUTSTATUSID holds getF_id,
                    // and ACCOUNT holds getNikename.
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERID, bean.getUserid());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.TOKEN, bean.getToken());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE, bean.getMobile());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, bean.getMain_user_stat());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUS, bean.getStatus());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, bean.getF_id());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PORTRAIT,bean.getHeadimg());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.FORBIDEND,bean.getForbidend());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ACCOUNT, bean.getNikename());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PERSONTYPE, bean.getPersontype());
                    //如果是从我的关闭其页面
                    if (activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof UserInnerActivity ||
                            activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof UserInnerExtraActivity ||
                            activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof UserMessageBaseActivity ||
                            activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof UserMessageCompanyActivity ||
                            activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof UserMessageOrganizationActivity) {
                        ((Activity) activityManager.getStack().get(activityManager.getStack().size() - 1)).finish();
                    }
                    //通知其他页面重新加载
                    Bundle bundle = new Bundle();
                    // Subscribers receive an EventBusInfo whose bundle maps flag to reLoad; it is
                    // posted on the default bus before this activity finishes.
                    bundle.putString("flag", "reLoad");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    finish();
                    break;
            }
        }
    }
}
