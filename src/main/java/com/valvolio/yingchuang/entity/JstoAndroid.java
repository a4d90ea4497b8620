/*
 * Bridges JavaScript in a WebView to native code: each @JavascriptInterface method takes one
 * string from the page and starts an activity, sends a request through HttpUtil, or posts an
 * EventBusInfo whose bundle is marked with flag JstoAndroid. Network results come back through
 * onRefresh, where the methodtype number given to HttpUtil (178 like, 92 policy submit, 183 policy
 * apply) picks the follow-up. openmap stores an address that the ViewHolder's map buttons later
 * hand to an external map app, so openmap has to run before those buttons are useful.
 */
package com.valvolio.yingchuang.entity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.devwu.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.UserMessageAboutActivity;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherCommentActivity;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMember.ColleagueActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.temporary.TemporaryMessageActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class JstoAndroid implements Refresh {
    private Context context;
    private WebView webView;
    /**
     * Last response from HttpUtil, filled by onRefresh from obj[0], obj[1] and obj[2] before the
     * code check.
     */
    private int code;
    private String data;
    private String message;
    /**
     * Address from the latest openmap call; invokingGD and invokingBaiDu encode it into their map
     * URIs.
     */
    private String addr;
    /**
     * Ids already liked, loaded from FINANCING_CLICK in perlike and written back only after a like
     * succeeds.
     */
    private List<String> clickIds;
    /**
     * Set only by the teacherId constructor; tocomment and jumpto pass it on, so with the other
     * constructors they pass null.
     */
    private String teacherId;

    /**
     * Only this constructor sets webView, which onRefresh's like branch and the policy dialog's
     * confirm action both call into.
     */
    public JstoAndroid(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * Binds a ViewHolder to the given view so its map buttons call onUClick; the holder is not
     * kept in a field, but the click listeners set on the views hold it.
     */
    public JstoAndroid(Context context, View view) {
        this.context = context;
        ViewHolder viewHolder = new ViewHolder(view);
    }

    public JstoAndroid(Context context) {
        this.context = context;
    }

    public JstoAndroid(Context context, String teacherId) {
        this.context = context;
        this.teacherId = teacherId;
    }

    /**
     * Lets a user like a person once per device. The stored JSON list is read, or an empty list is
     * used, and a linear scan stops with a toast if personid is already there. Otherwise the id is
     * added to clickIds before the request so that onRefresh case 178 can persist it. Example:
     * stored ["3","5"] with personid "5" shows the toast and sends nothing; with "7" the list
     * becomes ["3","5","7"] and a post with personid 7 goes out.
     */
    @JavascriptInterface
    public void perlike(String personid) {
        if (!StringUtil.isNullOrEmpty(ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.FINANCING_CLICK, ""))) {
            String click = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.FINANCING_CLICK, "");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps List<String> as the target type, so Gson
            // builds a list of strings.
            clickIds = gson.fromJson(click, new TypeToken<List<String>>() {
            }.getType());
        } else {
            clickIds = new ArrayList<>();
        }

        for (int i = 0; i < clickIds.size(); i++) {
            if (clickIds.get(i).equals(personid)) {
                new ShowToastUtil(context).showToastBottom("你已点赞过！");
                return;
            }
        }

        clickIds.add(personid);
        RequestParams params = new RequestParams(UrlConfig.financingClick);
        params.addBodyParameter("personid", personid);
        // 178 is the methodtype handed back to onRefresh, where it selects the like branch.
        HttpUtil httpUtil = new HttpUtil(context, this, 178, true, true, 1);
        httpUtil.httpPost(params);
    }

    /**
     * Opens the comment screen for teacherId; msg is ignored.
     */
    @JavascriptInterface
    public void tocomment(String msg) {
        context.startActivity(new Intent(context, TeacherCommentActivity.class).putExtra("teacherId", teacherId));
    }

    /**
     * Parses msg as JSON and posts a collect event with its iscollect and id. optString yields an
     * empty string for a missing key, so the event is still posted then; only JSON that fails to
     * parse skips it, with the exception printed.
     */
    @JavascriptInterface
    public void likeds(String msg) {
        Bundle bundle1;
        LogUtil.i("likeds--->" + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            bundle1 = new Bundle();
            bundle1.putString("flag", "JstoAndroid");
            bundle1.putString("type", "collect");
            bundle1.putString("iscollect", jsonObject.optString("iscollect"));
            bundle1.putString("id", jsonObject.optString("id"));
            EventBus.getDefault().post(new EventBusInfo(bundle1));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a back event; msg is not used.
     */
    @JavascriptInterface
    public void dsback(String msg) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("flag", "JstoAndroid");
        bundle1.putString("type", "back");
        bundle1.putString("back", "back");
        EventBus.getDefault().post(new EventBusInfo(bundle1));
    }

    /**
     * Posts a share event carrying no page data; msg is ignored.
     */
    @JavascriptInterface
    public void dsshare(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "share");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }


    /**
     * Posts the id field of the JSON in msg under type Activityid; a missing id posts an empty
     * string, and malformed JSON posts nothing.
     */
    @JavascriptInterface
    public void Activityid(String msg) {
        Bundle bundle1;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            bundle1 = new Bundle();
            bundle1.putString("flag", "JstoAndroid");
            bundle1.putString("type", "Activityid");
            bundle1.putString("id", jsonObject.optString("id"));
            EventBus.getDefault().post(new EventBusInfo(bundle1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a goback event; the uname argument is not used.
     */
    @JavascriptInterface
    public void goback(String uname) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("flag", "JstoAndroid");
        bundle1.putString("type", "goback");
        EventBus.getDefault().post(new EventBusInfo(bundle1));
    }

    /**
     * Passes msg unchanged to SystemBarUtil.callPhone together with the context.
     */
    @JavascriptInterface
    public void callPhone(String msg) {
        SystemBarUtil.callPhone(msg, context);
    }


    /**
     * Submits the id and amount from msg. getString throws when either key is missing, so no
     * request is sent then; the response arrives in onRefresh as methodtype 92.
     */
    @JavascriptInterface
    public void zcsbsub(String msg) {  //政策申报
        JSONObject jsonObject;
        RequestParams params;
        params = new RequestParams(UrlConfig.policyCommit);
        try {
            jsonObject = new JSONObject(msg);
            params.addBodyParameter("id", jsonObject.getString("id"));
            params.addBodyParameter("amount", jsonObject.getString("amount"));
            HttpUtil httpUtil = new HttpUtil(context, this, 92, true, true, 1);
            httpUtil.httpPost(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwards to BannerGoUtil.bannerGo with url, datatype, appid and jumptype from msg, an empty
     * second argument and teacherId. All four keys are read with getString, so if any one is
     * missing the jump is skipped.
     */
    @JavascriptInterface
    public void jumpto(String msg) {//轮播图跳转
        LogUtil.d("jstoandroid:come in");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            BannerGoUtil.bannerGo(context, jsonObject.getString("url"), "", jsonObject.getString("datatype"), jsonObject.getString("appid"), teacherId, jsonObject.getString("jumptype"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called back by HttpUtil with obj holding the result code as an int, then the data string,
     * then the message string; any other types there fail the casts. HttpCodeUtil.CodeUtil decides
     * from code and message whether to go on, and methodtype, the number each caller gave
     * HttpUtil, picks the branch. Numbers not listed do nothing.
     */
    @Override
    public void onRefresh(int methodtype, Object... obj) {
        code = (int) obj[0];
        data = (String) obj[1];
        message = (String) obj[2];
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            Bundle bundle;
            switch (methodtype) {
                case 183:
                    bundle = new Bundle();
                    bundle.putString("flag", "JstoAndroid");
                    bundle.putString("policyApply", "policyApply");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
                case 178:
                    // evaluateJavascript must run on the WebView's UI thread, so it is posted
                    // there. The page's toperlike script runs first, and only in its callback is
                    // the toast shown and clickIds, which already holds the new id from perlike,
                    // saved back as JSON.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("javascript:toperlike()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    new ShowToastUtil(context).showToastBottom("点赞成功！");
                                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.FINANCING_CLICK, new Gson().toJson(clickIds));
                                }
                            });
                        }
                    });
                    break;
                // After a successful submission the member list opens with type policy.
                case 92:
                    new ShowToastUtil(context).showToastBottom("提交成功！");
                    context.startActivity(new Intent(context, MemberListActivity.class).putExtra("type", "policy"));
                    break;
            }
        }
    }

    /**
     * Failures are ignored: nothing is shown and the stored likes stay as they were.
     */
    @Override
    public void onError() {

    }

    /**
     * Opens InvestUnitDetailActivity with msg as its id extra.
     */
    @JavascriptInterface  //投资单位详情
    public void tojigouxq(String msg) {
        context.startActivity(new Intent(context, InvestUnitDetailActivity.class).putExtra("id", msg));
    }

    /**
     * Builds the teacher URL from UrlConfig.teacher plus msg and appends &userid= only when a user
     * id is stored. Example: msg 42 with user id 7 gives teacher + "42&userid=7"; with no user id
     * it gives teacher + "42". msg also goes in as teacherId.
     */
    @JavascriptInterface  //导师详情
    public void todaoshixq(String msg) {
        context.startActivity(new Intent(context, TeacherDetailActivity.class).putExtra("url", StringUtil.isNullOrEmpty(StringUtil.getUserId(context)) ? (UrlConfig.teacher + msg) : (UrlConfig.teacher + msg + "&userid=" + StringUtil.getUserId(context))).putExtra("teacherId", msg));
    }

    /**
     * Keeps msg in addr and posts an openmap event; the address is used later, when onUClick calls
     * invokingGD or invokingBaiDu.
     */
    @JavascriptInterface  //导航到地图
    public void openmap(String msg) {
        this.addr = msg;
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "openmap");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Targets only package com.autonavi.minimap and asks it for a place search with addr as the
     * keywords. Uri.encode escapes the address, so A B becomes A%20B in the URI.
     */
    public void invokingGD() {
        Intent intent = new Intent();
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse("androidamap://poi?sourceApplication=softname&" + "keywords=" + Uri.encode(addr)));
        context.startActivity(intent);
    }

    /**
     * Same pattern for package com.baidu.BaiduMap, with addr encoded into the geocoder address
     * parameter; onUClick checks that the app is installed first, since startActivity would
     * otherwise find no handler.
     */
    public void invokingBaiDu() {
        Intent intent = new Intent();
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(addr)));
        context.startActivity(intent);
    }

    /**
     * Inner rather than static, so onUClick can use the outer context and invoking methods.
     * ButterKnife.bind reads the annotations, fills the three views and routes both map buttons to
     * onUClick.
     */
    class ViewHolder {
        @Bind(R.id.bottomMapLinear)
        LinearLayout bottomMapLinear;
        @Bind(R.id.baiDuMap)
        TextView baiDuMap;
        @Bind(R.id.gaoDeMap)
        TextView gaoDeMap;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.baiDuMap, R.id.gaoDeMap})
        public void onUClick(View view) {
            // Each button first checks with SystemBarUtil.isAvilible that its app is installed; if
            // it is not, a toast is shown and nothing is launched.
            switch (view.getId()) {
                case R.id.baiDuMap:
                    if (SystemBarUtil.isAvilible(context, "com.baidu.BaiduMap")) {
                        invokingBaiDu();
                    } else {
                        new ShowToastUtil(context).showToastBottom("请先安装百度地图！");
                    }
                    break;
                case R.id.gaoDeMap:
                    if (SystemBarUtil.isAvilible(context, "com.autonavi.minimap")) {
                        invokingGD();
                    } else {
                        new ShowToastUtil(context).showToastBottom("请先安装高德地图！");
                    }
                    break;
            }
        }
    }

    /**
     * Requires a stored user type; without one it opens login, shows a toast and stops. Otherwise
     * pkid and title from msg feed the confirmation dialog, and each is empty when missing.
     */
    @JavascriptInterface //政策申报详情
    public void zcsbxq(String msg) {
        if (StringUtil.isNullOrEmpty(StringUtil.getUserType(context))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            new ShowToastUtil(context).showToastBottom("请先登录！");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            createPolicyApplyDialog(jsonObject.optString("pkid"), jsonObject.optString("title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirm dialog, where Cancel only dismisses it. Confirm sends the policyApply
     * request with pkid and name as methodtype 183, then on the WebView's thread loads the policy
     * detail page for the current user and pkid and posts a loadurl event with isFirst true. The
     * dialog closes right away, without waiting for the response.
     */
    private void createPolicyApplyDialog(final String pkid, final String name) {
        TextView cancel;
        TextView sure;

        final Dialog dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure, null);
        TextView describe = (TextView) view.findViewById(R.id.describe);
        cancel = (TextView) view.findViewById(R.id.cancel);
        sure = (TextView) view.findViewById(R.id.sure);
        describe.setText("你确定要立即咨询吗?");
        dialog.setContentView(view);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestParams params = new RequestParams(UrlConfig.policyApply);
                params.addBodyParameter("id", pkid);
                params.addBodyParameter("name", name);
                HttpUtil httpUtil = new HttpUtil(context, JstoAndroid.this, 183, true, true, 1);
                httpUtil.httpPost(params);

                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Emptying the back/forward list first keeps back navigation in this
                        // WebView from returning to pages before the detail page.
                        webView.clearHistory();
                        webView.loadUrl(UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(context) + "&id=" + pkid);
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "JstoAndroid");
                        bundle.putString("loadurl", "loadurl");
                        bundle.putBoolean("isFirst", true);
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                        Log.d("url", webView.getUrl());
                    }
                });
                dialog.dismiss();
            }
        });

    }

    /**
     * Posts the photo string from the page under the photo key.
     */
    @JavascriptInterface
    public void getphoto(String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("photo", photo);
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a userid event; the bundle holds only fixed marker strings, not the argument.
     */
    @JavascriptInterface
    public void getUserid(String userid) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("userid", "userid");
        bundle.putString("type", "userid");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }
    /**
     * Posts a substation marker; the argument is not included.
     */
    @JavascriptInterface
    public void getSubstation(String userid) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("substation", "substation");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a substationName marker; the argument is not included.
     */
    @JavascriptInterface
    public void callCompanyname(String userid) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("substationName", "substationName");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a getaddress marker; hint is not included.
     */
    @JavascriptInterface
    public void getaddress(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("getaddress", "getaddress");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Routes by type code. For 1 it checks for a token and then a mobile number, and opens login
     * or phone binding for the first one missing; with both present nothing happens. Codes 3 and 4
     * both open TemporaryMessageActivity, and any other value does nothing.
     */
    @JavascriptInterface
    public void ticketComplete(String type) {
        switch (type) {
            case "1":
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                    context.startActivity(new Intent(context, BindPhoneActivity.class));
                    return;
                }
                break;
            case "2":
                context.startActivity(new Intent(context, UserMessageAboutActivity.class));
                break;
            case "3":
                context.startActivity(new Intent(context, TemporaryMessageActivity.class));
                break;
            case "4":
                context.startActivity(new Intent(context, TemporaryMessageActivity.class));
                break;
            case "5":
                context.startActivity(new Intent(context, ColleagueActivity.class));
                break;
        }
    }

    /**
     * Posts the page's share text unchanged under zxsbShareText.
     */
    @JavascriptInterface
    public void zxsbShareText(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("zxsbShareText", content);
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a getAuthStatus event; hint is not sent.
     */
    @JavascriptInterface
    public void getAuthStatus(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "getAuthStatus");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }


    /**
     * Checks the requirement named by type: mobile needs a bound phone and shows a toast and the
     * binding screen without one. isLogin and toindex need a token and open login without one,
     * with toindex also passing isToMainActivity true. When the requirement is met, or type is
     * anything else, nothing further happens.
     */
    @JavascriptInterface
    public void isLogin(String type) {
        LogUtil.d("jstoandroid:come in isLogin");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "isLogin");
        if (type.equals("mobile")) {//是否已绑定手机号
            if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                ToastUtil.showShort("请先绑定手机!");
                context.startActivity(new Intent(context, BindPhoneActivity.class));
                return;
            }
        } else if (type.equals("isLogin")) {//是否已登录
            if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
        } else if (type.equals("toindex")) {
            if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("isToMainActivity",true));
                return;
            }
        }
    }

    /**
     * Posts a saveImages event; content is not passed along.
     */
    @JavascriptInterface//保存图片
    public void saveImages(String content) {
        LogUtil.d("jstoandroid:come in saveImages");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "saveImages");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a token event; content is ignored.
     */
    @JavascriptInterface//获取token
    public void getToken(String content) {
        LogUtil.d("jstoandroid:come in getToken");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "token");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts an information event; content is ignored.
     */
    @JavascriptInterface//获取信息
    public void getInformation(String content) {
        LogUtil.d("jstoandroid:come in getInformation");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "information");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts an appindex event with both the type and appindex keys set.
     */
    @JavascriptInterface//返回首页
    public void toAppIndex(String content) {
        LogUtil.d("jstoandroid:come in toAppIndex");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "appindex");
        bundle.putString("appindex", "appindex");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    /**
     * Posts a mineSuccess event; content is ignored.
     */
    @JavascriptInterface
    public void mineSuccess(String content) {
        LogUtil.d("jstoandroid:come in mineSuccess");
        Bundle bundle = new Bundle();
        bundle.putString("flag", "JstoAndroid");
        bundle.putString("type", "mineSuccess");
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }
}
