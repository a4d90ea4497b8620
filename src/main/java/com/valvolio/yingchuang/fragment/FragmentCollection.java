/*
 * Shows one category of the user's collected items as a paged list, opens a detail screen for a
 * tapped item, and cancels a collection from the adapter's callback. The constructor index picks a
 * product type and a request code. getData posts a page request, and onRefresh(int, Object...)
 * receives every response, dispatching on that code: list pages (84–86), a video detail lookup
 * (134) and a cancel (175). The page, the isRefresh flag and the position field are shared between
 * the request methods and that response handler, so each is set before its request is sent.
 */
package com.valvolio.yingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnItemClick;

import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.adapter.MineCollectionAdapter;
import com.valvolio.yingchuang.entity.UserCollectionInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.ExchangeDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 收藏列表fragment
 */
@SuppressLint("ValidFragment")
public class FragmentCollection extends FragmentLoanBase implements MineCollectionAdapter.OnCollectListener {

    /**
     * Chooses the category in initData; only 0, 1 and 2 are mapped.
     */
    private int index;

    /**
     * Backs the adapter and holds every page loaded so far, so click and callback positions index
     * into it directly.
     */
    private List<UserCollectionInfo.PagemodelBean> justForTestDatas;
    private MineCollectionAdapter adapter;

    private String productType = "";
    /**
     * Sent as the request code of every list request and matched against the response code in
     * onRefresh.
     */
    private int taskId;
    /**
     * Refresh, load-more and the reload after a cancel set this true, while the first load and
     * refreshData set it false. getData passes the negation to HttpUtil.
     */
    private boolean isRefresh;
    private UserCollectionInfo userCollectionInfo;
    /**
     * Set just before the video detail or cancel request and read back when that response arrives.
     */
    private int position;

    private SchoolVideoDetailInfo detailInfo;
    private String type;

    public FragmentCollection(int index) {
        this.index = index;
    }

