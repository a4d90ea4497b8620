/*
 * Shows the web page named by the "url" intent extra in a full-screen WebView. It shows a loading
 * panel when a page starts and an error panel with a reload button when the main frame fails.
 * After each page finishes, JstoAndroid objects are exposed to the page script, and page requests
 * come back through onUserEvent to close the screen, open the photo picker dialog or return the
 * saved address. Picked or captured photos arrive in onActivityResult and are compressed and saved
 * on a background thread, then sent with BitmapUtil.sendImage. onRefresh tag 14 passes the
 * returned file URL to the page's backphoto function.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomHeaderImgUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class MemberWebActivity extends TitleBaseActivity {
    @ViewInject(R.id.webView)
    private WebView webView;

    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;
    /**
     * When false, the next onPageStarted leaves the WebView visible and skips the loading panel;
     * onPageStarted then sets it back to true, so the back key or left button suppress the panel
     * for one page start only.
     */
    boolean isShowLoad = true;

    //空数据与未登录
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.refreshData)
    private Button refreshData;
    @ViewInject(R.id.imageHandle)
    private TextView imageHandle;

    /**
     * Photo picker bottom dialog, built in initData, shown on a "photo" request and dismissed in
     * onActivityResult.
     */
    private BottomHeaderImgUtil baseBottomUtil;

    /**
     * Written by the background thread in onActivityResult and read afterwards on the UI thread;
     * when it is null, sendImage is not called.
     */
    private Bitmap bitmap;

    private String url;
    private List<String> uris;
    /**
     * Value of the "photo" event key, kept so the later sendImage call can pass it along.
     */
    private String sendPhtotType = "";
    /**
     * First picked file or camera path; empty means there is nothing to send.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.black, this);
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        tool_barView.setBackground(getDrawable(R.color.white));
        // The title bar stays hidden until a page finishes; onPageFinished then decides whether to
        // show it.
        tool_bar.setVisibility(View.GONE);
        webView.setPadding(0, 0, 0, 0);


        url = getIntent().getStringExtra("url");

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Lays the page out at its viewport width and zooms out so the whole width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);

        uris = new ArrayList<>();

        baseBottomUtil = new BottomHeaderImgUtil(context, R.layout.include_bottom_photo_picker, false);

    }

    @Override
    @OnClick({R.id.refreshData})
    protected void onUClick(View v) {
        // After the reload finishes, onPageFinished hides the error panel again unless the main
        // frame fails once more.
        if (v.getId() == R.id.refreshData)
            webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the flag so a page start that follows does not show the loading panel; the key is
        // still passed on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            isShowLoad = false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickLeftRelativeLayout() {
        isShowLoad = false;
        super.onClickLeftRelativeLayout();
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Set when the main frame fails; while set, onPageFinished keeps the WebView hidden and
         * the error panel showing.
         */
        private boolean isErrorPage;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Example: after a back press isShowLoad is false, so the WebView stays visible with
            // no panel, and the flag returns to true for the next load.
            if (isShowLoad) {
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is cancelled, so a page with a certificate error is not loaded.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures replace the page; a failing image or script inside a page
            // leaves it on screen.
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

        //出错页面
        protected void showErrorPage() {
            isErrorPage = true;
            webView.setVisibility(View.GONE);
            emptylinear.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptylinear.setGravity(Gravity.CENTER);
            emptyImage.setImageResource(R.mipmap.internet_icon);
            emptyDescribe.setText("页面找不到了");
            refreshData.setText("重新加载");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the link itself; other URLs go to
            // StringUtil.openExternally, and returning true tells the WebView not to load them.
            if (StringUtil.isSameHost(MemberWebActivity.this.url, url)) {
                return false;
            }
            StringUtil.openExternally(context, url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isErrorPage) {
                emptylinear.setVisibility(View.GONE);
            }
            // For one specific page title the title bar stays hidden; for any other page it shows
            // the page title as centre text.
            if (view.getTitle().equals("融资金额")) {
                tool_bar.setVisibility(View.GONE);
            } else {
                tool_bar.setVisibility(View.VISIBLE);
                setTool_bar_tx_center(view.getTitle());
            }
            if (!isErrorPage) {
                webView.setVisibility(View.VISIBLE);
            }
            loadLinear.setVisibility(View.GONE);
            // A new JstoAndroid is registered under each of five names after every finished page,
            // and page script reaches the app through these names.
            view.addJavascriptInterface(new JstoAndroid(context), "dsback");
            view.addJavascriptInterface(new JstoAndroid(context), "getphoto");
            view.addJavascriptInterface(new JstoAndroid(context), "getaddress");
            view.addJavascriptInterface(new JstoAndroid(context), "getUserid");
            view.addJavascriptInterface(new JstoAndroid(context), "getSubstation");
            // Cleared last so the next load is not treated as failed unless onReceivedError fires
            // again.
            isErrorPage = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the WebView pauses and resumes its work along with
        // the screen.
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
        webView.destroy();
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // eventBundle is inherited state read after super.onUserEvent; the keys are checked in the
        // order back, photo, getaddress, and only the first non-null one is acted on.
        switch (eventBundle.getString("flag")) {
            case "JstoAndroid":
                if (eventBundle.getString("back") != null)
                    finish();
                else if (eventBundle.getString("photo") != null) {
                    sendPhtotType = eventBundle.getString("photo");
                    baseBottomUtil.showDialog();
                } else if (eventBundle.getString("getaddress") != null) {
                    // The three values come from stored user info with empty defaults and go to
                    // backaddress(address, "lat,lon"), e.g. lat 30.1 and lon 120.2 give the second
                    // argument "30.1,120.2".
                    final String lat = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLAT, "");
                    final String lon = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLON, "");
                    final String address = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DETAILADDRESS, "");
                    // post runs the script call on the WebView's UI thread, and the callback shows
                    // a toast once the script returns.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("javascript:backaddress('" + address + "','" + lat + "," + lon + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    showToast("获取成功!");
                                }

                            });
                        }

                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> photos = null;
        flag = false;

        // Both are reset on every result, so a cancelled pick or an unknown request code leaves
        // path empty and the method returns before any upload.
        uris.clear();
        path = "";
        if (resultCode == Activity.RESULT_OK) {
            // 233 and 666: photo picker results; 1: gallery results
            if (requestCode == 1 || requestCode == 233 || requestCode == 666) {

                if (data != null) {
                    // The gallery (code 1) returns its list under "selectItems" and the picker
                    // codes use "SELECTED_PHOTOS"; only the first entry is used below.
                    photos = data.getStringArrayListExtra(requestCode == 1 ? "selectItems" : "SELECTED_PHOTOS");
                }

                if (requestCode == 1 || requestCode == 233 || requestCode == 666) {
                    imageHandle.setVisibility(View.VISIBLE);
                    uris.add(photos.get(0));
                    path = photos.get(0);
                }
            }
            // 101: camera result
            if (requestCode == 101) {
                imageHandle.setVisibility(View.VISIBLE);
                // The camera returns a single path under "CAMEAR_PATH", used both as the upload
                // path and as the only entry in uris.
                uris.add(data.getStringExtra("CAMEAR_PATH"));
                path = data.getStringExtra("CAMEAR_PATH");
            }
        }

        if (StringUtil.isNullOrEmpty(path))
            return;

        // Compressing and saving run off the UI thread; the view change and the sendImage call go
        // back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                bitmap = BitmapUtil.instance().compressBitmap(path);

                BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageHandle.setVisibility(View.GONE);
                            // The refresh listener and sendPhtotType go with
                            // UrlConfig.localImagePath, and the existing comment in onRefresh
                            // marks tag 14 as the image upload result.
                            BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, sendPhtotType);
                        }
                    }
                });
            }
        }.start();

        // The dialog is dismissed straight away, without waiting for the background thread to
        // finish.
        baseBottomUtil.dismissDialog();

    }

    @Override
    public void onRefresh(int tag, Object... objs) {
        super.onRefresh(tag, objs);
        switch (tag) {
            // 14: image upload result
            case 14:
                // code, message and data are inherited fields, and the JSON is parsed only when
                // CodeUtil accepts them.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    try {
                        JSONObject object = new JSONObject(data);
                            // optString returns an empty string when "file" is absent, so
                            // backphoto then receives an empty URL.
                            final String imageUrl = object.optString("file");
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.evaluateJavascript("javascript:backphoto('"+ imageUrl +"')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            showToast("上传成功!");
                                        }

                                    });
                                }

                            });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
