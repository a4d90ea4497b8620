/*
 * Lists investment units page by page inside a pull-to-refresh container. Each request posts the
 * page number, the sort value and the industry filter; the reply is parsed into InvestUnitInfo and
 * its entries go into dataList, which the adapter shares. Pulling down, changing the sort or
 * applying a filter resets page to 1 and replaces the list, while pulling up raises page and
 * appends. The industry comes back from FilterActivity through an event flagged FilterActivity.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * description：投资机构列表
 */

@RequiresApi(api = Build.VERSION_CODES.M)
public class InvestUnitListActivity extends TitleBaseActivity {


    @Bind(R.id.springView)
    protected SpringView springView;
    @Bind(R.id.listView)
    protected ListView listView;
    @Bind(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @Bind(R.id.radioButton01)
    protected RadioButton radioButton01;
    @Bind(R.id.radioButton02)
    protected RadioButton radioButton02;
    @Bind(R.id.radioButton03)
    protected RadioButton radioButton03;
    @Bind(R.id.radioButton04)
    protected RadioButton radioButton04;

    @Bind(R.id.callPhone)
    protected ImageView callPhone;

    /**
     * initView hands this same list object to the adapter, so it is only changed in place, never
     * replaced, and each change needs notifyDataSetChanged.
     */
    private List<InvestUnitInfo.PagemodelBean> dataList;
    private InvestUnitAdapter adapter;

    //排序方式
    protected String sort = "10001";

    /**
     * Set true by the pull gestures and false by refreshData; getData passes its negation to
     * HttpUtil.
     */
    protected boolean isRefresh;

    //行业
    public String industryStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置状态栏颜色
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_financing_main1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Only three options are used: the fourth button is hidden and the third becomes the
        // industry filter entry.
        radioButton04.setVisibility(View.GONE);
        radioButton03.setText("行业");
        setTool_bar_tx_left("投资机构");
        dataList = new ArrayList<>();
        adapter = new InvestUnitAdapter(dataList, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which matches the rows because the adapter
                // holds the same list.
                startActivity(new Intent(context, InvestUnitDetailActivity.class)
                        .putExtra("id", dataList.get(position).getId()));
            }
        });
        initSpringView(springView);
        getData();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(context));
        springView.setFooter(new MyCustomFooterGrey(context));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.InvestUnitList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("keywords", "");
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("hangye", industryStr);
        // 189 is the value that onRefresh's switch matches for this list.
        httpUtil = new HttpUtil(this, refresh, 189, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Callback registered through setLinkTimeOut in getData. It ends the spinners and rolls
        // back a raised page: from page 3 it goes back to 2, so the next pull-up asks for 3 again.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.callPhone, R.id.radioButton01, R.id.radioButton02, R.id.radioButton03})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.radioButton01:
                // Tapping the sort already in use returns early, so no duplicate request is sent.
                if (sort.equals("10001")) {
                    return;
                }
                sort = "10001";
                refreshData();
                break;
            case R.id.radioButton02:
                if (sort.equals("10002")) {
                    return;
                }
                sort = "10002";
                refreshData();
                break;
            case R.id.radioButton03:
                // Unchecked at once so the filter button never stays selected in the group;
                // onUserEvent later re-checks the button that matches sort.
                radioButton03.setChecked(false);
                startActivity(new Intent(context, FilterActivity.class)
                        .putExtra("from", "InvestUnitListActivity")
                        .putExtra("industry", industryStr));
                break;
            case R.id.callPhone:
                startActivity(new Intent(context, ConsultListActivity.class)
                        .putExtra("type", "10002"));
                break;
        }
    }

    @Override
    public void onRefresh(int what, Object... object) {
        // object holds code, data and message at positions 0, 1 and 2, cast without checks.
        code = (Integer) object[0];
        data = (String) object[1];
        message = (String) object[2];
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            // Page 1 clears the list before adding, so a refresh replaces the rows while later
            // pages append: after two pages of ten entries, dataList holds twenty.
            if (page == 1)
                dataList.clear();
            switch (what) {
                case 189:
                    InvestUnitInfo homeFinancingBean = gson.fromJson(data, InvestUnitInfo.class);
                    dataList.addAll(homeFinancingBean.getPagemodel());
                    // The size test covers the whole accumulated list, so an empty later page
                    // keeps the existing rows; only an empty first page hides the list.
                    if (dataList.size() == 0) {
                        springView.setVisibility(View.GONE);
                        visibleLayout();
                    } else {
                        springView.setVisibility(View.VISIBLE);
                        goneLayout();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    protected void refreshData() {
        // Used for sort and filter changes; unlike the pull gestures, it leaves isRefresh false.
        page = 1;
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        // The page is raised before the request, and it is rolled back if the request fails.
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        eventBundle = info.getBundle();
        switch (eventBundle.getString("flag")) {
            case "FilterActivity":
                industryStr = eventBundle.getString("industry");
                refreshData();
                // setChecked does not fire the click listener. This restores the sort button's
                // selection, which was lost when the filter button was tapped, without sending
                // another request.
                if (sort.equals("10001")) {
                    radioButton01.setChecked(true);
                } else if (sort.equals("10002")) {
                    radioButton02.setChecked(true);
                }
                break;
        }
    }
}
