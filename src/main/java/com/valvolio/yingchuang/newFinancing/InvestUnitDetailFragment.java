/*
 * Fragment that shows one investment unit's details in nine text views. The views stay blank until
 * an event with the flag InvestUnitDetailInfo arrives. The Serializable bean in that event's
 * bundle is then stored and its fields are written into the views.
 */
package com.valvolio.yingchuang.newFinancing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.eventBus.EventBusInfo;

/**
 * description：投资机构详情
 */

public class InvestUnitDetailFragment extends BaseFragment {
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.content1)
    TextView content1;
    @Bind(R.id.content2)
    TextView content2;
    @Bind(R.id.content3)
    TextView content3;
    @Bind(R.id.content4)
    TextView content4;
    @Bind(R.id.content5)
    TextView content5;
    @Bind(R.id.content6)
    TextView content6;
    @Bind(R.id.content7)
    TextView content7;
    @Bind(R.id.content8)
    TextView content8;


    private InvestUnitDetailInfo bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout id is set before super.onCreate so that it is already in place when the base
        // class's creation step runs.
        setViewLayoutId(R.layout.fragment_service_invest_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs only right after bean is assigned in onUserEvent. Three amount fields get the literal
     * suffix 万元 appended, so a null amount shows as null万元 through string concatenation.
     */
    private void initInfo() {
        content.setText(bean.getJigoujianjie());
        content1.setText(bean.getZhuceziben() + "万元");
        content2.setText(bean.getZhucediid());
        content3.setText(bean.getBangongdizhi());
        content4.setText(bean.getTz_glzbj() + "万元");
        content5.setText(bean.getTz_touzihangye());
        content6.setText(bean.getTz_touzijieduanid());
        content7.setText(bean.getTz_touziedu() + "万元");
        content8.setText(bean.getXingming());
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // Reads the inherited eventBundle after the base handler has run; any flag other than
        // InvestUnitDetailInfo is ignored.
        switch (eventBundle.getString("flag")) {
            case "InvestUnitDetailInfo":
                //通过事件传递过来的bean
                bean = (InvestUnitDetailInfo) eventBundle.getSerializable("InvestUnitDetailInfo");
                initInfo();
                break;
        }
    }
}
