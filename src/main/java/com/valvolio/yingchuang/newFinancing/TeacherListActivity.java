/*
 * Shows a paged list of teachers that can be narrowed by two dropdown filters whose choices come
 * from the server. At start, initView wires the list, search box and pull-to-refresh, then
 * requests the first page (code 79) and the teacher-type choices (code 248). The 248 response
 * builds the first dropdown and only then requests the industry choices (249), which build the
 * second. Every response returns through onRefresh(int, Object...), which switches on the request
 * code. Picking a filter stores its id and reloads from page 1, while pulls reuse getData with the
 * shared page counter, which is stepped back when a later page fails to load.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

@RequiresApi(api = Build.VERSION_CODES.M)
public class TeacherListActivity extends TitleBaseActivity {

    @Bind(R.id.bgView)
    View bgView;
    @Bind(R.id.type01)
    TextView type01;
    @Bind(R.id.type02)
    TextView type02;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.callPhone)
    ImageView callPhone;
    @Bind(R.id.searchView)
    SearchView searchView;

    /**
     * Filled in place with clear and addAll rather than replaced; the adapter was handed this same
     * instance.
     */
    private List<TeacherInfo.PagemodelBean> dataList;
    private TeacherAdapter adapter;

    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;

    private PopWindowUtil popWindowUtil1;
    private PopWindowUtil popWindowUtil2;

    /**
     * Sent with every page request. Both start empty and change only when an item is picked in the
     * matching dropdown.
     */
    private String mentortype = "";
    private String attention = "";

    /**
     * Stays false until the first pull or filter change. getData passes its negation to HttpUtil,
     * so only requests made before then get true for that argument.
     */
    private boolean isRefresh;

    /**
     * Index of the item picked in each dropdown, -1 until one is picked; onUClick uses it to color
     * that row orange when the dropdown opens again.
     */
    private int clickFilter1 = -1;
    private int clickFilter2 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        // The layout is set before super.onCreate, so whatever the base class does there already
        // finds these views.
        setContentView(R.layout.layout_teacher_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        type01.setText("专家类型");
        type02.setText("行业分类");

        setTool_bar_tx_left("融资导师");

        dataList = new ArrayList<>();
        adapter = new TeacherAdapter(dataList, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeacherInfo.PagemodelBean bean = dataList.get(position);
                // The detail URL is UrlConfig.teacher plus the teacher id, with "&userid=" and the
                // user id appended only when a user id is stored; for teacher id 12 and user 7 it
                // ends in "12&userid=7".
                startActivity(new Intent(context, TeacherDetailActivity.class).putExtra("url", StringUtil.isNullOrEmpty(StringUtil.getUserId(context)) ? UrlConfig.teacher + bean.getId() : UrlConfig.teacher + bean.getId() + "&userid=" + StringUtil.getUserId(context)).putExtra("teacherId", bean.getId()));
            }
        });
        initSearView();
        initSpringView(springView);
        // The list request and the first filter request go out together; the industry request
        // waits for the 248 response.
        getData();
        getTeacherType();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(context));
        springView.setFooter(new MyCustomFooterGrey(context));
        // Lets the user both pull down to refresh and pull up to load more, with the header drawn
        // over the list.
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * 获取辅导类型
     */
    private void getTeacherType() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "mentortype");

        // Request code 248 is what routes this response to the teacher-type branch of onRefresh.
        httpUtil = new HttpUtil(context, refresh, 248, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 获取行业分类
     */
    private void getIndustry() {
        // Called only from the 248 response, so the second dropdown is always built after the
        // first.
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "attention");

        httpUtil = new HttpUtil(context, refresh, 249, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void initSearView() {
        super.initSearView();
        searchView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_search));
        searchEdit.setHintTextColor(ContextCompat.getColor(context, R.color.search_text_color));
        // With focus disabled, a tap opens the separate search screen instead of raising the
        // keyboard here; the "teacherList" flag goes along in the bundle.
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "teacherList");
                startActivity(ServiceSearchActivity.class,bundle);
            }
        });
    }

    /**
     * Builds the teacher-type dropdown as a vertical column of one TextView per server choice.
     * Each call makes a new popup and layout, replacing any earlier ones.
     */
    private void initPop1(final List<PublicEnumInfo.ChildsBean> list) {
        popWindowUtil1 = new PopWindowUtil();

        View popView = LayoutInflater.from(context).inflate(R.layout.item_base_linear, null);

        linearLayout1 = (LinearLayout) popView.findViewById(R.id.itemBaseLinear);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        linearLayout1.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (int i = 0; i < list.size(); i++) {

            TextView filterItem = new TextView(context);
            filterItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            filterItem.setPadding(DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20));
            filterItem.setText(list.get(i).getName());
            // The loop index is copied into a final local because the click listener below
            // captures it.
            final int finalI = i;
            filterItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFilter1 = finalI;
                    type01.setText(list.get(finalI).getName());
                    type01.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));

                    mentortype = list.get(finalI).getId();
                    // onRefresh resets page to 1, so a new filter always starts from the first
                    // page.
                    onRefresh();
                    popWindowUtil1.dissmiss();
                }
            });
            linearLayout1.addView(filterItem);
        }

        // bgView is the backdrop that onUClick shows with the dropdown; hiding it here covers both
        // a pick and an outside dismiss.
        popWindowUtil1.makePopupWindow(context, popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, R.color.white, false).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same construction as initPop1, but for industry choices, feeding attention and clickFilter2.
     */
    private void initPop2(final List<PublicEnumInfo.ChildsBean> list) {
        popWindowUtil2 = new PopWindowUtil();

        View popView = LayoutInflater.from(context).inflate(R.layout.item_base_linear, null);

        linearLayout2 = (LinearLayout) popView.findViewById(R.id.itemBaseLinear);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        linearLayout2.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        for (int i = 0; i < list.size(); i++) {

            TextView filterItem = new TextView(context);
            filterItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            filterItem.setPadding(DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20));
            filterItem.setText(list.get(i).getName());
            final int finalI = i;
            filterItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFilter2 = finalI;
                    type02.setText(list.get(finalI).getName());
                    type02.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    attention = list.get(finalI).getId();
                    onRefresh();
                    popWindowUtil2.dissmiss();
                }
            });
            linearLayout2.addView(filterItem);
        }

        popWindowUtil2.makePopupWindow(context, popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, R.color.white, false).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void getData() {

        requestParams = new RequestParams(UrlConfig.serviceInvestment2);
        // The page is sent as text, so page 3 goes out as "3"; username is always sent empty.
        requestParams.addBodyParameter("curpage", "" + page);
        requestParams.addBodyParameter("mentortype", mentortype);
        requestParams.addBodyParameter("attention", attention);
        requestParams.addBodyParameter("username", "");

        httpUtil = new HttpUtil(this, refresh, 79, !isRefresh, true, 1);
        // Registers this activity with the request so that link can end the pull animation and
        // undo a page advance.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);

    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        // The guard keeps page from dropping below 1, since only pages after the first were
        // advanced by a load-more.
        if (page > 1)
            page--;
    }

    @OnClick({R.id.type01, R.id.type02, R.id.callPhone})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.type01:
                // If the dropdown's choices have not arrived yet, the tap does nothing.
                if (linearLayout1 == null) break;
                for (int i = 0; i < linearLayout1.getChildCount(); i++) {
                    if (linearLayout1.getChildAt(i) instanceof TextView) {
                        TextView child = (TextView) linearLayout1.getChildAt(i);
                        // Every row is reset to gray first, then only the picked row is recolored;
                        // with clickFilter1 at -1 no row turns orange.
                        child.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        if (i == clickFilter1)
                            child.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    }
                }
                // The dropdown opens below the filter bar, and the backdrop is shown with it.
                popWindowUtil1.showAsDropDown(linear, 0, 0, Gravity.TOP);
                bgView.setVisibility(View.VISIBLE);
                break;
            case R.id.type02:
                if (linearLayout2 == null) break;
                for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                    if (linearLayout2.getChildAt(i) instanceof TextView) {
                        TextView child = (TextView) linearLayout2.getChildAt(i);
                        child.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        if (i == clickFilter2)
                            child.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                    }
                }
                popWindowUtil2.showAsDropDown(linear, 0, 0, Gravity.TOP);
                bgView.setVisibility(View.VISIBLE);
                break;
            case R.id.callPhone:
                startActivity(BecomeTeacherActivity.class);
                break;
        }
    }

    private void checkAdVistor() {

        requestParams = new RequestParams(UrlConfig.checkAdVistor);
        httpUtil = new HttpUtil(this, refresh, 246, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int requestCode, Object... t) {

        // The arguments are read as status code, body and message in that order.
        this.code = (int) t[0];
        this.data = (String) t[1];
        this.message = (String) t[2];

        // The pull animation is ended for every response, including the two filter lists, so it
        // never stays open.
        springView.onFinishFreshAndLoad();

        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (requestCode) {
                case 246:

                    startActivity(BecomeTeacherActivity.class);
                    break;
                case 79:
                    // Page 1 replaces the list and later pages append to it; if page 2 fails to
                    // load, page goes back from 2 to 1.
                    if (page == 1) {
                        dataList.clear();
                    }
                    TeacherInfo info = gson.fromJson(data, TeacherInfo.class);
                    dataList.addAll(info.getPagemodel());
                    // An empty result hides the list and hands over to the base class's
                    // visibleLayout.
                    if (dataList.size() == 0) {

                        springView.setVisibility(View.GONE);
                        visibleLayout();
                    } else {
                        springView.setVisibility(View.VISIBLE);
                        goneLayout();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 248:
                    PublicEnumInfo publicEnumInfo1 = gson.fromJson(data, PublicEnumInfo.class);
                    initPop1(publicEnumInfo1.getChilds());
                    // Fetching industries here chains the second filter request after the first
                    // has succeeded.
                    getIndustry();
                    break;
                case 249:
                    PublicEnumInfo publicEnumInfo2 = gson.fromJson(data, PublicEnumInfo.class);
                    initPop2(publicEnumInfo2.getChilds());
                    break;
            }
        } else if (requestCode == 79 && page > 1) {
            page--;
        }

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Both a pull-down and a filter pick land here, so either one starts over from the first
        // page.
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        // The page is advanced before the request. A failed load-more steps it back, so the
        // next attempt asks for the same page again.
        page++;
        // Marks later requests as user-started, so HttpUtil receives false for that argument from
        // now on.
        isRefresh = true;
        getData();
    }
}
