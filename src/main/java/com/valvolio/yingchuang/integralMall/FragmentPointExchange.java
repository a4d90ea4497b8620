/*
 * Shows a two-column grid of goods for one genre, fetched page by page with a POST to the
 * commodity list endpoint and kept in a list the adapter reads directly. Pulling down calls
 * onRefresh(), which resets page to 1, and pulling up calls onLoadmore(), which advances it; both
 * go through getData. The reply arrives in onRefresh(int, ...) under tag 219, and a rejected reply
 * or a timeout in link steps page back. A scroll listener toggles a back-to-top button, and the
 * first loadData posts an event flagged FragmentPointExchange.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.ExchangeAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.RecyclerViewSpacesItemDecoration;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class FragmentPointExchange extends BaseFragment {

    @Bind(R.id.recyleview)
    RecyclerView recyclerView;

    @Bind(R.id.ivTop)
    AppCompatImageView ivTop;

    @Bind(R.id.springView)
    SpringView springView;

    private ExchangeAdapter adapter;
    private List<IntegralIndexInfo.GoodsInfo> list;
    private IntegralIndexInfo integralIndexInfo;
    private String title = "";
    private String genre = "";
    private GridLayoutManager gridLayoutManager;
    /**
     * Set on every pull and passed negated to HttpUtil; it starts false, so a request sent before
     * any pull passes true.
     */
    private boolean isRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_point_exchange);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The spring view is set up before the adapter, and neither step sends a request, so goods
        // arrive only through notifyData or a pull.
        initSpringView(springView);
        initAdapter();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The fragment itself is the listener, so pulls land in onRefresh() and onLoadmore()
        // below.
        springView.setListener(this);
        springView.setFooter(new MyCustomFooterGrey(fActivity));
        springView.setHeader(new MyCustomHeaderGrey(fActivity));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * The fragment has no view yet here, so only title and genre are stored and no request is
     * sent.
     */
    public static FragmentPointExchange newInstance(String message, String flag) {
        FragmentPointExchange fragment = new FragmentPointExchange();
        fragment.title = message;
        fragment.genre = flag;
        return fragment;
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // A spacing of 10 on every side of each cell, passed to the decoration keyed by side name.
        HashMap<String, Integer> values = new HashMap<>();
        values.put("bottom", 10);
        values.put("left", 10);
        values.put("right", 10);
        values.put("top", 10);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(values));
        adapter = new ExchangeAdapter(R.layout.item_point_exchange, list);
        adapter.openLoadAnimation();
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the goods child open the detail screen, which receives the pkid of
                // the item at that adapter position in list.
                if (view.getId() == R.id.goods) {
                    startActivity(new Intent(getActivity(), ExchangeDetailActivity.class).putExtra("pkid", list.get(position).getPkid()));
                }
            }
        });
        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                View viewByPosition = gridLayoutManager.findViewByPosition(firstVisibleItem);
                //计算滑动的距离
                int toH = firstVisibleItem * viewByPosition.getHeight() - viewByPosition.getTop();
                if (toH > 0) {
                    //显示置顶按钮
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    //隐藏置顶按钮
                    ivTop.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick(R.id.ivTop)
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.ivTop:
                // Posting defers the jump to a later pass of the UI thread's queue instead of
                // running it inside the click handler.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                });
                break;
        }
    }

    /**
     * Replaces the genre used by getData and sends a request at once with the current page; page
     * is not reset here.
     */
    public void notifyData(String message, String flag) {
        this.title = message;
        this.genre = flag;
        getData();
    }

    @Override
    protected void loadData() {
        // Posts the event only on the first call; once isFirst is set, later calls do nothing.
        if (!isFirst) {
            Bundle mBundle = new Bundle();
            mBundle.putString("flag", "FragmentPointExchange");
            EventBus.getDefault().post(new EventBusInfo(mBundle));
            isFirst = true;
        }
    }

    @Override
    protected void getData() {
        // A new request is built on each call, so the page and genre sent are those current at
        // call time; 219 is the tag onRefresh(int, ...) matches.
        requestParams = new RequestParams(UrlConfig.commodityList);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("genre", genre);
        httpUtil = new HttpUtil(getActivity(), refresh, 219, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // On timeout the pull animation is ended and a load-more's page step is undone; page 1 is
        // left as is.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int i, Object... objects) {
        super.onRefresh(i, objects);
        springView.onFinishFreshAndLoad();
        // Only a reply that HttpCodeUtil accepts is parsed; otherwise page is stepped back, so
        // after a failed load of page 3 the next load-more asks for page 3 again.
        if (HttpCodeUtil.CodeUtil(getActivity(), code, message)) {
            switch (i) {
                case 219:
                    try {
                        integralIndexInfo = gson.fromJson(data, IntegralIndexInfo.class);
                        // An empty page only shows a toast; the list is still handled below, which
                        // matters when page 1 comes back empty.
                        if (integralIndexInfo.getCommoditys().size() == 0) {
                            showToast("没有更多数据...");
                        }
                        // Page 1 replaces the list and any later page is appended, so a pull-down
                        // never leaves old goods in the grid.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(integralIndexInfo.getCommoditys());
                        // With no goods at all, the empty layout replaces the spring view and the
                        // adapter is not notified.
                        if (list.size() == 0) {
                            visibleLayout();
                            springView.setVisibility(View.GONE);
                            return;
                        } else {
                            goneLayout();
                            springView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadmore() {
        // Both pulls set isRefresh before the request; onLoadmore increments page first, so from
        // page 1 it requests page 2.
        isRefresh = true;
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }
}
