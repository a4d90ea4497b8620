/*
 * Holds what the loan list screens share: the list view and its adapter over loanInfos, the
 * pull-refresh and load-more container, and the current filter values. Subclasses supply
 * onClickList and getData. notifyData stores new filters, goes back to page 1 and calls getData,
 * so the subclass request sends the new values. initData creates loanInfos and gives it to the
 * adapter; replies then fill that same list, and notifyDataSetChanged makes the adapter show the
 * change.
 */
package com.valvolio.yingchuang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.LoanAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.entity.LoanInfo;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款大全 ---类。
 * 所有界面实现和逻辑操作不能在这里实现，这里只写公共部分
 */

public class FragmentLoanBase extends BaseFragment {
    @Bind(R.id.listView)
    protected ListView listView;
    @Bind(R.id.springView)
    protected SpringView springView;
    /**
     * False after notifyData, and true after a pull or load-more in FragmentLoan; it is passed on
     * inverted to HttpUtil.
     */
    protected boolean isRefresh;
    protected List<LoanInfo.PagemodelBean> loanInfos;
    protected LoanAdapter loanAdapter;
    /* area            全国 、北京、北京/海淀
    loanrate 利率范围，传的范围字符串，否则为空
            loangur 担保措施
            loanusage   贷款用途
            guaranteefee 担保费，银行担保、其他担保*/
    protected String sort = "10001";
    protected String area = "";
    protected String loanamtmin = "";
    protected String loanamtmax = "";
    protected String loanrate = "";
    protected String loangur = "";
    protected String guaranteefee = "";
    protected String loanusage = "";
    protected String loangur2 = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_loan_all);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        loanInfos = new ArrayList<>();
        // The adapter keeps this list instance, so code should fill or clear loanInfos and never
        // assign it a new list.
        loanAdapter = new LoanAdapter(loanInfos,fActivity);
        listView.setAdapter(loanAdapter);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // This fragment becomes the listener, so FragmentLoan's onRefresh() and onLoadmore() are
        // called on pulls.
        springView.setListener(this);
        springView.setFooter(new MyCustomFooterGrey(fActivity));
        springView.setHeader(new MyCustomHeaderGrey(fActivity));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Passes straight to onClickList, which does nothing here and is overridden in FragmentLoan.
     */
    @Override
    @OnItemClick({R.id.listView})
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        onClickList(parent, view, position, id);
    }

    protected void onClickList(AdapterView<?> parent, View view, int position, long id) {
    }

    public void notifyData(String sort,String area, String loanamtmin, String loanamtmax, String loanrate, String loangur, String guaranteefee, String loanusage, String loangur2) {
        this.sort = sort;
        this.area = area;
        this.loanamtmin = loanamtmin;
        this.loanamtmax = loanamtmax;
        this.loanrate = loanrate;
        this.loangur = loangur;
        this.guaranteefee = guaranteefee;
        this.loanusage = loanusage;
        this.loangur2 = loangur2;

        // Clears isRefresh and resets page before the request, so the first page of the filtered
        // results replaces the list.
        this.isRefresh = false;
        page = 1;
        getData();
    }
}
