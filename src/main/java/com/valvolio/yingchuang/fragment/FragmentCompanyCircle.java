/*
 * Shows a paged list of company circle entries, filtered by a genre chosen from the constructor
 * flag, and opens a display screen for a tapped entry. getData posts the current page with the
 * chosen genre and request code. onRefresh(int, Object...) accepts only codes 53 and 54, clearing
 * the list on page 1 and appending otherwise. Pull-to-refresh resets the page to 1, and load-more
 * increments it.
 */
package com.valvolio.yingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.adapter.ServiceCompanyCircleAdapter;
import com.valvolio.yingchuang.entity.CompanyCircleInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 企业圈列表
 */
@SuppressLint("ValidFragment")
public class FragmentCompanyCircle  extends FragmentLoanBase {

    //数据加载容器
        private List<CompanyCircleInfo.PagemodelBean> justForTestDatas;
    //适配器
        private ServiceCompanyCircleAdapter adapter;
    //判断标识
        private boolean isRefresh;
    //请求加载码
    private int taskId;
    //请求所需参数
    private String type = "";

    /**
     * Only "product" and "tech" are mapped in initData.
     */
    private String flag = "";

    private CompanyCircleInfo companyCircleInfo;

    public FragmentCompanyCircle(String flag) {
        this.flag = flag;
    }

    /**
     * 列表item点击事件
     */
    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped entry's pkid is both appended to the display URL and passed on its own.
        startActivity(new Intent(fActivity, ServiceProductDisplayActivity.class)
                .putExtra("url", UrlConfig.companyCircle + justForTestDatas.get(position).getPkid())
                .putExtra("pkid", justForTestDatas.get(position).getPkid()));
    }

    /**
     * 刷新
     */
    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getData();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();

        justForTestDatas = new ArrayList<>();
        adapter = new ServiceCompanyCircleAdapter(justForTestDatas, fActivity);
        listView.setAdapter(adapter);

        // "product" sends an empty genre with code 53, and "tech" sends "11206" with code 54; both
        // fetch at once. Any other flag sets nothing and fetches nothing here.
        switch (flag) {
            case "product":
                type = "";
                taskId = 53;
                getData();
                break;
            case "tech":
                type = "11206";
                taskId = 54;
                getData();
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void loadData() {
        if (!isFirst) {
            getData();
            isFirst = true;
        }
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {

        requestParams = new RequestParams(UrlConfig.serviceCompanyCircle);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", type);
        // taskId returns as the requestCode that onRefresh matches.
        httpUtil = new HttpUtil(fActivity, refresh, taskId, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int requestCode, Object... obj) {
        super.onRefresh(requestCode, obj);

        switch (requestCode) {
            case 53:
            case 54:


                // The spring view's loading is finished only for this fragment's own request
                // codes.
                springView.onFinishFreshAndLoad();

                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {

                    try {
                        // Page 1 replaces the list, while later pages append to it.
                        if (page == 1) {
                            justForTestDatas.clear();
                        }
                        companyCircleInfo = gson.fromJson(data, CompanyCircleInfo.class);

                        for (int i = 0; i < companyCircleInfo.getPagemodel().size(); i++) {
                            justForTestDatas.add(companyCircleInfo.getPagemodel().get(i));
                        }

                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1, replacing the list once the response arrives.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        // Advances to the next page; its response is appended.
        isRefresh = true;
        page += 1;
        getData();
    }
}
