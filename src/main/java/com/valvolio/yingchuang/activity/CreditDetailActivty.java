/*
 * Shows one company's credit profile: registration details, shareholder and executive strips, and
 * a four-column grid of credit modules with counts. Data comes through a chain of POSTs whose
 * answers all arrive in onRefresh(int, Object...). getData asks for basic info (228); its handler
 * fills the header views and lists and then calls getModelData (230). That handler rebuilds the
 * grid and calls getAuthority (235), which stores the auth status that the grid's click logic
 * checks. Taps need a login token, and modules that need authorization may send an auth request
 * (234) through a shared confirm dialog.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.CreditHolderAdapter;
import com.valvolio.yingchuang.adapter.CreditModelAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.CompanyBasicInfo;
import com.valvolio.yingchuang.entity.CreditModelInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Fields annotated with Bind are filled by the companion binder; the rest are set by the init
 * methods and the request chain.
 */
public class CreditDetailActivty extends TitleBaseActivity {
    @Bind(R.id.holderRecylerView)
    RecyclerView holderRecylerView;
    @Bind(R.id.manageRecylerView)
    RecyclerView manageRecylerView;
    @Bind(R.id.baseInfoRecylerView)
    RecyclerView baseInfoRecylerView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tab01)
    TextView tab01;
    @Bind(R.id.opername)
    TextView opername;
    @Bind(R.id.registcapi)
    TextView registcapi;
    @Bind(R.id.startdate)
    TextView startdate;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.icon)
    TextView icon;
    @Bind(R.id.callPhone)
    TextView callPhone;
    /**
     * idno, company_id and qiyename start as intent extras or "". The 228 handler overwrites
     * company_id, idno and pt_sn with any non-empty server value. The 230 handler builds module
     * URLs from all three. authstatus stays "" until a 235 response arrives.
     */
    private String idno = "", company_id = "", pt_sn = "", qiyename = "", authstatus = "";
    /**
     * This is set on the first pull-to-refresh and is not cleared in this class, so every later
     * getData passes false as HttpUtil's fourth argument.
     */
    private boolean isRefresh;
    /**
     * basicInfo is null until the first 228 response parses; the tile cases in onUClick return
     * early while it is null.
     */
    private CompanyBasicInfo basicInfo;
    /**
     * adapter01 shows list01 (shareholders) and adapter02 shows list02 (executives). The 228
     * handler refills the lists in place, so each adapter keeps its instance.
     */
    private CreditHolderAdapter adapter01, adapter02;
    private List<CompanyBasicInfo.GuDong> list01;
    private List<CompanyBasicInfo.GaoGuan> list02;
    private CreditModelAdapter modelAdapter;
    /**
     * These maps are keyed by the module type strings used in the resource arrays: display name,
     * short key and target URL. urlMap is replaced on each 230 response.
     */
    private Map<String, String> modelNameMap, shortModelNameMap, urlMap;
    /**
     * authMap maps a module type to its auth flag, where 0 means the module opens without checking
     * authstatus.
     */
    private Map<String, Integer> authMap;
    /**
     * list is modelAdapter's backing list: section headers and module items flattened in display
     * order. It is refilled in place so adapter positions index it directly.
     */
    private List<CreditModelInfo.CreditModel> list;
    private CreditModelInfo creditModelInfo;
    /**
     * modelTitles holds the four section headings; each of the other four lists names the module
     * types of one section, in display order.
     */
    private List<String> modelTitles, basInfos, infomations, propertys, products;
    private Random random;
    /**
     * A single dialog is reused for every auth prompt; content holds its message and sure its
     * confirm button.
     */
    private Dialog dialog;
    private TextView content, sure;
    @Bind(R.id.layoutManager)
    RelativeLayout layoutManager;
    @Bind(R.id.layoutHolder)
    RelativeLayout layoutHolder;
    /**
     * subTitle is the fallback text for icon: up to the first four characters of the company name.
     */
    private String subTitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView runs before super.onCreate, so the view hierarchy already exists when the
        // superclass's onCreate runs.
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_credit_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("公司信息");
        tool_bar_tx_left.setTextColor(getResources().getColor(R.color.white));
        tool_bar_tx_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x30));
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // The status bar was made transparent in onCreate, so the toolbar sits beneath it and is
        // grown by the status bar height. It starts with alpha 0, fully transparent.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0.0f);

        // Each extra replaces the "" default only when non-empty, so a missing extra leaves ""
        // rather than null. Because of that, getData's JSON always carries both keys.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("idno")))
            idno = getIntent().getStringExtra("idno");
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("company_id")))
            company_id = getIntent().getStringExtra("company_id");
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("qiyename")))
            qiyename = getIntent().getStringExtra("qiyename");
        // getData only sends the request; its answer is handled later in onRefresh(int,
        // Object...).
        getData();
        initModelData();
    }

    /**
     * Loads the maps and section arrays that initAdapter and the 230 handler combine into grid
     * entries.
     */
    private void initModelData() {
        modelNameMap = StringUtil.getModelName();
        shortModelNameMap = StringUtil.getShortModelName();
        // urlMap starts empty and receives real URLs only from the 230 response.
        urlMap = new LinkedHashMap<>();
        authMap = StringUtil.getAuthStaus();
        modelTitles = Arrays.asList(getResources().getStringArray(R.array.credit_model_title));
        basInfos = Arrays.asList(getResources().getStringArray(R.array.credit_basInfo));
        infomations = Arrays.asList(getResources().getStringArray(R.array.credit_infomation));
        propertys = Arrays.asList(getResources().getStringArray(R.array.credit_property));
        products = Arrays.asList(getResources().getStringArray(R.array.credit_product));
    }

    @Override
    protected void initView() {
        // initAdapter reads modelTitles, the four section lists and the name maps, so
        // initModelData must already have run.
        initSpringView(springView);
        initDialog();
        initAdapter();
        random = new Random();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The activity is the listener, so a pull lands in onRefresh().
        springView.setListener(this);
        springView.setHeader(new MyCustomHeader(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Sets up both horizontal strips, then fills a placeholder grid before any counts arrive. Each
     * section gets a header followed by one item per type in that section. For example, basInfos
     * [a, b] yields header0, a, b, then header1 and so on.
     */
    private void initAdapter() {
        list01 = new ArrayList<>();
        list02 = new ArrayList<>();
        adapter01 = new CreditHolderAdapter(list01, context);
        adapter02 = new CreditHolderAdapter(list02, context);
        holderRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        manageRecylerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The same divider instance decorates both horizontal lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.school_recycler_line));
        holderRecylerView.addItemDecoration(itemDecoration);
        manageRecylerView.addItemDecoration(itemDecoration);
        holderRecylerView.setAdapter(adapter01);
        manageRecylerView.setAdapter(adapter02);

        list = new ArrayList<>();
        // The four get calls need modelTitles to hold at least four entries.
        list.add(new CreditModelInfo.CreditModel(true, modelTitles.get(0)));
        for (int i = 0; i < basInfos.size(); i++) {
            CreditModelInfo.CreditModel item = new CreditModelInfo.CreditModel(false, "");
            // A linear scan over the keys; a type with no matching key stays an item with an empty
            // name and no modelKey.
            for (String key : shortModelNameMap.keySet()) {
                if (key.equals(basInfos.get(i))) {
                    item.setModelKey(shortModelNameMap.get(key));
                    item.setName(modelNameMap.get(key));
                }
            }
            list.add(item);
        }
        list.add(new CreditModelInfo.CreditModel(true, modelTitles.get(1)));
        for (int i = 0; i < infomations.size(); i++) {
            CreditModelInfo.CreditModel item = new CreditModelInfo.CreditModel(false, "");
            for (String key : shortModelNameMap.keySet()) {
                if (key.equals(infomations.get(i))) {
                    item.setModelKey(shortModelNameMap.get(key));
                    item.setName(modelNameMap.get(key));
                }
            }
            list.add(item);
        }
        list.add(new CreditModelInfo.CreditModel(true, modelTitles.get(2)));
        for (int i = 0; i < propertys.size(); i++) {
            CreditModelInfo.CreditModel item = new CreditModelInfo.CreditModel(false, "");
            for (String key : shortModelNameMap.keySet()) {
                if (key.equals(propertys.get(i))) {
                    item.setModelKey(shortModelNameMap.get(key));
                    item.setName(modelNameMap.get(key));
                }
            }
            list.add(item);
        }
        list.add(new CreditModelInfo.CreditModel(true, modelTitles.get(3)));
        for (int i = 0; i < products.size(); i++) {
            CreditModelInfo.CreditModel item = new CreditModelInfo.CreditModel(false, "");
            for (String key : shortModelNameMap.keySet()) {
                if (key.equals(products.get(i))) {
                    item.setModelKey(shortModelNameMap.get(key));
                    item.setName(modelNameMap.get(key));
                }
            }
            list.add(item);
        }
        modelAdapter = new CreditModelAdapter(R.layout.credit_model_item, R.layout.credit_model_header, list, this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        baseInfoRecylerView.setLayoutManager(layoutManager);
        baseInfoRecylerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // postion indexes list directly, which holds because list is the adapter's own
                // backing list and is only changed in place.
                final CreditModelInfo.CreditModel item = list.get(postion);
                // Checks run in this order: headers ignore taps, a missing token sends the user to
                // login, a zero count does nothing, auth 0 opens at once, and otherwise authstatus
                // decides.
                if (!item.isHeader) {
                    if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                        startActivity(LoginActivity.class);
                        return;
                    }

                    if (item.getNum() == 0) return;

                    // zpxx and qyyq open the native list screen with the company idno; any other
                    // key opens its URL in the web screen.
                    if (item.getAuth() == 0) {
                        if (item.getModelKey().equals("zpxx")) {
                            Bundle b = new Bundle();
                            b.putString("title", "招聘信息");
                            b.putString("flag", "zpxx");
                            b.putString("idno", basicInfo.getCompanyBasicInfo().getIdno());
                            startActivity(CreditListActivity.class, b);
                        } else if (item.getModelKey().equals("qyyq")) {
                            Bundle b = new Bundle();
                            b.putString("title", "企业舆情");
                            b.putString("flag", "qyyq");
                            b.putString("idno", basicInfo.getCompanyBasicInfo().getIdno());
                            startActivity(CreditListActivity.class, b);
                        } else {
                            Bundle b = new Bundle();
                            // item.getUrl() comes from urlMap during the 230 rebuild and is
                            // prefixed with PBLIC_HOME2 here.
                            b.putString("url", UrlConfig.PBLIC_HOME2 + item.getUrl());
                            startActivity(CreditWebActivity.class, b);
                        }

                        return;
                    }

                    // An empty authstatus, meaning the 235 response has not set it, is handled
                    // like 16301. A value other than the four listed codes makes the tap do
                    // nothing.
                    if (StringUtil.isNullOrEmpty(authstatus) || authstatus.equals("16301")) {//未申请
                        content.setText("是否发出认证请求?");
                        dialog.show();
                        // sure's listener is replaced on every tap because the dialog is shared.
                        // The request is sent, then the dialog closes.
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                postAuth();
                                dialog.dismiss();
                            }
                        });
                    } else if (authstatus.equals("16302")) {//申请中
                        content.setText("您有认证正在审核,请稍后再试!");
                        dialog.show();
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    } else if (authstatus.equals("16303")) {//认证成功
                        // A negative count passes the earlier zero check but stops here, so only
                        // positive counts open the module.
                        if (item.getNum() > 0) {
                            if (item.getModelKey().equals("zpxx")) {
                                Bundle b = new Bundle();
                                b.putString("title", "招聘信息");
                                b.putString("flag", "zpxx");
                                b.putString("idno", basicInfo.getCompanyBasicInfo().getIdno());
                                startActivity(CreditListActivity.class, b);
                            } else if (item.getModelKey().equals("qyyq")) {
                                Bundle b = new Bundle();
                                b.putString("title", "企业舆情");
                                b.putString("flag", "qyyq");
                                b.putString("idno", basicInfo.getCompanyBasicInfo().getIdno());
                                startActivity(CreditListActivity.class, b);
                            } else {
                                Bundle b = new Bundle();
                                b.putString("url", UrlConfig.PBLIC_HOME2 + item.getUrl());
                                startActivity(CreditWebActivity.class, b);
                            }
                        }
                    } else if (authstatus.equals("16304")) {//认证失败,再次申请
                        content.setText("认证失败!请重新提交");
                        dialog.show();
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                postAuth();
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the authorization request with no body parameters. Its answer (234) is only shown as a
     * toast; authstatus changes only when a 235 response arrives.
     */
    private void postAuth() {
        requestParams = new RequestParams(UrlConfig.authority);
        httpUtil = new HttpUtil(context, refresh, 234, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Builds the reusable confirm dialog. content and sure are kept so each tap can set the text
     * and the confirm action, while cancel only dismisses.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.credit_auth_dialog, null);
        content = (TextView) view.findViewById(R.id.message);
        sure = (TextView) view.findViewById(R.id.sure);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        dialog.setContentView(view);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    @OnClick({R.id.callPhone, R.id.linearlayout01, R.id.linearlayout02, R.id.linearlayout03, R.id.linearlayout04})
    protected void onUClick(View v) {
        // Both the Bind-annotated click mapping and the binder's debounced listeners route here,
        // keyed by view id.
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.callPhone:
                // showData puts "-" in tel when there is no phone number, so a tap then dials
                // nothing.
                if (tel.getText().toString().equals("-")) return;
                SystemBarUtil.callPhone(tel.getText().toString(), context);
                break;
            case R.id.linearlayout01:
                // Login is checked before basicInfo, so a logged-out user is sent to login even
                // before data has loaded.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (basicInfo == null) return;
                Bundle b01 = new Bundle();
                // The 10001–10004 suffixes choose which relation view the page shows. basicInfo
                // comes from the 228 response; until it has loaded, a tap does nothing.
                b01.putString("url", StringUtil.loadUrl("/app/spider/relationapp.jsp?company_id=") + basicInfo.getCompanyBasicInfo().getCompany_id() + "&nums=" + 10001);
                startActivity(CreditWebActivity.class, b01);
                break;
            case R.id.linearlayout02:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (basicInfo == null) return;
                Bundle b02 = new Bundle();
                b02.putString("url", StringUtil.loadUrl("/app/spider/relationapp.jsp?company_id=") + basicInfo.getCompanyBasicInfo().getCompany_id() + "&nums=" + 10002);
                startActivity(CreditWebActivity.class, b02);
                break;
            case R.id.linearlayout03:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (basicInfo == null) return;
                Bundle b03 = new Bundle();
                b03.putString("url", StringUtil.loadUrl("/app/spider/relationapp.jsp?company_id=") + basicInfo.getCompanyBasicInfo().getCompany_id() + "&nums=" + 10003);
                startActivity(CreditWebActivity.class, b03);
                break;
            case R.id.linearlayout04:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (basicInfo == null) return;
                Bundle b04 = new Bundle();
                b04.putString("url", StringUtil.loadUrl("/app/spider/relationapp.jsp?company_id=") + basicInfo.getCompanyBasicInfo().getCompany_id() + "&nums=" + 10004);
                startActivity(CreditWebActivity.class, b04);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets the page and marks the refresh, then reruns the whole 228, 230, 235 chain.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    protected void getData() {
        // Uses the shared manageInfo endpoint. DATA_URL names the backend path and PARAMETERS
        // carries a JSON string; for example, with only a name extra, idno is "" and qiyename is
        // that name.
        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/companyBasicInfo");
        JSONObject object = new JSONObject();
        try {
            object.put("idno", idno);
            object.put("qiyename", qiyename);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, object.toString());
        // The fourth HttpUtil argument is true on the first load and false once a pull-to-refresh
        // has happened; the answer arrives as 228.
        httpUtil = new HttpUtil(this, refresh, 228, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int what, Object... result) {
        super.onRefresh(what, result);
        // The pull animation is ended for every response, before the code check, so a failed
        // response still releases the spring.
        springView.onFinishFreshAndLoad();
        // When HttpCodeUtil.CodeUtil returns false for the inherited code and message, no handler
        // runs and the chain stops.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (what) {
                case 228:
                    try {
                        // Any exception in this block is swallowed by the empty catch, which also
                        // means getModelData is not sent for this load.
                        basicInfo = gson.fromJson(data, CompanyBasicInfo.class);
                        // Ids are replaced only when non-empty, so a response lacking them keeps
                        // the values from the intent.
                        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getCompany_id()))
                            company_id = basicInfo.getCompanyBasicInfo().getCompany_id();
                        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getIdno()))
                            idno = basicInfo.getCompanyBasicInfo().getIdno();
                        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getPt_sn()))
                            pt_sn = basicInfo.getCompanyBasicInfo().getPt_sn();
                        showData();
                        list01.clear();
                        list02.clear();
                        list01.addAll(basicInfo.getGudong());
                        list02.addAll(basicInfo.getGaoguan());

                        // An empty list hides its whole section.
                        if (list01.size() == 0)
                            layoutHolder.setVisibility(View.GONE);
                        if (list02.size() == 0)
                            layoutManager.setVisibility(View.GONE);
                        adapter01.notifyDataSetChanged();
                        adapter02.notifyDataSetChanged();
                        // The company name and idno are recorded through both history calls on
                        // each successful load.
                        ShareUserInfoUtil.getInstance(context).saveBrowseHistoryName(basicInfo.getCompanyBasicInfo().getCompany_name(), basicInfo.getCompanyBasicInfo().getIdno());
                        ShareUserInfoUtil.getInstance(context).saveBrowseHistoryId(basicInfo.getCompanyBasicInfo().getCompany_name(), basicInfo.getCompanyBasicInfo().getIdno());
                        // The module count request follows basic info because it needs pt_sn from
                        // basicInfo.
                        getModelData();
                    } catch (Exception e) {
                    }
                    break;
                case 230:
                    try {
                        // The server list supplies only type and count pairs. The grid is rebuilt
                        // by writing JSON entries and parsing them back with gson.
                        creditModelInfo = gson.fromJson(data, CreditModelInfo.class);
                        JSONArray jsonArray = new JSONArray();
                        JSONObject json = new JSONObject();
                        // list is emptied first, so an exception later in this block leaves the
                        // grid empty until the next 230 response.
                        list.clear();
                        urlMap.clear();
                        // URLs are built from company_id, idno and pt_sn as updated by the 228
                        // handler.
                        urlMap = StringUtil.getModelGotoUrl(company_id, idno, pt_sn);
                        jsonArray.put(putJson(true, modelTitles.get(0)));
                        putJson(jsonArray, modelNameMap, shortModelNameMap, basInfos, creditModelInfo.getList(), urlMap, authMap);
                        jsonArray.put(putJson(true, modelTitles.get(1)));
                        putJson(jsonArray, modelNameMap, shortModelNameMap, infomations, creditModelInfo.getList(), urlMap, authMap);
                        jsonArray.put(putJson(true, modelTitles.get(2)));
                        putJson(jsonArray, modelNameMap, shortModelNameMap, propertys, creditModelInfo.getList(), urlMap, authMap);
                        jsonArray.put(putJson(true, modelTitles.get(3)));
                        putJson(jsonArray, modelNameMap, shortModelNameMap, products, creditModelInfo.getList(), urlMap, authMap);
                        try {
                            json.put("list", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The JSON round trip lets gson build CreditModel objects from the same
                        // keys that putJson writes.
                        creditModelInfo = gson.fromJson(json.toString(), CreditModelInfo.class);
                        list.addAll(creditModelInfo.getList());
                        modelAdapter.notifyDataSetChanged();
                        // The auth status is fetched only after a successful grid rebuild.
                        getAuthority();
                    } catch (Exception e) {
                    }
                    break;
                case 234:
                    try {
                        showToast(message);
                    } catch (Exception e) {
                    }
                    break;
                case 235:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString returns "" when the key is missing, which the click logic
                        // treats like 16301.
                        authstatus = jsonObject.optString("authstatus");
                        // The adapter receives the status as well, then redraws the grid.
                        modelAdapter.setAuthStaus(authstatus);
                        modelAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    private void getAuthority() {
        // Takes no parameters; the answer arrives as 235 with the fourth HttpUtil argument false.
        requestParams = new RequestParams(UrlConfig.getAuthority);
        httpUtil = new HttpUtil(this, refresh, 235, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    // Appends one entry per type of the given group, in the group's order, for each type present in the server data
    private void putJson(JSONArray jsonArray, Map<String, String> nameMap, Map<String, String> shortNameMap, List<String> lists, List<CreditModelInfo.CreditModel> datas, Map<String, String> urlMap, Map<String, Integer> authmap) {
        // For each group type, the first server entry of equal type wins and the break skips any
        // duplicates. A type the server omits adds no item, so the rebuilt grid can be shorter
        // than the placeholder grid. For example, group [a, b, c] and server [c:3, a:1] give a(1)
        // then c(3).
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if (lists.get(i).equals(datas.get(j).getType())) {
                    // Every value is looked up by the server's type string; a null name or url
                    // from the maps makes JSONObject.put drop that key.
                    jsonArray.put(putJson(datas.get(j).getType(), datas.get(j).getNum(), false, "", shortNameMap.get(datas.get(j).getType()), nameMap.get(datas.get(j).getType()), urlMap.get(datas.get(j).getType()), authmap.get(datas.get(j).getType())));
                    break;
                }
            }
        }
    }

    /**
     * A header entry: item fields are blank or zero, so gson yields a CreditModel with only
     * isHeader and the heading text set.
     */
    private JSONObject putJson(boolean b, String header) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", "");
            object.put("num", 0);
            object.put("isHeader", b);
            object.put("header", header);
            object.put("modelKey", "");
            object.put("name", "");
            object.put("url", "");
            object.put("auth", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * These keys must match CreditModel's field names for the gson parse in the 230 handler to
     * fill them.
     */
    private JSONObject putJson(String type, int num, boolean isHeader, String header, String modelKey, String name, String url, int auth) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("num", num);
            object.put("isHeader", isHeader);
            object.put("header", header);
            object.put("modelKey", modelKey);
            object.put("name", name);
            object.put("url", url);
            object.put("auth", auth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void getModelData() {
        requestParams = new RequestParams(UrlConfig.manageInfo);
        // Same endpoint as getData with a different backend path.
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/modelCount");
        JSONObject object = new JSONObject();
        try {
            // pt_sn is read from basicInfo directly, with "" when empty, while idno comes from the
            // field the 228 handler just updated.
            object.put("pt_sn", StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getPt_sn()) ? "" : basicInfo.getCompanyBasicInfo().getPt_sn());
            object.put("idno", idno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, object.toString());
        // The answer arrives as 230, with the fourth HttpUtil argument false.
        httpUtil = new HttpUtil(this, refresh, 230, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void showData() {
        // Empty server values become "" or "-" so the views never show "null".
        title.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getCompany_name()) ? "" : basicInfo.getCompanyBasicInfo().getCompany_name());
        // Status is cut to its first two characters; a four-character status shows its first two.
        // An empty status leaves tab01 unchanged.
        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getStatus()))
            if (basicInfo.getCompanyBasicInfo().getStatus().length() > 2)
                tab01.setText(basicInfo.getCompanyBasicInfo().getStatus().substring(0, 2));
            else
                tab01.setText(basicInfo.getCompanyBasicInfo().getStatus());

        opername.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getOpername()) ? "" : basicInfo.getCompanyBasicInfo().getOpername());

        // The following statement overwrites registcapi whatever this one set. An empty capital
        // shows "-", and any other value, including "0.0", shows the value followed by its unit.
        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getRegistcapi()) && !basicInfo.getCompanyBasicInfo().getRegistcapi().equals("0.0"))
            registcapi.setText(SpannableStringUtils.getBuilder(basicInfo.getCompanyBasicInfo().getRegistcapi())
                    .append(basicInfo.getCompanyBasicInfo().getRegistcapiunit()).create());
        registcapi.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getRegistcapi()) ? "-" :
                SpannableStringUtils.getBuilder(basicInfo.getCompanyBasicInfo().getRegistcapi())
                        .append(basicInfo.getCompanyBasicInfo().getRegistcapiunit()).create());


        // substring keeps the first ten characters and needs at least ten. A shorter string
        // throws, and the 228 handler's catch absorbs it, which skips the rest of that handler.
        if (!StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getStartdate())) {
            String str = basicInfo.getCompanyBasicInfo().getStartdate().substring(0, 10);
            startdate.setText(str);
        }

        // subTitle takes up to four characters: a six-character name gives its first four. An
        // empty title keeps the previous subTitle.
        if (!StringUtil.isNullOrEmpty(title.getText().toString()))
            if (title.getText().toString().length() > 4) {
                subTitle = title.getText().toString().substring(0, 4);
            } else {
                subTitle = title.getText().toString();
            }

        tel.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getPhonenumber()) ? "-" : basicInfo.getCompanyBasicInfo().getPhonenumber());
        address.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getAddress()) ? "" : basicInfo.getCompanyBasicInfo().getAddress());
        // The short name is preferred; otherwise the truncated company name fills the badge.
        icon.setText(StringUtil.isNullOrEmpty(basicInfo.getCompanyBasicInfo().getShort_name()) ? subTitle : basicInfo.getCompanyBasicInfo().getShort_name());
        // nextInt(10) gives 0 to 9, and % 4 maps 0, 4, 8 to 0; 1, 5, 9 to 1; 2, 6 to 2; and 3, 7
        // to 3. Yellow and orange each come up 3 times in 10 and blue and green 2 in 10, chosen
        // anew on each load.
        int num = random.nextInt(10) % 4;
        if (num == 0)
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_yellow));
        else if (num == 1)
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_orange));
        else if (num == 2)
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_blue));
        else if (num == 3)
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_green));
    }
}
