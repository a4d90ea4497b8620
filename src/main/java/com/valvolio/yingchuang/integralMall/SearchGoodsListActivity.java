/*
 * Searches commodities by title and shows the results in a two-column grid. The search key or the
 * search button calls getData, which posts the page, an empty genre and the current text under tag
 * 219. onRefresh replaces the shown list with the returned commodities and keeps the whole
 * response, so item clicks can read each item's pkid by position. The text watcher shows the clear
 * icon only while the box has text, and tapping the icon empties the box.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.ExchangeAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 搜索商品列表
 */
public class SearchGoodsListActivity extends BaseActivity {
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.closeIcon)
    AppCompatImageView closeIcon;
    @Bind(R.id.search)
    EditText search;

    /**
     * Backing list shared with the adapter; onRefresh clears and refills it in place so the
     * adapter sees the change.
     */
    private List<IntegralIndexInfo.GoodsInfo> list;
    private ExchangeAdapter adapter;
    /**
     * Last parsed response, kept so that item clicks can look up a pkid by position.
     */
    private IntegralIndexInfo integralIndexInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_goods_search_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        /**
         * 搜索框事件监听
         */
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches only when a key event comes with the action; for example, an Enter
                // press reports IME_NULL together with its event. Returning false marks the action
                // as not handled.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)
                        && event != null) {
                    getData();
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
                // Runs on every edit, so emptying the box, whether by the icon or by hand, hides
                // the icon again.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    closeIcon.setVisibility(View.GONE);
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void initView() {
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        Map<String, Integer> spaceValue = new HashMap<>();
        // Spacing of 10 on every side, passed to the item decoration by key name.
        spaceValue.put("left", 10);
        spaceValue.put("right", 10);
        spaceValue.put("top", 10);
        spaceValue.put("bottom", 10);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceValue));
        adapter = new ExchangeAdapter(R.layout.item_point_exchange, list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.goods:
                        // The position indexes the stored response rather than list. Both hold the
                        // same items in the same order, because onRefresh fills list from that
                        // response.
                        startActivity(new Intent(SearchGoodsListActivity.this,ExchangeDetailActivity.class)
                                .putExtra("pkid",integralIndexInfo.getCommoditys().get(position).getPkid()));
                        break;
                }
            }
        });
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.commodityList);
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("genre", "");
        // The title is read at call time. The keyboard path does not check for empty text, so it
        // can send an empty title.
        requestParams.addBodyParameter("title", search.getText().toString());
        httpUtil = new HttpUtil(this, refresh, 219, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnClick({R.id.ac_iv_press_back, R.id.closeIcon, R.id.search_button})
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()) {
            case R.id.ac_iv_press_back:
                // The back button clears UrlConfig.baseUrl and removes this activity from
                // ActivityManager before closing the keyboard and finishing.
                UrlConfig.baseUrl.clear();
                ActivityManager.getInstance().popOneActivity(this);
                closeKeyboard();
                this.finish();
                break;
            case R.id.search_button:
                // The button ignores an empty box, unlike the keyboard action, which searches with
                // whatever text is present.
                if (!StringUtil.isNullOrEmpty(search.getText().toString())) {
                    getData();
                }
                break;
            case R.id.closeIcon:
                if (search.isFocusable()) {
                    // Setting empty text also fires afterTextChanged, which hides the icon.
                    search.setText("");
                }
                break;
        }
    }

    @Override
    public void onRefresh(int type, Object... object) {
        super.onRefresh(type, object);
        if (!HttpCodeUtil.CodeUtil(context, code, message))
            return;

        switch (type) {
            case 219:
                try {
                    IntegralIndexInfo info = gson.fromJson(data, IntegralIndexInfo.class);
                    // The copy is made before list is touched. If parsing or getCommoditys fails,
                    // the exception is caught and the previous results stay on screen.
                    List<IntegralIndexInfo.GoodsInfo> goods = new ArrayList<>(info.getCommoditys());
                    integralIndexInfo = info;
                    // Each search replaces the results rather than appending to them.
                    list.clear();
                    list.addAll(goods);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
