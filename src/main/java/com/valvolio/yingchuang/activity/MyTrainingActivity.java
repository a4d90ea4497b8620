/*
 * Shows a paged list of activities with pull-to-refresh and load-more. initData sets up the list
 * and requests page one. getData posts the current page with request code 201, and the reply
 * arrives in onRefresh(int, Object...). That method replaces the list on page one and appends to
 * it on later pages. Pull-down resets the page and load-more raises it before calling getData
 * again; a timeout or a rejected reply lowers the page so the next load-more asks for it again.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyTrainingAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ActivityList;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyTrainingActivity<T> extends TitleBaseActivity {

    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.listActivities)
    MyListView listActivities;
    private MyTrainingAdapter myTrainingAdapter;
    private ActivityList activityList;
    /**
     * Holds the items parsed from each reply; it is given to the adapter in initData and refilled
     * in onRefresh before notifyDataSetChanged is called.
     */
    private List<T> pageModelList;
    /**
     * True while a request comes from a pull-down or load-more gesture, and cleared in onRefresh;
     * getData passes its negation to HttpUtil, so only the first load from initData passes true
     * there.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white ,this);
        setContentView(R.layout.activity_my_training);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_left("活动报名");
        initSpringView(springView);
        pageModelList = new ArrayList<T>();
        myTrainingAdapter = new MyTrainingAdapter(pageModelList, this);
        listActivities.setAdapter(myTrainingAdapter);
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.listActivities);
        requestParams.addBodyParameter("curpage", page + "");
        // The code 201 comes back as what in onRefresh, which is how that method recognises this
        // reply.
        httpUtil = new HttpUtil(this, refresh, 201, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Undoes the increment made in onLoadmore, never going below page 1.
        if (page > 1)
            page--;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh(int what, Object... result) {
        super.onRefresh(what, result);
        springView.onFinishFreshAndLoad();
        isRefresh =false;
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            if (what == 201) {
                // Page 1 means a fresh load, so old items are dropped; on page 2, ten new items
                // after ten already shown leave twenty in the list.
                if (page == 1) {
                    pageModelList.clear();
                }
                try {
                    activityList = gson.fromJson(data, ActivityList.class);
                    for (int i = 0; i < activityList.getPageModel().size(); i++) {
                        pageModelList.add((T) activityList.getPageModel().get(i));
                    }
                    // When there are no items at all the spring view is hidden and visibleLayout
                    // is called; goneLayout reverses this once items exist.
                    if (pageModelList.size() == 0) {
                        visibleLayout();
                        springView.setVisibility(View.GONE);
                    } else {
                        goneLayout();
                        springView.setVisibility(View.VISIBLE);
                        myTrainingAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (page > 1) {
            page--;
        }
    }
    @Override
    public void onRefresh() {
        isRefresh = true;
        page=1;
        // Clearing and notifying at once empties the list on screen before the new page arrives.
        pageModelList.clear();
        myTrainingAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // The page number is raised before the request, and it is lowered again if the request
        // fails.
        page++;
        getData();
    }
}
