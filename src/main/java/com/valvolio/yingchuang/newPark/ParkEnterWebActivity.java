/*
 * Shows a park entry application page in a WebView with the toolbar hidden, and adds a bottom
 * "立即入驻" button. When a login token exists, tapping the button posts to parkEnter under request
 * code 133; otherwise it opens the login screen. onRefresh reads the response's "result" and fills
 * a dialog built in advance: 10001 means success, 10002 means already submitted, and anything else
 * means failure. Events from the page's JavaScript bridge arrive in onUserEvent, where "share"
 * requests storage permission 24 (a grant shares shareUrl) and "back" steps back through web
 * history or closes the screen.
 */
package com.valvolio.yingchuang.newPark;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.BaseWebViewActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 入驻申请
 */
public class ParkEnterWebActivity extends BaseWebViewActivity {
    /**
     * createDialog builds viewHolder and dialog once, and every submission response reuses them.
     */
    private ViewHolder viewHolder;
    private Dialog dialog;
    /**
     * Both are read from the intent extras "url" and "shareUrl". The page loads url, while the
     * share action sends shareUrl.
     */
    private String url, shareUrl;

    private ShareAppUtil shareApp;
    /**
     * Holds the latest response's "result" value. It is assigned before dialog.show, so the sure
     * button always reads the value behind the dialog that is currently shown.
     */
    private String result;

    @Override
    protected void setStatusBarColor() {

        // The first child of the content view stops fitting system windows, so the layout extends
        // under the status bar, and the status bar is then made transparent.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        contentView.getChildAt(0).setFitsSystemWindows(false);
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers two JstoAndroid bridges, under the JavaScript names "dsback" and "dsshare".
        // onUserEvent handles events flagged "JstoAndroid".
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "dsback");
        webView.addJavascriptInterface(new JstoAndroid(context), "dsshare");
        // The dialog has to exist before onRefresh fills and shows it.
        createDialog();

        shareApp = new ShareAppUtil(context);
    }

    @Override
    protected void initView() {
        tool_bar.setVisibility(View.GONE);

        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("shareUrl");

        loadBottom();
        webView.loadUrl(url);
    }

    private void loadBottom() {
        // The button fills the width, takes its height from dimen x88, and its text size is set in
        // raw pixels because of COMPLEX_UNIT_PX.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.getDimensValue(R.dimen.x88));
        TextView textView = new TextView(context);
        textView.setText("立即入驻");
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rl_title_no_corner));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size30));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a non-empty token lets the application be submitted.
                if (!StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    getData();
                } else {
                    showToast("请先登录!");
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        webBottom.addView(textView, params);
    }

    @Override
    protected void getData() {
        // Request code 133 must match the case handled in onRefresh.
        requestParams = new RequestParams(UrlConfig.parkEnter);
        httpUtil = new HttpUtil(context, refresh, 133, true, true, 1);
        httpUtil.httpPost(requestParams);
    }
    /**
     * MPermissions calls this when permission 24 is granted. The share uses the title "园区入驻", the
     * WebView's current page title and an empty last argument.
     */
    @PermissionGrant(24)
    @Override
    protected void requestContactSuccess() {
        shareApp.shareWeb(shareApp.getUMWeb(shareUrl, "园区入驻", webView.getTitle(), ""));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without forwarding the result to MPermissions, neither the grant nor the denied callback
        // would run.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRefresh(int requestCode, Object... objects) {
        super.onRefresh(requestCode, objects);

        // The response data is parsed only when CodeUtil accepts the code and message fields.
        boolean judge = HttpCodeUtil.CodeUtil(context, code, message);
        switch (requestCode) {
            case 133:
                if (judge) {
                    try {
                        // optString returns "" when the key is missing, so a response without
                        // "result" falls through to the failure branch.
                        result = new JSONObject(data).optString("result");

                        // For example, {"result":"10001"} shows the success icon and text, and the
                        // sure button then opens the member list.
                        if (result.equals("10001")) {
                            viewHolder.imageView.setImageResource(R.mipmap.icon_dialog_success);
                            viewHolder.title.setText("提交成功");
                            viewHolder.describe.setText("客户经理将在1个工作日内联系你");
                        } else if (result.equals("10002")) {
                            viewHolder.imageView.setImageResource(R.mipmap.icon_dialog_repeat);
                            viewHolder.title.setText("你已提交成功");
                            viewHolder.describe.setText("请勿重复提交");
                        } else {
                            viewHolder.imageView.setImageResource(R.mipmap.icon_dialog_fault);
                            viewHolder.title.setText("提交失败");
                            viewHolder.describe.setText("请稍后重试");
                        }
                        dialog.show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
    @PermissionDenied(24)
    @Override
    protected void requestContactFailed() {
        // A denial only shows a toast. There is no retry.
        showToast("未获取到存储权限！");
    }
    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);

        // Only events flagged "JstoAndroid" are handled. Their type decides between sharing
        // (permission request 24) and back navigation.
        if (eventBundle.getString("flag").equals("JstoAndroid")) {
            if (eventBundle.getString("type").equals("share")) {
                MPermissions.requestPermissions
                                (ParkEnterWebActivity.this, 24,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (eventBundle.getString("type").equals("back")) {
                isShowLoad = false;
                // Back navigation first steps through web history and closes the screen only when
                // there is none left.
                if (!webView.canGoBack()) {
                    finish();
                } else {
                    webView.goBack();
                }
            }
        }
    }


    private void createDialog() {
        dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.member_fragment_dialog, null);
        viewHolder = new ViewHolder(view);
        // The checkbox is not used on this screen, so it is hidden.
        viewHolder.tipsCheck.setVisibility(View.GONE);

        viewHolder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful submission moves on to MemberListActivity with an empty "type"
                // extra and closes this screen. The repeat and failure cases just dismiss the
                // dialog.
                if (result.equals("10001")) {
                    startActivity(new Intent(context, MemberListActivity.class).putExtra("type", ""));
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(view);
    }
    /**
     * Holds the dialog's views. The constructor binds them from the inflated layout by their ids.
     */
    class ViewHolder {
        @Bind(R.id.imageView)
        AppCompatImageView imageView;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.sure)
        TextView sure;
        @Bind(R.id.tipsCheck)
        CheckBox tipsCheck;
        @Bind(R.id.close)
        AppCompatImageView close;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
