/*
 * Drives sign-in for three app modes chosen from the stored "appType" value ("user", "machine",
 * "admin"): it shows the matching layout, checks the input and posts a login or SMS-code request.
 * Each request goes through HttpUtil with a request code, and replies return to onRefresh, which
 * switches on that code: 8 for a phone code, 1 for a user login, 9 for a manager login and 12 for
 * the personal-info fetch. A user login saves the returned profile, signs into JMessage IM and
 * then always fetches personal info. The code-12 or code-9 reply posts an EventBus message and
 * finishes the screen.
 */
package com.valvolio.yingchuang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.admin.AdminActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoginInfo;
import com.valvolio.yingchuang.entity.LoginManagerInfo;
import com.valvolio.yingchuang.entity.TabEntity;
import com.valvolio.yingchuang.entity.UserMessageBaseInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.keyboard.KeyboardType;
import com.valvolio.yingchuang.keyboard.SecurityConfigure;
import com.valvolio.yingchuang.keyboard.SecurityEditText;
import com.valvolio.yingchuang.keyboard.SecurityKeyboard;
import com.valvolio.yingchuang.lisetener.MyUMAuthListener;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MyThreadUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;

/**
 * Inherited fields (context, requestParams, httpUtil, refresh, code, message, data, gson,
 * activityManager) are reused for every request, so only one request's parameters are held at a
 * time.
 */
public class LoginActivity extends TitleBaseActivity implements OnTabSelectListener {

    /**
     * Phone number for the SMS-code login; also filled and locked when an admin launch passes a
     * "mobile" extra.
     */
    @Bind(R.id.phone)
    SecurityEditText phone;
    //手机验证码
    @Bind(R.id.phoneCode)
    SecurityEditText phoneCode;
    //获取手机验证码
    @Bind(R.id.getPhoneCode)
    TextView getPhoneCode;
    //选择登录tab
    @Bind(R.id.tabLayout)
    CommonTabLayout tabLayout;
    //用户名
    @Bind(R.id.username)
    SecurityEditText username;
    //忘记密码
    @Bind(R.id.forgetPW)
    TextView forgetPW;
    //用户注册
    @Bind(R.id.register)
    TextView register;
    /**
     * Bound by ButterKnife but not used by any method in this class.
     */
    @Bind(R.id.getVerifyCode)
    TextView getVerifyCode;
    //密码
    @Bind(R.id.password)
    SecurityEditText password;
    //登录
    @Bind(R.id.login)
    Button login;
    //第三方登录布局
    @Bind(R.id.threeLoginL)
    LinearLayout threeLoginL;
    //快捷登录布局
    @Bind(R.id.quickLogin)
    LinearLayout quickLogin;
    //密码登录布局
    @Bind(R.id.MsgLogin)
    LinearLayout MsgLogin;
    //微信登录
    @Bind(R.id.WeChat)
    LinearLayout wechat;
    //QQ登录
    @Bind(R.id.QQ)
    LinearLayout qq;
    /**
     * Container handed to the number-type SecurityKeyboard in securityKeyboardConfigure.
     */
    @Bind(R.id.topLinear)
    LinearLayout topLinear;
    /**
     * Container handed to the letter-type SecurityKeyboard in securityKeyboardConfigure.
     */
    @Bind(R.id.pwdLinear)
    LinearLayout pwdLinear;
    /**
     * Shown in place of userlayout only in "machine" mode.
     */
    @Bind(R.id.machinelayout)
    RelativeLayout machinelayout;
    /**
     * Holds the login form; hidden in "machine" mode and given extra top padding in "admin" mode.
     */
    @Bind(R.id.userlayout)
    RelativeLayout userlayout;
    /**
     * Shown only in "admin" mode, where it carries the "管理员端" label.
     */
    @Bind(R.id.txt_type)
    TextView txt_type;
    /**
     * Overwritten in initData from the "mobile" extra, so it is null when that extra is absent;
     * the admin branch checks for null or empty before using it.
     */
    private String mobile = "";
    /**
     * Mode copied from appType in initData; login() sends the user endpoint only when it equals
     * "user", so every other value uses the manager endpoint with reply code 9.
     */
    private String type = "user";
    /**
     * From the launch extra; it decides whether MainActivity is opened after login and is passed
     * along in the back/close EventBus message.
     */
    private boolean isToMainActivity;
    /**
     * Recreated and registered in each onResume and unregistered in onPause, so it is registered
     * only while the screen is in the foreground.
     */
    private MyReceiver receiver = null;
    /**
     * Static, so the last personal-info reply outlives this activity instance; it is written only
     * in the code-12 branch.
     */
    private static UserMessageBaseInfo messageBaseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is styled and setContentView runs before super.onCreate, so whatever the
        // base onCreate does already sees this layout.
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        // Assigns the inherited field; the local boolean of the same name declared below shadows
        // it only within this method.
        flag = false;
        super.onResume();
        // Each time the screen returns to the foreground it sends "close" to WsService and "gone"
        // to FloatViewService; a successful user login later sends "start" to WsService.
        Intent intent = new Intent(LoginActivity.this, WsService.class);
        intent.putExtra("type", "close");
        startService(intent);

