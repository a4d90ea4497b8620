/*
 * Lists the current user's sub-accounts and lets the user unbind one, reusing the list, refresh
 * and empty-layout machinery of InvestUnitListActivity. A tap in ColleagueAdapter records a row
 * position and opens a confirmation dialog, and the dialog's confirmation comes back as another
 * event that triggers the unbind request. HTTP results return to onRefresh tagged 123 for the list
 * and 124 for the unbind; a successful unbind reloads the list.
 */
package com.valvolio.yingchuang.newMember;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.InvestUnitListActivity;
import com.valvolio.yingchuang.util.HttpCodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Reuses the investment-unit list layout but hides its filter group and call button in initData.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ColleagueActivity extends InvestUnitListActivity {

    /**
     * The same list object is handed to the adapter, so it is updated in place and then followed
     * by notifyDataSetChanged.
     */
    private List<ColleagueInfo.UsersBean> dataList;
    private ColleagueAdapter adapter;
    private ColleagueInfo colleagueInfo;

    /**
     * Row chosen by the last adapter event; the confirm event reads it later, so it must still
     * point at the row the dialog was opened for.
     */
    private int position = 0;

    private MemberDialogUtil dialogUtil;

    @Override
    protected void initData() {
        super.initData();
        radioGroup.setVisibility(View.GONE);
        callPhone.setVisibility(View.GONE);

        // The dialog helper is created once and reused for every unbind confirmation.
        dialogUtil = new MemberDialogUtil<>(context);
    }

    @Override
    protected void initView() {
        setTool_bar_tx_left("我的同事");

        // The list and adapter must exist before getData runs, because getData clears the list and
        // notifies the adapter.
        dataList = new ArrayList<>();
        adapter = new ColleagueAdapter(dataList, context);
        listView.setAdapter(adapter);

        getData();
    }


    @Override
    protected void getData() {
        // Clearing before each request makes a reload replace the rows instead of appending to
        // them.
        dataList.clear();
        adapter.notifyDataSetChanged();
        requestParams = new RequestParams(UrlConfig.sonAccount);

        // Flag 123 routes the list response to the matching case in onRefresh.
        httpUtil = new HttpUtil(this, refresh, 123, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }


    private void relieveAbout(String id) {
        requestParams = new RequestParams(UrlConfig.relieveSonAccount);
        requestParams.addBodyParameter("id", id);
        // Flag 124 routes the unbind response to onRefresh, which then reloads the list.
        httpUtil = new HttpUtil(this, refresh, 124, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // eventBundle is read after super.onUserEvent. The "flag" value tells which component sent
        // the event: the adapter (start of an unbind) or the dialog (confirmation).
        if (eventBundle.getString("flag").equals("ColleagueAdapter")) {
            position = eventBundle.getInt("position");
            dialogUtil.createSure();
            dialogUtil.setSureTitle("确定解除绑定？");
        } else if (eventBundle.getString("flag").equals("MemberDialogUtil")) {
            // Uses the position stored by the earlier adapter event to find the sub-account id to
            // unbind.
            relieveAbout(dataList.get(position).getId());
        }
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        code = (int) objects[0];
        data = (String) objects[1];
        message = (String) objects[2];

        // Nothing below runs unless HttpCodeUtil accepts the response code.
        if (HttpCodeUtil.CodeUtil(this, code,message)) {
            switch (flag) {
                case 123:
                    try {
                        isRefresh = false;
                        colleagueInfo = gson.fromJson(data, ColleagueInfo.class);
                        dataList.addAll(colleagueInfo.getUsers());
                        // The list was cleared in getData, so a size of zero after addAll means
                        // the server returned no users, and the empty layout is shown instead of
                        // the list.
                        if (dataList.size() == 0) {
                            springView.setVisibility(View.GONE);
                            visibleLayout();
                        } else {
                            springView.setVisibility(View.VISIBLE);
                            goneLayout();
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, so the list stays empty and the
                        // previous layout stays visible.
                        e.printStackTrace();

                    }
                    break;
                case 124:
                    // Setting isRefresh to true changes the flag that the following getData call
                    // passes to HttpUtil.
                    isRefresh = true;
                    showToast("解除成功");
                    dialogUtil.dialogDismiss();
                    getData();
                    break;
            }
        }
    }

}
