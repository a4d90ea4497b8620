/*
 * Lists users matching searchKey, starting with the empty key on entry and querying again on each
 * submitted search. Results replace the contents of mData, which the adapter reads directly, so
 * the list is cleared and refilled before notifyDataSetChanged. A follow tap sends follow or
 * unfollow based on the row's attention value, and its successful reply triggers a fresh search
 * with the same key rather than a change to the row. Requests share the base class's requestParams
 * and httpUtil fields and answer in onRefresh by task id.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.Task;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMsg.RecommendedListBean;
import com.valvolio.yingchuang.newMsg.UserFollowListAdapterT;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Searches users by keyword (the empty keyword lists the recommended ones). A row opens the user's
 * home page; its follow button follows, or unfollows one already followed.
 */
public class UserSearchListActivity extends TitleBaseActivity {

    /**
     * The adapter holds this same list, so change its contents rather than assigning a new list,
     * or the adapter stops seeing updates.
     */
    private List<RecommendedListBean.ListBean> mData = new ArrayList<>();
    private UserFollowListAdapterT adapter;
    /**
     * Starts empty so the first load uses the empty keyword; kept between requests so the reload
     * after a follow repeats the last search.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_user_search_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initSearView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserFollowListAdapterT(R.layout.item_follow_list, mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any reported child view other than the follow button opens the profile; which
                // children report clicks is set up by the adapter.
                RecommendedListBean.ListBean user = mData.get(position);
                if (view.getId() != R.id.follow) {
                    startActivity(new Intent(context, UserMessageActivity.class).putExtra("userId", user.getUserid()));
                } else if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                    requestParams.addBodyParameter("attentionuser", user.getUserid());
                    // A row whose attention is "10001" gets "10002"; any other value, null
                    // included, gets "10001".
                    requestParams.addBodyParameter("operate", "10001".equals(user.getAttention()) ? "10002" : "10001");
                    httpUtil = new HttpUtil(context, refresh, Task.messageFollowInfo, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
            }
        });
        getData();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Stored before getData so this request and any later reload use it.
        searchKey = query;
        closeKeyboard();
        getData();
        return super.onQueryTextSubmit(query);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.messageSearchList);
        requestParams.addBodyParameter("searchkey", searchKey);
        httpUtil = new HttpUtil(context, refresh, Task.messageSearchList, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (taskId) {
                case Task.messageSearchList:
                    // Cleared first so a new search never appends to the old results.
                    mData.clear();
                    // The current user (whose id is the token) is left out, as in the recommended list.
                    String me = getToken();
                    for (RecommendedListBean.ListBean user : gson.fromJson(data, RecommendedListBean.class).getList()) {
                        // Rows keep the server's order, minus the current user.
                        if (!user.getUserid().equals(me)) {
                            mData.add(user);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Counted after filtering, so a reply holding only the current user still
                    // shows the not-found toast.
                    if (mData.size() == 0) {
                        showToast("没有找到相关用户");
                    }
                    break;
                case Task.messageFollowInfo:
                    // Reloads the results so each row's follow state is current.
                    getData();
                    break;
            }
        }
    }
}
