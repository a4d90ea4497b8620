/*
 * Pages through one credit list chosen by the "flag" extra. initData picks the job or news adapter
 * from the flag and loads page 1. Pull-to-refresh resets page to 1, and load-more increases it
 * before calling getData. onRefresh undoes that increase when the server rejects the request, and
 * link undoes it on a connection time-out. A successful first page replaces the list; later pages
 * are appended.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.CreditInfoAdapter;
import com.valvolio.yingchuang.adapter.CreditJobAdapter;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.CompanyCreditInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The full list behind a "more" link of the credit pages, 20 rows a page. The "flag" extra picks
 * it: "job" and "news" are all job postings and all news, "zpxx" and "qyyq" the job postings and
 * the news of the company whose credit code is the "idno" extra. A row opens its page in
 * CreditWebActivity, as on CreditMainActivity.
 */
public class CreditListActivity extends TitleBaseActivity {
    private SpringView springView;
    private List<Object> list = new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Fixed in initData. It decides the adapter, which list of the answer is read, how a row is
     * cast on click and which exhibition code the page link carries.
     */
    private boolean isJob;
    /**
     * False only for the first load. It is set after the first pull or load-more and never reset.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_credit_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center(getIntent().getStringExtra("title"));
        String flag = getIntent().getStringExtra("flag");
        // "job" and "zpxx" show job postings; every other flag, missing ones included, shows news.
        isJob = "job".equals(flag) || "zpxx".equals(flag);
        adapter = isJob ? new CreditJobAdapter(list, context) : new CreditInfoAdapter(list, context);
        adapter.setRecyclerClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        springView = findViewById(R.id.springView);
        initSpringView(springView);
        getData();
    }

    @Override
    protected void getData() {
        String flag = getIntent().getStringExtra("flag");
        String path;
        int taskId;
        // A flag that matches none of the cases, or is missing, falls through to all news with
        // task 232. onRefresh handles every task id the same way.
        if ("zpxx".equals(flag)) {
            path = "/companyCredit/job";
            taskId = 238;
        } else if ("qyyq".equals(flag)) {
            path = "/companyCredit/companynews";
            taskId = 237;
        } else if ("job".equals(flag)) {
            path = "/companyCredit/homejob";
            taskId = 231;
        } else {
            path = "/companyCredit/homenews";
            taskId = 232;
        }
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("page", page);
            parameters.put("pagesize", "20");
            // idno is sent only when present, which matters for the company-specific "zpxx" and
            // "qyyq" lists.
            if (getIntent().getStringExtra("idno") != null) {
                parameters.put("idno", getIntent().getStringExtra("idno"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, path);
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, parameters.toString());
        // The fourth argument is true for the first load and false once a pull or load-more has
        // happened.
        httpUtil = new HttpUtil(context, refresh, taskId, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Undoes the page++ of a load-more that timed out, so the next attempt asks for the same
        // page. Page 1 is never lowered.
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // The page is raised before the request. For example, a failed load from page 2 asks for 3
        // and is set back to 2 by onRefresh or link.
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        springView.onFinishFreshAndLoad();
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            if (page > 1)
                page--;
            return;
        }
        CompanyCreditInfo info = gson.fromJson(data, CompanyCreditInfo.class);
        // Page 1 replaces the rows, so a refresh does not duplicate them; any later page is
        // appended.
        if (page == 1) {
            list.clear();
        }
        List<?> rows = isJob ? info.getJobinfo() : info.getNewsinfo();
        // A null list in the answer leaves the rows as they were, but the adapter is still
        // notified.
        if (rows != null) {
            list.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public <T> void recyclerOnItemClick(T t, int position) {
        // A negative position means no row, so the click is ignored.
        if (position < 0) {
            return;
        }
        // The cast holds because the list only ever receives rows of the type isJob selected.
        String id = isJob ? ((CompanyCreditInfo.JobInfo) list.get(position)).getId()
                : ((CompanyCreditInfo.NewsInfo) list.get(position)).getId();
        Bundle bundle = new Bundle();
        // The exhibition parameter is 10007 for a job posting and 10008 for a news item.
        bundle.putString("url", UrlConfig.PBLIC_HOME2 + "/app/spider/particularsapp.jsp?id=" + id
                + "&exhibition=" + (isJob ? "10007" : "10008"));
        startActivity(CreditWebActivity.class, bundle);
    }
}
