/*
 * Shows a paged list in one of two modes picked by the "flag" extra. With the extra, it loads the
 * user's other publications from the userInnerOther address, page by page, under request code 143;
 * without it, it only sets a park-service adapter on the list. Pull-down and pull-up on the
 * SpringView set page and call getData, and onRefresh merges each reply into the list shared with
 * the adapter. A failed or timed-out load-more steps page back, and an EventBus event flagged
 * "MineOtherPublishAdapter" reloads from the first page.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MineOtherPublishAdapter;
import com.valvolio.yingchuang.adapter.ServiceParkAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserInnerOtherInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ServiceParkActivity<T> extends TitleBaseActivity {

    @Bind(R.id.serviceParkList)
    ListView serviceParkList;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Backing list for whichever adapter is set; replies add to it and the adapter is then told to
     * redraw.
     */
    private List<T> list;

    /**
     * True while a user-started refresh or load-more is pending. getData passes its negation to
     * HttpUtil, so the first load sends true and a pull sends false.
     */
    private boolean isRefresh;
    private String url; // 接口地址
    /**
     * Request code for the reply; 143 is the only case onRefresh handles.
     */
    private int taskId;
    private MineOtherPublishAdapter adapter;
    private ServiceParkAdapter parkAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_service_park);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        list = new ArrayList<>();


        // 我的其他发布请求
        if(getIntent().getStringExtra("flag") != null){
            setTool_bar_tx_center("其他发布");
            url = UrlConfig.userInnerOther;
            taskId = 143;
            adapter = new MineOtherPublishAdapter(list,context);
            serviceParkList.setAdapter(adapter);
            getData();
            // Admin users get only an empty-state text with the action button hidden; other users
            // keep the button, labeled for publishing.
            if(StringUtil.getUserType(context).equals("adminuser")){
                setEmptyDescribe("您当前还未收到任何其他发布申请");
                refreshData.setVisibility(View.GONE);
            }else{
                setEmptyDescribe("您当前还未发布其他发布");
                setrefreshDataTx("发布信息");
            }
        }else{
            setTool_bar_tx_center("园区服务");
            parkAdapter = new ServiceParkAdapter(list,context);
            serviceParkList.setAdapter(parkAdapter);
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("curpage",page+"");

        httpUtil = new HttpUtil(context,refresh,taskId,!isRefresh,true,1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Timeout callback registered through setLinkTimeOut. It stops the spinner and undoes a
     * load-more's page step, so if page 3 times out, page goes back to 2 and the next pull asks
     * for 3 again.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    protected void refreshData() {
        Bundle bundle = new Bundle();
        bundle.putString("flag","ServiceParkActivity");
        EventBus.getDefault().post(new EventBusInfo(bundle));

        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void onRefresh(int requestCode, Object... arr) {
        super.onRefresh(requestCode, arr);
        isRefresh = false;
        springView.onFinishFreshAndLoad();
        if(HttpCodeUtil.CodeUtil(context,code,message)){
            // A first-page reply replaces the list instead of appending, so a pull-down does not
            // duplicate rows.
            if(page == 1){
                list.clear();
            }
            switch (requestCode){
                case 143 :
                    UserInnerOtherInfo info = gson.fromJson(data,UserInnerOtherInfo.class);
                    if(info.getPagemodel().size() > 0){
                        list.addAll((Collection<? extends T>) info.getPagemodel());
                    }

                    // An empty list after merging hides the list and shows the empty layout
                    // instead.
                    if(list.size() == 0){
                        springView.setVisibility(View.GONE);
                        visibleLayout();
                    }else{
                        goneLayout();
                        springView.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }else if(page > 1){
            page--;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // Each pull-up asks for the next page, for example from 1 to 2; link or a rejected reply
        // undoes the step.
        page++;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The other-publish adapter listens on EventBus; it goes with this screen.
        if (adapter != null && EventBus.getDefault().isRegistered(adapter)) {
            EventBus.getDefault().unregister(adapter);
        }
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // eventBundle is the base field holding the event's bundle; only the
        // "MineOtherPublishAdapter" flag causes a reload here.
        String flag = eventBundle.getString("flag");
        switch (flag){
            case "MineOtherPublishAdapter" :
                page = 1;
                isRefresh = true;
                getData();
                break;
        }
    }
}
