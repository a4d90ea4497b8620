/*
 * Shows a company's policy-matching result. It requests a paged policy list, fills the company
 * text views and the policy list, and on the first response plays a pie chart together with a
 * 0–100% progress count. initData sizes the top panel, wires the adapter and the spring view, and
 * calls getData. The response arrives in onRefresh(int, Object...) with code 182; page 1 replaces
 * the list and later pages append to it. Pull-to-refresh and load-more change page and isRefresh,
 * then request again. After the progress finishes, loadText is hidden and a pie tap scrolls down
 * to the list.
 */
package com.valvolio.yingchuang.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyListAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyListInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.AnimatorUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ScreenUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class ServicePolicyMatchingActivity extends TitleBaseActivity{
    @Bind(R.id.arcViewLinear)
    LinearLayout arcViewLinear;
    @Bind(R.id.loadText)
    TextView loadText;
    @Bind(R.id.pieChart)
    PieChart pieChart;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.industry)
    TextView industry;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.person)
    TextView person;
    /**
     * Set by pull-to-refresh and load-more and cleared when response 182 arrives; its negation is
     * passed to HttpUtil.
     */
    private boolean isRefresh;
    /**
     * Kept after initData because the chart listener scrolls by the panel height computed there.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Backing list shared with the adapter; item clicks look items up in it by position.
     */
    private List<PolicyListInfo.DatalistBean> policyListInfos;
    private PolicyListAdapter adapter;
    /**
     * Most recent parsed response; initPieCart reads its total count, so it must be parsed first.
     */
    private PolicyListInfo listInfo;
    /**
     * Set only at the end of the finish animation; until then every 182 response rebuilds the
     * chart.
     */
    private boolean isLoadPieCart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_policy_matching);
        ButterKnife.bind(this);
        // The content view is set and the views are bound before super.onCreate runs, so the bound
        // fields are already set when the base class starts.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("政策匹配");
        policyListInfos = new ArrayList<>();
        adapter = new PolicyListAdapter(policyListInfos, this);
        listView.setAdapter(adapter);
        initSpringView(springView);

        layoutParams = (LinearLayout.LayoutParams) arcViewLinear.getLayoutParams();
        // The panel fills the screen minus the y98 dimension and the status bar. For example, 1920
        // − 100 − 60 gives a 1760 px panel.
        layoutParams.height = ScreenUtil.getScreenHeight(context) - DimensUtil.getDimensValue(R.dimen.y98) - SystemBarUtil.getStatusBarHeight(context);
        arcViewLinear.setLayoutParams(layoutParams);
        // Starts at the top so the full-height chart panel is what shows first.
        scrollView.smoothScrollTo(0, 0);
        getData();
    }


    private void initPieCart() {
        //设置描述
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setNoDataText("");
        // Two-line center text: a dark-gray label line, then the total count with "条" in bold at
        // 1.3 times the size.
        CharSequence builder = SpannableStringUtils.getBuilder("匹配数\n").setForegroundColor(ContextCompat.getColor(context, R.color.darkGray))
                .append(listInfo.getTotalcount() + "条")
                .setBold().setProportion(1.3f).create();
        pieChart.setCenterText(builder);
        pieChart.setCenterTextSize(14);
        pieChart.setDrawCenterText(true);
        pieChart.setHoleRadius(60);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Scrolling waits until loadText is gone, after the finish animation. It then
                // scrolls down by the panel height to bring the list into view.
                if (loadText.getVisibility() == View.GONE)
                    scrollView.smoothScrollTo(0, layoutParams.height);
            }

            @Override
            public void onNothingSelected() {
                if (loadText.getVisibility() == View.GONE)
                    scrollView.smoothScrollTo(0, layoutParams.height);
            }
        });

        // The slice split follows the parsed total count. 0 gives one full slice; 1–10 gives 25/75
        // at rotation 0; 11–20 gives 50/50; over 20 gives 75/25 at rotation 270. For example, "15"
        // gives 50/50. A negative count leaves the map empty, and a non-numeric count throws
        // NumberFormatException.
        Map<String, Float> param = new HashMap<>();
        if (Integer.valueOf(listInfo.getTotalcount()) == 0)
            param.put("蓝调1", 100f);
        else if (Integer.valueOf(listInfo.getTotalcount()) > 0 & Integer.valueOf(listInfo.getTotalcount()) <= 10) {
            param.put("蓝调1", 25f);

            param.put("蓝调2", 75f);

            pieChart.setRotationAngle(0);
        } else if (Integer.valueOf(listInfo.getTotalcount()) > 10 & Integer.valueOf(listInfo.getTotalcount()) <= 20) {
            param.put("蓝调1", 50f);
            param.put("蓝调2", 50f);
        } else if (Integer.valueOf(listInfo.getTotalcount()) > 20) {
            param.put("蓝调1", 75f);
            param.put("蓝调2", 25f);

            pieChart.setRotationAngle(270);
        }
        // The map is a HashMap, so slice order, and with it which color each slice gets, follows
        // the map's iteration order rather than the order of the puts.
        setPieChartData(pieChart, param);

        // The 3000 ms chart animation matches the progress animator below, so the two finish
        // together.
        pieChart.animateY(3000, Easing.EasingOption.EaseInOutQuad);


        // Counts 0 to 100 over the same 3000 ms and shows it as a percentage in loadText.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The end value 100 triggers the finish sequence; every other value only updates
                // the in-progress text.
                if (value == 100) {
                    loadText.setText("匹配完成" + value + "%");
                    // The thread sleeps one second so the finished text stays visible. It then
                    // posts to the UI thread, because views may only be changed there.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(1000);
                                runOnUiThread(new Runnable() {//在UI线程中刷新
                                    @Override
                                    public void run() {
                                        loadText.setVisibility(View.GONE);
                                        // The panel animation starts from the full height and
                                        // targets the height minus the y350 dimension.
                                        AnimatorUtil.getValueAnimator(layoutParams.height, layoutParams.height - DimensUtil.getDimensValue(R.dimen.y350), arcViewLinear, "y").start();
                                        // From here on, later refresh and load-more responses skip
                                        // the chart rebuild.
                                        isLoadPieCart = true;
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else
                    loadText.setText("匹配中..." + value + "%");
            }
        });
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }


    /**
     * Builds one PieEntry per map entry, using the value parsed as a float and the key as the
     * label. It sets the data on the chart and redraws it.
     */
    private void setPieChartData(PieChart pieChart, Map<String, Float> map) {
        ArrayList<PieEntry> yVals = new ArrayList<>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            yVals.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        // Zero slice spacing and a zero selection shift, so a selected slice does not pop out from
        // the ring.
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(0);
        dataSet.setColors(PIE_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(40f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        //设置指示线的颜色
        dataSet.setValueLineColor(Color.RED);
        //数值显示在扇区内
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        // Values are hidden both here and at the PieData level, so no slice shows a number.
        dataSet.setDrawValues(false);//不显示数值

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());//显示百分比格式
        data.setValueTextSize(12f);//文字大小
        data.setValueTextColor(Color.DKGRAY);//文字颜色
        data.setDrawValues(false);//隐藏文字

        pieChart.setData(data);
        // Clears any earlier highlight before the redraw.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    @Override
    protected void initSpringView(SpringView spring) {
        // The activity is the listener, so pulls reach onRefresh() and onLoadmore(); only a footer
        // is set.
        spring.setListener(this);
        spring.setFooter(new DefaultFooter(this));
        spring.setGive(SpringView.Give.BOTH);
        spring.setType(SpringView.Type.OVERLAP);
        spring.setMoveTime(500);
        spring.setMoveTimeOver(500);
    }


    @Override
    protected void getData() {
        // Filters are sent empty, and the page number comes from the inherited page field.
        requestParams = new RequestParams(UrlConfig.policyList);
        requestParams.addBodyParameter("location", "");
        requestParams.addBodyParameter("industry", "");
        requestParams.addBodyParameter("classify", "");
        requestParams.addBodyParameter("pokey", "");
        requestParams.addBodyParameter("pagenum", page + "");
        requestParams.addBodyParameter("ismate", "10001");
        // Request code 182 is the case handled in onRefresh(int, Object...).
        httpUtil = new HttpUtil(context, refresh, 182, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int forResult, Object... data) {
        // The code, message and this.data read below are inherited fields, read after the super
        // call returns.
        super.onRefresh(forResult, data);
        // Nothing below runs unless HttpCodeUtil accepts the response code.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (forResult) {
                case 182:
                    isRefresh = false;
                    // Ends the spring's refresh or load animation whichever page was requested.
                    springView.onFinishFreshAndLoad();
                    // Page 1 comes from a refresh, so the old items are dropped; later pages
                    // append.
                    if (page == 1) {
                        policyListInfos.clear();
                    }
                    listInfo = gson.fromJson(this.data, PolicyListInfo.class);

                    companyName.setText(SpannableStringUtils.getBuilder("企业名称：")
                            .append(listInfo.getQiyename()).create());
                    industry.setText(SpannableStringUtils.getBuilder("所属行业：")
                            .append(listInfo.getIndustry()).create());
                    area.setText(SpannableStringUtils.getBuilder("所属区域：")
                            .append(listInfo.getLocation()).create());
                    person.setText(SpannableStringUtils.getBuilder("规模（人）：")
                            .append(listInfo.getYuangongshu()).create());

                    policyListInfos.addAll(listInfo.getDatalist());

                    // With no items the spring view is disabled, so neither refresh nor load-more
                    // can be pulled.
                    if (policyListInfos.size() == 0)
                        springView.setEnable(false);
                    else
                        springView.setEnable(true);
                    adapter.notifyDataSetChanged();

                    if (!isLoadPieCart)
                        initPieCart();
                    break;
            }
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(context, WebViewNewTitleActivity.class)
                .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(context) + "&id=" + policyListInfos.get(position).getPkid())
                .putExtra("shareUrl", UrlConfig.policyDetailShare + policyListInfos.get(position).getPkid())
                .putExtra("title", "政策详情"));
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear the list before adding.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // The page is advanced before the request, so the response is appended as the next page.
        ++page;
        isRefresh = true;
        getData();
    }


    /**
     * Light blue, then darker blue; the data set gives these colors to its slices in order.
     */
    public int[] PIE_COLORS = {Color.rgb(199, 228, 248), Color.rgb(70, 165, 231)};
}