    /**
     * Reloads from the first page with isRefresh false, so the response replaces the list.
     */
    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getData();
    }

    @Override
    protected void initData() {
        super.initData();


        justForTestDatas = new ArrayList<>();
        adapter = new MineCollectionAdapter(justForTestDatas, fActivity);
        listView.setAdapter(adapter);

        // Index 1, for example, gives product type "4" and request code 86. Any other index leaves
        // the type "" and the code 0, which onRefresh does not handle.
        switch (index) {
            case 0:
                productType = "3";
                taskId = 85;
                page = 1;
                isRefresh = false;
                break;
            case 1:
                productType = "4";
                taskId = 86;
                page = 1;
                isRefresh = false;
                break;
            case 2:
                productType = "1";
                taskId = 84;
                page = 1;
                isRefresh = false;
                break;
        }
        // Routes the adapter's cancel action to itemCollect.
        adapter.setOnCollectOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void loadData() {
        // Only the first call fetches, because isFirst stays true afterwards.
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

        requestParams = new RequestParams(UrlConfig.noticeAndCollection);
        requestParams.addBodyParameter("curpage", page + "");
        // Pages hold at most 20 items; page numbering starts at 1.
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("prodtype", productType);
        // taskId comes back as the requestCode of onRefresh, which selects the list-page branch.
        httpUtil = new HttpUtil(fActivity, refresh, taskId, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 获取课堂视频数据
     */
    protected void getTypeData(String skillId) {

        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", skillId);
        // Code 134 routes the reply to the video branch of onRefresh, which reads the saved
        // position.
        new HttpUtil(fActivity, refresh, 134, !isRefresh, true, 1).httpPost(params);
    }


    /**
     * 列表item点击事件
     */
    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item's genre string selects the destination; a genre matching no case does nothing.
        UserCollectionInfo.PagemodelBean bean = justForTestDatas.get(position);
        switch (bean.getGenre()) {
            case "11501":
                startActivity(new Intent(fActivity, FinancingDetailActivity.class).putExtra("id",
                        justForTestDatas.get(position).getReleid()));
                break;
            case "11502":
                startActivity(new Intent(fActivity, MidDetailActivity.class).putExtra("id", justForTestDatas.get(position).getReleid())
                        .putExtra("url", UrlConfig.midWebDetail + justForTestDatas.get(position).getReleid())
                        .putExtra("describe", justForTestDatas.get(position).getBewrite()));
                break;
            case "11503":
            case "11504":
            case "11505":
                startActivity(new Intent(fActivity, ServiceProductDisplayActivity.class)
                        .putExtra("url", UrlConfig.companyCircle + justForTestDatas.get(position).getReleid())
                        .putExtra("pkid", justForTestDatas.get(position).getReleid())
                        .putExtra("genre", justForTestDatas.get(position).getGenre()));
                break;
            case "11506":
                startActivity(new Intent(fActivity, InvestUnitDetailActivity.class).putExtra("id", bean.getReleid()));
                break;
            case "11507":
                // A signed-in user's id is appended, so releid "42" with user id "7" gives
                // UrlConfig.teacher + "42&userid=7".
                startActivity(new Intent(fActivity, TeacherDetailActivity.class)
                        .putExtra("url", StringUtil.isNullOrEmpty(StringUtil.getUserId(fActivity)) ?
                                UrlConfig.teacher + bean.getReleid() :
                                UrlConfig.teacher + bean.getReleid() + "&userid=" + StringUtil.getUserId(fActivity))
                        .putExtra("teacherId", bean.getReleid()));
                break;
            case "11508":
                // remember the clicked item for the video detail response
                this.position = position;
                // No screen opens here; the choice waits for the 134 response.
                getTypeData(justForTestDatas.get(position).getReleid());
                break;
            case "11509":
                startActivity(new Intent(fActivity, ExchangeDetailActivity.class).putExtra("pkid", justForTestDatas.get(position).getReleid()));
                break;
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... obj) {
        // code, message and data are read below from the base fragment after this call. The spring
        // view's refresh or load-more is finished for every response.
        super.onRefresh(requestCode, obj);
        springView.onFinishFreshAndLoad();

        // Nothing is applied unless HttpCodeUtil accepts the response code.
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            switch (requestCode) {
                case 84:
                case 85:
                case 86:
                    try {
                        // Page 1 replaces the list, while later pages append. After a load-more
                        // from page 2 to 3, the new items follow the old ones.
                        if (page == 1) {
                            justForTestDatas.clear();
                        }
                        userCollectionInfo = gson.fromJson(data, UserCollectionInfo.class);

                        for (int i = 0; i < userCollectionInfo.getPagemodel().size(); i++) {
                            justForTestDatas.add(userCollectionInfo.getPagemodel().get(i));
                        }

                        // An empty result hides the list and shows the other layout instead.
                        if (justForTestDatas.size() == 0) {
                            springView.setVisibility(View.GONE);
                            visibleLayout();
                        } else {
                            springView.setVisibility(View.VISIBLE);
                            goneLayout();
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 134:
                    try {
                        detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);

                        type = detailInfo.getSourcetype();
                        // Any source type other than "14202" plays through FloatViewService and
                        // records the float state, returning before the detail activity is opened.
                        if (!type.equals("14202")) {
                            Intent startIntent = new Intent(getActivity(), FloatViewService.class);
                            startIntent.putExtra("type", "updataview");
                            startIntent.putExtra("mediatype", "14201");
                            startIntent.putExtra("pkid", detailInfo.getPkid());
                            startIntent.putExtra("rele", detailInfo.getRele());
                            startIntent.putExtra("isPlay", "true");
                            getActivity().startService(startIntent);

                            initFloatView(true, true);
                            return;
                        }

                        // Type "14202" opens the video detail screen for the item saved at
                        // position.
                        startActivity(new Intent(fActivity, SchoolVideoDetailActivity.class).putExtra("id", justForTestDatas.get(position).getReleid()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 175:
                        try {
                        // Removes locally the row whose cancel was confirmed, using the position
                        // stored by itemCollect.
                        justForTestDatas.remove(position);
                        adapter.notifyDataSetChanged();
                        showToast("取消成功！");

                        // When the last row is cancelled, page 1 is requested again so the empty
                        // state reflects the server.
                        if (justForTestDatas.size() == 0) {
                            page = 1;
                            isRefresh = true;
                            getData();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Stores the two flags in the "floatview" preferences; apply writes them asynchronously.
     */
    private void initFloatView(boolean isCreat, boolean isView) {
        SharedPreferences shared = getActivity().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("isView", isView);
        editor.putBoolean("isCreat", isCreat);
        editor.apply();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh: reloads page 1, so the response clears and refills the list.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // Requests the next page; because page is no longer 1, the response is appended.
        page += 1;
        getData();
    }


    @Override
    public void itemCollect(int position, UserCollectionInfo.PagemodelBean pagemodelBean) {
        // Kept so the 175 response can remove this row.
        this.position = position;
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("pkid", pagemodelBean.getId());
        requestParams.addBodyParameter("genre", pagemodelBean.getGenre());
        requestParams.addBodyParameter("releid", pagemodelBean.getReleid());
        // Code 175 routes the reply to the removal branch of onRefresh.
        httpUtil = new HttpUtil(fActivity, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }
}
