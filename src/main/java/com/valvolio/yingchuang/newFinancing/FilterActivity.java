/*
 * Shows a filter panel with an industry grid and, except when opened from the investor list, a
 * stage grid; the user picks at most one item in each grid and then confirms. The from extra sets
 * the mode: for InvestUnitListActivity the industry grid uses the adapter's fixed list of names
 * and no request is sent; otherwise industries and then stages are loaded one after the other from
 * the public enum endpoint. The selection is kept in each adapter's position-to-boolean map and
 * mirrored in the industry and stage strings. sure posts both strings on the default EventBus in a
 * bundle flagged FilterActivity.
 */
package com.valvolio.yingchuang.newFinancing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * T is the element type of both lists: String in the InvestUnitListActivity mode and
 * PublicEnumInfo.ChildsBean otherwise, and reads are cast to whichever applies.
 */
public class FilterActivity<T> extends BaseActivity {

    @Bind(R.id.industryGrid)
    MyGridView industryGrid;

    @Bind(R.id.stageTx)
    TextView stageTx;

    @Bind(R.id.stageGrid)
    MyGridView stageGrid;

    private FilterAdapter industryAdapter;
    private FilterAdapter stageAdapter;

    /**
     * 行业
     */
    private List<T> dataListIndustry;

    /**
     * 企业阶段
     */
    private List<T> dataListStage;

    /**
     * 区别页面
     */
    private String from;

    /**
     * 全局bundle
     */
    private Bundle bundle;

    /**
     * 选择条件
     */
    private String industry = "";
    /**
     * Stays empty in the InvestUnitListActivity mode, because only the other branch reads the
     * stage extra, so sure then posts an empty stage.
     */
    private String stage = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        SystemBarUtil.alphaTopBar(R.color.transparent, this);

        setContentView(R.layout.activity_financing_filter);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        // One bundle is reused for the result; each sure overwrites its industry and stage keys.
        bundle = new Bundle();
        bundle.putString("flag", "FilterActivity");

        from = getIntent().getStringExtra("from");
        industry = getIntent().getStringExtra("industry");

        dataListIndustry = new ArrayList<>();
        dataListStage = new ArrayList<>();

