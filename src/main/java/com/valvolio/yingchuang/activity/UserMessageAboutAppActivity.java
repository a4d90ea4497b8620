/*
 * Shows the app version and offers four actions: a manual update check, two web pages opened in
 * WebViewActivity with a url and title, and rating the app in a store. The update helper is
 * created in initData and shared by the update click and the permission callback for request code
 * 11, which starts the download once granted.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.util.UpdateAppUtil;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class UserMessageAboutAppActivity extends TitleBaseActivity {

    @Bind(R.id.versionCode)
    TextView versionCode;

    private UpdateAppUtil updateAppUtil;
    @Bind(R.id.versionCodeStatus)
    BGABadgeTextView versionCodeStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_user_message_about_app);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("关于");
        updateAppUtil = new UpdateAppUtil(context);
        // If the package lookup fails, only the stack trace is printed and the version label keeps
        // its layout text.
        try {
            String pkName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            versionCode.setText("当前版本:"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.versionMsg,R.id.versionDetail,R.id.evaluation,R.id.serviceText})
    @Override
    public void onUClick(View v) {
        switch (v.getId()){
            case R.id.versionMsg:
                // The value stored under VERSONCOE is emptied before the check, and the badge view
                // is handed over before upDataApp runs.
                ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.VERSONCOE,"");
                updateAppUtil.setView(versionCodeStatus);
                updateAppUtil.upDataApp();
                break;
            case R.id.versionDetail:
                startActivity(new Intent(context,WebViewActivity.class).putExtra("url",UrlConfig.versionDescribe).putExtra("title","版本说明"));
                break;
            case R.id.evaluation:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens an installed store app; resolveActivity returning null
                // means no app handles it, so it is tested before startActivity, which would
                // otherwise throw ActivityNotFoundException.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                if (intent.resolveActivity(getPackageManager()) != null) { //可以接收
                    startActivity(intent);
                }else{ //没有应用市场，我们通过浏览器跳转到Google Play
                    // The fallback reuses the same intent with a web page address; if nothing
                    // resolves that either, a toast is shown instead.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }else {
                        Toast.makeText(this, "请至少安装一个浏览器或者应用商店", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.serviceText:
                startActivity(new Intent(context,WebViewActivity.class).putExtra("url", UrlConfig.serviceAgreement).putExtra("title","服务协议"));
                break;
        }
    }

    /**
     * Runs when the proxy reports request code 11 granted; updateAppUtil is set in initData, so
     * that must have run first.
     */
    @PermissionGrant(11)
    @Override
    protected void requestContactSuccess() {
        updateAppUtil.downLoadApp();
    }

    @PermissionDenied(11)
    @Override
    protected void requestContactFailed() {

    }
}
