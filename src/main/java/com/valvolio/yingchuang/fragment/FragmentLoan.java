/*
 * Pages through the loan list for one product type. getData posts the page number, a page size of
 * 20, the product type and the filter fields inherited from FragmentLoanBase to
 * UrlConfig.loanList, and the reply comes back through onRefresh with tag 28. Pulling to refresh
 * resets page to 1 and loading more raises it by one. A rejected or timed-out request lowers it
 * again, so the next load-more asks for the same page. Tapping a row opens LoanDetailActivity for
 * that entry.
 */
package com.valvolio.yingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.entity.LoanInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 贷款大全 ---类。
 * 切记所有业务操作均在这里实现
 */

@SuppressLint("ValidFragment")
public class FragmentLoan extends FragmentLoanBase {

    /**
     * Sent as the prodtype body parameter. It stays empty until the one-argument constructor sets
     * it, and onCreate then overwrites it with the value from the arguments.
     */
    private String prodtype = "";
    private LoanInfo loanInfo;

    /**
     * Used by the system when it rebuilds the fragment after a restore; prodtype is then read
     * back from the arguments in onCreate.
     */
    public FragmentLoan() {
    }

    /**
     * The product type is also kept in the arguments, so a restored fragment has it again.
     */
    public FragmentLoan(String prodtype) {
        this.prodtype = prodtype;
        Bundle arguments = new Bundle();
        arguments.putString("prodtype", prodtype);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads prodtype back from the arguments bundle, which the one-argument constructor fills.
        // This replaces whatever the field held.
        prodtype = getArguments().getString("prodtype");
    }

    @Override
    protected void onClickList(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes loanInfos directly, the same list the adapter shows.
        LoanInfo.PagemodelBean pagemodelBean = loanInfos.get(position);
        startActivity(new Intent(fActivity,LoanDetailActivity.class).putExtra("id",pagemodelBean.getId()).
                putExtra("title",pagemodelBean.getProdname()).putExtra("label",(Serializable) pagemodelBean.getBiaoqians()));
    }

    @Override
    protected void loadData() {
        // The first load runs only while isFirst is false. It posts an event whose bundle carries
        // flag "FragmentLoan", requests data, and then sets isFirst so later calls do nothing.
        if (!isFirst) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "FragmentLoan");
            EventBus.getDefault().post(new EventBusInfo(bundle));
            getData();
            this.isFirst = true;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.loanList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("prodtype", prodtype);
        requestParams.addBodyParameter("keywords", "");
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("area", area);
        requestParams.addBodyParameter("loanamtmin", loanamtmin);
        requestParams.addBodyParameter("loanamtmax", loanamtmax);
        requestParams.addBodyParameter("loanrate", loanrate);
        requestParams.addBodyParameter("loangur", loangur);
        requestParams.addBodyParameter("guaranteefee", guaranteefee);
        requestParams.addBodyParameter("loanusage", loanusage);
        requestParams.addBodyParameter("loangur2", loangur2);
        // 28 is the tag that onRefresh matches. !isRefresh is passed through, so a request started
        // by a pull or a load-more passes false and one started by notifyData passes true.
        httpUtil = new HttpUtil(fActivity, refresh, 28,!isRefresh,true,1);
        // Registers this fragment, whose link() ends the spring animation and lowers the page on a
        // timeout.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // Rolls back the load-more increment. For example, a timed-out request for page 3 leaves
        // page at 2, while page 1 is never lowered.
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int tag, Object... object) {
        super.onRefresh(tag, object);
        switch (tag) {
            case 28:
                springView.onFinishFreshAndLoad();
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    // Page 1 clears the list so a refresh replaces the rows; later pages append to
                    // it.
                    if (page == 1) {
                        loanInfos.clear();
                    }
                    try {
                        // A parse failure, or a null pagemodel, is caught below; in that case the
                        // list keeps whatever it has by then (nothing on page 1), and the adapter
                        // is told so.
                        loanInfo = gson.fromJson(data,LoanInfo.class);
                        for (int i = 0;i<loanInfo.getPagemodel().size();i++){
                            loanInfos.add(loanInfo.getPagemodel().get(i));
                        }

                        // An empty result shows the empty layout, hides the list container and
                        // returns before notifyDataSetChanged.
                        if (loanInfos.size() == 0) {
                            visibleLayout();
                            springView.setVisibility(View.GONE);
                            return;
                        } else {
                            goneLayout();
                            springView.setVisibility(View.VISIBLE);
                        }
                        loanAdapter.notifyDataSetChanged();
                        // Only a first-page load scrolls back to the top; appended pages keep the
                        // scroll position.
                        if (page == 1) {
                            listView.smoothScrollToPosition(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loanAdapter.notifyDataSetChanged();
                    }
                } else if (page > 1) {
                    page--;
                }
                break;
        }
    }

    @Override
    public void onLoadmore() {
        // Both pull-to-refresh and load-more set isRefresh, so getData passes false to HttpUtil
        // for them.
        this.isRefresh = true;
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        this.isRefresh = true;
        page = 1;
        getData();
    }


}
