/*
 * Shows one loan demand. On start it builds empty lists that are already handed to a person-list
 * adapter and a grid adapter, then posts the pkid from the launching intent. The response, matched
 * by task id 145, is parsed into needInfo: its recommended entries are appended to the person
 * list, the amount and labels are styled, and the lender's non-empty attributes become label
 * strings in the grid. The call button reads the lender's mobile from needInfo, so it only dials
 * once a response has arrived.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.LoanDetailPersonAdapter;
import com.valvolio.yingchuang.adapter.loanUserMessageAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoanDetailNeedInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class UserDetailLoanActivity extends TitleBaseActivity {

    @Bind(R.id.loanMoney)
    TextView loanMoney;
    @Bind(R.id.loanMain)
    TextView loanMain;
    @Bind(R.id.loanUse)
    TextView loanUse;
    @Bind(R.id.personNum)
    TextView personNum;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.customL)
    LinearLayout customL;
    @Bind(R.id.personList)
    ListView personList;

    /**
     * Null until the first successful response; onUClick checks this before reading the mobile.
     */
    private LoanDetailNeedInfo needInfo;

    /**
     * The same list object is held by loanDetailPersonAdapter, so filling it and calling
     * notifyDataSetChanged updates the list view without a new adapter.
     */
    private List<LoanDetailNeedInfo.AllotbanksBean> allotbanksBeen;

    private LoanDetailPersonAdapter loanDetailPersonAdapter;

    @Bind(R.id.userPhone)
    TextView userPhone;

    /**
     * Backs the grid adapter the same way; each entry is one ready-made label string, or an empty
     * padding entry.
     */
    private List<String> lenderBeanList;

    private loanUserMessageAdapter messageAdapter;
    @Bind(R.id.userMessageL)
    LinearLayout userMessageL;
    @Bind(R.id.gridView)
    GridView gridView;

    /**
     * Reused for every label; it is reset to length zero before each use so an entry does not
     * carry text from the previous one.
     */
    private StringBuilder builder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_user_detail_loan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        builder = new StringBuilder();
        allotbanksBeen = new ArrayList<>();

        loanDetailPersonAdapter = new LoanDetailPersonAdapter(allotbanksBeen, context);
        personList.setAdapter(loanDetailPersonAdapter);

        lenderBeanList = new ArrayList<>();
        messageAdapter = new loanUserMessageAdapter(lenderBeanList,context);
        gridView.setAdapter(messageAdapter);

        setTool_bar_tx_center("贷款需求");
        getData();
    }

    @OnClick({R.id.callPhone})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()){
            case R.id.callPhone:
                // The null check on needInfo covers a tap before the response has arrived; an
                // empty or missing mobile shows a toast instead of dialing.
                String phone = needInfo == null ? null : needInfo.getLender().getMobile();
                if(StringUtil.isNullOrEmpty(phone)){
                    showToast("电话不能为空！");
                    return;
                }
                SystemBarUtil.callPhone(phone,context);
                break;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.userInnerLoanNeedDetail);
        // The pkid extra from the starting intent identifies which demand to fetch.
        requestParams.addBodyParameter("pkid",getIntent().getStringExtra("pkid"));
        // 145 is the task id that onRefresh matches to handle this response.
        httpUtil = new HttpUtil(context,refresh,145,true,true,1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int taskId, Object... objectData) {
        super.onRefresh(taskId, objectData);
        // Nothing on screen changes unless the result code passes this check.
        if(HttpCodeUtil.CodeUtil(context,code,message)){
            if(taskId == 145){
                needInfo = gson.fromJson(data,LoanDetailNeedInfo.class);

                personNum.setText("已推荐("+needInfo.getAllotcount()+")");

                // With no recommended entries, customL and personList keep whatever visibility the
                // layout gives them; otherwise customL is hidden when a userType extra is present
                // and shown when it is absent.
                if(needInfo.getAllotbanks().size() > 0){
                    if(getIntent().getStringExtra("userType") != null){
                        customL.setVisibility(View.GONE);
                    } else {
                        customL.setVisibility(View.VISIBLE);
                    }
                    personList.setVisibility(View.VISIBLE);

                    // addAll appends to the existing entries rather than replacing them.
                    allotbanksBeen.addAll(needInfo.getAllotbanks());
                    loanDetailPersonAdapter.notifyDataSetChanged();
                }


                // Only the part before the first dot is shown: an amount of "12.50" splits into
                // "12" and "50", so the text reads the currency symbol, 12, then the trailing
                // character, with the number bolded and enlarged to 1.2 times.
                loanMoney.setText(SpannableStringUtils.getBuilder("￥").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                        .append(needInfo.getAmount().split("\\.")[0])
                        .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                        .setProportion(1.2f).setBold()
                        .append("万").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                        .create());

                loanMain.setText(SpannableStringUtils.getBuilder(needInfo.getGenrename()).setBold()
                        .setForegroundColor(ContextCompat.getColor(context, R.color.green))
                        .setProportion(1.1f)
                        .create());

                loanUse.setText(SpannableStringUtils.getBuilder(needInfo.getLoanusagename()).setBold()
                        .setForegroundColor(ContextCompat.getColor(context, R.color.blue))
                        .setProportion(1.1f)
                        .create());
                // Each of the ten lender attributes below is added only when non-empty, prefixed
                // with its label; skipped attributes leave no gap in the list.
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getUsertypename()))
                    lenderBeanList.add(builder.append("用户类型：").append(needInfo.getLender().getUsertypename()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getUsername()))
                    lenderBeanList.add(builder.append("用户姓名：").append(needInfo.getLender().getUsername()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getJobsname()))
                    lenderBeanList.add(builder.append("用户职业：").append(needInfo.getLender().getJobsname()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getEducationname()))
                    lenderBeanList.add(builder.append("用户学历：").append(needInfo.getLender().getEducationname()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getIncomename()))
                    lenderBeanList.add(builder.append("年  收  入：").append(needInfo.getLender().getIncomename()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getGenrename()))
                    lenderBeanList.add(builder.append("贷款类型：").append(needInfo.getLender().getGenrename()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getAmount()))
                    lenderBeanList.add(builder.append("贷款金额：").append(needInfo.getLender().getAmount()).append("万").toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getLoanusagename()))
                    lenderBeanList.add(builder.append("贷款用途：").append(needInfo.getLender().getLoanusagename()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getGuarantyname()))
                    lenderBeanList.add(builder.append("担保方式：").append(needInfo.getLender().getGuarantyname()).toString());
                builder.setLength(0);
                if(!StringUtil.isNullOrEmpty(needInfo.getLender().getIshouse()))
                    lenderBeanList.add(builder.append("有无房产：").append(needInfo.getLender().getIshouse()).toString());
                // Pads to an even count: seven filled attributes give 7 % 2 = 1, so one empty
                // string is added to make eight.
                if(lenderBeanList.size()%2 != 0){
                    lenderBeanList.add("");
                }

                // An empty or null mobile shows "---".
                userPhone.setText(SpannableStringUtils.getBuilder("用户电话：").append(StringUtil.isNullOrEmpty(needInfo.getLender().getMobile()) ? "---" : needInfo.getLender().getMobile()).create());

                // The lender section is shown even if no attribute was filled, in which case the
                // grid list stays empty (0 % 2 is 0, so no padding is added).
                userMessageL.setVisibility(View.VISIBLE);

                // Logs the whole list, which may be empty.
                LogUtil.i("lenderBeanList---->"+lenderBeanList);
                // Refreshes the grid only after the list is complete, so it draws all entries at
                // once.
                messageAdapter.notifyDataSetChanged();


            }
        }
    }
}
