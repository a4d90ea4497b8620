/*
 * Reuses the parent list screen for two kinds of applications chosen by the type extra. initData
 * looks up the empty-state views and retry buttons, then sets the request url, task id, title and
 * empty-state texts for that type. onRefresh reads the code, data and message straight from the
 * callback arguments, ends the refresh indicators, and on an accepted response switches between
 * the empty-state layout and the list according to dataList.
 */
package com.valvolio.yingchuang.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.ArrayList;

public class UserInnerExtraActivity extends UserInnerActivity{

    @Override
    protected void initData() {
        empty_linear = (LinearLayout) findViewById(R.id.empty_linear);
        refreshData = (Button)findViewById(R.id.refreshData);
        refreshData1 = (Button)findViewById(R.id.refreshData1);
        empty_image = (AppCompatImageView)findViewById(R.id.empty_image);
        empty_describe = (TextView)findViewById(R.id.empty_describe);
        // Each retry button calls its own inherited refresh method.
        refreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        refreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        refreshData1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData1();
            }
        });

        setEmptyDescribe("您暂未发布需求或供应信息");

        initSpringView(springView);
        type = getIntent().getStringExtra("type");
        // type must be non-null, as switching on a null String throws NullPointerException; a
        // value other than the two cases leaves url and taskId as inherited.
        switch (type){
            case "park":
                url = UrlConfig.userInnerPark;
                taskId = 180;
                setTool_bar_tx_center("园区入驻");
                // The admin branch and the other branch differ only in the empty-state
                // description; both set the same retry button text.
                if(StringUtil.getUserType(context).equals("adminuser")){
                    setEmptyDescribe("您当前还未收到任何园区入驻申请信息");
                    setrefreshDataTx("浏览园区服务");
                } else {
                    setEmptyDescribe("您还未申请任何园区入驻");
                    setrefreshDataTx("浏览园区服务");
                }
                break;
            case "cooperation":
                url = UrlConfig.userCooperation;
                taskId = 181;
                setTool_bar_tx_center("活动合作");
                if(StringUtil.getUserType(context).equals("adminuser")){
                    setEmptyDescribe("您当前还未收到任何活动合作申请信息");
                    setrefreshDataTx("浏览园区服务");
                }else {
                    setEmptyDescribe("您还未申请任何活动合作");
                    setrefreshDataTx("浏览园区服务");
                }
                break;
        }

        listView.setDivider(ContextCompat.getDrawable(context,R.drawable.line_vertical));
        listView.setDividerHeight(DimensUtil.getDimensValue(R.dimen.y20));
        dataList = new ArrayList<>();
    }

    @Override
    public void onRefresh(int taskId, Object... objectData) {
        // The callback arguments are expected in the order code (Integer), data, message; other
        // types make these casts throw ClassCastException.
        code = (Integer) objectData[0];
        data = (String) objectData[1];
        message = (String) objectData[2];
        // Refresh and load indicators stop before the code check, so a rejected response still
        // ends them.
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        if(HttpCodeUtil.CodeUtil(context,code,message)){
            // Page 1 means a fresh load, so previous entries are cleared first.
            if(page == 1){
                dataList.clear();
            }
            if(dataList.size() == 0){
                visibleLayout();
                springView.setVisibility(View.GONE);
            } else {
                goneLayout();
                springView.setVisibility(View.VISIBLE);
            }
        }
    }
}
