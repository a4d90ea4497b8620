/*
 * Shows a paged list of point records with expense and income totals. onResume and the pull-down
 * and pull-up listeners set page and call getData, which posts the page number under tag 213. The
 * response reaches onRefresh(int, Object...), which ends the SpringView animation, resets the list
 * on page 1 and appends the new records. It then either shows the empty layout or fills in the
 * totals and redraws the adapter. list is the adapter's backing list, so it is cleared and
 * refilled in place rather than replaced.
 */
package com.valvolio.yingchuang.integralMall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PointDetailAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PointDetailActivity extends TitleBaseActivity {

    @Bind(R.id.use_txt)
    TextView use_txt;
    @Bind(R.id.obtain_txt)
    TextView obtain_txt;

    @Bind(R.id.recyleview)
    RecyclerView recyclerView;

    private List<IntegralListInfo.IntegralInfo> list;
    private PointDetailAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.springView)
    SpringView springView;
    /**
     * Both pull listeners set this to true and nothing here resets it. getData passes its negation
     * to HttpUtil, so that argument is true only for loads made before the first pull.
     */
    private boolean isRefresh;

    private IntegralListInfo integralListInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_point_detail);
        // setContentView runs before super.onCreate, so any view work done in the base class's
        // onCreate finds this layout already in place.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_left("盈点明细");
    }

    @Override
    protected void initView() {
        initAdpater();
        // The adapter and its list are created before the pull listener is attached, because a
        // pull leads to onRefresh, which writes into list.
        initSpringView(springView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the list from the first page.
        page = 1;
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.integralList);
        // The page goes as a decimal string. Tag 213 is the value that onRefresh switches on to
        // handle this response.
        requestParams.addBodyParameter("page", page+"");
        httpUtil = new HttpUtil(context, refresh, 213, !isRefresh,true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void initAdpater(){
        list = new ArrayList<>();

        adapter = new PointDetailAdapter(R.layout.item_point_detail,list);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        getData();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // Advances one page. Because page is no longer 1, onRefresh appends instead of clearing;
        // for example, page 2 adds its records after those of page 1.
        page+=1;
        getData();
    }

    @Override
    public void onRefresh(int type, Object... object) {
        super.onRefresh(type, object);
        // The pull animation is finished before the status check, so it stops even when the
        // response code is rejected.
        springView.onFinishFreshAndLoad();
        if (!HttpCodeUtil.CodeUtil(context, code, message))
            return;

        switch (type) {
            case 213:
                try {
                    // Only the first page replaces the list; later pages add onto it.
                    if (page ==1){
                        list.clear();
                    }

                    integralListInfo = gson.fromJson(data, IntegralListInfo.class);

                    list.addAll(integralListInfo.getIntegrals());

                    // This is checked after appending, so an empty later page keeps the existing
                    // list on screen. When the combined list is empty, the empty layout is shown
                    // and both the totals and notifyDataSetChanged are skipped.
                    if (list.size() ==0){
                        visibleLayout();
                        springView.setVisibility(View.GONE);
                        return;
                    }else {
                        goneLayout();
                        springView.setVisibility(View.VISIBLE);

                        // Each total is written only when it is non-empty, so a blank value leaves
                        // the earlier text in place. The amount gets its own colour and bold style
                        // after the label.
                        if (!StringUtil.isNullOrEmpty(integralListInfo.getExpend())){
                            use_txt.setText(SpannableStringUtils.getBuilder("使用:").append(integralListInfo.getExpend())
                                    .setForegroundColor(0xFF01CF97).setBold().setProportion(1.0F).create());
                        }
                        if (!StringUtil.isNullOrEmpty(integralListInfo.getIncome())){
                            obtain_txt.setText(SpannableStringUtils.getBuilder("获取:").append(integralListInfo.getIncome())
                                    .setForegroundColor(0xFFFE1744).setBold().setProportion(1.0F).create());
                        }
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
                break;
        }
    }
}