        Intent intent2 = new Intent(LoginActivity.this, FloatViewService.class);
        intent2.putExtra("type", "gone");
        startService(intent2);
        receiver = new LoginActivity.MyReceiver();
        IntentFilter filter = new IntentFilter();
        //为BroadcastReceiver指定action，使之用于接收同action的广播
        filter.addAction("com.valvolio.yingchuang.Login");
        //动态注册BroadcastReceiver
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // The "submitPrivateKey" preference works as a one-shot trigger: when it is true,
        // submitPrivateKey runs once and the flag is written back to false, so later resumes skip
        // it until it is set again.
        SharedPreferences prefs = context.getSharedPreferences("local", MODE_PRIVATE);
        boolean flag = prefs.getBoolean("submitPrivateKey", false);
        if (flag) {
            submitPrivateKey();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("submitPrivateKey",false);
            editor.apply();
        }

    }

    @Override
    protected void initData() {
        // The toolbar title defaults to "用户登录"; the machine branch below replaces it.
        tool_bar_tx_left.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setText("用户登录");
        // The keyboards are configured before the mode branches, so they are in place even when
        // the admin branch fills the phone field.
        securityKeyboardConfigure();
        //清空所有的SharedPreferences储存的数据
        ShareUserInfoUtil.getInstance(context).clearCache();
        String appType = ShareUserInfoUtil.getInstance(context).getString("appType", "user");
        isToMainActivity = getIntent().getBooleanExtra("isToMainActivity", false);
        mobile = getIntent().getStringExtra("mobile");
        // Tabs are set up in every mode, but the admin branch hides them, leaving only the
        // SMS-code layout.
        initTab();
        switch (appType) {
            case "user":
                type = "user";
                threeLoginL.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                register.setVisibility(View.VISIBLE);
                username.setHint("手机号/用户名");
                forgetPW.setVisibility(View.VISIBLE);
                break;
            case "machine":
                type = "machine";
                userlayout.setVisibility(View.GONE);
                machinelayout.setVisibility(View.VISIBLE);
                tool_bar_tx_left.setText("二维码下载");
                // In machine mode no login form is used; a true isToMainActivity extra opens
                // MainActivity directly.
                if (isToMainActivity) {
                    startActivity(MainActivity.class);
                }
                break;
            case "admin":
                type = "admin";
                SystemBarUtil.alphaTopBar(R.color.white, this);
                tool_bar.setVisibility(View.GONE);
                threeLoginL.setVisibility(View.GONE);
                MsgLogin.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                register.setVisibility(View.GONE);
                forgetPW.setVisibility(View.GONE);
                quickLogin.setVisibility(View.VISIBLE);
                txt_type.setVisibility(View.VISIBLE);
                txt_type.setText("管理员端");
                userlayout.setPadding(0, DimensUtil.getDimensValue(R.dimen.x48), 0, 0);
                // An admin launch that carries a phone number locks the phone field and requests
                // the SMS code at once with reply code 8, skipping the manual "get code" tap and
                // its number-format check.
                if (isToMainActivity && !StringUtil.isNullOrEmpty(mobile)) {
                    getPhoneCode.setEnabled(false);
                    getPhoneCode.setFocusable(false);
                    phone.setText(mobile);
                    phone.setFocusable(false);
                    phone.setFocusableInTouchMode(false);
                    requestParams = new RequestParams(UrlConfig.phoneCode);
                    requestParams.addBodyParameter("mobile", phone.getText().toString());
                    requestParams.addBodyParameter("usefulness", "1");
                    // The same HttpUtil arguments as the manual code request, so the reply lands
                    // in the code-8 branch of onRefresh.
                    httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }
    }

    /**
     * Tab order matters: onTabSelect treats index 0 as the SMS-code layout and index 1 as the
     * password layout.
     */
    private void initTab() {
        ArrayList<CustomTabEntity> strings = new ArrayList<>();
        strings.add(new TabEntity("手机快捷登录"));
        strings.add(new TabEntity("账号密码登录"));
        tabLayout.setTabData(strings);
        tabLayout.setOnTabSelectListener(this);
    }

    /**
     * The phone/code area gets a number keyboard and the password area a letter keyboard; each
     * SecurityKeyboard is built on its container and its reference is not kept.
     */
    private void securityKeyboardConfigure() {
        //配置安全键盘
        SecurityConfigure redefine_data = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        new SecurityKeyboard(topLinear, redefine_data);
        SecurityConfigure redefine_2_data = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.LETTER);
        new SecurityKeyboard(pwdLinear, redefine_2_data);
    }

    @Override
    public void onTabSelect(int position) {
        // Switching tabs only toggles visibility; login() later picks its path from quickLogin's
        // visibility, not from the tab index.
        switch (position) {
            case 0:
                //验证码布局
                quickLogin.setVisibility(View.VISIBLE);
                MsgLogin.setVisibility(View.GONE);
                forgetPW.setVisibility(View.GONE);
                break;
            case 1:
                quickLogin.setVisibility(View.GONE);
                MsgLogin.setVisibility(View.VISIBLE);
                forgetPW.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.QQ, R.id.WeChat, R.id.forgetPW, R.id.login, R.id.getPhoneCode, R.id.register, R.id.userAgreement})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            // The phone must be non-empty and pass StringUtil.isMobileNO before the code is
            // requested; the button is then disabled until onError re-enables it or the code-8
            // reply hands it to MyThreadUtil.
            case R.id.getPhoneCode:
                //获取手机验证码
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
                //1登录验证
                requestParams.addBodyParameter("usefulness", "1");
                httpUtil = new HttpUtil(context, refresh, 8, true, true, 1);
                httpUtil.httpPost(requestParams);
                getPhoneCode.setEnabled(false);
                getPhoneCode.setFocusable(false);
                break;
            case R.id.forgetPW:
                //忘记密码
                startActivity(ChangePwActivity.class);
                break;
            case R.id.register:
                //用户注册
                startActivity(RegisterActivity.class);
                break;
            case R.id.login:
                //登录
                login();
                break;
            case R.id.userAgreement:
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlConfig.userAgreement);
                bundle.putString("title", "用户协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.WeChat:
                // Each third-party login first checks that the client app is installed, then asks
                // UMShareAPI for platform info, with results going to MyUMAuthListener on the same
                // refresh callback.
                if(!UMShareAPI.get(context).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)){
                    new ShowToastUtil(context).showToastBottom("请先下载安装微信客户端!");
                    return;
                }
                UMShareAPI.get(context).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(context, refresh));
                break;
            case R.id.QQ:
                //QQ登录
                if(!UMShareAPI.get(context).isInstall(LoginActivity.this, SHARE_MEDIA.QQ)){
                    new ShowToastUtil(context).showToastBottom("请先下载安装QQ客户端!");
                    return;
                }
                UMShareAPI.get(context).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new MyUMAuthListener(context, refresh));
                break;
        }
    }


    /**
     * 登录
     */
    private void login() {
        // Mode is judged by which layout is visible: quickLogin visible means SMS-code login,
        // otherwise account/password. The SMS path checks only that the code is non-empty, not the
        // phone number.
        if (quickLogin.getVisibility() == View.VISIBLE) {
            if (StringUtil.isNullOrEmpty(phoneCode.getText().toString())) {
                showToast("请输入验证码！");
                return;
            }
            // Only "user" mode posts to UrlConfig.login (reply code 1); "admin" and any other mode
            // post to UrlConfig.loginManager (reply code 9), and that request carries no "method"
            // field.
            if (type.equals("user")) {
                requestParams = new RequestParams(UrlConfig.login);
                requestParams.addBodyParameter("mobile", phone.getText().toString());
                requestParams.addBodyParameter("smsverify", phoneCode.getText().toString());
                //1手机登录，4账号密码
                requestParams.addBodyParameter("method", "1");
                // The JPush registration ID is sent with each login request.
                requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(context));
                httpUtil = new HttpUtil(context, refresh, 1, true, true, 1);
            } else {
                requestParams = new RequestParams(UrlConfig.loginManager);
                requestParams.addBodyParameter("smsverify", phoneCode.getText().toString());
                requestParams.addBodyParameter("mobile", phone.getText().toString());
                requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(context));
                httpUtil = new HttpUtil(context, refresh, 9, true, true, 1);
            }
            httpUtil.httpPost(requestParams);
        } else {
            if (StringUtil.isNullOrEmpty(username.getText().toString())) {
                showToast("请输入账号");
                return;
            }
            if (StringUtil.isNullOrEmpty(password.getText().toString())) {
                showToast("请输入密码");
                return;
            }
            if (type.equals("user")) {
                requestParams = new RequestParams(UrlConfig.login);
                requestParams.addBodyParameter("userid", username.getText().toString());
                requestParams.addBodyParameter("password", password.getText().toString());
                requestParams.addBodyParameter("method", "4");
                requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(context));
                // The password user login also sends the stored CUSTMANAGE and LABEL values, or
                // empty strings when they are missing.
                requestParams.addBodyParameter("custmanage", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.CUSTMANAGE, ""));
                requestParams.addBodyParameter("lablel", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LABEL, ""));
                httpUtil = new HttpUtil(context, refresh, 1, true, true, 1);
            } else {
                requestParams = new RequestParams(UrlConfig.loginManager);
                requestParams.addBodyParameter("username", username.getText().toString());
                requestParams.addBodyParameter("password", password.getText().toString());
                requestParams.addBodyParameter("method", "4");
                requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(context));
                httpUtil = new HttpUtil(context, refresh, 9, true, true, 1);
            }
            httpUtil.httpPost(requestParams);
        }
        // The button stays disabled with a "logging in" look until onRefresh (any reply code) or
        // onError restores it, which keeps a second login from being posted while one is pending.
        login.setText("登录中...");
        login.setTextColor(getResources().getColor(R.color.mainTextColor));
        login.setBackgroundResource(R.drawable.rl_title_login_grey_corner);
        login.setEnabled(false);
    }

    /**
     * 极光IM注册
     */
    private void registerIM(String userName, String passwd) {
        // Registers an IM account; on success (responseCode 0) message 100 reaches mHandler, which
        // then logs in with the same id and MD5 password.
        JMessageClient.register(userName, passwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtil.i("registerIM--------------------->" + responseMessage);
                if (responseCode == 0) {
                    mHandler.sendEmptyMessage(100);
                }
            }
        });
    }

    /**
     * 极光IM登录
     */
    private void loginIM(String userName, String passwd) {
        // Logs in to IM; on success the nickname from loginInfo is copied into the IM profile, and
        // on any failure message 200 asks mHandler to register the account, which then leads back
        // here through message 100.
        JMessageClient.login(userName, passwd, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtil.i("loginIm--------------------->" + responseMessage);
                if (responseCode == 0) {
                    // Reads loginInfo, set in the code-1 branch of onRefresh before loginIM is
                    // first called.
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    myInfo.setNickname(loginInfo.getNikename());
                    JMessageClient.updateMyInfo(UserInfo.Field.all, myInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });
                } else {
                    mHandler.sendEmptyMessage(200);
                }
            }
        });
    }

    /**
     * A Handler with no Looper argument is tied to the thread that builds this activity, so the IM
     * retries posted from SDK callbacks run there. Both cases take the IM account from
     * loginInfo.getId() and the password from the MD5 of that id.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    loginIM(loginInfo.getId(), MD5.md5(loginInfo.getId()));
                    break;
                case 200:
                    registerIM(loginInfo.getId(), MD5.md5(loginInfo.getId()));
                    break;
            }
        }
    };

    @Override
    public void onError() {
        login.setText("登录");
        login.setTextColor(getResources().getColor(R.color.white));
        login.setBackgroundResource(R.drawable.rl_title);
        login.setEnabled(true);
        getPhoneCode.setEnabled(true);
        getPhoneCode.setFocusable(true);

    }

    /**
     * Set only by a successful code-1 reply; mHandler and the IM callbacks read it afterwards.
     */
    private LoginInfo loginInfo;

    @Override
    public void onRefresh(int requstCode, Object... obj) {
        // code, message and data are inherited fields read after super.onRefresh;
        // HttpCodeUtil.CodeUtil decides from code and message whether a reply counts as success.
        super.onRefresh(requstCode, obj);
        login.setText("登录");
        login.setTextColor(getResources().getColor(R.color.white));
        login.setBackgroundResource(R.drawable.rl_title);
        login.setEnabled(true);
        switch (requstCode) {
            // On success WsService is started, "ReLogin" is set in the "local" preferences and the
            // profile fields are saved; the IM account uses the id field and its MD5 as the
            // password.
            case 1:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    Intent intent = new Intent(LoginActivity.this, WsService.class);
                    intent.putExtra("type", "start");
                    startService(intent);
                    SharedPreferences.Editor spe = context.getSharedPreferences("local", Context.MODE_PRIVATE).edit();
                    spe.putBoolean("ReLogin", true);
                    spe.apply();
                    showToast("登录成功!");
                    //存储用户信息
                    loginInfo = gson.fromJson(data, LoginInfo.class);
                    MobclickAgent.onProfileSignIn(loginInfo.getUserid());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, loginInfo.getUsertype());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.TOKEN, loginInfo.getToken());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE, loginInfo.getMobile());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, loginInfo.getMain_user_stat());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUS, loginInfo.getStatus());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, loginInfo.getF_id());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PORTRAIT, loginInfo.getHeadimg());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.FORBIDEND, loginInfo.getForbidend());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ACCOUNT, loginInfo.getNikename());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PERSONTYPE, loginInfo.getPersontype());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERID, loginInfo.getUserid());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.JIGUANG_IM_ACCOUNT, loginInfo.getId());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.JIGUANG_IM_PWD, MD5.md5(loginInfo.getId()));
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USER_AUTHORITY, loginInfo.getAuthority());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USER_AUTHSTATUS, loginInfo.getAuthstatus());
                    // IM login is gated on userid being non-empty even though it signs in with the
                    // id field.
                    if (!StringUtil.isNullOrEmpty(loginInfo.getUserid())) {
                        loginIM(loginInfo.getId(), MD5.md5(loginInfo.getId()));
                    }
                }
                // Outside the success check, so the personal-info request (code 12) is posted
                // after every code-1 reply, whether or not login succeeded.
                openInformation();
                break;
            case 12:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    messageBaseInfo = gson.fromJson(data, UserMessageBaseInfo.class);
                    // openinfo "10001" sets both information flags to true, any other non-empty
                    // value sets only the "is open" flag to false, and an empty or null value
                    // leaves both as they are.
                    if (!StringUtil.isNullOrEmpty(messageBaseInfo.getOpeninfo())) {
                        if (messageBaseInfo.getOpeninfo().equals("10001")) {
                            AppConfigure.getInstens().setIsOpenInformation(true, context);
                            AppConfigure.getInstens().setOpenInformation(true, context);
                        } else {
                            AppConfigure.getInstens().setIsOpenInformation(false, context);
                        }
                    }
                    // The last entry of activityManager's stack decides the follow-up: if it is a
                    // MainActivity, a "RegisterActivity" event is posted and MainActivity is
                    // started; otherwise a "reLoad" event is posted and MainActivity opens only
                    // when isToMainActivity is true.
                    if (activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "RegisterActivity");
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                        startActivity(MainActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "reLoad");
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                        if (isToMainActivity) {
                            startActivity(MainActivity.class);
                        }
                    }
                    LoginActivity.this.finish();
                }
                break;
            case 8:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // After the code is sent, the get-code button and 60 are handed to
                    // MyThreadUtil.
                    MyThreadUtil myThreadUtil = new MyThreadUtil(context, getPhoneCode, 60);
                    myThreadUtil.diminishing();
                }
                break;
            case 9:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    // This local LoginManagerInfo shadows the loginInfo field, so a manager login
                    // never sets the value used by the IM handler.
                    LoginManagerInfo loginInfo = gson.fromJson(data, LoginManagerInfo.class);
                    // The user type is always saved as "adminuser" here, whichever endpoint mode
                    // sent the request.
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERTYPE, "adminuser");
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.TOKEN, loginInfo.getToken());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE, loginInfo.getMobile());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ACCOUNT, loginInfo.getNikename());
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.USERID, loginInfo.getUserid());
                    // Admin mode goes straight to AdminActivity; other modes use the same
                    // stack-top check as the code-12 branch but never look at isToMainActivity.
                    if (type.equals("admin")) {
                        Intent intent = new Intent(context, AdminActivity.class);
                        startActivity(intent);
                    } else {
                        if (activityManager.getStack().get(activityManager.getStack().size() - 1) instanceof MainActivity) {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "RegisterActivity");
                            EventBus.getDefault().post(new EventBusInfo(bundle));
                            startActivity(MainActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "reLoad");
                            EventBus.getDefault().post(new EventBusInfo(bundle));
                        }
                    }
                    LoginActivity.this.finish();
                }
                break;
        }
    }

    /**
     * Receives the "com.valvolio.yingchuang.Login" action registered in onResume.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("Login");
        }
    }

    //获取个人信息
    public void openInformation() {
        // Posted with no body parameters; the reply arrives in onRefresh as code 12.
        requestParams = new RequestParams(UrlConfig.personMessage);
        httpUtil = new HttpUtil(context, refresh, 12, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 保存授权信息
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the saved state to UMShareAPI as well, so its authorization state is saved with
        // this activity's state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 复写onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 使用标准授权
         */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a "LoginActivity" event carrying isToMainActivity and finishes the screen,
        // then still returns the default key handling's result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "LoginActivity");
            bundle.putBoolean("isToMainActivity", isToMainActivity);
            EventBus.getDefault().post(new EventBusInfo(bundle));
            LoginActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        super.onClickLeftRelativeLayout();
        Bundle bundle = new Bundle();
        bundle.putString("flag", "LoginActivity");
        bundle.putBoolean("isToMainActivity", isToMainActivity);
        EventBus.getDefault().post(new EventBusInfo(bundle));
        LoginActivity.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registerReceiver call in onResume; each pause unregisters the receiver made
        // by the latest resume.
        this.unregisterReceiver(receiver);
    }


}
