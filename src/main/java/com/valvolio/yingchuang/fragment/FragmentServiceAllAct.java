/*
 * Shows a paged list of activities filtered by activity type, and opens an activity's detail
 * screen when a row is tapped. The constructor's type string, or the one restored from saved
 * state, picks a filter code and task id in loadData, which sends only the first request;
 * notifyData switches filters later using keys "0" to "3". getActiveList posts the page, a page
 * size of 20 and the filter code through HttpUtil. The reply reaches onRefresh, where task ids 63
 * to 66 are handled alike: page 1 replaces the list and later pages are appended. link, registered
 * through setLinkTimeOut, ends the spinner and steps a later page back.
 */
package com.valvolio.yingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.adapter.MyActionAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.entity.MainActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * The type is kept in the saved state so that it survives when the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class FragmentServiceAllAct extends BaseFragment {

    @Bind(R.id.serviceParkList)
    ListView serviceParkList;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Filled by onRefresh and read by position in onUItemClick.
     */
    private List<MainActiveInfo.PagemodelBean> activeInfos;//活动列表信息
    private MainActiveInfo mainActiveInfo;//活动列表信息

    /**
     * One of the keys "", "one", "two" or "three"; only loadData and the saved state read it.
     */
    private String type;//活动类型
    private MyActionAdapter actionAdapter;

    private boolean isRefresh;
    private String myEnumStr;
    /**
     * Chosen together with the filter and passed to HttpUtil; onRefresh handles ids 63 to 66, one
     * per filter.
     */
    private int taskId;

    public FragmentServiceAllAct() {
    }

    @SuppressLint("ValidFragment")
    public FragmentServiceAllAct(String str) {
        type = str;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The constructor's value takes precedence; only a fragment recreated through the
        // no-argument constructor reads the type back from the bundle.
        if (type == null && savedInstanceState != null)
            type = savedInstanceState.getString("type");
        setViewLayoutId(R.layout.fragment_service_all_act);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();

        initSpringView(springView);
        activeInfos = new ArrayList<>();
        actionAdapter = new MyActionAdapter(activeInfos, fActivity);

        serviceParkList.setAdapter(actionAdapter);

    }

    @Override
    protected void loadData() {
        // isFirst is inherited from the base class; the first call sends the request and sets it
        // true, so later calls do nothing. A type that matches no case keeps the current filter
        // code and task id.
        if (!isFirst) {
            switch (type) {
                case ""://全部
                    myEnumStr = "";
                    taskId = 63;
                    break;
                case "one":
                    myEnumStr = "12001";
                    taskId = 64;
                    break;
                case "two":
                    myEnumStr = "12002";
                    taskId = 65;
                    break;
                case "three":
                    myEnumStr = "12003";
                    taskId = 66;
                    break;
            }
            getActiveList();
            isFirst = true;
        }

    }

    @OnItemClick({R.id.serviceParkList})
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(fActivity, ServiceActDetailActivity.class)
                .putExtra("id", activeInfos.get(position).getId())
                .putExtra("name", activeInfos.get(position).getActivities_name()));
    }

    /**
     * 按类型重新加载活动列表
     */
    public void notifyData(String type) {
        // The list is cleared and page is reset before the request, so it reloads from page 1.
        activeInfos.clear();
        page = 1;
        // Numeric keys map to the same filters as loadData's names. Example: "2" gives filter
        // "12002" and task 65. The parameter hides the field, so the stored type does not change.
        switch (type) {
            case "0"://全部
                myEnumStr = "";
                taskId = 63;
                break;
            case "1":
                myEnumStr = "12001";
                taskId = 64;
                break;
            case "2":
                myEnumStr = "12002";
                taskId = 65;
                break;
            case "3":
                myEnumStr = "12003";
                taskId = 66;
                break;
        }
        getActiveList();
    }

    public void getActiveList() {
        // A new RequestParams is built for each call, so parameters from an earlier request do not
        // carry over.
        requestParams = new RequestParams(UrlConfig.activeList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("activitytype", myEnumStr);
        // HttpUtil receives the negation of isRefresh: true from refreshData, false from pull-down
        // and load-more.
        httpUtil = new HttpUtil(fActivity, refresh, taskId, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Ends the SpringView spinner and undoes a load-more page increase, so the next load-more asks
     * for the same page again; page 1 is left as it is.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int taskId, Object... params) {
        super.onRefresh(taskId, params);

        // The four ids share one handler because the filters differ only in task id and filter
        // code.
        switch (taskId) {
            case 66:
            case 65:
            case 64:
            case 63:
                springView.onFinishFreshAndLoad();

                try {
                    // code, message and data are inherited fields read after super.onRefresh has
                    // run.
                    if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                        // Example: pull-down sets page 1, so the old rows are dropped before the
                        // new ones are added; load-more to page 3 appends.
                        if (page == 1)
                            activeInfos.clear();
                        mainActiveInfo = gson.fromJson(data, MainActiveInfo.class);
                        for (int i = 0; i < mainActiveInfo.getPagemodel().size(); i++) {
                            activeInfos.add(mainActiveInfo.getPagemodel().get(i));
                        }
                        // An empty result hides the list and shows the base class's empty layout
                        // instead.
                        if (activeInfos.size() == 0) {
                            springView.setVisibility(View.GONE);
                            visibleLayout();
                        } else {
                            springView.setVisibility(View.VISIBLE);
                            goneLayout();
                        }
                        actionAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reloads from page 1 with isRefresh false, which is what HttpUtil receives negated.
     */
    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getActiveList();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getActiveList();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        page++;
        getActiveList();
    }
}
