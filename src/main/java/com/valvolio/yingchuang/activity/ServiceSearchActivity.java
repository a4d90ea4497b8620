/*
 * Runs one search screen whose kind is chosen by the "flag" intent extra: financing projects, loan
 * products, mentors, midList items or company-circle posts. initData reads the flag and any preset
 * keywords, initView maps the flag to a request URL, a hint and an adapter, and getData posts the
 * query and page to that URL. onRefresh(int, Object...) parses each response into the matching
 * info class and fills the one shared dataList, replacing it on page 1 and appending after. Item
 * clicks read that list by position to open the matching detail screen.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.LoanAdapter;
import com.valvolio.yingchuang.adapter.ServiceCompanyCircleAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.CompanyCircleInfo;
import com.valvolio.yingchuang.entity.LoanInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingListInfo;
import com.valvolio.yingchuang.newFinancing.FinancingMainAdapter;
import com.valvolio.yingchuang.newFinancing.TeacherAdapter;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherInfo;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMid.MidListAdapter;
import com.valvolio.yingchuang.newMid.MidListInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.xutils.http.RequestParams;

public class ServiceSearchActivity<T> extends TitleBaseActivity{

    /**
     * Set to true by pull-to-refresh and load-more and to false by refreshData; getData passes its
     * negation to HttpUtil.
     */
    private boolean isRefresh;
    /**
     * Request URL chosen in initView from flag; it stays null when flag matches none of the cases
     * there.
     */
    private String urlStr;
    /**
     * 搜索内容
     */
    private String contentStr;
    //搜索类型，默认空
    private String flag="";
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * One list shared by whichever adapter initView creates; onRefresh fills it with parsed page
     * models and onUItemClick casts its rows back to the bean type for the current flag, so flag
     * must not change after initView.
     */
    protected List<T> dataList;
    /**
     * Set to 87 in initView, while getData passes the literal 87 to HttpUtil and the response
     * handler compares its own taskId parameter, which hides this field, against 87.
     */
    private int taskId;
    private TeacherInfo teacherInfo;
    private MidListInfo midListInfo;
    private CompanyCircleInfo companyCircleInfo;

    protected LoanAdapter loanAdapter;

    private LoanInfo loanInfo;
    private FinancingListInfo financingListInfo;

    private FinancingMainAdapter financingAdapter;

    private TeacherAdapter teacherAapter;

    private MidListAdapter midAdapter;

    private ServiceCompanyCircleAdapter circleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_service_search);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void refreshData() {
        // Restarting at page 1 makes the response clear dataList before adding rows.
        page = 1;
        isRefresh = false;
        getData();
        closeKeyboard();
    }

    @Override
    protected void initData() {
        super.initData();
        //flag决定请求地址
        if (getIntent().getStringExtra("flag")!=null){
            flag = getIntent().getStringExtra("flag");
        }
        initSpringView(springView);
        tool_bar_left_relativeLayout.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        setTool_bar_tx_right("取消");
        initSearView();
        searchEdit.setTextColor(ContextCompat.getColor(context,R.color.blackColor));
        searchEdit.setHintTextColor(ContextCompat.getColor(context,R.color.search_text_color));
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
        searchEdit.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        // The list must exist before initView passes it to an adapter.
        dataList = new ArrayList<T>();
        //获取搜索名称
        if (getIntent().getStringExtra("keyWords")!=null){
            searchEdit.setText(getIntent().getStringExtra("keyWords"));
            contentStr = getIntent().getStringExtra("keyWords");
            flag = "midList";
        }

    }

    @Override
    protected void initView() {
        //根据flag设置提示、请求地址和适配器
        switch (flag){
            case "financingList":
                listView.setDivider(ContextCompat.getDrawable(context,R.color.line_background));
                listView.setDividerHeight(DimensUtil.getDimensValue(R.dimen.y15));
                searchEdit.setHint("请输入项目名称");
                urlStr = UrlConfig.financingList;
                financingAdapter = new FinancingMainAdapter(dataList,context);
                listView.setAdapter(financingAdapter);
                break;
            case "loanList":
                searchEdit.setHint("请输入产品名称");
                urlStr = UrlConfig.loanList;
                loanAdapter = new LoanAdapter(dataList,context);
                listView.setAdapter(loanAdapter);
                break;
            case "teacherList":
                searchEdit.setHint("请输入导师名称");
                urlStr = UrlConfig.serviceInvestment2;
                teacherAapter = new TeacherAdapter(dataList,this);
                listView.setAdapter(teacherAapter);
                break;
            case "midList":
                searchEdit.setHint("请输入产品名称");
                urlStr =UrlConfig.serviceMidList;
                midAdapter = new MidListAdapter(dataList,this);
                listView.setAdapter(midAdapter);
                break;
            case "companyCircle":
                searchEdit.setHint("请输入产品名称");
                urlStr = UrlConfig.serviceCompanyCircle;
                circleAdapter = new ServiceCompanyCircleAdapter(dataList,context);
                listView.setAdapter(circleAdapter);
                break;
            default:
                break;
        }
        taskId = 87;
        // Only a preset keyword starts a search at once; otherwise the first request waits for a
        // submitted query or a refresh.
        if (getIntent().getStringExtra("keyWords")!=null){
            getData();
        }

    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(urlStr);
        // The mentor endpoint takes the query as username, with empty mentortype and attention and
        // no page size; every other kind sends keywords with 20 rows per page. contentStr stays
        // null until a query is submitted or preset.
        if (flag.equals("teacherList")){
            requestParams.addBodyParameter("curpage",page+"");
            requestParams.addBodyParameter("mentortype","");
            requestParams.addBodyParameter("attention","");
            requestParams.addBodyParameter("username",contentStr);
        }else{
            requestParams.addBodyParameter("curpage",page+"");
            requestParams.addBodyParameter("perpagesize","20");
            requestParams.addBodyParameter("keywords",contentStr);
        }

        // A new HttpUtil is built for each request with task id 87, which the response handler
        // checks before parsing.
        httpUtil = new HttpUtil(this,refresh,87,!isRefresh,true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Stops the spring animation and undoes the page step of a load-more: a request for page 3
        // that ends here leaves page at 2, so the next load-more asks for 3 again; page 1 is never
        // lowered.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // page is raised before the request; link and a rejected response lower it back.
        page++;
        getData();

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onRefresh(int taskId, Object... objs) {
        super.onRefresh(taskId, objs);
        springView.onFinishFreshAndLoad();
        closeKeyboard();
        // Only a response that HttpCodeUtil accepts is parsed; otherwise a page above 1 is stepped
        // back so the same page is requested next time.
        if(HttpCodeUtil.CodeUtil(this,code,message)) {
            try {
                // Page 1 replaces the list and later pages append, e.g. two load-mores after a
                // first page of 20 rows each leave 60 rows.
                if (page == 1)
                    dataList.clear();
                // Each case parses data with the info class for the current flag and adds its page
                // models through an unchecked cast to T; the empty check looks at the whole list,
                // so the empty layout shows only when no loaded page has any rows.
                if (taskId == 87) {
                    switch (flag){
                        case "financingList":
                            financingListInfo = gson.fromJson(data, FinancingListInfo.class);
                            dataList.addAll((Collection<? extends T>) financingListInfo.getPagemodel());
                            if (dataList.size() ==0){
                                springView.setVisibility(View.GONE);
                                visibleLayout();
                            }else{
                                springView.setVisibility(View.VISIBLE);
                                goneLayout();
                            }
                            financingAdapter.notifyDataSetChanged();
                            break;
                        case "loanList":
                            loanInfo = gson.fromJson(data,LoanInfo.class);
                            dataList.addAll((Collection<? extends T>) loanInfo.getPagemodel());
                            if (dataList.size() ==0){
                                springView.setVisibility(View.GONE);
                                visibleLayout();
                            }else{
                                springView.setVisibility(View.VISIBLE);
                                goneLayout();
                            }
                            loanAdapter.notifyDataSetChanged();
                            break;
                        case "teacherList":
                            teacherInfo = gson.fromJson(data,TeacherInfo.class);
                            dataList.addAll((Collection<? extends T>) teacherInfo.getPagemodel());
                            if (dataList.size() ==0){
                                springView.setVisibility(View.GONE);
                                visibleLayout();
                            }else{
                                springView.setVisibility(View.VISIBLE);
                                goneLayout();
                            }
                            teacherAapter.notifyDataSetChanged();
                            break;
                        case "midList":
                            midListInfo = gson.fromJson(data,MidListInfo.class);
                            dataList.addAll((Collection<? extends T>) midListInfo.getPagemodel());
                            if (dataList.size() ==0){
                                springView.setVisibility(View.GONE);
                                visibleLayout();
                            }else{
                                springView.setVisibility(View.VISIBLE);
                                goneLayout();
                            }
                            midAdapter.notifyDataSetChanged();
                            break;
                        case "companyCircle":
                            companyCircleInfo = gson.fromJson(data,CompanyCircleInfo.class);
                            dataList.addAll((Collection<? extends T>) companyCircleInfo.getPagemodel());
                            if (dataList.size() ==0){
                                springView.setVisibility(View.GONE);
                                visibleLayout();
                            }else{
                                springView.setVisibility(View.VISIBLE);
                                goneLayout();
                            }
                            circleAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;


                    }






                }
            } catch (Exception e) {
                // Any exception from parsing or the cast is only printed; page is not stepped back
                // on this path, and a page-1 clear already done stays in effect.
                e.printStackTrace();
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onClickRightTx() {
        finish();
        closeKeyboard();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A new keyword restarts at the first page, so the response replaces the list.
        contentStr = query;
        page = 1;
        getData();
        return super.onQueryTextSubmit(query);
    }

    @OnItemClick(R.id.listView)
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        //列表位置对应所有已加载页的数据
        switch (flag){
            case "financingList":
                startActivity(new Intent(context,FinancingDetailActivity.class)
                        .putExtra("id",((FinancingListInfo.PagemodelBean) dataList.get(position)).getId()));
                break;
            case "loanList":
                LoanInfo.PagemodelBean pagemodelBean = (LoanInfo.PagemodelBean) dataList.get(position);
                // The loan detail receives the id, the product name and the label list, which is
                // cast to Serializable so it can go into the intent.
                startActivity(new Intent(this,LoanDetailActivity.class).putExtra("id",pagemodelBean.getId())
                        .putExtra("title",pagemodelBean.getProdname())
                .putExtra("label", (Serializable) pagemodelBean.getBiaoqians()));
                break;
            case "teacherList":
                // The URL is the teacher prefix plus the mentor id, with &userid and the user id
                // appended only when StringUtil returns a non-empty user id.
                startActivity(new Intent(context,TeacherDetailActivity.class)
                        .putExtra("url",StringUtil.isNullOrEmpty(StringUtil.getUserId(context))?
                                UrlConfig.teacher+((TeacherInfo.PagemodelBean) dataList.get(position)).getId():
                                UrlConfig.teacher+((TeacherInfo.PagemodelBean) dataList.get(position)).getId()
                                        +"&userid="+StringUtil.getUserId(context))
                        .putExtra("teacherId",((TeacherInfo.PagemodelBean) dataList.get(position)).getId()));
                break;
            case "midList":
                startActivity(new Intent(context,MidDetailActivity.class)
                        .putExtra("id",((MidListInfo.PagemodelBean) dataList.get(position)).getId())
                        .putExtra("url",UrlConfig.midWebDetail+((MidListInfo.PagemodelBean) dataList.get(position)).getId()));
                break;
            case "companyCircle":
                // Company-circle rows are keyed by pkid rather than id, and their genre is passed
                // on as well.
                startActivity(new Intent(this,ServiceProductDisplayActivity.class)
                        .putExtra("url",UrlConfig.companyCircle+((CompanyCircleInfo.PagemodelBean) dataList.get(position)).getPkid())
                        .putExtra("pkid",((CompanyCircleInfo.PagemodelBean) dataList.get(position)).getPkid())
                        .putExtra("genre",((CompanyCircleInfo.PagemodelBean) dataList.get(position)).getGenre()));
                break;
            default:
                break;

        }
    }
}