        // Only the exact string InvestUnitListActivity selects the fixed-list mode; any other
        // value takes the network path.
        if (from.equals("InvestUnitListActivity")) {

            stageTx.setVisibility(View.GONE);
            stageGrid.setVisibility(View.GONE);

            industryAdapter = new FilterAdapter(dataListIndustry, context, "investUnitIndustry");
            industryGrid.setAdapter(industryAdapter);

            // In this mode the adapter already holds its names from its constructor, so the
            // preselection applies at once; the network mode has to wait for case 190.
            if (!StringUtil.isNullOrEmpty(industry)) {

                industryAdapter.notifyData(industry);
            }
        } else {

            stage = getIntent().getStringExtra("stage");

            industryAdapter = new FilterAdapter(dataListIndustry, context, "financingIndustry");
            industryGrid.setAdapter(industryAdapter);

            stageAdapter = new FilterAdapter(dataListStage, context, "financingStage");
            stageGrid.setAdapter(stageAdapter);

            getData();
        }
    }

    @Override
    protected void getData() {

        getIndustry();
    }

    /**
     * 请求行业
     */
    private void getIndustry() {

        requestParams = new RequestParams(UrlConfig.publicEnum);

        requestParams.addBodyParameter("parentid", "guquanindustry");

        httpUtil = new HttpUtil(context, refresh, 190, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 请求阶段
     */
    private void getStage() {

        requestParams = new RequestParams(UrlConfig.publicEnum);

        requestParams.addBodyParameter("parentid", "guquanstage");

        // Flag 191 routes the reply to the stage case; getStage is called only from case 190, so
        // stages load only after industries have succeeded.
        httpUtil = new HttpUtil(context, refresh, 191, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.closeActivity, R.id.clean, R.id.sure})
    @Override
    public void onUClick(View v) {

        switch (v.getId()) {

            case R.id.closeActivity: {

                finish();
            }
            break;

            case R.id.clean: {

                // Both branches clear the industry choice; the stage grid is cleared only in the
                // mode where stageAdapter exists.
                if (from.equals("InvestUnitListActivity")) {

                    notifyIndustryAdapter(-1);
                } else {

                    notifyIndustryAdapter(-1);

                    notifyStageAdapter(-1);
                }
            }
            break;

            case R.id.sure: {

                // Posts the current choices, where an empty string means nothing is chosen, then
                // closes.
                bundle.putString("industry", industry);
                bundle.putString("stage", stage);

                EventBus.getDefault().post(new EventBusInfo(bundle));

                finish();
            }
            break;
        }
    }

    @OnItemClick({R.id.industryGrid, R.id.stageGrid})
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {

            case R.id.industryGrid: {

                // Only the two named modes react to industry taps, and both do the same thing; any
                // other from value ignores them.
                switch (from) {

                    case "InvestUnitListActivity": {

                        notifyIndustryAdapter(position);
                    }
                    break;

                    case "FinancingListActivity": {

                        notifyIndustryAdapter(position);
                    }
                    break;

                }
            }
            break;

            case R.id.stageGrid: {

                notifyStageAdapter(position);
            }
            break;
        }
    }

    @Override
    public void onRefresh(int flag, Object... objects) {
        super.onRefresh(flag, objects);

        // If the status check fails, the method stops here, so a failed industry reply also means
        // the stage request is never sent.
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {

            return;
        }

        switch (flag) {

            case 190: {

                PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);

                // The children are added as a raw collection into the T-typed list, so in this
                // mode its elements are ChildsBean objects.
                dataListIndustry.addAll((Collection) publicEnumInfo.getChilds());

                // initArray gives every loaded position a false entry, which getView needs before
                // the grid draws those positions.
                industryAdapter.initArray(dataListIndustry);

                // Preselects the industry id that was passed in; notifyData also refreshes the
                // grid, so the else branch only needs a refresh.
                if (!StringUtil.isNullOrEmpty(industry)) {

                    industryAdapter.notifyData(industry);
                } else {

                    industryAdapter.notifyDataSetChanged();
                }

                getStage();
            }
            break;

            case 191: {

                PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);

                dataListStage.addAll((Collection) publicEnumInfo.getChilds());

                stageAdapter.initArray(dataListStage);

                if (!StringUtil.isNullOrEmpty(stage)) {

                    stageAdapter.notifyData(stage);
                } else {

                    stageAdapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    /**
     * 设置行业Adapter Holder
     *
     * @param position 位置
     */
    private void notifyIndustryAdapter(int position) {

        // Single-choice update: every entry is reset to false, then the tapped one is set to true,
        // and a position of -1 clears the choice. For example, position 2 on a five-item grid
        // leaves entries 0, 1, 3 and 4 false and entry 2 true; industry then becomes that item's
        // id, or its name in the InvestUnitListActivity mode.
        ArrayMap<Integer, Boolean> arrayesMap = industryAdapter.getArrayMap();

        for (int i = 0; i < arrayesMap.size(); i++) {

            arrayesMap.put(i, false);
        }

        industry = "";

        if (position >= 0) {

            arrayesMap.put(position, true);

            if (from.equals("InvestUnitListActivity")) {

                industry = (String) dataListIndustry.get(position);
            } else {

                industry = ((PublicEnumInfo.ChildsBean) dataListIndustry.get(position)).getId();
            }
        }

        industryAdapter.notifyDataSetChanged();
    }

    /**
     * 设置阶段Adapter Holder
     *
     * @param position 位置
     */
    private void notifyStageAdapter(int position) {

        // Same reset-then-select steps as notifyIndustryAdapter, storing the chosen stage id.
        ArrayMap<Integer, Boolean> arrayesMap = stageAdapter.getArrayMap();

        for (int i = 0; i < arrayesMap.size(); i++) {

            arrayesMap.put(i, false);
        }

        stage = "";

        if (position >= 0) {

            arrayesMap.put(position, true);

            stage = ((PublicEnumInfo.ChildsBean) dataListStage.get(position)).getId();
        }

        stageAdapter.notifyDataSetChanged();
    }
}
