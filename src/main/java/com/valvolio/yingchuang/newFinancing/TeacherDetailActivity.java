/*
 * Shows a teacher's detail page in a WebView and handles follow, unfollow, comment and share
 * around it. initData configures the WebView once and registers JstoAndroid bridges. Those
 * bridges, and the bottom comment dialog, come back as events to onUserEvent. onUserEvent starts
 * HTTP posts whose results return to onRefresh keyed by request code: 42 for a comment, 76 for
 * follow, 175 for unfollow. It can also request storage permission under code 34 before sharing.
 * The shared state is id, which only a page "collect" event sets, and collectIcon's checked flag,
 * which stands for the current follow state.
 */
package com.valvolio.yingchuang.newFinancing;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class TeacherDetailActivity extends BaseActivity {

    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;
    @ViewInject(R.id.collectIcon)
    private RadioButton collectIcon;
    @Bind(R.id.webView)
    WebView webView;
    /**
     * id stays null until the page sends a "collect" event, so follow, unfollow and share links
     * all depend on that event arriving first.
     */
    private String contentStr, id,  teacherId,url;
    private BottomEvaluationUtil evaluationUtil;
    private ShareAppUtil shareApp;
    private List<String> clickIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_service_user_msg);
        // setContentView runs before super.onCreate, so the layout already exists when the base
        // class's creation logic runs.
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData() {
        shareApp = new ShareAppUtil(context);
        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "TeacherDetailActivity");
        // If either extra is missing, the value is null; isSameHost then rejects every navigation.
        teacherId = getIntent().getStringExtra("teacherId");
        url = getIntent().getStringExtra("url");

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        //自定义缩放控件的显示
        settings.setBuiltInZoomControls(true);
        //显示缩放控件
        settings.setDisplayZoomControls(true);

        settings.setJavaScriptEnabled(true);

        // The second argument is the object name the page's script uses to reach each bridge.
        webView.addJavascriptInterface(new JstoAndroid(context, teacherId), "tocomment");//评论接口
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "perlike");//点赞接口
        webView.addJavascriptInterface(new JstoAndroid(context), "likeds");//点赞接口
        webView.addJavascriptInterface(new JstoAndroid(context), "dsback");//返回接口
        webView.addJavascriptInterface(new JstoAndroid(context), "dsshare");//分享接口

        settings.setUseWideViewPort(true);// 使用页面推荐的viewport
        settings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        settings.setDomStorageEnabled(true);// 启用DOM存储
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 单列布局
        settings.setLoadsImagesAutomatically(true);// 设置支持自动加载图片
        settings.setBlockNetworkImage(false);// 不阻止加载网络图片
        // Returning true consumes the long press, so the WebView shows no selection or context
        // menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {// 去除长按事件
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads on every resume, for example after returning from the comment screen.
        // The loading view stays up until onPageFinished hides it.
        loadLinear.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * 取消关注
     */
    private void cancelCollect() {
        // This uses "genre" where the follow request uses "type". Request code 175 brings the
        // result back to onRefresh, which clears the follow state.
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11507");
        requestParams.addBodyParameter("releid", id);
        httpUtil = new HttpUtil(TeacherDetailActivity.this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnClick({R.id.comment, R.id.lookFor})
    protected void onUClick(View view) {
        // Both buttons need a login token; without one the user is sent to LoginActivity and
        // nothing else happens.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            startActivity(new Intent(context, LoginActivity.class));
            showToast("请先登录！");
            return;
        }
        switch (view.getId()) {
            case R.id.comment://评论
                startActivity(new Intent(context, TeacherCommentActivity.class).putExtra("teacherId", teacherId));
                break;
            case R.id.lookFor://关注
                // A checked icon means the teacher is already followed, so a second tap unfollows
                // instead of posting another follow.
                if (collectIcon.isChecked()) {
                    cancelCollect();
                    return;
                }
                requestParams = new RequestParams(UrlConfig.serviceCollection);
                requestParams.addBodyParameter("type", "11507");
                requestParams.addBodyParameter("releid", id);
                httpUtil = new HttpUtil(TeacherDetailActivity.this, refresh, 76, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... objects) {
        super.onRefresh(requestCode, objects);
        // code and message are base-class fields read after super.onRefresh. The request code is
        // handled only when HttpCodeUtil accepts them, so a failed call leaves the icon and dialog
        // as they were.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (requestCode) {
                case 42:
                    showToast("评论成功!");
                    evaluationUtil.dismissDialog();
                    startActivity(new Intent(context, TeacherCommentActivity.class).putExtra("teacherId", teacherId));
                    break;
                case 76:
                    collectIcon.setChecked(true);
                    collectIcon.setText("取消关注");
                    showToast("关注成功！");
                    break;
                case 175:
                    collectIcon.setChecked(false);
                    collectIcon.setText("关注");
                    showToast("取消成功！");
                    break;
            }
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        if (eventBundle.getString("flag").equals("TeacherDetailActivity")) {//评论
            contentStr = eventBundle.getString("content");
            // An empty comment from the dialog sends nothing.
            if (!StringUtil.isNullOrEmpty(contentStr)) {
                requestParams = new RequestParams(UrlConfig.allMessageReply);
                requestParams.addBodyParameter("genre", "11309");
                requestParams.addBodyParameter("content", contentStr);
                // The location is sent only if the user's SHOW_ADDRESS preference is on; otherwise
                // an empty string is sent.
                requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                requestParams.addBodyParameter("releid", teacherId);
                httpUtil = new HttpUtil(context, refresh, 42, true, true, 1);
                httpUtil.httpPost(requestParams);
            }
        } else if (eventBundle.getString("flag").equals("JstoAndroid")) {//JS回调
            if (eventBundle.getString("type").equals("collect")) {//刷新关注状态
                id = eventBundle.getString("id");
                // Only the value "10001" marks the teacher as followed; any other value shows the
                // unfollowed state.
                if (eventBundle.getString("iscollect").equals("10001")) {
                    collectIcon.setChecked(true);
                    collectIcon.setText("取消关注");
                } else {
                    collectIcon.setChecked(false);
                    collectIcon.setText("关注");
                }
                String bookIds = "";
                // The stored preference is a JSON list of ids the user has liked. If this page's
                // id is in it, toperlike is run once on the page to restore the like state.
                if (!StringUtil.isNullOrEmpty(ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.FINANCING_CLICK, ""))) {
                    bookIds = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.FINANCING_CLICK, "");
                    clickIds = new Gson().fromJson(bookIds, new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    clickIds = new ArrayList<>();
                }
                for (int i = 0; i < clickIds.size(); i++) {
                    if (clickIds.get(i).equals(id)) {
                        // The script call is posted to the WebView's own thread. Its return value
                        // is ignored.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.evaluateJavascript("javascript:toperlike()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                        });
                        break;
                    }
                }
            } else if (eventBundle.getString("type").equals("back")) {
                finish();
            } else {
                // Any other JS event type leads here. Code 34 ties the outcome to
                // requestContactSuccess or requestContactFailed through the permission proxy.
                MPermissions.requestPermissions(TeacherDetailActivity.this, 34, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * 成功之后的调用的，平且这里已经获取了权限！在这里做相应的操作
     */
    @Override
    @PermissionGrant(34)
    protected void requestContactSuccess() {
        // Sharing starts only after storage permission is granted.
        shareUrl("导师详情");
    }

    /**
     * 失败之后的调用
     */
    @Override
    @PermissionDenied(34)
    protected void requestContactFailed() {
        showToast("未获取到存储权限！");
    }

    private void shareUrl(String title) {
        // The share link is teacherShare with id appended. The current page title is used as the
        // description.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.teacherShare + id, title, webView.getTitle(), ""));
    }

    private boolean isSameHost(String target) {
        // Either value being null means no match. A relative link, or a non-web scheme such as
        // tel:, fails the scheme check. An HTTPS link whose host differs from url's host only in
        // letter case still matches.
        if (url == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri next = Uri.parse(target);
        String scheme = next.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        return base.getHost() != null && base.getHost().equalsIgnoreCase(next.getHost());
    }

    private void openExternally(String target) {
        try {
            // CATEGORY_BROWSABLE restricts the handoff to apps that accept browsable links. With
            // no such app, the link is only logged and the activity keeps running.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addCategory(Intent.CATEGORY_BROWSABLE));
        } catch (ActivityNotFoundException e) {
            LogUtil.e("no activity for url--->" + target);
        }
    }
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameHost(url)) {
                view.loadUrl(url);
            } else {
                openExternally(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("url--->" + url);
            // This runs for every finished page, including in-place navigations. The WebView is
            // revealed and the loading view hidden each time.
            webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
        }
    }
}
