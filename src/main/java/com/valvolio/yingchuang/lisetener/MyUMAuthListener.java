/*
 * Handles the result of a third-party login through the UMeng social SDK. A progress dialog is
 * shown on start and dismissed by whichever of complete, error or cancel arrives. On completion,
 * the returned profile map becomes a login POST to UrlConfig.login, sent through HttpUtil, which
 * reports back through the Refresh passed in.
 */
package com.valvolio.yingchuang.lisetener;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class MyUMAuthListener implements UMAuthListener {
    private Context context;
    private DialogProgress dialogProgress;
    private Refresh refresh;
    private HttpUtil httpUtil;
    /**
     * A new requestParams and httpUtil are built on each onComplete, replacing the previous ones.
     */
    private RequestParams requestParams;

    public MyUMAuthListener(Context context, Refresh refresh) {
        this.context = context;
        this.refresh = refresh;
        this.dialogProgress = new DialogProgress(context);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        dialogProgress.show();
        LogUtil.i("MyUMAuthListener---->onStart");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        dialogProgress.dismiss();

        LogUtil.i("MyUMAuthListener---->onComplete");
        LogUtil.i("三方登录---->" + new Gson().toJson(data));

        requestParams = new RequestParams(UrlConfig.login);
        // The openid goes under a platform-specific key, with method "2" for QQ and "3" for
        // WeChat. Any other platform adds neither, so the request then carries no openid or
        // method.
        switch (platform) {
            case QQ:
                requestParams.addBodyParameter("qq_openid", data.get("openid"));
                requestParams.addBodyParameter("method", "2");
                break;
            case WEIXIN:
                requestParams.addBodyParameter("wx_openid", data.get("openid"));
                requestParams.addBodyParameter("method", "3");
                break;
        }
        LogUtil.i("RegisterId----->" + JPushInterface.getRegistrationID(context));
        // The stored custmanage and label values default to "" when absent. The JPush registration
        // id is sent with the login, and name and iconurl from the SDK map become nikename and
        // headimg.
        requestParams.addBodyParameter("custmanage", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.CUSTMANAGE, ""));
        requestParams.addBodyParameter("lablel", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LABEL, ""));
        requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(context));
        requestParams.addBodyParameter("nikename", data.get("name"));
        requestParams.addBodyParameter("headimg", data.get("iconurl"));

        httpUtil = new HttpUtil(context, refresh, 1, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LogUtil.i("MyUMAuthListener---->onError");
        dialogProgress.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LogUtil.i("MyUMAuthListener---->onCancel");
        dialogProgress.dismiss();
    }
}
