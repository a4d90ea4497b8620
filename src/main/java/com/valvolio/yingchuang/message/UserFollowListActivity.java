/*
 * Shows two lists, the users already followed and a list of recommended users, and lets a follow
 * operation be posted for a row in either list. onResume and pull-to-refresh each post two
 * requests: tag 209 for the followed list and tag 210 for the recommended list. A follow-button
 * tap posts a tag 208 request. Every response arrives in onRefresh(int, Object...), which switches
 * on the tag, refills mData or mData2 in place and notifies the matching adapter. curPosition and
 * isRecommended carry the tapped row and its list from the tap to the 208 response.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.adapter.UserFollowListAdapter;
import com.valvolio.yingchuang.message.bean.MessageFollowList;
import com.valvolio.yingchuang.newMsg.RecommendedListBean;
import com.valvolio.yingchuang.newMsg.UserFollowListAdapterT;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class UserFollowListActivity extends TitleBaseActivity {

    @Bind(R.id.recyleview)
    RecyclerView recyclerView;

    private UserFollowListAdapter adapter;

    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Backs adapter. It is created once in initData and afterwards only cleared, filled or shrunk
     * in place, so the adapter keeps seeing the same list.
     */
    private List<MessageFollowList.FollowBean> mData;

    private MessageFollowList followList;

    /**
     * Set true by pull-to-refresh and never reset here; getData passes its negation to HttpUtil.
     */
    protected boolean isRefresh;

    /**
     * True when the pending tag 208 request came from the followed list and false when it came
     * from the recommended list; it chooses which list the response removes a row from.
     */
    private boolean isRecommended;

    /**
     * Index of the row whose follow button was last tapped, read back when the 208 response
     * arrives.
     */
    private int curPosition;
    /**
     * Backs adapter2 with the filtered recommended users; like mData, it is only changed in place.
     */
    private List<RecommendedListBean.ListBean> mData2;

    private RecommendedListBean followList2;
    @Bind(R.id.recyleview2)
    RecyclerView recyclerView2;

    private UserFollowListAdapterT adapter2;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.null_layout)
    RelativeLayout null_layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_user_follow);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_left("关注列表");
        // Both lists must exist before initAdapter, because the adapters are built around these
        // exact instances.
        mData = new ArrayList<>();
        mData2 = new ArrayList<>();
        initSpringView(springView);
        // Must run before the listener calls below, since it creates adapter and adapter2.
        initAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow://关注按钮
                        // When no mobile number is stored, the user is sent to bind a phone and no
                        // request is posted.
                        if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                            context.startActivity(new Intent(context, BindPhoneActivity.class));
                            return;
                        }
                        // Example: tapping follow on row 3 of the followed list stores curPosition
                        // 3 and isRecommended true, then posts that row's attentionuser with
                        // operate 10002; the 208 response later removes mData[3].
                        curPosition = position;
                        isRecommended = true;
                        requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                        requestParams.addBodyParameter("attentionuser", mData.get(position).getAttentionuser());
                        requestParams.addBodyParameter("operate", "10002");
                        httpUtil = new HttpUtil(context, refresh, 208, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                    default:
                        // Any other child view of the row opens UserMessageActivity with the
                        // followed user's id as userId.
                        String attentionuser = mData.get(position).getAttentionuser();
                        Intent intent = new Intent();
                        intent.setClass(UserFollowListActivity.this, UserMessageActivity.class);
                        intent.putExtra("userId", attentionuser);
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow://关注按钮
                        if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
                            context.startActivity(new Intent(context, BindPhoneActivity.class));
                            return;
                        }
                        // Same flow for the recommended list, but it posts the row's userid with
                        // operate 10001 and marks isRecommended false.
                        isRecommended = false;
                        curPosition = position;
                        requestParams = new RequestParams(UrlConfig.messageFollowInfo);
                        requestParams.addBodyParameter("attentionuser", mData2.get(position).getUserid());
                        requestParams.addBodyParameter("operate", "10001");
                        httpUtil = new HttpUtil(context, refresh, 208, true, true, 1);
                        httpUtil.httpPost(requestParams);
                        break;
                    default:
                        String userId = mData2.get(position).getUserid();
                        Intent intent = new Intent();
                        intent.setClass(UserFollowListActivity.this, UserMessageActivity.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload whenever the activity returns to the front, including after
        // UserMessageActivity or BindPhoneActivity closes.
        getData();
        RecommendedUser();
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserFollowListAdapter(R.layout.item_follow_list, mData);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, neither RecyclerView dispatches nested scroll events to its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        // The recommended list uses the same row layout as the followed list, but with its own
        // adapter type.
        adapter2 = new UserFollowListAdapterT(R.layout.item_follow_list, mData2);
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // Registering this activity makes a pull on SpringView call onRefresh().
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * 绑定的点击事件
     */
    @Override
    @OnClick({R.id.search})
    protected void onUClick(View id) {
        // Only the search view is bound to this handler; any other id falls through and does
        // nothing.
        switch (id.getId()) {
            case R.id.search://搜索
                startActivity(new Intent(this, UserSearchListActivity.class));
                break;
        }
    }

    /**
     * 下拉刷新时触发
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes both the 209 and 210 responses clear their lists before
        // refilling; both requests are then posted again.
        isRefresh = true;
        page = 1;
        getData();
        RecommendedUser();
    }

    /**
     * 我的关注列表
     */
    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.messageFollowList);
        // The page is sent as a string in curpage. The 209 response replaces mData when page is 1
        // and appends to it otherwise.
        requestParams.addBodyParameter("curpage", "" + page);
        // The fourth argument is true until the first pull-to-refresh and false from then on.
        httpUtil = new HttpUtil(context, refresh, 209, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void RecommendedUser() {
        requestParams = new RequestParams(UrlConfig.messageSearchList);
        // Sends an empty searchkey; the results of this search fill the recommended list.
        requestParams.addBodyParameter("searchkey", "");
        httpUtil = new HttpUtil(context, refresh, 210, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int flag, Object... params) {
        super.onRefresh(flag, params);
        // The pull animation stops on every response, before the result code is checked, so it
        // also ends when the request fails.
        springView.onFinishFreshAndLoad();
        // Nothing below runs unless CodeUtil accepts the response's code and message.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (flag) {
                case 209:
                    try {
                        if (page == 1)
                            mData.clear();
                        // Parses data into MessageFollowList and appends its entries. A parse
                        // exception is caught below, so the adapter is not notified.
                        followList = gson.fromJson(data, MessageFollowList.class);
                        mData.addAll(followList.getList());
                        // An empty list shows null_layout, notifies the adapter and returns.
                        if (mData.size() == 0) {
                            visibleLayout();
                            null_layout.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            goneLayout();
                            null_layout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The follow operation succeeded: the tapped row is removed from the list it came
                // from, then onRefresh() reloads both lists from page 1.
                case 208:
                    try {
                        if (isRecommended) {
                            mData.remove(curPosition);
                            adapter.notifyDataSetChanged();
                            onRefresh();
                        } else {
                            mData2.remove(curPosition);
                            adapter2.notifyDataSetChanged();
                            onRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 210:
                    try {
                        // getToken is called when token is empty, before token is compared with
                        // each user id below.
                        if (StringUtil.isNullOrEmpty(token)) {
                            getToken();
                        }
                        if (page == 1)
                            mData2.clear();
                        followList2 = gson.fromJson(data, RecommendedListBean.class);
                        // Entries are kept only while the information switch is on, and then only
                        // those whose userid differs from token and whose attention is not
                        // "10001". With the switch off, mData2 stays empty after a page-1 clear.
                        if (AppConfigure.getInstens().getIsOpenInformation(context)) {
                            for (int i = 0; i < followList2.getList().size(); i++) {
                                if (!followList2.getList().get(i).getUserid().equals(token) && !followList2.getList().get(i).getAttention().equals("10001")){
                                    mData2.add(followList2.getList().get(i));
                                }
                            }

                        }

                        // The heading above the recommended list is hidden when no entry passed
                        // the filter or the switch is off.
                        if (mData2.size() == 0 || !AppConfigure.getInstens().getIsOpenInformation(context)) {
                            title.setVisibility(View.GONE);
                        } else {
                            title.setVisibility(View.VISIBLE);
                        }

                        adapter2.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any exception while parsing or filtering is printed; mData2 keeps the
                        // entries added so far, and adapter2 is not notified.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
