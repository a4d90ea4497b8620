/*
 * Shows one of two people lists for an activity, chosen by the intent's flag extra: apply pages
 * through online applicants, and join loads the usual participants in one request. onResume resets
 * the page counter and sends the request. onRefresh parses the reply, under request id 67 or 68,
 * into one shared list, then updates the adapter and the empty-state layout from that list.
 * Load-more exists only for apply: a footer is added, onLoadmore advances the page, and link rolls
 * it back when that request fails.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.UsualPartnerAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.ActiveApplyPersonInfo;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * T is only the element type of the shared list. Replies of both entity types are cast into it
 * unchecked.
 */
public class UsualPartnerActivity<T> extends TitleBaseActivity {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.addPartner)
    TextView addPartner;
    @Bind(R.id.empty_image)
    AppCompatImageView emptyImage;
    @Bind(R.id.empty_describe)
    TextView emptyDescribe;
    @Bind(R.id.refreshData)
    Button refreshData;
    @Bind(R.id.empty_linear)
    LinearLayout emptyLinear;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.R1)
    RelativeLayout R1;
    /**
     * Holds the rows the adapter shows. The adapter receives this same instance, so the list is
     * refreshed by clearing or appending here and then calling notifyDataSetChanged.
     */
    private List<T> justForTestDatas;
    private UsualPartnerAdapter usualPartnerAdapter;
    private String flag;
    /**
     * Starts false and becomes true after the first load-more. Each request passes its negation to
     * HttpUtil.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_usual_partner);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        justForTestDatas = new ArrayList<>();

        // The flag extra must be present. A missing extra makes equals throw here, before any view
        // is configured.
        if (getIntent().getStringExtra("flag").equals("apply")) {
            flag = getIntent().getStringExtra("flag");
            addPartner.setVisibility(View.GONE);
            R1.setPadding(0, 0, 0, 0);
            setTool_bar_tx_center("线上报名人");
        } else if (getIntent().getStringExtra("flag").equals("join")) {
            flag = getIntent().getStringExtra("flag");

            setTool_bar_tx_center("常用参与人");
        }
        initSpringView(springView);
        usualPartnerAdapter = new UsualPartnerAdapter(justForTestDatas, this, flag);
        listView.setAdapter(usualPartnerAdapter);


    }

    private void getActiveApply() {
        requestParams = new RequestParams(UrlConfig.activeApplyPerson);
        requestParams.addBodyParameter("id", getIntent().getStringExtra("id"));
        // Only the apply request is paged, and the page is sent as text. For example, the second
        // load-more after a resume sends curpage 3.
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(UsualPartnerActivity.this, refresh, 67, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);

    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    private void getActiveJoin() {
        requestParams = new RequestParams(UrlConfig.activeJoinPerson);
        requestParams.addBodyParameter("id", getIntent().getStringExtra("id"));
        // The join request sends no page, so the whole list arrives in one reply under id 68
        // instead of the apply id 67.
        httpUtil = new HttpUtil(UsualPartnerActivity.this, refresh, 68, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page to 1 makes onRefresh clear the list before refilling it. Coming back from
        // EditPartnerActivity therefore shows a fresh list rather than duplicated rows.
        page = 1;
        if (getIntent().getStringExtra("flag").equals("apply")) {
            getActiveApply();
        } else if (getIntent().getStringExtra("flag").equals("join")) {
            getActiveJoin();
        }
    }

    @Override
    public void onRefresh(int id, Object... result) {
        super.onRefresh(id, result);
        springView.onFinishFreshAndLoad();
        // Page 1 replaces the list and later pages append: a reply for page 2 keeps page 1's rows
        // and adds its own.
        if (page == 1) justForTestDatas.clear();
        switch (id) {
            case 67:
                try {
                    // When the code check fails, a paged load is undone so the same page is
                    // requested next time.
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {


                        ActiveApplyPersonInfo info = gson.fromJson(data, ActiveApplyPersonInfo.class);
                        for (int i = 0; i < info.getAttends().size(); i++) {
                            justForTestDatas.add((T) info.getAttends().get(i));
                        }


                        // An empty result shows the empty-state layout and hides the pull
                        // container. Any row reverses this.
                        if (justForTestDatas.size() == 0) {
                            visibleLayout();
                            springView.setVisibility(View.GONE);
                        } else {
                            goneLayout();
                            springView.setVisibility(View.VISIBLE);
                        }
                        usualPartnerAdapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 68:
                try {
                    if (HttpCodeUtil.CodeUtil(this, code, message)) {


                        ActiveJoinPersonInfo info = gson.fromJson(data, ActiveJoinPersonInfo.class);
                        for (int i = 0; i < info.getAttends().size(); i++) {
                            justForTestDatas.add((T) info.getAttends().get(i));
                        }


                        if (justForTestDatas.size() == 0) {
                            visibleLayout();
                            springView.setVisibility(View.GONE);
                        } else {
                            goneLayout();
                            springView.setVisibility(View.VISIBLE);
                        }
                        usualPartnerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        // Only the apply list gets a footer, which is what enables pull-up load-more. onLoadmore
        // likewise fetches only for apply.
        if (getIntent().getStringExtra("flag").equals("apply")) {
            springView.setFooter(new DefaultFooter(this));
        }
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    public void onLoadmore() {
        // page is advanced before the request. link or a failed code check moves it back if that
        // page does not arrive.
        isRefresh = true;
        page++;
        if (getIntent().getStringExtra("flag").equals("apply")) {
            getActiveApply();
        }
    }

    @OnClick({R.id.addPartner})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.addPartner:
                // Opens the editor in add mode. When the user returns, onResume reloads the list.
                startActivity(new Intent(context, EditPartnerActivity.class).putExtra("flag", "add"));
                break;
        }
    }
}
