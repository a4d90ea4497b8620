/*
 * Shows the credit search start screen: recent search keywords as tappable chips and recently
 * browsed companies as a list, both read from ShareUserInfoUtil. Typing a key and pressing search,
 * or tapping a chip, starts CreditSearchListActivity with the key and posts the same bundle on
 * EventBus. Tapping a browsed company opens CreditDetailActivty. The clear icons wipe the stored
 * history and its on-screen section, and back or cancel empty UrlConfig.baseUrl before finishing.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.CreditBrowseAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.BrowseHistory;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.AutoLinefeedLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreditSearchAcitivty extends BaseActivity {
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.close_layout)
    RelativeLayout close_layout;
    @Bind(R.id.searchLinear)
    AutoLinefeedLayout searchLinear;
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.latestSearchLayout)
    RelativeLayout latestSearchLayout;
    @Bind(R.id.latestBrowseLayout)
    RelativeLayout latestBrowseLayout;
    @Bind(R.id.cleanSearch)
    AppCompatImageView cleanSearch;
    @Bind(R.id.cleanBrowse)
    AppCompatImageView cleanBrowse;

    /**
     * Browse history rows built in initAdapter from stored ids and names and handed to the
     * adapter; goToDetail indexes into it by clicked position, and cleanBrowse empties it.
     */
    private List<BrowseHistory> list;

    private CreditBrowseAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_credit_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        showSearchData();
    }

    private void showSearchData() {
        // Removing the old chips first lets this run again after cleanSearch without duplicating
        // entries.
        searchLinear.removeAllViews();
        List<String> searchList = ShareUserInfoUtil.getInstance(context).getSearchHistory();
        if (searchList.size() == 0) {
            // Nothing in this class sets this section visible again.
            latestSearchLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < searchList.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_search_key, null);
                new ViewHolder(view).key.setText(searchList.get(i));
                searchLinear.addView(view);
                // A copy of i is captured because the listener runs later; each chip then fills
                // the box with its own keyword and searches it.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search.setText(searchList.get(finalI));
                        goToSearchList();
                    }
                });
            }
        }
    }

    @Override
    protected void initView() {
        initSearchListener();
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        List<String> browseId = ShareUserInfoUtil.getInstance(context).getBrowseHistoryId();
        List<String> browseName = ShareUserInfoUtil.getInstance(context).getBrowseHistoryName();
        // Ids and names are paired by index, so the stored name list must be at least as long as
        // the id list or get(i) throws.
        for (int i = 0; i < browseId.size(); i++) {
            BrowseHistory info = new BrowseHistory();
            info.setCompany_id(browseId.get(i));
            info.setCompany_name(browseName.get(i));
            list.add(info);
        }

        if (list.size() == 0) {
            latestBrowseLayout.setVisibility(View.GONE);
        }
        adapter = new CreditBrowseAdapter(list, context);
        // Vertical scrolling is turned off, so the rows do not scroll inside the RecyclerView
        // itself.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(this);
    }

    @Override
    public <T> void recyclerOnItemClick(T viewId, int i) {
        // viewId is cast to int, so the adapter must report an Integer; only clicks reported with
        // the recyleview id open a company.
        if ((int) viewId == R.id.recyleview) {
            goToDetail(i);
        }
    }

    private void goToDetail(int i) {
        Intent intent = new Intent();
        intent.setClass(this, CreditDetailActivty.class);
        // The detail screen receives the stored company id as idno and the name as qiyename.
        intent.putExtra("idno", list.get(i).getCompany_id());
        intent.putExtra("qiyename", list.get(i).getCompany_name());
        startActivity(intent);
    }

    private void initSearchListener() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only for IME_NULL or IME_ACTION_SEARCH with a key event attached;
                // returning false keeps the editor's default handling of the action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != event) {
                        goToSearchList();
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
                // The clear button shows only while the box holds text.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    close_layout.setVisibility(View.GONE);
                } else {
                    close_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.ac_iv_press_back, R.id.cleanSearch, R.id.cleanBrowse, R.id.close_layout, R.id.cancle_button})
    protected void onUClick(final View v) {
        switch (v.getId()) {
            case R.id.cleanSearch:
                // Stored search history is wiped, then the chip area is rebuilt from whatever the
                // store returns afterwards.
                ShareUserInfoUtil.getInstance(context).clearSearchCache();
                showSearchData();
                break;
            case R.id.cleanBrowse:
                ShareUserInfoUtil.getInstance(context).clearBrowseCache();
                // The in-memory list is emptied as well as the store, and the adapter is told so
                // the list redraws without rows.
                list.clear();
                latestBrowseLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.close_layout:
                // Setting empty text fires afterTextChanged, which hides close_layout again.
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
        // UrlConfig.baseUrl is a shared static collection; it is emptied before this screen leaves
        // ActivityManager and finishes.
        UrlConfig.baseUrl.clear();
        ActivityManager.getInstance().popOneActivity(this);
        closeKeyboard();
        finish();
    }

    private void goToSearchList() {
        Bundle bundle = new Bundle();
        // The current box text is the key, and flag carries this screen's class name.
        bundle.putString("searchKey", search.getText().toString());
        bundle.putString("flag", "CreditSearchAcitivty");
        startActivity(CreditSearchListActivity.class, bundle);
        // The same bundle is also posted on the default EventBus, so any registered Bundle
        // subscriber gets the key too.
        EventBus.getDefault().post(bundle);
    }

    /**
     * Holds the TextView of one inflated chip; the constructor binds it through ButterKnife.
     */
    class ViewHolder {

        @Bind(R.id.key)
        TextView key;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
