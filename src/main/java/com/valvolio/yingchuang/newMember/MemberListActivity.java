/*
 * Shows a paged list of member items that is filtered by the launch type, by the selected tab
 * (sent as genre) and by a searched company name, and routes each tapped row to a matching detail
 * screen. getData builds every list request, and the reply comes back through onRefresh(int,
 * Object...) under tag 198, which fills the shared dataList and updates the tab badges. A
 * broadcast stores a key and table and opens the system file picker; the picked file is turned
 * into a readable path, uploaded under tag 14, and the returned link is posted with the stored key
 * and table under tag 284. A push bundle or a "receiver" bus event stores task values and opens a
 * dialog that leads to CommentActivity, whose OK result reloads the fourth tab.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.CameraActivity;
import com.valvolio.yingchuang.activity.CommentActivity;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.MyOrderDetailActivity;
import com.valvolio.yingchuang.activity.PpNeedOneActivity;
import com.valvolio.yingchuang.activity.UserDetailLoanActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishSupplyActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.yzq.zxinglibrary.decode.ImageUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * T is only the element type of dataList; rows are added through an unchecked cast and read back
 * as MemberLeftListInfo.RowsBean on click.
 */
public class MemberListActivity<T> extends TitleBaseActivity implements TextWatcher {
    @Bind(R.id.radioButton01)
    BGABadgeRadioButton radioButton01;
    @Bind(R.id.radioButton02)
    BGABadgeRadioButton radioButton02;
    @Bind(R.id.radioButton03)
    BGABadgeRadioButton radioButton03;
    @Bind(R.id.radioButton04)
    BGABadgeRadioButton radioButton04;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.contentView)
    LinearLayout contentView;
    @Bind(R.id.closeIcon)
    AppCompatImageView closeIcon;
    private String type = "";
    /**
     * Sent as the bustype request parameter; it copies type, so an empty launch type sends an
     * empty value.
     */
    private String bustype = "";
    /**
     * Tab filter sent with every request; the starting "10001" matches position 0, the first tab.
     */
    private String genre = "10001";
    /**
     * Changes only when the search key is pressed, not while typing, so edits alone never start a
     * request.
     */
    private String companyname = "";
    /**
     * Passed negated to HttpUtil, so pull-to-refresh and load-more pass false there while a tab
     * switch passes true.
     */
    private boolean isRefresh;
    private List<T> dataList;
    private MemberAdapter adapter;
    private MyReceiver receiver = null;
    private Dialog dialog;
    private Uri uri;
    /**
     * These five values are set from a push bundle or a bus event and passed on to
     * CommentActivity.
     */
    private String app_key = "";
    private String app_table = "";
    private String buttonid = "";
    private String buttonname = "";
    private String taskid = "";
    /**
     * Set by MyReceiver and read later by upPdtUrl once the upload reply arrives, so they must
     * outlive the file picker.
     */
    private String getApp_key;
    private String getApp_table;
    private EditText searchCompany;
    /**
     * Index (0 to 3) of the checked tab, used to ignore a tap on the tab that is already shown.
     */
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, MemberListActivity.this);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout is set before super.onCreate runs, so it is already in place for the base
        // class setup.
        setContentView(R.layout.member_activity_list);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        searchCompany = (EditText) findViewById(R.id.search_company);
        // The activity is its own TextWatcher; only afterTextChanged does work, toggling the close
        // icon.
        searchCompany.addTextChangedListener(this);
        searchCompany();

        // The launch type picks the toolbar title; only "comment" also changes the tab and request
        // state.
        type = getIntent().getStringExtra("type");
        bustype = type;

        switch (type) {
            case "loan":
                setTool_bar_tx_left("债权融资");
                break;
            case "financing":
                setTool_bar_tx_left("股权融资");
                break;
            case "medium":
                setTool_bar_tx_left("中介服务");
                break;
            case "active":
                setTool_bar_tx_left("我的活动");
                break;
            case "company":
                setTool_bar_tx_left("企业圈");
                break;
            case "policy":
                setTool_bar_tx_left("政策申报");
                break;
            case "other":
                setTool_bar_tx_left("其他");
                break;
            case "account":
                setTool_bar_tx_left("关联账号");
                break;
            case "cooperation":
                setTool_bar_tx_left("活动合作");
                break;
            case "park":
                setTool_bar_tx_left("我的入驻");
                break;
            case "comment":
                setTool_bar_tx_left("待办事项");
                // With a pushdata bundle the five task values are stored and the dialog opens at
                // once, offering a direct way into CommentActivity.
                if (getIntent().getBundleExtra("pushdata") != null) {
                    Bundle pushData = getIntent().getBundleExtra("pushdata");
                    app_key = pushData.getString("app_key");
                    app_table = pushData.getString("app_table");
                    buttonid = pushData.getString("buttonid");
                    buttonname = pushData.getString("buttonname");
                    taskid = pushData.getString("taskid");
                    createDialog();
                }
                // Genre "10004" and position 3 match radioButton04, so a later tap on that tab is
                // treated as a repeat and ignored.
                genre = "10004";
                position = 3;
                radioButton04.setChecked(true);
                getData();
                break;
            case "":
                bustype = "";
                setTool_bar_tx_left("待办事项");
                break;
            default:
                break;
        }

        dataList = new ArrayList<>();

        // The adapter shares dataList with the activity; onRefresh changes the list in place and
        // then notifies the adapter.
        adapter = new MemberAdapter(dataList, context);
        listView.setAdapter(adapter);
        getData();

        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valvolio.yingchuang.getDataPath");
        // On API 33 and above the receiver must declare export; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void createDialog() {
        // A new dialog is built on each call and replaces the field, so dismiss acts on the newest
        // one.
        dialog = new Dialog(this, R.style.dialog1);
        View view = LayoutInflater.from(this).inflate(R.layout.loan_comment_dialog, null);
        AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.close);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        RelativeLayout relativeClose = (RelativeLayout) view.findViewById(R.id.relativeClose);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        relativeClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.setClass(MemberListActivity.this, CommentActivity.class);
                intent.putExtra("app_key", app_key);
                intent.putExtra("app_table", app_table);
                intent.putExtra("buttonid", buttonid);
                intent.putExtra("buttonname", buttonname);
                intent.putExtra("taskid", taskid);
                // Request code 100 is the one onActivityResult answers by reloading the fourth
                // tab.
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void getData() {
        // Posts page, bustype, genre and companyname; tag 198 routes the reply to the list branch
        // of onRefresh(int, Object...).
        requestParams = new RequestParams(UrlConfig.memberList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("bustype", bustype);
        requestParams.addBodyParameter("genre", genre);
        requestParams.addBodyParameter("companyname", companyname);

        httpUtil = new HttpUtil(context, refresh, 198, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnItemClick(R.id.listView)
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        String titleText = "";
        // These locals shadow the genre, app_table and app_key fields, so opening a row never
        // changes the list filter or the dialog values.
        String genre = "";
        MemberLeftListInfo.RowsBean data = (MemberLeftListInfo.RowsBean) dataList.get(position);
        MemberTitleInfo memberTitleInfo = null;
        if (!StringUtil.isNullOrEmpty(data.getTitle())) {
            // The row title holds JSON; a parse failure leaves memberTitleInfo null, so titleText
            // and genre stay empty and only app_table decides.
            try {
                memberTitleInfo = gson.fromJson(data.getTitle(), MemberTitleInfo.class);
            } catch (Exception e) {
                memberTitleInfo = null;
            }
        }
        String app_table = data.getApp_table();
        String app_key = data.getApp_key();
        if (memberTitleInfo != null) {
            titleText = memberTitleInfo.getParadetail().getReleid();
            genre = memberTitleInfo.getParadetail().getGenre();
        }
        // A releid holding "/" is treated as a page path under PBLIC_HOME2, for example
        // "a/b.html"; a plain id such as "123" falls through to the table switch.
        if (!StringUtil.isNullOrEmpty(titleText) && titleText.contains("/")) {
            startActivity(new Intent(context, MemberWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME2 + titleText));
        } else {
            switch (app_table) {
                case "tb_app_loan_product":// 需求投屏单
                    startActivity(new Intent(context, PpNeedOneActivity.class).putExtra("pkid", app_key));
                    break;
                case "tb_product_app":// 供应

                    break;
                case "tb_app_loan_app"://我的申请
                    // Without a releid the user-side loan screen opens; with one,
                    // LoanDetailActivity gets it as proid.
                    if (StringUtil.isNullOrEmpty(titleText)) {
                    startActivity(new Intent(context, UserDetailLoanActivity.class).putExtra("pkid", app_key));
                    } else {
                        startActivity(new Intent(context, LoanDetailActivity.class).putExtra("pkid", app_key).putExtra("proid", titleText));
                    }
                    break;
            case "tb_app_postdemand"://融资需求
                break;
            case "tb_app_postequityprojects":
                startActivity(new Intent(context, FinancingPublishNeedActivity.class).putExtra("pkid", app_key));
                break;
            case "tb_guquan_app":
                if (!StringUtil.isNullOrEmpty(titleText)) {
                    startActivity(new Intent(context, FinancingDetailActivity.class).putExtra("financingId", titleText));
                }
                break;
            case "tb_app_added_product"://中介申请
                // The genre read from the title picks the need or the supply editor; any other
                // genre opens nothing.
                if (genre.equals("11221")) {
                    startActivity(new Intent(context, MidPublishNeedActivity.class).putExtra("pkid", app_key));
                }
                if (genre.equals("11201")) {
                    startActivity(new Intent(context, MidPublishSupplyActivity.class).putExtra("pkid", app_key));
                }
                break;
            case "tb_app_order"://中介预约
                if (genre.equals("11201")) {
                    startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("midId", app_key));
                }
                break;
            case "tb_app_policyapply"://政策申请
                // Policy detail URL is built from the logged-in user id and the releid taken from
                // the title.
                startActivity(new Intent(context, WebViewNewTitleActivity.class).putExtra("url",
                        UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(context) + "&id=" + titleText)
                        .putExtra("shareUrl", UrlConfig.policyDetailShare + titleText)
                        .putExtra("title", "政策详情"));
                break;
            default:
                break;
            }
        }
    }

    @OnClick({R.id.closeIcon, R.id.radioButton01, R.id.radioButton02, R.id.radioButton03, R.id.radioButton04})
    @SuppressWarnings("all")
    @Override
    protected void onUClick(View v) {
        // Tabs map to genres 10001 to 10004 in order, and each switch reloads from page 1 through
        // refreshData.
        switch (v.getId()) {
            case R.id.radioButton01:
                if (position == 0) return;
                position = 0;
                genre = "10001";
                refreshData();
                break;
            case R.id.radioButton02:
                if (position == 1) return;
                position = 1;
                genre = "10002";
                refreshData();
                break;
            case R.id.radioButton03:
                if (position == 2) return;
                position = 2;
                genre = "10003";
                refreshData();
                break;
            case R.id.radioButton04:
                if (position == 3) return;
                position = 3;
                genre = "10004";
                refreshData();
                break;
            case R.id.closeIcon:
                // Clearing the text makes afterTextChanged hide the icon; companyname keeps its
                // value until the next search action.
                searchCompany.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull gesture restarts at page 1, so the reply clears the list before adding rows.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Used for tab switches and bus events; unlike the pull gesture it passes isRefresh false.
        isRefresh = false;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        super.onLoadmore();
        isRefresh = true;
        // Only page 1 clears the list, so the next page's rows are appended after those already
        // shown.
        page += 1;
        getData();
    }

    @Override
    public void onRefresh(int type, Object... info) {
        super.onRefresh(type, info);
        // The spinner is stopped before the code check, so it also ends when HttpCodeUtil rejects
        // the reply.
        springView.onFinishFreshAndLoad();
        if (!HttpCodeUtil.CodeUtil(context, code, message)) return;

        switch (type) {
            case 198:
                // Page 1 replaces the list; any later page adds to it, for example page 2 rows go
                // after the page 1 rows.
                if (page == 1) dataList.clear();
                MemberLeftListInfo leftListInfo = gson.fromJson(data, MemberLeftListInfo.class);
                dataList.addAll((Collection<? extends T>) leftListInfo.getRows());

                if (leftListInfo.getCountnum().getTodonum() > 0) {
                    radioButton01.showTextBadge(leftListInfo.getCountnum().getTodonum() + "");
                } else {
                    radioButton01.hiddenBadge();
                }
                if (leftListInfo.getCountnum().getHastodonum() > 0) {
                    radioButton02.showTextBadge(leftListInfo.getCountnum().getHastodonum() + "");
                } else {
                    radioButton02.hiddenBadge();
                }
                if (leftListInfo.getCountnum().getPinglunnum() > 0) {
                    radioButton04.showTextBadge(leftListInfo.getCountnum().getPinglunnum() + "");
                } else {
                    radioButton04.hiddenBadge();
                }

                // An empty result shows the empty layout and hides springView; otherwise the list
                // returns and the adapter is notified.
                if (dataList.size() == 0) {
                    visibleLayout();
                    springView.setVisibility(View.GONE);
                } else {
                    springView.setVisibility(View.VISIBLE);
                    goneLayout();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 284:
                // Reply to upPdtUrl; the toast appears only for code 100.
                if (code == 100) {
                    showToast("上传成功！");
                }
                break;
            // Reply to sendImage; the "file" field (empty if absent) is forwarded to upPdtUrl,
            // which completes the picker, upload and link chain.
            case 14: {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    upPdtUrl(jsonObject.optString("file"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // eventBundle is filled by the base class; its flag picks a plain reload, a page 1 reload,
        // or the dialog flow.
        switch (eventBundle.getString("flag")) {
            case "PolicyLoanWebActivity":
                getData();
                break;
            case "MemberAdapter":
                refreshData();
                break;
            case "receiver":
                // Same steps as the pushdata path in initData: store the task values, select tab 4
                // from page 1, show the dialog and reload.
                app_key = eventBundle.getString("app_key");
                app_table = eventBundle.getString("app_table");
                buttonid = eventBundle.getString("buttonid");
                buttonname = eventBundle.getString("buttonname");
                taskid = eventBundle.getString("taskid");
                genre = "10004";
                position = 3;
                page = 1;
                radioButton04.setChecked(true);
                createDialog();
                getData();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // MPermissions dispatches the result to the methods annotated with request code 24 below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(24)
    protected void requestSuccess() {
        // The flow, node, table and key values come from the adapter, which holds the ones for the
        // row that asked for the camera.
        startActivity(new Intent(this, CameraActivity.class).putExtra("flowid", adapter.getFlowid()).putExtra("nodeid", adapter.getNodeid()).putExtra("app_table", adapter.getApp_table()).putExtra("app_key", adapter.getApp_key()));
    }

    @PermissionDenied(24)
    protected void requestFailed() {
        Toast.makeText(this, "未获取到相机权限", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // The receiver is registered in initData, so it is released here along with the
            // adapter's bus registration.
            unregisterReceiver(receiver);
        }
        adapter.unRegisterBus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, including a cancelled file picker.
        if (Activity.RESULT_OK != resultCode) {
            return;
        } else {
            if (requestCode == 100) {
                // After CommentActivity reports success the fourth tab reloads from page 1.
                genre = "10004";
                position = 3;
                page = 1;
                radioButton04.setChecked(true);
                getData();
            }
            if (requestCode == 2) {
                uri = data.getData();
                String path;
        /*如果是空白文件夹上传文件的话，Url有几种形式
         *
         * 类似于:file:///storage/emulated/0/DCIM/Camera/IMG_20171215_173324.jpg
         *
         * 形如：content:/com.semc.office.browser.jummper/emulated/0/Download/haobutu.txt
         *
         * 其他获取方式:/storage/emulated/0/tencent/MicroMsg/Download/REKL6QACXF@%KA4EG8)_DS7.txt
         *
         * content://com.huawei.hidisk.fileprovider/root/storage/emulated/0/Download/haobutu.docx
         */
                try {
                    path = URLDecoder.decode(String.valueOf(uri), "UTF-8");
                    if (path.indexOf("storage") > 0) {//截取 /storage 之后的路径
                        path = path.substring(path.indexOf("/storage"));
                    }
                    if (path.indexOf("content") == 0) {

                        if (path.indexOf("media") > 0) {
                            path = getRealFilePath(context, uri);
                        } else if (path.substring(10, 13).equals("com")) {

                            if (path.indexOf("QQBrowser") > 0) {

                                // The part from the "/tencent/" folder on is appended to
                                // /storage/emulated/0 to form a local path.
                                path = "/storage/emulated/0" + path.substring(path.indexOf("/tencent/"));

                            } else {

                                try {
                                    if (path.indexOf("Android") != -1) {
                                        // Otherwise the part from "/Android/" on is appended to
                                        // /storage/emulated/0; without that segment the path is
                                        // left as it is.
                                        path = "/storage/emulated/0" + path.substring(path.indexOf("/Android/"));
                                    }
                                } catch (Exception e) {

                                }
                            }


                        }
                    } else if (path.contains("/storage/")) {
                        path = path.substring(path.indexOf("/storage/"));
                    }
                    // A document that none of these paths reaches, such as one from the downloads
                    // provider, is read through its uri into a file of its own name.
                    if (path == null || !new File(path).canRead()) {
                        path = copyToCache(uri);
                    }
                    //图片上传
                    sendImage(context, refresh, path, "czdpdfs");
                } catch (IOException e) {
                    e.printStackTrace();
                    // Raised by the URL decoding or by copyToCache; the user is told the folder
                    // was not recognised.
                    showToast("未能识别的文件夹目录,请尝试使用本地游览器依次进入目录上传!");
                }
            }
        }
    }

    private void searchCompany() {
        // Touching the content area clears focus from the search box and hides the keyboard; the
        // touch is consumed only when the keyboard was actually hidden.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MemberListActivity.this.getCurrentFocus() != null) {
                    searchCompany.clearFocus();
                    //隐藏键盘
                    return ((InputMethodManager) MemberListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(MemberListActivity.this.getCurrentFocus()
                                    .getWindowToken(), 0);
                } else {
                    return false;
                }
            }
        });

        searchCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Only the search key stores the typed name and reloads from page 1; other editor
                // actions are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    companyname = searchCompany.getText().toString();
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!StringUtil.isNullOrEmpty(searchCompany.getText().toString())) {
            // INVISIBLE rather than GONE keeps the icon's space, so the search box does not shift
            // as text comes and goes.
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.INVISIBLE);
        }
    }


    //上传图片
    public static void sendImage(Context context, Refresh refresh, String file, String type) {

        // Multipart post with the user token, the type and the file itself; tag 14 routes the
        // reply back to the owner of refresh.
        RequestParams params = new RequestParams(UrlConfig.upImage);
        params.setMultipart(true);
        params.addBodyParameter("token", StringUtil.getToken(context));
        params.addBodyParameter("type", type);
        params.addBodyParameter("upLoad", new File(file));
        new HttpUtil(context, refresh, 14, true, true, 1).httpPost1(params);
    }

    protected void upPdtUrl(String url) {
        RequestParams requestParams = new RequestParams(UrlConfig.upRecommendation);
        // The key and table come from the last broadcast, so a second broadcast before the upload
        // finishes changes the target.
        requestParams.addBodyParameter("app_key", getApp_key);
        requestParams.addBodyParameter("app_table", getApp_table);
        requestParams.addBodyParameter("passthroughcert", url);
        new HttpUtil(this, refresh, 284, false, true, 1).httpPost(requestParams);
    }

    /** Copies a picked document into the cache under its display name, for the upload to read. */
    private String copyToCache(Uri uri) throws IOException {
        // The last URI segment is used as the name unless the provider returns a display name.
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // getName drops any directory part, so a name like "a/b.pdf" is written as "b.pdf" inside
        // the cache; an existing file of that name is overwritten.
        File file = new File(getCacheDir(), new File(name).getName());
        // Both streams are closed by try-with-resources, even when a read or write throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getPath();
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        // A null URI gives null; a URI with no scheme or a file scheme gives its path directly.
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs the _data column is queried first, and ImageUtil is the fallback
            // when it is absent or null; any other scheme returns null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
            if (data == null) {
                data = ImageUtil.getImageAbsolutePath(context, uri);
            }
        }
        return data;
    }

    /**
     * Inner class so it can store the key and table on the activity and start the picker with
     * request code 2.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getApp_key = intent.getStringExtra("key");
            getApp_table = intent.getStringExtra("table");
            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
            intent1.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream,
            // which copyToCache relies on.
            intent1.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(intent1, 2);
        }
    }
}
