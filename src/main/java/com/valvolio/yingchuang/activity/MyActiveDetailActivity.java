/*
 * Shows an event's page in a WebView and lets a logged-in user sign saved contacts up for it
 * through a bottom sheet. initData reads the intent extras, sets up the WebView and adds
 * long-press QR-code decoding of images. initView builds the sheet and its person list. Tapping
 * apply opens the sheet and posts request 69; onRefresh fills personInfos from the reply. The
 * sheet's commit button copies the chosen people into commitInfos and posts request 72, and a
 * success opens the invitation page. Sharing first asks for storage permission with code 22.
 * isShowLoad is shared with MyWebViewClient so the loading overlay is skipped after a back
 * navigation.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyActionPersonAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ActiveDetailInfo;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.BaseBottomUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class MyActiveDetailActivity extends TitleBaseActivity {


    @Bind(R.id.applyActive)
    Button applyActive;
    @Bind(R.id.applyActiveL)
    LinearLayout applyActiveL;

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.loadLinear)
    LinearLayout loadLinear;
    @Bind(R.id.lookInvitation)
    Button lookInvitation;

    /**
     * Both come from intent extras and may be null: id is the event id sent with both requests and
     * appended to the share link, and url is the page loaded into the WebView.
     */
    private String id, url;

    private ActiveDetailInfo activeDetailInfo;

    /**
     * When true, the next onPageStarted hides the WebView behind loadLinear. Back navigation sets
     * it to false to skip that once, and onPageStarted sets it back to true.
     */
    boolean isShowLoad = true;

    private ViewHolder viewHolder;

    private BaseBottomUtil baseBottomUtil;

    /**
     * Rebuilt on each commit tap and sent as gson JSON in the "attends" parameter of request 72.
     */
    private List<commitBean> commitInfos;
    /**
     * The same list instance is given to personAdapter, so index j here matches key j in the
     * adapter's check map.
     */
    private List<ActiveJoinPersonInfo.AttendsBean> personInfos;
    private ActiveJoinPersonInfo activeJoinPersonInfo;

    private MyActionPersonAdapter personAdapter;

    private ShareAppUtil shareApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_my_active_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("活动详情");
        setTool_bar_right_icon(R.drawable.ic_share);
        shareApp = new ShareAppUtil(context);
        // Forced visible here; the status check below can still hide the whole bar through its
        // container.
        applyActive.setVisibility(View.VISIBLE);
        // The detail object is optional; when absent, activeDetailInfo stays null and the
        // invitation paths that read it will throw.
        if (getIntent().getSerializableExtra("activeDetailInfo") != null) {
            activeDetailInfo = (ActiveDetailInfo) getIntent().getSerializableExtra("activeDetailInfo");
            //状态为已结束3的话，就不显示下面布局
            if (activeDetailInfo.getIntStatus() == 3) {
                applyActiveL.setVisibility(View.GONE);
            }
            // Only the exact string "10001" shows the invitation button; any other value leaves
            // the button as the layout sets it.
            if (activeDetailInfo.getAppucount().equals("10001")) {
                lookInvitation.setVisibility(View.VISIBLE);
            }
        }
        // These are read whether or not the detail extra was present.
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        ws.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        ws.setSupportZoom(false);            // 是否可以缩放，默认true
        ws.setBuiltInZoomControls(true);        // 是否显示缩放按钮，默认false
        ws.setDisplayZoomControls(true);        //是否显示屏幕上的缩放控件
        ws.setBlockNetworkImage(false);
        // With this client set, links open inside this WebView, and each page load toggles the
        // loading overlay.
        webView.setWebViewClient(new MyWebViewClient());
        //加载需要显示的网页
        webView.loadUrl(url);
        // Only image hit types are decoded. Returning false leaves the long press unconsumed, so
        // WebView's default handling still runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                android.webkit.WebView.HitTestResult result = ((WebView) view).getHitTestResult();
                int type = result.getType();

                if (type == WebView.HitTestResult.IMAGE_TYPE || type == 6 /* ANCHOR_IMAGE_TYPE, no longer in the SDK */
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String picturePath = result.getExtra();
                    // Stored in imagePath before the analysis starts.
                    imagePath = picturePath;
                    analyzeBitmap(imagePath, new BaseActivity.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            //这里传入的result就是解析图片得到的结果
                            if (!StringUtil.isNullOrEmpty(result)) {
                                // The scanned text is itself encrypted and is decrypted with
                                // AESSecurity.publicKey. A null or empty result counts as an
                                // unknown code.
                                String eWeiMa = AESSecurity.decrypt(AESSecurity.publicKey, result);
                                LogUtil.d("erweima result:" + eWeiMa);
                                if (StringUtil.isNullOrEmpty(eWeiMa)) {
                                    showToast("无法识别该二维码!");
                                    return;
                                }
                                try {
                                    // The expected shape is {"type":"json","data":"..."}, where
                                    // data is a second JSON string with link, datatype, appid and
                                    // jumptype. Any other type does nothing, missing keys become
                                    // "" through optString, and bad JSON is only printed.
                                    JSONObject object = new JSONObject(eWeiMa);
                                    if (object.optString("type").equals("json")) {
                                        JSONObject json = new JSONObject(object.optString("data"));
                                        String link = json.optString("link");
                                        String datatype = json.optString("datatype");
                                        String appid = json.optString("appid");
                                        String jumptype = json.optString("jumptype");
                                        // The two "" arguments fill positions that the QR payload
                                        // does not supply.
                                        BannerGoUtil.bannerGo(MyActiveDetailActivity.this, link, "", datatype, appid, "", jumptype);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            LogUtil.d("图片解析失败!");
                        }
                    });
                }


                return false;
            }
        });
    }

    @Override
    public void onClickRightRelativeLayout() {
        // The share icon asks for write-storage permission with code 22. A grant runs
        // requestContactSuccess, which shares, and a denial only shows a toast.
        MPermissions.requestPermissions(MyActiveDetailActivity.this, 22, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    @PermissionGrant(22)
    protected void requestContactSuccess() {
        // The link is UrlConfig.activeShare + id, so id "15" gives activeShare + "15". The title
        // is the loaded page's title, and the name and image become "" when there is no detail
        // object.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.activeShare + id, webView.getTitle(),
                activeDetailInfo == null ? "" : activeDetailInfo.getActivities_name(),
                activeDetailInfo == null ? "" : activeDetailInfo.getActivities_image()));
    }

    @Override
    @PermissionDenied(22)
    protected void requestContactFailed() {
        showToast("获取权限失败!");
    }

    @Override
    protected void initView() {
        personInfos = new ArrayList<>();
        commitInfos = new ArrayList<>();
        // The sheet is inflated from include_bottom_active, and ViewHolder binds its buttons and
        // list from the sheet's view.
        baseBottomUtil = new BaseBottomUtil(context, R.layout.include_bottom_active);
        viewHolder = new ViewHolder(baseBottomUtil.boomSheetView);

        // personAdapter holds the same personInfos list; its getMap() later gives the checked
        // state for each row when the user commits.
        personAdapter = new MyActionPersonAdapter(personInfos, context, 999);
        viewHolder.bottomPersonList.setAdapter(personAdapter);
    }

    private void getActiveJoin() {
        // Flag 69 sends the reply to the matching case in onRefresh, which replaces the person
        // list.
        requestParams = new RequestParams(UrlConfig.activeJoinPerson);
        requestParams.addBodyParameter("id", id);
        httpUtil = new HttpUtil(MyActiveDetailActivity.this, refresh, 69, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void commitActiveJoin() {
        requestParams = new RequestParams(UrlConfig.activeSignUpCommit);
        requestParams.addBodyParameter("activitiid", id);
        // The event name comes from the "name" extra, not from activeDetailInfo.
        requestParams.addBodyParameter("activities_name", getIntent().getStringExtra("name"));
        //处理 提交的参数
        requestParams.addBodyParameter("attends", gson.toJson(commitInfos));
        httpUtil = new HttpUtil(MyActiveDetailActivity.this, refresh, 72, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int whichFlag, Object... object) {
        // The cases below read the inherited code, message and data fields after super.onRefresh
        // has run.
        super.onRefresh(whichFlag, object);
        switch (whichFlag) {
            case 69:
                try {
                    // personInfos is cleared and then refilled from the reply's attends. Any
                    // exception, such as from parsing, is printed and swallowed.
                    if (HttpCodeUtil.CodeUtil(MyActiveDetailActivity.this, code, message)) {
                        personInfos.clear();
                        activeJoinPersonInfo = gson.fromJson(data, ActiveJoinPersonInfo.class);
                        // Items are copied into the existing list, not swapped for a new one, so
                        // the adapter keeps the same instance.
                        for (int i = 0; i < activeJoinPersonInfo.getAttends().size(); i++) {
                            personInfos.add(activeJoinPersonInfo.getAttends().get(i));
                        }
                        personAdapter.initArray(personInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 72:
                // On success the sheet is closed and the invitation page opens. Its URL is built
                // as in the lookInvitation branch, e.g. invitation + "userid=7&acid=12".
                if (HttpCodeUtil.CodeUtil(MyActiveDetailActivity.this, code, message)) {
                    showToast("提交成功！");
                    baseBottomUtil.dismissDialog();
                    startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("title", "邀请函")
                            .putExtra("imageUrl", activeDetailInfo.getActivities_image())
                            .putExtra("activeName", activeDetailInfo.getActivities_name())
                            .putExtra("url", UrlConfig.invitation
                                    + "userid=" + StringUtil.getUserId(context)
                                    + "&acid=" + activeDetailInfo.getId()));
                }
                break;
        }
    }

    @OnClick({R.id.applyActive, R.id.lookInvitation})
    @Override
    protected void onUClick(View view) {
        // Both buttons need a login token; without one the user is sent to LoginActivity and
        // nothing else runs.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            showToast("请先登录!");
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.applyActive:
                //动画显示列表弹框
                baseBottomUtil.showDialog();
                getActiveJoin();
                break;
            case R.id.lookInvitation:
                //个人邀请函
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("title", "邀请函")
                        .putExtra("imageUrl", activeDetailInfo.getActivities_image())
                        .putExtra("activeName", activeDetailInfo.getActivities_name())
                        .putExtra("url", UrlConfig.invitation
                                + "userid=" + StringUtil.getUserId(context)
                                + "&acid=" + activeDetailInfo.getId()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickLeftRelativeLayout() {
        // Cleared before goBack so returning to a history page does not flash the overlay. It is
        // cleared even when there is no history and the base back handling runs.
        isShowLoad = false;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onClickLeftRelativeLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            isShowLoad = false;
            webView.goBack();
            // Consumes the Back key only when there is web history; otherwise the default handling
            // closes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay is shown only when isShowLoad is true, and the flag is reset at once, so
            // a back press skips the overlay for exactly one page start.
            if (isShowLoad) {
                webView.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every finished page, so the WebView is shown again even when the overlay was
            // never shown.
            webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so its click handler reads the activity's id, personAdapter, personInfos and
     * commitInfos directly.
     */
    class ViewHolder {
        private ArrayMap<Integer, Boolean> arrayMap;

        @Bind(R.id.bottomAddPerson)
        TextView bottomAddPerson;
        @Bind(R.id.scrollView)
        NestedScrollView scrollView;
        @Bind(R.id.bottomPersonList)
        MyListView bottomPersonList;
        @Bind(R.id.bottomEmptyPersonList)
        TextView bottomEmptyPersonList;
        @Bind(R.id.commitPerson)
        Button commitPerson;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.bottomAddPerson, R.id.commitPerson})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.bottomAddPerson:
                    //打开常用联系人界面
                    Bundle bundle = new Bundle();
                    // The contact picker gets flag "join" and the event id.
                    bundle.putString("flag", "join");
                    bundle.putString("id", id);
                    startActivity(UsualPartnerActivity.class, bundle);
                    break;
                case R.id.commitPerson:
                    //这里需要记录需要提交给服务器的人员
                    arrayMap = personAdapter.getMap();
                    commitInfos.clear();
                    for (int j = 0; j < arrayMap.size(); j++) {
                        // The loop runs over the map's size but reads personInfos by index. A
                        // person is skipped if isgo is "10001" or the row is unchecked, and the
                        // non-short-circuit | runs both tests. Example: map
                        // {0:true,1:false,2:true} with person 2's isgo "10001" submits only person
                        // 0.
                        if (personInfos.get(j).getIsgo().equals("10001") | !arrayMap.get(j)) continue;
                        ActiveJoinPersonInfo.AttendsBean bean = personInfos.get(j);
                        commitBean bean1 = new commitBean();
                        bean1.setAttendname(bean.getAttendname());
                        bean1.setAttendduty(bean.getAttendduty());
                        bean1.setAttendcell(bean.getAttendcell());
                        commitInfos.add(bean1);
                    }
                    // The request is sent even when nothing was picked, with attends "[]".
                    commitActiveJoin();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * It has only setters, because gson reads the fields directly when commitActiveJoin serializes
     * the list.
     */
    class commitBean {
        private String attendname;
        private String attendcell;
        private String attendduty;

        public void setAttendname(String attendname) {
            this.attendname = attendname;
        }

        public void setAttendcell(String attendcell) {
            this.attendcell = attendcell;
        }

        public void setAttendduty(String attendduty) {
            this.attendduty = attendduty;
        }
    }
}
