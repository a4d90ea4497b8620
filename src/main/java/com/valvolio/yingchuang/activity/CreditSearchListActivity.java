/*
 * Runs a paged company credit search and shows the matches in a pull-to-refresh list. initData
 * takes the key from the starting intent, and getData posts the box text, page and a page size of
 * 20 to UrlConfig.manageInfo. The reply returns through onRefresh with flag 229: page 1 or a
 * changed key replaces the list, and later pages append to it. The page counter is rolled back
 * when a request fails, so the next load asks for the same page. Tapping a result that has a
 * credit code opens CreditDetailActivty.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.CreditSearchAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.CompanySearchInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class CreditSearchListActivity extends BaseActivity {
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.close_layout)
    RelativeLayout close_layout;
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Set by both refresh and load more; getData passes its negation to HttpUtil.
     */
    private boolean isRefresh;
    private CompanySearchInfo searchInfo;
    private List<CompanySearchInfo.SearchInfo> list;

    private CreditSearchAdapter adapter;

    private String searchKey = "";
    /**
     * Key of the last accepted reply. It is compared with the box text to decide whether paging
     * restarts and whether old rows are dropped.
     */
    private String lastSearchKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_credit_search_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Without a searchKey extra the box keeps its text, and getData still runs.
        if (getIntent().getStringExtra("searchKey") != null) {
            searchKey = getIntent().getStringExtra("searchKey");
            search.setText(searchKey);
        }
        getData();
    }

    @Override
    protected void initView() {
        initSearchListener();
        initAdapter();
        initSpringView(springView);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setFooter(new MyCustomFooterGrey(this));
        // Give.BOTH enables both the pull-down header and the pull-up footer, which drive
        // onRefresh and onLoadmore through the listener set above.
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new CreditSearchAdapter(list, context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(this);
    }

    private void initSearchListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only for IME_NULL or IME_ACTION_SEARCH with a key event attached;
                // returning false keeps the default handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != event) {
                        getData();
                    }
                }
                return false;
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    close_layout.setVisibility(View.GONE);
                } else {
                    close_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // A watcher reports only later edits, so text already in the box when the watcher is added
        // needs the clear button shown here.
        if (!StringUtil.isNullOrEmpty(search.getText().toString())) {
            close_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T> void recyclerOnItemClick(T viewId, int i) {
        if ((int) viewId == R.id.recyleview) {
            // A row without a credit code shows a toast instead of opening the detail screen,
            // because that code is what the screen receives as idno.
            if (StringUtil.isNullOrEmpty(list.get(i).getCreditcode())) {
                showToast("该企业无统一社会信用代码，未能查询出信息!");
            } else {
                goToDetail(i);
            }
        }
    }

    private void goToDetail(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("idno", list.get(i).getCreditcode());
        // The name may carry HTML markup; Html.fromHtml turns it into plain text, and a null or
        // empty name becomes an empty string.
        bundle.putString("qiyename", Html.fromHtml(StringUtil.isNullOrEmpty(list.get(i).getCompany_name()) ? "" : list.get(i).getCompany_name()).toString());
        startActivity(CreditDetailActivty.class, bundle);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // Example: on page 2, pulling up makes page 3; if the box text changed since the last
        // reply, getData resets it to 1.
        isRefresh = true;
        page++;
        getData();
    }

    @Override
    protected void getData() {
        // Paging restarts when the box text differs from the key of the last accepted reply, for
        // example after editing abc to abd while on page 3.
        if (!search.getText().toString().equals(lastSearchKey)) {
            page = 1;
        }
        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/getMatchEnt");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            // pagesize is sent as a string, while page is sent as a number.
            jsonObject.put("pagesize", "20");
            jsonObject.put("searchcontent", search.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, jsonObject.toString());
        // 229 is the flag this request's reply is matched on in onRefresh(int, Object...).
        httpUtil = new HttpUtil(this, refresh, 229, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Stops the spinner and undoes a load-more advance, for example page 3 back to 2, so the
        // next pull asks for the same page; page 1 is left as it is.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        // The base handler runs first, and the spinner stops whatever the outcome.
        super.onRefresh(flag, objects);
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (flag) {
                case 229:
                    try {
                        // Rows are dropped for a first page or a new key before the reply's rows
                        // are added, so a fresh search never mixes with old results.
                        if (page == 1 || !search.getText().toString().equals(lastSearchKey)) {
                            list.clear();
                        }
                        lastSearchKey = search.getText().toString();
                        searchInfo = gson.fromJson(data, CompanySearchInfo.class);
                        list.addAll(searchInfo.getList());
                        adapter.notifyDataSetChanged();
                        ShareUserInfoUtil.getInstance(context).saveSearchHistory(searchKey);
                    } catch (Exception e) {

                    }
                    break;
            }
        } else if (page > 1) {
            // A rejected reply undoes a load-more page advance, as link() does.
            page--;
        }
    }

    @Override
    @OnClick({R.id.ac_iv_press_back, R.id.cancle_button, R.id.close_layout})
    protected void onUClick(final View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                // Clearing the text fires the watcher, which hides the clear button.
                if (search.isFocusable())
                    search.setText("");
                break;
            case R.id.cancle_button:
            case R.id.ac_iv_press_back:
                onBack();
                break;
        }
    }

    private void onBack() {
        // Same exit sequence as the start screen: empty UrlConfig.baseUrl, leave ActivityManager,
        // hide the keyboard, then finish.
        UrlConfig.baseUrl.clear();
        ActivityManager.getInstance().popOneActivity(this);
        closeKeyboard();
        finish();
    }
}
