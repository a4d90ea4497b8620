/*
 * Region picker for substations. It shows the stored location text, then fills an expandable list
 * of provinces and their cities. The data comes from a cached JSON response less than a day old
 * or, failing that, from a POST request whose reply arrives through onRefresh with tag 185. Both
 * paths parse the JSON into PolicyFilterAddressInfo, append its areas to the list the adapter was
 * built with, build the per-province grid adapters, refresh and expand every group. A progress
 * dialog shown in initData is dismissed when either path finishes.
 */
package com.valvolio.yingchuang.substation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

public class SubstationAddressActivity extends TitleBaseActivity {

    @Bind(R.id.locationAddress)
    TextView locationAddress;
    @Bind(R.id.addressList)
    ExpandableListView addressList;

    private SubstationAreaAdapter areaAdapter;
    private List<PolicyFilterAddressInfo.AreaBean> areaBeans;
    private PolicyFilterAddressInfo areaInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.substation_activity);
        super.onCreate(savedInstanceState);
    }

    /**
     * Whole days since the address data was cached; set in setAchaceAddress.
     */
    private float timeOffset;
    private DialogProgress progress;
    @Override
    protected void initData() {
        setTool_bar_tx_left("选择地区");
        progress=new DialogProgress(context);
        progress.show();
        // Shows the stored address only when both city and area are present; otherwise it shows a
        // location-failed notice. Both are in black.
        if(!StringUtil.isNullOrEmpty(StringUtil.getCity(context))&&!StringUtil.isNullOrEmpty(StringUtil.getArea(context)))
            locationAddress.setText(SpannableStringUtils.getBuilder(
                    StringUtil.getAddress(context))
                    .setForegroundColor(ContextCompat.getColor(context,R.color.blackColor))
                    .create());
        else
            locationAddress.setText(SpannableStringUtils.getBuilder("定位失败")
                    .setForegroundColor(ContextCompat.getColor(context,R.color.blackColor))
                    .create());

        areaBeans=new ArrayList<>();
        areaAdapter=new SubstationAreaAdapter(areaBeans,context);
        addressList.setAdapter(areaAdapter);
        // Waits 50 ms on a background thread, then loads on the UI thread, so initData returns
        // before the list is filled. If the sleep is interrupted, nothing is loaded and the
        // progress dialog stays up.
        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(50);
                    SubstationAddressActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setAchaceAddress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void setAchaceAddress() {
        String time= ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SAVE_ADDRESS_TIME,"0");
        long time1=Long.valueOf(time);
        long time2=new Date().getTime();
        // Both operands are longs, so the division truncates to whole days before the float
        // assignment. For example, 23 hours gives 0 and the cache is used, while 25 hours gives 1
        // and the data is refetched. With the default "0", the offset is the number of days since
        // the epoch, which forces a request.
        timeOffset=Math.abs(time2-time1)/(1000*3600*24);
        if(!StringUtil.isNullOrEmpty(aCache.getAsString("areaAddress"))&&timeOffset<1)
        {
            data= aCache.getAsString("areaAddress");
            areaInfo=gson.fromJson(data,PolicyFilterAddressInfo.class);
            areaBeans.addAll(areaInfo.getArea());
            // Grid adapters are built after the areas are added, so each group index has one
            // before the list draws children.
            areaAdapter.initSparseArray();
            areaAdapter.notifyDataSetChanged();

            // Returning true consumes group clicks, so the expanded groups cannot be collapsed.
            addressList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });

            for(int i=0;i<areaAdapter.getGroupCount();i++){
                addressList.expandGroup(i);
            }
            progress.dismiss();
        }
        else
            getAddress();
    }

    private void getAddress() {
        requestParams=new RequestParams(UrlConfig.policyAddress);
        // onRefresh uses tag 185 to recognise the reply to this request.
        httpUtil=new HttpUtil(context,refresh,185,false,true,1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int tag, Object... params) {
        super.onRefresh(tag, params);
        // The dialog is dismissed before the result code is checked, so it also closes on failure.
        // If HttpCodeUtil returns false, processing stops here.
        progress.dismiss();
        if(!HttpCodeUtil.CodeUtil(context,code,message))
            return;
        if(tag==185)
        {
            // Stores the current time and the raw reply, so a visit within the next day can skip
            // the request.
            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.SAVE_ADDRESS_TIME,new Date().getTime()+"");
            aCache.put("areaAddress",data);
            areaInfo=gson.fromJson(data,PolicyFilterAddressInfo.class);
            areaBeans.addAll(areaInfo.getArea());
            areaAdapter.initSparseArray();
            areaAdapter.notifyDataSetChanged();

            addressList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });

            for(int i=0;i<areaAdapter.getGroupCount();i++){
                addressList.expandGroup(i);
            }
        }
    }

    @Override
    @OnClick({R.id.locationAddress})
    protected void onUClick(View v){
    }
}
