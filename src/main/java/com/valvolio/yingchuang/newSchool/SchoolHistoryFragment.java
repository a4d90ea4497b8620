/*
 * Shows the user's play history from the server in a sticky-header list with pull-to-refresh,
 * load-more paging and an edit mode for selecting and deleting entries. initView creates the
 * adapter over historyList, loadData fetches the first page once, and every server reply comes
 * back through onRefresh. onRefresh tells the list request (136) from the delete request (139),
 * and a completed delete reloads page 1. The fields page and isRefresh and the adapter's sparse
 * array of checked positions are shared across these methods. Clicks arrive in onUClick, and a
 * subclass can override the hooks getHistory, deleteHistory, checkAll and pauseAll.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SchoolHistoryFragment extends BaseFragment {

    @Bind(R.id.pauseAll)
    RoundTextView pauseAll;
    @Bind(R.id.listView)
    StickyListHeadersListView listView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.checkAll)
    AppCompatCheckBox checkAll;
    @Bind(R.id.deleteAll)
    TextView deleteAll;
    @Bind(R.id.group)
    Group group;

    /**
     * The same list instance is handed to the adapter in initView, so onRefresh changes the rows
     * by clearing and appending to it, never by replacing it.
     */
    private List<SchoolHistoryInfo.SchoolhisBean> historyList;

    /**
     * Set to true for load-more and after a delete, and reset to false by refreshData and by every
     * reply in onRefresh. getHistory passes its negation to HttpUtil.
     */
    protected boolean isRefresh;

    private SchoolHistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.school_fragment_history);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both start hidden. The edit bar in group appears only when notifyUi(true) is called.
        pauseAll.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        initSpringView(springView);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setFooter(new DefaultFooter(fActivity));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void loadData() {
        // isFirst ensures that only the first loadData call fetches the list. After that, paging
        // and refresh go through onLoadmore and refreshData.
        if (!isFirst) {
            getHistory();
            isFirst = true;
        }
    }

    @Override
    protected void initView() {
        historyList = new ArrayList<>();
        historyAdapter = new SchoolHistoryAdapter(historyList, fActivity);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes historyList directly. playedtime must be a decimal string,
                // because Long.valueOf throws NumberFormatException on anything else, null
                // included.
                goDetail(historyList.get(position).getSourcetype(), historyList.get(position).getRele_id(), Long.valueOf(historyList.get(position).getPlayedtime()));
            }
        });
    }

    protected void getHistory() {
        // Sends the current page as curpage. The request code 136 makes the reply land in the 136
        // branch of onRefresh. A load-more call has isRefresh true, so HttpUtil receives false as
        // its fourth argument.
        requestParams = new RequestParams(UrlConfig.schoolHistory);
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(fActivity, refresh, 136, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Stops the spring animation and undoes the page++ from onLoadmore, so the next pull-up
        // asks for the same page again. Page 1 is never decremented.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * 删除播放历史
     */
    protected void deleteHistory() {
        List<String> pkIds = new ArrayList<>();
        // With select-all on, every loaded entry is sent. Otherwise keys 0 to size-1 of the
        // adapter's sparse array are read as list positions, and only those marked true are sent.
        if (checkAll.isChecked()) {
            for (int j = 0; j < historyList.size(); j++) {
                pkIds.add(historyList.get(j).getPkid());
            }
        } else {
            for (int i = 0; i < historyAdapter.getSparseArray().size(); i++) {
                if (historyAdapter.getSparseArray().get(i)) {
                    pkIds.add(historyList.get(i).getPkid());
                }
            }
        }

        requestParams = new RequestParams(UrlConfig.schoolHistoryDelete);
        // The ids go out as one JSON array string, for example ["a","b"]. An empty selection sends
        // [].
        requestParams.addBodyParameter("pkids", gson.toJson(pkIds.toArray()));
        httpUtil = new HttpUtil(fActivity, refresh, 139, true, true, 1);
        httpUtil.httpPost(requestParams);

    }

    /**
     * 选中或者取消选中
     */
    protected void checkAll() {
        // The box has already toggled when this runs, so its new state decides whether the adapter
        // marks every row or clears them all.
        if (checkAll.isChecked()) {
            historyAdapter.cancelAllCheck(true);
        } else {
            historyAdapter.cancelAllCheck(false);
        }
    }


    @Override
    public void onLoadmore() {
        // onRefresh resets isRefresh. The page number is rolled back if the request
        // fails.
        page++;
        isRefresh = true;
        getHistory();
    }

    @Override
    protected void refreshData() {
        // Goes back to page 1, which makes onRefresh clear the list before adding the reply.
        page = 1;
        isRefresh = false;
        getHistory();
    }

    @OnClick({R.id.pauseAll, R.id.checkAll, R.id.deleteAll})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.pauseAll:
                pauseAll();
                break;
            case R.id.checkAll:
                checkAll();
                break;
            case R.id.deleteAll:
                deleteHistory();
                break;
        }
    }

    /**
     * 全部暂停
     */
    protected void pauseAll() {

    }

    private void goDetail(String sourceType, String s, long time) {

        // Any music detail screen that is open is closed first, so only one detail screen remains
        // after the new one starts.
        ActivityManager.getInstance().finishActivity(SchoolMusicDetailActivity.class);

        // Source type 14202 opens the video detail screen, and every other value opens the music
        // detail screen. Both receive the id and the time already played.
        if (sourceType.equals("14202")) {
            startActivity(new Intent(fActivity, SchoolVideoDetailActivity.class).putExtra("id", s).putExtra("playTime", time));
        } else {
            startActivity(new Intent(fActivity, SchoolMusicDetailActivity.class).putExtra("id", s).putExtra("playTime", time));
        }
    }


    public void notifyUi(boolean isEditor) {
        // The adapter is null until initView has run, so calls that come earlier have no effect.
        if (historyAdapter == null) {
            return;
        }
        if (isEditor) {
            group.setVisibility(View.VISIBLE);
            historyAdapter.setEditor(true);
        } else {
            group.setVisibility(View.GONE);
            historyAdapter.setEditor(false);
        }

    }

    @Override
    public void onRefresh(int whichRequest, Object... objects) {
        super.onRefresh(whichRequest, objects);
        // Every reply, success or failure, stops the spring animation and clears isRefresh.
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            switch (whichRequest) {
                case 136:
                    // Page 1 replaces the list and later pages append to it. For example, rows
                    // from page 2 follow the rows already loaded from page 1.
                    if (page == 1) {
                        historyList.clear();
                    }
                    SchoolHistoryInfo historyInfo = gson.fromJson(data, SchoolHistoryInfo.class);
                    historyList.addAll(historyInfo.getSchoolhis());
                    if (historyList.size() == 0) {
                        springView.setVisibility(View.GONE);
                        visibleLayout();
                    } else {
                        springView.setVisibility(View.VISIBLE);
                        goneLayout();
                    }
                    // The selection array is rebuilt for the new list and select-all is cleared,
                    // because the rows have changed.
                    historyAdapter.initArray(historyList, historyAdapter.getSparseArray());
                    checkAll.setChecked(false);
                    break;
                case 139:

                    showToast("删除成功！");
                    // After a delete the list reloads from page 1. isRefresh is set to true, so
                    // HttpUtil receives false for this reload.
                    page = 1;
                    isRefresh = true;
                    getHistory();
                    break;
            }
        } else if (whichRequest == 136 && page > 1) {
            page--;
        }
    }


    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // super.onUserEvent fills eventBundle, which the flag is read from.
        switch (eventBundle.getString("flag")) {
            case "SchoolHistoryAdapter":
                // Each checked entry adds 1 and each unchecked entry subtracts 1, and select-all
                // is ticked only when the total equals the list size. For example, 3 of 3 checked
                // gives 3 and ticks it, while 2 of 3 gives 1 and clears it.
                int k = 0;
                SparseArray<Boolean> sparseArray = historyAdapter.getSparseArray();
                for (int j = 0; j < sparseArray.size(); j++) {
                    if (sparseArray.get(j)) {
                        k++;
                    } else {
                        k--;
                    }
                }
                if (k == historyList.size()) {
                    checkAll.setChecked(true);
                } else {
                    checkAll.setChecked(false);
                }
                break;
        }
    }
}
