/*
 * Shows a web page in a WebView under a title bar, loading the "url" intent extra, keeping
 * same-host links inside the view, sending PDF links to a file viewer and opening other hosts
 * outside the app. Page scripts reach the app through JstoAndroid bridges, and the resulting
 * events arrive in onUserEvent, which pushes the user id or substation code back into the page,
 * stores share text, or reloads and arms a confirmation dialog. The share button requests storage
 * permission under one of four request codes picked from the share URL, and each grant handler
 * shares with its own text. The flags isShowLoad, isFirst and isPolicyApply are shared by the web
 * client, the back handlers and the event handler, and they decide when the loading view appears,
 * whether back leaves the activity, and when the dialog shows.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newPark.ParkEnterActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;

public class WebViewNewTitleActivity extends TitleBaseActivity {

    @ViewInject(R.id.webView)
    private WebView webView;

    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;

    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.refreshData)
    private Button refreshData;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;

    private String url;
    @ViewInject(R.id.webBtn)
    private Button webBtn;

    /**
     * Starts empty rather than null, so the contains checks in onClickRightRelativeLayout work
     * even when no share URL was passed; shouldOverrideUrlLoading later replaces it with the
     * current in-app page.
     */
    private String shareUrl = "";

    private String title = "";
    private ShareAppUtil shareApp;

    /**
     * Share text for request code 24; it stays empty until a "zxsbShareText" event sets it.
     */
    private String zxsbShareText = "";
    /**
     * When true, back leaves the activity even if the WebView has history. It is set from a
     * "loadurl" event and cleared by every in-app link.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so the views already exist when
        // that setup runs.
        SystemBarUtil.alphaTopBar(R.color.black, this);
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // The share icon appears only when a share URL was passed, so the right-hand button only
        // does something useful on shareable pages.
        if (getIntent().getStringExtra("shareUrl") != null) {
            shareUrl = getIntent().getStringExtra("shareUrl");
            setTool_bar_right_icon(R.drawable.ic_share);
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        // When no title extra is given, the centre title starts empty, and onPageFinished fills it
        // in from the page.
        setTool_bar_tx_center(title);

        webView.setPadding(0, 0, 0, 0);
        initDialog();
        shareApp = new ShareAppUtil(context);
    }
    private Dialog dialog;
    /**
     * Builds the application-success dialog once. It is only shown from onPageFinished after a
     * policyApply reload, and both the confirm button and the close area simply dismiss it.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog1);
        View popView = LayoutInflater.from(context).inflate(R.layout.dilalog_activity_policy_list, null);
        TextView tips = popView.findViewById(R.id.tips);
        TextView sure = popView.findViewById(R.id.sure);
        RelativeLayout close = popView.findViewById(R.id.close);
        sure.setText("知道了");
        tips.setText(SpannableStringUtils.getBuilder("申请成功！\n").setForegroundColor(ContextCompat.getColor(context, R.color.blackColor)).append("政策顾问会在第一时间联系您").setProportion(0.9f).create());
        dialog.setContentView(popView);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @SuppressWarnings("all")
    @Override
    public void onClickRightRelativeLayout() {
        // The order of the checks matters: the first substring that matches picks the request
        // code. For example, a URL containing both policyDetailShare and "park" uses 24, not 26.
        // Any URL that matches none of them falls through to 27.
        if (shareUrl.contains(UrlConfig.policyDetailShare)) {
            MPermissions.requestPermissions(this, 24, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (shareUrl.contains(UrlConfig.financingMainH5Share)) {
            MPermissions.requestPermissions(this, 25, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (shareUrl.contains("park")) {
            //园区入驻
            MPermissions.requestPermissions(this, 26, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            MPermissions.requestPermissions(this, 27, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @SuppressWarnings("all")
    @Override
    @PermissionGrant(24)
    protected void requestContactSuccess() {
        shareUrl(zxsbShareText);
    }

    @Override
    @PermissionDenied(24)
    protected void requestContactFailed() {
        // Only a denial for code 24 also closes the activity; the denial handlers for 25 to 27
        // just show the toast.
        showToast("未获取到存储权限！");

        finish();
    }

    @PermissionGrant(25)
    protected void requestContactSuccess01() {
        shareUrl("股权融资介绍");
    }

    @PermissionDenied(25)
    protected void requestContactFailed01() {
        showToast("未获取到存储权限！");
    }

    //园区入驻
    @PermissionGrant(26)
    protected void requestContactSuccess02() {
        shareUrl("园区介绍");
    }

    @PermissionDenied(26)
    protected void requestContactFailed02() {
        showToast("未获取到存储权限！");
    }

    //第三方页面
    @PermissionGrant(27)
    protected void requestContactSuccess03() {
        shareUrl("");
    }

    @PermissionDenied(27)
    protected void requestContactFailed03() {
        showToast("未获取到存储权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions sends the result to the method annotated with the matching request code and
        // grant or deny outcome, so those annotated handlers run from here.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //分享
    private void shareUrl(String text) {
        // Shares the current shareUrl and uses the title of the page now loaded, so after in-app
        // navigation both the link and the title describe the page being shown.
        shareApp.shareWeb(shareApp.getUMWeb(shareUrl, webView.getTitle(), text, ""));
    }


    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);//不支持放大缩小
        webSettings.setBuiltInZoomControls(true);//支持缩放
        webSettings.setDisplayZoomControls(true);//显示缩放控件
        webSettings.setJavaScriptEnabled(true);//把webview设为支持javavscript
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //设置缓存模式
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setBlockNetworkImage(false);//解决图片不显示

        //http和https混合网页设置：兼容模式，https页面不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21, so older devices keep the WebView
            // default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A plain WebChromeClient is set so that the page's JavaScript dialogs and similar browser
        // UI get handled.
        webView.setWebChromeClient(new WebChromeClient());

        // Six bridges are registered under separate JavaScript names, and only "zcsbxq" receives
        // the WebView itself. Their calls come back to this activity as "JstoAndroid" events.
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "zcsbxq");
        webView.addJavascriptInterface(new JstoAndroid(context), "zcsbsub");
        webView.addJavascriptInterface(new JstoAndroid(context), "getUserid");
        webView.addJavascriptInterface(new JstoAndroid(context), "getSubstation");
        webView.addJavascriptInterface(new JstoAndroid(context), "zxsbShareText");
        webView.addJavascriptInterface(new JstoAndroid(context), "toAppIndex");
        webView.setWebViewClient(new MyWebViewClient());
        // The first load happens only after both clients and all bridges are attached, so
        // MyWebViewClient handles even the first page.
        webView.loadUrl(url);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                        type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
                    // 识别长按图片中的二维码
                    imagePath = result.getExtra();
                    // The QR payload must decrypt to JSON whose "type" is "json" and whose "data"
                    // field is itself a JSON string. Its link, datatype, appid and jumptype are
                    // passed to BannerGoUtil for routing, and any other type is silently ignored.
                    analyzeBitmap(imagePath, new BaseActivity.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            if (!StringUtil.isNullOrEmpty(result)) {
                                String text = AESSecurity.decrypt(AESSecurity.publicKey, result);
                                LogUtil.d("erweima result:" + text);
                                if (StringUtil.isNullOrEmpty(text)) {
                                    showToast("无法识别该二维码!");
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(text);
                                        if (jsonObject.optString("type").equals("json")) {
                                            JSONObject dataJson = new JSONObject(jsonObject.optString("data"));
                                            String link = dataJson.optString("link");
                                            String datatype = dataJson.optString("datatype");
                                            String appid = dataJson.optString("appid");
                                            String jumptype = dataJson.optString("jumptype");
                                            BannerGoUtil.bannerGo(WebViewNewTitleActivity.this, link, "", datatype, appid, "", jumptype);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            showToast("图片解析失败，换个图片试试");
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so the WebView's default
                // long-press handling still runs after the scan starts.
                return false;
            }

        });
    }

    @OnClick({R.id.refreshData, R.id.webBtn})
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.refreshData:
                webView.reload();
                break;
            case R.id.webBtn:
                //园区入驻
                if (getIntent().getStringExtra("id") != null) {
                    Intent intent = new Intent(context, ParkEnterActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    intent.putExtra("parkName", getIntent().getStringExtra("parkName"));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * event事件处理
     *
     * @param info 事件模型
     */
    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // Only the "JstoAndroid" flag is handled. Inside it, the first non-null key in the order
        // below decides the action, so a bundle with both "userid" and "substation" only sends the
        // user id.
        switch (eventBundle.getString("flag")) {
            case "JstoAndroid":
                if (eventBundle.getString("userid") != null) {
                    final String userid = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USERID, "");
                    // WebView calls have to run on the thread that owns the view, so the script
                    // call is posted to the WebView instead of being run directly from the event
                    // callback.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The stored id is spliced into the script call as a quoted argument
                            // to the page's callUserid function, and it falls back to an empty
                            // string when none is saved.
                            webView.evaluateJavascript("javascript:callUserid('"
                                    + userid + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    });
                } else if (eventBundle.getString("substation") != null) {
                    String substation = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, "");
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("javascript:callSubstation('"
                                    + substation + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    });
                } else if (eventBundle.getString("policyApply") != null) {
                    // The flag is set before the reload so that the onPageFinished call for that
                    // reload shows the success dialog exactly once.
                    isPolicyApply = true;
                    webView.reload();
                } else if (eventBundle.getString("loadurl") != null) {
                    isFirst = eventBundle.getBoolean("isFirst");
                } else if (eventBundle.getString("zxsbShareText") != null) {
                    zxsbShareText = eventBundle.getString("zxsbShareText");
                } else if (eventBundle.getString("appindex") != null) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the activity lifecycle lets the WebView pause and resume its own work along
        // with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the base class has finished its own cleanup.
        webView.destroy();
    }

    class MyWebViewClient extends WebViewClient {

        /**
         * Set by showErrorPage during a failed load. It keeps onPageFinished from hiding the empty
         * view or showing the WebView, and it is cleared at the end of that same finish.
         */
        private boolean isErrorPage;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Back navigation sets isShowLoad to false, so going back skips the loading view. The
            // flag is then reset so later loads show it again.
            if (isShowLoad) {
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links ending in ".pdf" always go to the file viewer, even when they are on the same
            // host, because this check runs before the host comparison.
            if (url.endsWith(".pdf")) {
                FileDisplayActivity.show(context, url, "政策申报", "", "");
                return true;
            } else if (StringUtil.isSameHost(WebViewNewTitleActivity.this.url, url)) {
                // A same-host link is loaded here, and it clears isFirst so back steps through
                // history again. It also becomes the share URL, which means sharing follows the
                // page the user is on.
                isFirst = false;
                webView.loadUrl(url);
                shareUrl = url;
                return true;
            } else {
                StringUtil.openExternally(context, url);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * 当因为特定错误(如找不到主机,连接超时等问题),而不能正常载入页面的时.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures switch to the error view; failed sub-resources such as
            // images or scripts leave the page visible.
            if (request.isForMainFrame())
                showErrorPage();//这个会展示 失败的 视图,让用户知道网络不佳
        }

        protected void showErrorPage() {
            isErrorPage = true;
            webView.setVisibility(View.GONE);
            emptylinear.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            // The error view reuses the empty layout, centred. Its refresh button reloads through
            // onUClick.
            emptylinear.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            emptyImage.setImageResource(R.mipmap.internet_icon);
            emptyDescribe.setText("页面找不到了");
            refreshData.setText("重新加载");
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isErrorPage)
                emptylinear.setVisibility(View.GONE);
            // The page's own title is used once history exists or no title extra was given, and
            // otherwise the intent title. Example: with title "A", the first page shows "A", and
            // after one in-app link canGoBack is true, so the new page's title is shown instead.
            if (webView.canGoBack() | StringUtil.isNullOrEmpty(title))
                setTool_bar_tx_center(view.getTitle());
            else
                setTool_bar_tx_center(title);

            // Any URL containing "park" reserves bottom padding for the enrol button and shows it.
            // Nothing in this class hides the button again.
            if (url.contains("park")) {
                webView.setPadding(0, 0, 0, DimensUtil.getDimensValue(R.dimen.x88));
                webBtn.setVisibility(View.VISIBLE);
                webBtn.setText("立即入驻");
            }

            // Registered on every finished page with that page's title, so the "jumpto" bridge
            // always carries the current title. It applies to pages loaded after this call.
            view.addJavascriptInterface(new JstoAndroid(context, view.getTitle()), "jumpto");

            if (!isErrorPage)
                webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
            // Cleared so that the next successful load makes the WebView visible again.
            isErrorPage = false;
            if (isPolicyApply)
                dialog.show();
            isPolicyApply = false;
        }
    }

    /**
     * Package-visible rather than private so the inner MyWebViewClient can read and reset it; it
     * starts true so the first load shows the loading view.
     */
    boolean isShowLoad = true;
    private boolean isPolicyApply;

    @Override
    public void onClickLeftRelativeLayout() {
        // Cleared before going back so the page started by goBack keeps the current content on
        // screen instead of flashing the loading view.
        isShowLoad = false;
        if (webView.canGoBack()) {
            if (isFirst) {
                super.onClickLeftRelativeLayout();
            } else {
                webView.goBack();
            }
        } else {
            super.onClickLeftRelativeLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back, or back with no history, goes to the base class. With history,
        // back is consumed here unless isFirst says to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            isShowLoad = false;
            if (isFirst) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
