package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jzvd.JZMediaManager;

import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.entity.ActiveSingleInfo;
import com.valvolio.yingchuang.entity.UserMessageBaseInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.FragmentReMain;
import com.valvolio.yingchuang.fragment.FragmentService;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.UserMessageListFragment;
import com.valvolio.yingchuang.message.adapter.MessageBean;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMember.MemberFragment;
import com.valvolio.yingchuang.newMsg.ContactsListBean;
import com.valvolio.yingchuang.newMsg.MySQLite;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.ComponentUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.MoreMenuHelper;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.util.UpdateAppUtil;
import com.valvolio.yingchuang.view.DragView;
import com.valvolio.yingchuang.view.NoScrollViewPager;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.wlf.filedownloader.FileDownloadConfiguration;
import org.wlf.filedownloader.FileDownloader;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 主页的Activity
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    public NoScrollViewPager viewPager;
    @Bind(R.id.main_radio01)
    RadioButton mainRadio01;
    @Bind(R.id.main_radio02)
    RadioButton mainRadio02;
    @Bind(R.id.main_radio03)
    RadioButton mainRadio03;
    @Bind(R.id.main_radio04)
    RadioButton mainRadio04;
    @Bind(R.id.main_radio05)
    RadioButton mainRadio05;
    @Bind(R.id.lookActive)
    DragView lookActive;

    @Bind(R.id.rootRe)
    RelativeLayout rootRe;

    @Bind(R.id.red_title)
    TextView redTitle;

    //是否是创建activity
    protected boolean isCreat;
    //更新相关操作
    private UpdateAppUtil updateAppUtil;
    private ActiveSingleInfo bannerInfo;
    private String xlgMsg;
    //悬浮广告的参数
    private RelativeLayout.LayoutParams floatParams;
    private Dialog dialog;
    //更多Menu的帮助类
    private MoreMenuHelper mMoreMenuHelper;
    private UserMessageListFragment fragmentCollege;
    private FragmentService fragmentService;
    private FragmentReMain fragmentReMain;
    private MemberFragment memberFragment;
    public static UserMessageBaseInfo messageBaseInfo;
    private ContactsListBean.DataBean chatlistBean;
    private int removeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        getMessageCount();
    }

    private void initDOWN() {
        //配置下载
        FileDownloadConfiguration.Builder builder = new FileDownloadConfiguration.Builder(this);
        builder.configFileDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FileDownloader");
        builder.configDownloadTaskSize(3);
        builder.configRetryDownloadTimes(5);
        builder.configDebugMode(true);
        builder.configConnectTimeout(25000); // 超时时间（毫秒）
        FileDownloadConfiguration configuration = builder.build();
        FileDownloader.init(configuration);
    }

    private void initFloatView() {
        SharedPreferences sharedPreferences = getSharedPreferences("floatview", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isCreat", false);
        edit.putBoolean("isView", false);
        //第一次绑定手机的弹框标记
        edit.putBoolean("bindphone", true);
        edit.putString("fvpkid", "");
        edit.apply();
        SharedPreferences is = getSharedPreferences("isClose", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = is.edit();
        edit1.putBoolean("isCreat", false);
        edit1.putBoolean("isNum", false);

        edit1.apply();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Display d = getWindowManager().getDefaultDisplay();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redTitle.getLayoutParams();
        params.rightMargin = (int) ((d.getWidth() / 20) * 5);
        redTitle.setLayoutParams(params);
        if (!isCreat) {
            type = "start";
            starServer();
        }
    }

    /**
     * 启动service
     */
    private void starServer() {
        Intent intent = new Intent(this, FloatViewService.class);
        intent.putExtra("type", "" + type);
        startService(intent);
    }

    public String type = "-1";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        openInformation();
        doRegisterReceiver();
        initFloatView();
        initDOWN();
        lookActive.setDrawableRightResource(R.mipmap.icon_main_float);
        updateAppUtil = new UpdateAppUtil(context);
        //三秒后检查更新
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateAppUtil.upDataApp();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        initFragments();
        initViewPager();
        lookActive.setOrientation(Gravity.LEFT);
        floatParams = (RelativeLayout.LayoutParams) lookActive.getLayoutParams();
        floatParams.setMargins(DimensUtil.getDimensValue(R.dimen.x600), DimensUtil.getDimensValue(R.dimen.y720), 0, 0);

        lookActive.setOnDragViewClickListener(new DragView.onDragViewClickListener() {
            @Override
            public void onClick() {
                activeGo();
            }
        });

        mMoreMenuHelper = new MoreMenuHelper(this, (LinearLayout) findViewById(R.id.publish_root_view_01),
                (RelativeLayout) findViewById(R.id.mainLayout), (LinearLayout) findViewById(R.id.rootview));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initFragments() {
        fragmentReMain = new FragmentReMain();
        fragmentService = new FragmentService();
        fragmentCollege = new UserMessageListFragment();
        memberFragment = new MemberFragment();

        fragments.add(fragmentReMain);
        fragments.add(fragmentService);
        fragments.add(fragmentCollege);
        fragments.add(memberFragment);
    }

    /**
     * ViewPager的添加
     */
    private void initViewPager() {
        //禁用滑动
        viewPager.setNoScroll(true);
        //设置离开当前页面的Fragment个数，超出这个个数会回收
        viewPager.setOffscreenPageLimit(4);
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageFragmentAdapter);
        viewPager.setCurrentItem(0);
        //设置ViewPager滑动监听器
        viewPager.addOnPageChangeListener(this);
    }

    private void getListData() {
        requestParams = new RequestParams(UrlConfig.chatListMessage);
        httpUtil = new HttpUtil(this, refresh, 282, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getMsgCount() {
        requestParams = new RequestParams(UrlConfig.getNorMessageCount);
        httpUtil = new HttpUtil(this, refresh, 285, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void removeMsgCount() {
        requestParams = new RequestParams(UrlConfig.clearNorChatMessageCount);
        httpUtil = new HttpUtil(this, refresh, 284, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void removeList() {
        requestParams = new RequestParams(UrlConfig.deleteChatMessage);
        requestParams.addBodyParameter("acceptuser", chatlistBean.getChatlist().get(removeCount).getMsguserid());
        httpUtil = new HttpUtil(this, refresh, 283, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getToken();
        //启动服务
        Intent intent = new Intent(this, WsService.class);
        intent.putExtra("type", "start");
        startService(intent);
        addNullData();
        getMsgCount();
        getData();
        SharedPreferences sharedPreferencesFrist = getSharedPreferences("local", Context.MODE_PRIVATE);
        if (!StringUtil.isNullOrEmpty(StringUtil.getMobile(context))&&sharedPreferencesFrist.getBoolean("Frist", false)){
            getListData();
            removeMsgCount();
            SharedPreferences.Editor editor = getSharedPreferences("local", MODE_PRIVATE).edit();
            editor.putBoolean("Frist",false);
            editor.apply();
        }
    }

    //获取信息的开关
    public void openInformation() {
        requestParams = new RequestParams(UrlConfig.personMessage);
        httpUtil = new HttpUtil(context, refresh, 12, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void commitData(String url, int typeCode, String[] key, String[] value) {
        requestParams = new RequestParams(url);
        for (int i = 0; i < key.length; i++) {
            requestParams.addBodyParameter(key[i], value[i]);
        }
        httpUtil = new HttpUtil(context, refresh, typeCode, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //获取未读消息个数
    public void getMessageCount() {
        requestParams = new RequestParams(UrlConfig.mainMessageCount);
        httpUtil = new HttpUtil(context, refresh, 174, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getActive() {
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12419");
        httpUtil = new HttpUtil(context, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onPageSelected(int position) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        switch (position) {
            case 0:
                try {
                    if (bannerInfo.getBanner1().size() > 0 & updateAppUtil.getUpDataDialog() == null) {
                        lookActive.setVisibility(View.VISIBLE);
                    }
                    mainRadio01.setChecked(true);
                } catch (NullPointerException e) {
                    lookActive.setVisibility(View.GONE);
                }
                break;
            case 1:
                lookActive.setVisibility(View.GONE);
                SystemBarUtil.alphaTopBar(R.color.white, this);
                mainRadio02.setChecked(true);
                break;
            case 2:
                SystemBarUtil.alphaTopBar(R.color.white, this);
                lookActive.setVisibility(View.GONE);
                mainRadio04.setChecked(true);
                break;
            case 3:
                lookActive.setVisibility(View.GONE);
                mainRadio05.setChecked(true);
                break;
        }
    }

    @OnClick({R.id.main_radio01, R.id.main_radio02, R.id.main_radio03, R.id.main_radio04, R.id.main_radio05,
            R.id.supplyPb01, R.id.supplyPb02, R.id.supplyPb03, R.id.supplyPb04, R.id.supplyPb05, R.id.exit_btn})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.main_radio01:
                clickPosition = 0;
                viewPager.setCurrentItem(0);
                mainRadio03.setChecked(false);
                break;
            case R.id.main_radio02:
                clickPosition = 1;
                viewPager.setCurrentItem(1);
                mainRadio03.setChecked(false);
                break;
            case R.id.main_radio03:
                clickPosition = 2;
                mMoreMenuHelper.showMoreWindow();
                break;
            case R.id.main_radio04:
                clickPosition = 3;
                viewPager.setCurrentItem(2);
                mainRadio03.setChecked(false);
                break;
            case R.id.main_radio05:
                mainRadio03.setChecked(false);
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    if (clickPosition == 0) {
                        mainRadio01.setChecked(true);
                    }
                    if (clickPosition == 1) {
                        mainRadio02.setChecked(true);
                    }
                    if (clickPosition == 2) {
                        mainRadio03.setChecked(true);
                    }
                    if (clickPosition == 3) {
                        mainRadio04.setChecked(true);
                    }
                } else {
                    viewPager.setCurrentItem(3);
                }

                break;
            case R.id.supplyPb01:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    startActivity(LoginActivity.class);
                    showToast("请先登录！");
                } else {
                    if (!StringUtil.getUserType(this).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002")) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("flag", "company");
                        startActivity(PpSupplyOneActivity.class, bundle2);
                    } else {
                        showToast("只有企业用户才能发布企业贷款需求!");
                    }
                }
                break;
            case R.id.supplyPb02:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    startActivity(LoginActivity.class);
                    showToast("请先登录！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "person");
                    startActivity(PpSupplyOneActivity.class, bundle);
                }
                break;
            case R.id.supplyPb03:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    startActivity(LoginActivity.class);
                    showToast("请先登录！");
                } else {
                    startActivity(FinancingPublishNeedActivity.class);
                }
                break;
            case R.id.supplyPb04:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    startActivity(LoginActivity.class);
                    showToast("请先登录！");
                } else {
                    if (StringUtil.getUserType(this).equals("aaaaaaaaaaaaaaaaaaotherorgtype02") | StringUtil.getUserType(this).equals("aaaaaaaaaaaaaaaaaaotherorgtype06")) {
                        //投资机构
                        startActivity(PpNeedOneActivity.class);
                    } else {
                        showToast(getResources().getString(R.string.publish01));
                    }
                }
                break;
            case R.id.supplyPb05:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    startActivity(LoginActivity.class);
                    showToast("请先登录！");
                } else {
                    //跳转至人才需求
                    startActivity(PpSupplyEightActivity.class);
                }
                break;
            case R.id.exit_btn:
                mMoreMenuHelper.closeMoreMenu();
                break;
        }
    }

    private long exitTime = 0;
    //记录当前Item是那个子item
    private int clickPosition = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //弹出更多的窗体，应该优先消除弹框
            if (mMoreMenuHelper.isShowWindow()) {
                mMoreMenuHelper.closeMoreMenu();
                return true;
            } else {
                //判断2次点击事件时间
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    new ShowToastUtil(context).showToastBottom("再按一次退出应用程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    if (bannerInfo != null && bannerInfo.getBanner1().size() > 0 & !UrlConfig.isToggle) {
                        new ComponentUtil(getBaseContext()).changeIcon();
                    } else {
                        new ComponentUtil(getBaseContext()).changeDefaultIcon();
                    }
                    activityManager.finishAllActivity();
                    System.exit(0);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        if (eventBundle.getString("flag").equals("RegisterActivity")) {
            //注册成功直接跳转至个人中心
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(3);
                }
            });
        } else if (eventBundle.getString("flag").equals("LoginActivity")) {
            if (eventBundle.getBoolean("isToMainActivity")) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(0);
                    }
                });
            }
        } else if (eventBundle.getString("flag").equals("MyBroadcastReceiver")) {
            getData();
        } else if (eventBundle.getString("flag").equals("ServiceParkActivity")) {
        }  else if (eventBundle.getString("flag").equals("checkedAppVersion")) {
            getActive();
            if (updateAppUtil.getUpDataDialog() != null) {
                //如果存在更新的dialog，则监听它的消失事件
                updateAppUtil.getUpDataDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        //更新dialog被取消时的操作
                        getActive();
                    }
                });
            }
        } else if (eventBundle.getString("flag").equals("DragView")) {
            switch (eventBundle.getString("eventType")) {
                case "AnimationStart":
                    fragmentReMain.carousel.stopTurning();
                    fragmentReMain.activeCarousel.stopTurning();
                    break;
                case "onAnimationEnd":
                    fragmentReMain.carousel.startTurning(5000);
                    fragmentReMain.activeCarousel.startTurning(5000);
                    floatParams.setMargins(eventBundle.getInt("left"), eventBundle.getInt("top"), 0, 0);
                    lookActive.setLayoutParams(floatParams);
                    break;
            }
        } else if (eventBundle.getString("flag").equals("publishResult")) {
            if (mMoreMenuHelper != null) {
                mMoreMenuHelper.closeMoreMenu();
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    @PermissionGrant(11)
    protected void requestContactSuccess() {
        updateAppUtil.downLoadApp();
    }

    @Override
    @PermissionDenied(11)
    protected void requestContactFailed() {
        showToast("获取存储权限失败");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRefresh(int typeCode, Object... args) {
        super.onRefresh(typeCode, args);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (typeCode) {
                case 12:
                    if (HttpCodeUtil.CodeUtil(context, code, message)) {
                        messageBaseInfo = gson.fromJson(data, UserMessageBaseInfo.class);
                        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getOpeninfo())) {
                            if (messageBaseInfo.getOpeninfo().equals("10001")) {
                                //开启
                                AppConfigure.getInstens().setIsOpenInformation(true, context);
                            } else {
                                AppConfigure.getInstens().setIsOpenInformation(false, context);
                            }
                        }
                    }
                    break;
                case 13:
                    AppConfigure.getInstens().setIsOpenInformation(true, context);
                    Intent intent = new Intent();
                    intent.putExtra("message", "openInformation");
                    intent.setAction("ws.already");
                    context.sendBroadcast(intent);
                    break;
                case 282:
                    chatlistBean = gson.fromJson(data, ContactsListBean.DataBean.class);
                    if (chatlistBean.getChatlist().size() > removeCount) {
                        removeList();
                    }
                    break;
                case 283:
                    if (chatlistBean.getChatlist().size()>removeCount) {
                        removeList();
                        removeCount++;
                    }
                    break;
                case 284:
                    getMsgCount();
                    break;
                case 285:
                    try {
                        JSONObject nullData = new JSONObject(data);
                        String success;
                        if (StringUtil.isNullOrEmpty(nullData.getString("allcount"))) {
                            success = "0";
                        } else {
                            success = nullData.getString("allcount");
                        }
                        if (success.equals("0")) {
                            redTitle.setVisibility(View.GONE);
                        } else {
                            redTitle.setVisibility(View.VISIBLE);
                        }
                        memberFragment.messageIcon.setText("" + success);
                        AppConfigure.getInstens().setMsgCount(Integer.parseInt(success));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 196:
                    bannerInfo = gson.fromJson(data, ActiveSingleInfo.class);
                    if (bannerInfo.getBanner1().size() > 0 & updateAppUtil.getUpDataDialog() == null) {
                        createDialog(bannerInfo.getBanner1().get(0));
                        lookActive.setVisibility(View.VISIBLE);
                    }
                    break;
                case 174:
                    try {
                        JSONObject object = new JSONObject(data);
                        xlgMsg = "";
                        String ismsgnew = object.optString("ismsgnew");
                        xlgMsg = object.optString("lastcontent");
                        if (ismsgnew.equals("0") && (JMessageClient.getAllUnReadMsgCount() == 0 || JMessageClient.getAllUnReadMsgCount() == -1)) {
                            fragmentReMain.messageL.hiddenBadge();
                            memberFragment.messageIcon.hiddenBadge();
                        } else {
                            int allunReadmsgCount = Integer.parseInt(ismsgnew) + JMessageClient.getAllUnReadMsgCount();
                            if (allunReadmsgCount != 0)
                                fragmentReMain.messageL.showTextBadge("" + allunReadmsgCount);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SharedPreferences sharedPreferences3 = getSharedPreferences("userMsgList", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences3.edit();
                    editor2.putString("xlg", "" + xlgMsg);
                    editor2.apply();
                    break;
            }
        }
    }

    public void openInformationSure() {
        String[] strings = {"openinfo"};
        String[] temp = {"10001"};
        commitData(UrlConfig.personMessageEditor, 13, strings, temp);
    }

    private void createDialog(ActiveSingleInfo.Banner1Bean singleInfo) {
        LogUtil.i("createDialog--->" + singleInfo.getImgurl());
        dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_active, null);
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imageView);
        AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.close);
        LoaderBitmap.loadImage(imageView, 0, singleInfo.getImgurl(), false, ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeGo();
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void activeGo() {
        ActiveSingleInfo.Banner1Bean singleInfo = bannerInfo.getBanner1().get(0);
        LogUtil.i("singleInfo--->" + singleInfo.getLink());
        BannerGoUtil.bannerGo(context, singleInfo.getLink(), "", singleInfo.getDatatype(), singleInfo.getAppid(),
                singleInfo.getTitle(), singleInfo.getJumptype());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // skips super, so no instance state is saved
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            JZMediaManager.pause();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            JZMediaManager.start();
        } catch (Exception e) {
        }
    }

    private void addNullData() {
        MySQLite mySQLite = new MySQLite(MainActivity.this, "CHATINFO" + token, null, 1);

        SQLiteDatabase db = mySQLite.getWritableDatabase();
        Cursor query = db.rawQuery("select * from CHATINFO" + token + " where sender='system' and pkid ='nulldata' order by id desc Limit " + String.valueOf(1), null);
        int i = query.getCount();
        if (i == 0) {
            ContentValues values = new ContentValues();
            values.put("recipient", token);
            values.put("pkid", "nulldata");
            values.put("sender", "system");
            values.put("msgstatus", "0");
            values.put("sendertype", "manage");
            values.put("recipienttype", "user");
            values.put("message", "");
            values.put("sendtime", "1000000000000");
            values.put("msgtype", "17901");
            values.put("systemmsg", "");
            db.insert("CHATINFO" + token, null, values);
        }
    }

    // 注册BroadcastReceiver
    private void doRegisterReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ws.goRobotX");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消注册的广播
     */
    public void unReceiver() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unReceiver();
    }

    private MyReceiver receiver = null;
    //内部类 BroadcastReceiver
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("message");
            if (type.equals("openInformation")) {
                openInformationSure();
            }
            if (type.equals("Refresh")) {
                getMsgCount();
                redTitle.setVisibility(View.VISIBLE);
                Log.e("JWebSClientService", "  刷新 " );
            } else {
                MessageBean.DataBean.DatalistBean goto_post = (MessageBean.DataBean.DatalistBean) intent.getSerializableExtra("post");
                Intent sp = new Intent();
                sp.putExtra("message", "already");
                sp.setAction("ws.already");
                sp.putExtra("post", goto_post);
                sendBroadcast(sp);
                Log.e("JWebSClientService", "  跳转 " );
            }
        }
    }
}
