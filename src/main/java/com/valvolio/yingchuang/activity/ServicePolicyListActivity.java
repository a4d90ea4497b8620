/*
 * Shows a paged list of policies filtered by area, industry, type and a keyword taken from the
 * launch intent or sent back by the search screen. initData fills the filter adapters and fires
 * the first requests. Every HTTP reply returns through onRefresh(what, ...), where the request
 * code picks the handling: 182 list, 185 areas, 186 profile check, 221 industries, 222 types. Each
 * new filter choice resets page to 1 before reloading, and the inherited fields page,
 * requestParams and httpUtil are reassigned for every request. The floating icon asks for a
 * profile check, and the reply type decides whether the matching screen or a popup opens; the
 * popup's button acts on that same type.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyAreaAdapter;
import com.valvolio.yingchuang.adapter.PolicyListAdapter;
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.entity.PolicyFilterTypeInfo;
import com.valvolio.yingchuang.entity.PolicyListInfo;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

//服务-政策申报列表
public class ServicePolicyListActivity extends TitleBaseActivity {

    @Bind(R.id.locationAddress)
    TextView locationAddress;
    @Bind(R.id.addressList)
    ExpandableListView addressList;
    @Bind(R.id.industryList)
    GridView industryList;
    @Bind(R.id.typeList)
    GridView typeList;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.radioButton01)
    CheckBox radioButton01;
    @Bind(R.id.radioButton02)
    CheckBox radioButton02;
    @Bind(R.id.radioButton03)
    CheckBox radioButton03;
    @Bind(R.id.lineView1)
    View lineView1;
    @Bind(R.id.policyList)
    ListView policyList;
    @Bind(R.id.typeRelative)
    RelativeLayout typeRelative;
    /**
     * Holder for the popup's views. Its tip text and confirm button are edited for each
     * profile-check reply before the popup is shown.
     */
    private ViewHolder_Pop viewHolderPop;
    private PopWindowUtil popWindowUtil;
    /**
     * Filter values sent with every list request. They stay empty strings unless the intent, an
     * event or a grid selection sets them.
     */
    private String locationCode = "";
    private String industryCode = "";
    private String classifyCode = "";
    private String keyWords = "";
    /**
     * Whole days since the area data was cached, truncated by long division before being stored as
     * a float.
     */
    private float timeOffset;
    private List<PolicyFilterAddressInfo.AreaBean> areaBeans;
    private PolicyFilterAddressInfo areaInfo;
    private PolicyAreaAdapter areaAdapter;
    /**
     * typeAdapter drives industryList and typeAdapter1 drives typeList. Each wraps one of the two
     * lists below, which are filled in place when the 221 and 222 replies arrive.
     */
    private PolicyTypeAdapter typeAdapter, typeAdapter1;
    private List<PolicyFilterTypeInfo> typeInfos01 = new ArrayList<>();
    private List<PolicyFilterTypeInfo> typeInfos02 = new ArrayList<>();
    /**
     * Backing list of the policy ListView. It is cleared only when a page-1 reply arrives.
     */
    private List<PolicyListInfo.DatalistBean> policyListInfos;
    private PolicyListAdapter adapter;
    /**
     * Type code from the latest 186 reply. The popup's confirm button switches on it, and the
     * popup is only shown after such a reply.
     */
    private String aboutType;
    /**
     * Passed negated to HttpUtil for the list and enum requests. Pull-to-refresh and load-more set
     * it true; refreshData and every reply set it back to false.
     */
    private boolean isRefresh = false;

    /**
     * The status bar and content view are set before super.onCreate, so whatever the base class
     * does during onCreate already sees this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, ServicePolicyListActivity.this);
        setContentView(R.layout.activity_policy_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each extra replaces its empty default only when present, so a missing extra leaves that
        // filter unset.
        if (getIntent().getStringExtra("keyWords") != null) {
            keyWords = getIntent().getStringExtra("keyWords");
        }
        if (getIntent().getStringExtra("industryCode") != null) {
            industryCode = getIntent().getStringExtra("industryCode");
        }
        if (getIntent().getStringExtra("classifyCode") != null) {
            classifyCode = getIntent().getStringExtra("classifyCode");
        }
        // The adapters get the same list objects that later replies append to, so calling
        // notifyDataSetChanged is enough to show new entries.
        areaBeans = new ArrayList<>();
        areaAdapter = new PolicyAreaAdapter(areaBeans, context);
        addressList.setAdapter(areaAdapter);

        typeAdapter = new PolicyTypeAdapter(typeInfos01, context, "0");
        industryList.setAdapter(typeAdapter);
        typeAdapter1 = new PolicyTypeAdapter(typeInfos02, context, "1");
        typeList.setAdapter(typeAdapter1);

        initSpringView(springView);
        setTool_bar_tx_center("产业政策");
        setTool_bar_right_icon(R.drawable.icon_search_gray);

        policyListInfos = new ArrayList<>();
        adapter = new PolicyListAdapter(policyListInfos, ServicePolicyListActivity.this);
        policyList.setAdapter(adapter);

        // A stored selected address only recolours the area tab label. locationCode stays empty
        // here, so the first list request is not filtered by area.
        if (!StringUtil.isNullOrEmpty(StringUtil.getSelectAddress(context))) {
            radioButton01.setText(SpannableStringUtils.getBuilder(StringUtil.getSelectAddress(context)).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).create());
        }

        // The header shows a fixed prefix followed by the stored address, or a fixed failure text
        // when none is stored.
        if (StringUtil.isNullOrEmpty(StringUtil.getAddress(context))) {
            locationAddress.setText(SpannableStringUtils.getBuilder("当前定位：").append("定位失败").setForegroundColor(ContextCompat.getColor(context, R.color.blackColor)).create());
        } else {
            locationAddress.setText(SpannableStringUtils.getBuilder("当前定位：").append(StringUtil.getAddress(context)).setForegroundColor(ContextCompat.getColor(context, R.color.blackColor)).create());
        }

        // These fire back to back: the list request, popup setup, areas from cache or request 185,
        // then industries, which start the 221 then 222 chain.
        getData();
        initPop();
        setAchaceAddress();
        getIndustry();
    }

    //产业
    private void getIndustry() {
        // The reply arrives as what 221, and its handler then calls getClassification, so 222
        // always follows 221.
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "industryclassify");
        httpUtil = new HttpUtil(context, refresh, 221, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }


    //类型
    private void getClassification() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "typeclassify");
        httpUtil = new HttpUtil(context, refresh, 222, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    // 缓存的地区数据不满一天时直接使用缓存，否则重新请求
    private void setAchaceAddress() {
        // The saved time is in epoch milliseconds, and the default "0" makes the offset huge, so a
        // first run requests. For example, a save 20 hours ago gives 72,000,000 / 86,400,000 = 0
        // days and the cache is used; a save 30 hours ago gives 1 day and getAddress runs.
        // Math.abs treats a future timestamp like a past one, and a non-numeric stored value makes
        // Long.valueOf throw.
        String saveAddressTime = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SAVE_ADDRESS_TIME, "0");
        long t = Long.valueOf(saveAddressTime);
        timeOffset = (Math.abs(new Date().getTime() - t)) / (1000 * 60 * 60 * 24);
        LogUtil.i("timeOffset--->" + timeOffset);
        // The cached text must be non-empty and less than one whole day old. The & operator
        // evaluates both sides.
        if (!StringUtil.isNullOrEmpty(aCache.getAsString("areaAddress")) & timeOffset < 1) {
            data = aCache.getAsString("areaAddress");
            areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
            areaBeans.addAll(areaInfo.getArea());
            areaAdapter.notifyDataSetChanged();
            // Returning true consumes group clicks so groups cannot collapse. Every group is then
            // expanded, leaving the whole area tree open; case 185 repeats this.
            addressList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            for (int i = 0; i < areaAdapter.getGroupCount(); i++) {
                addressList.expandGroup(i);
            }

        } else {
            getAddress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any focus change, gained or lost, hides the filter panel. INVISIBLE counts as closed for
        // the tab toggles, which test only for VISIBLE.
        typeRelative.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshData() {
        // Called after any filter or keyword change. It goes back to the first page with isRefresh
        // false, so the 182 reply replaces the list.
        page = 1;
        isRefresh = false;
        getData();
    }

    private void initPop() {
        popWindowUtil = new PopWindowUtil();
        // The popup is built once and reused. The view holder binds to the inflated view, and
        // later profile replies only edit its texts.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dilalog_activity_policy_list, null);
        viewHolderPop = new ViewHolder_Pop(inflate);
        popWindowUtil.makePopupWindow(context, inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.activityAnimation, R.drawable.bg_white_corner20, true);
    }

    @Override
    protected void getData() {
        // Filters and keyword are sent as they are, empty when unset; pagenum is the current page
        // as text.
        requestParams = new RequestParams(UrlConfig.policyList);
        requestParams.addBodyParameter("location", locationCode);
        requestParams.addBodyParameter("industry", industryCode);
        requestParams.addBodyParameter("classify", classifyCode);
        requestParams.addBodyParameter("pokey", keyWords);
        requestParams.addBodyParameter("pagenum", page + "");
        httpUtil = new HttpUtil(context, refresh, 182, !isRefresh, true, 1);
        // Passes this activity to HttpUtil; link() below is the matching callback that stops the
        // animation and rolls page back.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Undoes the increment from onLoadmore, so the next load-more asks for the same page
        // again. Page 1 is never decremented.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    private void getAddress() {
        requestParams = new RequestParams(UrlConfig.policyAddress);
        // The 185 reply is cached with a timestamp, which lets setAchaceAddress skip this request
        // for up to a day.
        httpUtil = new HttpUtil(context, refresh, 185, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //判断用户是否完善了个人中心
    private void checkComplete() {
        requestParams = new RequestParams(UrlConfig.policyCheckComplete);
        // The 186 reply's type field decides what the floating icon leads to.
        httpUtil = new HttpUtil(context, refresh, 186, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onClickRightRelativeLayout() {
        // Opens the search screen; a keyword chosen there comes back through onUserEvent with the
        // flag ServicePolicyHotActivity.
        startActivity(new Intent(ServicePolicyListActivity.this, ServicePolicyHotActivity.class));
    }

    @OnItemClick({R.id.policyList, R.id.industryList, R.id.typeList})
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All three adapter views share this handler. The parent's id picks the branch, and
        // position indexes that view's own data list.
        switch (parent.getId()) {
            case R.id.policyList:
                // The detail URL carries the user id and the item's pkid. position is used
                // directly as the index into policyListInfos.
                startActivity(new Intent(context, WebViewNewTitleActivity.class)
                        .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(context) + "&id=" + policyListInfos.get(position).getPkid())
                        .putExtra("shareUrl", UrlConfig.policyDetailShare + policyListInfos.get(position).getPkid())
                        .putExtra("title", policyListInfos.get(position).getTitle()));
                break;
            case R.id.industryList:
                PolicyFilterTypeInfo typeInfo = (PolicyFilterTypeInfo) typeAdapter.getList().get(position);
                radioButton02.setText(typeInfo.getName());
                radioButton02.setTextColor(ContextCompat.getColor(context, R.color.btnOrange));
                industryCode = typeInfo.getCode();

                // Sets the selection flags for keys 0 to size-1 to false, then marks the tapped
                // one. With five entries and position 2, the map ends as false, false, true,
                // false, false.
                ArrayMap<Integer, Boolean> map = typeAdapter.getArrayMap();
                for (int i = 0; i < map.size(); i++) {
                    map.put(i, false);
                }
                map.put(position, true);
                typeAdapter.notifyDataSetChanged();

                // Closing the panel and clearing the keyword before refreshData makes the reload
                // use only the filters.
                locationAddress.setVisibility(View.GONE);
                lineView1.setVisibility(View.GONE);
                radioButton01.setChecked(false);
                radioButton02.setChecked(false);
                radioButton03.setChecked(false);
                typeRelative.setVisibility(View.GONE);
                keyWords = "";
                refreshData();
                break;
            case R.id.typeList:
                // Same steps as the industry branch, but the code goes into classifyCode and the
                // type tab's label.
                PolicyFilterTypeInfo typeInfo01 = (PolicyFilterTypeInfo) typeAdapter1.getList().get(position);
                classifyCode = typeInfo01.getCode();
                radioButton03.setText(typeInfo01.getName());
                radioButton03.setTextColor(ContextCompat.getColor(context, R.color.btnOrange));
                ArrayMap<Integer, Boolean> map1 = typeAdapter1.getArrayMap();
                for (int i = 0; i < map1.size(); i++) {
                    map1.put(i, false);
                }
                map1.put(position, true);
                typeAdapter1.notifyDataSetChanged();
                locationAddress.setVisibility(View.GONE);
                lineView1.setVisibility(View.GONE);
                radioButton01.setChecked(false);
                radioButton02.setChecked(false);
                radioButton03.setChecked(false);
                typeRelative.setVisibility(View.GONE);
                keyWords = "";
                refreshData();

                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with isRefresh true.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadmore() {
        // Load-more increments page before the request. A failed request rolls it back, but an
        // empty page only shows the "no more data" toast and keeps page, so further load-mores
        // keep incrementing.
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onRefresh(int what, Object... message) {
        // super.onRefresh runs first; the code below reads the inherited fields code, message and
        // data for this reply.
        super.onRefresh(what, message);
        // For every reply, success or not, isRefresh is cleared and the spring animation stops.
        isRefresh = false;
        springView.onFinishFreshAndLoad();
        // On a failed reply, only a list request rolls back page, as link() does for the timeout
        // path.
        if (!HttpCodeUtil.CodeUtil(context, code, this.message)) {
            if (what == 182 && page > 1)
                page--;
            return;
        }
        switch (what) {
            //政策列表
            case 182:
                // Page 1 replaces the list and later pages append. An empty reply still shows the
                // no-more-data toast, even on page 1.
                if (page == 1) {
                    policyListInfos.clear();
                }
                PolicyListInfo policyListInfo = gson.fromJson(data, PolicyListInfo.class);
                if (policyListInfo.getDatalist().size() == 0) {
                    showToast("没有更多数据...");
                }
                policyListInfos.addAll(policyListInfo.getDatalist());
                // With nothing to show, the empty layout replaces the list and the method returns
                // without notifying the adapter.
                if (policyListInfos.size() == 0) {
                    visibleLayout();
                    policyList.setVisibility(View.GONE);
                    return;
                } else {
                    policyList.setVisibility(View.VISIBLE);
                    goneLayout();
                }
                adapter.notifyDataSetChanged();

                break;
            //政策地址
            case 185:
                // Stores the current epoch milliseconds and the raw reply, which setAchaceAddress
                // reads on the next start.
                ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.SAVE_ADDRESS_TIME, "" + new Date().getTime());
                aCache.put("areaAddress", data);
                areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
                // Appends to areaBeans and keeps any entries already there.
                areaBeans.addAll(areaInfo.getArea());
                areaAdapter.notifyDataSetChanged();
                addressList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
                for (int i = 0; i < areaAdapter.getGroupCount(); i++) {
                    addressList.expandGroup(i);
                }
                break;
            //判断用户信息是否完善
            case 186:
                try {
                    // This local data shadows the inherited field, so the raw reply text is read
                    // as this.data.
                    JSONObject data = new JSONObject(this.data);
                    aboutType = data.optString("type");
                    // optString gives an empty string when type is missing, and that value or any
                    // code without a case does nothing.
                    switch (aboutType) {
                        case "10001":
                            startActivity(new Intent(context, ServicePolicyMatchingActivity.class));
                            break;
                        case "10002":
                            // 10002 shows the popup with whatever texts it currently holds.
                            popWindowUtil.showAtLocation(typeRelative, 0, 0, Gravity.CENTER);
                            break;
                        case "10003":
                            // 判断主关联账号关联的企业或者机构信息是否填写
                            if (ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MAINCOUNT, "").equals("0")) {
                                viewHolderPop.sure.setVisibility(View.GONE);
                                viewHolderPop.tips.setText("温馨提示：等待主账号完善关联信息才能使用此功能！");
                            } else {
                                viewHolderPop.sure.setText("立即去完善");
                                viewHolderPop.tips.setText("温馨提示：关联信息完善才能使用此功能！");
                            }
                            popWindowUtil.showAtLocation(typeRelative, 0, 0, Gravity.CENTER);
                            break;
                        case "10004":
                            viewHolderPop.sure.setVisibility(View.GONE);
                            viewHolderPop.tips.setText("温馨提示：你提交的关联信息正在审核中...");
                            popWindowUtil.showAtLocation(typeRelative, 0, 0, Gravity.CENTER);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //产业------------------------------------
            case 221:
                // Each child becomes a filter entry whose code is the child's id. The filled list
                // is passed to initArray before the grid is notified.
                PublicEnumInfo enumInfo = gson.fromJson(data, PublicEnumInfo.class);
                List<PublicEnumInfo.ChildsBean> childs = enumInfo.getChilds();
                for (int i = 0; i < childs.size(); i++) {
                    typeInfos01.add(new PolicyFilterTypeInfo(childs.get(i).getName(), childs.get(i).getId()));
                }
                typeAdapter.initArray(typeInfos01);
                typeAdapter.notifyDataSetChanged();
                // Types are requested only from here, so the type grid fills after the industry
                // grid.
                getClassification();
                break;
            //类型-------------------------------------
            case 222:
                // Reuses the enumInfo and childs locals from case 221 for the type list.
                enumInfo = gson.fromJson(data, PublicEnumInfo.class);
                childs = enumInfo.getChilds();
                for (int i = 0; i < childs.size(); i++) {
                    typeInfos02.add(new PolicyFilterTypeInfo(childs.get(i).getName(), childs.get(i).getId()));
                }
                typeAdapter1.initArray(typeInfos02);
                typeAdapter1.notifyDataSetChanged();
                break;
        }
    }

    private void setAddress() {
        // Switches the shared panel to the area tree and opens it.
        industryList.setVisibility(View.GONE);
        typeList.setVisibility(View.GONE);
        typeRelative.setVisibility(View.VISIBLE);
        addressList.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.radioButton01L, R.id.radioButton02L, R.id.radioButton03L, R.id.transView, R.id.locationAddress, R.id.floatIcon})
    @Override
    protected void onUClick(View v) {
        // Each tab opens the shared panel with its own list. If the panel is already VISIBLE, the
        // tab instead closes it and unchecks itself, even when the panel shows another tab's list.
        // For example, with the industry grid open, tapping the area tab closes the panel rather
        // than switching to areas.
        switch (v.getId()) {
            case R.id.radioButton01L:
                locationAddress.setVisibility(View.VISIBLE);
                lineView1.setVisibility(View.VISIBLE);
                radioButton01.setChecked(true);
                radioButton02.setChecked(false);
                radioButton03.setChecked(false);
                if (typeRelative.getVisibility() == View.VISIBLE) {
                    typeRelative.setVisibility(View.GONE);
                    radioButton01.setChecked(false);
                } else {
                    setAddress();
                }
                break;
            case R.id.radioButton02L:
                locationAddress.setVisibility(View.GONE);
                addressList.setVisibility(View.GONE);
                industryList.setVisibility(View.VISIBLE);
                typeList.setVisibility(View.GONE);
                lineView1.setVisibility(View.GONE);
                radioButton01.setChecked(false);
                radioButton02.setChecked(true);
                radioButton03.setChecked(false);
                if (typeRelative.getVisibility() == View.VISIBLE) {
                    typeRelative.setVisibility(View.GONE);
                    radioButton02.setChecked(false);
                } else {
                    typeRelative.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.radioButton03L:
                locationAddress.setVisibility(View.GONE);
                addressList.setVisibility(View.GONE);
                industryList.setVisibility(View.VISIBLE);
                industryList.setVisibility(View.GONE);
                typeList.setVisibility(View.VISIBLE);
                lineView1.setVisibility(View.GONE);
                radioButton01.setChecked(false);
                radioButton02.setChecked(false);
                radioButton03.setChecked(true);
                if (typeRelative.getVisibility() == View.VISIBLE) {
                    typeRelative.setVisibility(View.GONE);
                    radioButton03.setChecked(false);
                } else {
                    typeRelative.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.transView:
                // Closes the panel and unchecks every tab without changing any filter.
                locationAddress.setVisibility(View.GONE);
                lineView1.setVisibility(View.GONE);
                radioButton01.setChecked(false);
                radioButton02.setChecked(false);
                radioButton03.setChecked(false);
                typeRelative.setVisibility(View.GONE);
                break;
            case R.id.floatIcon:
                // Without a token, the user is sent to login. Otherwise request 186 runs, and its
                // reply decides what happens next.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                } else {
                    checkComplete();
                }
                break;

        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // eventBundle is read after super.onUserEvent. requireNonNull throws if the bundle carries
        // no flag.
        switch (Objects.requireNonNull(eventBundle.getString("flag"))) {
            case "PolicyAreaAdapter":
                // Only area picks tagged with the from value "policy" change the filter. The
                // chosen name replaces the tab label, and the keyword is cleared before reloading.
                if (eventBundle.getString("from").equals("policy")) {
                    locationCode = eventBundle.getString("locationCode");
                    radioButton01.setText(eventBundle.getString("locationName"));
                    radioButton01.setTextColor(ContextCompat.getColor(context, R.color.btnOrange));
                    locationAddress.setVisibility(View.GONE);
                    lineView1.setVisibility(View.GONE);
                    radioButton01.setChecked(false);
                    radioButton02.setChecked(false);
                    radioButton03.setChecked(false);
                    typeRelative.setVisibility(View.GONE);
                    keyWords = "";
                    refreshData();
                }
                break;
            case "ServicePolicyHotActivity":
                // A search keeps the current filters and only swaps the keyword.
                keyWords = eventBundle.getString("keyWords");
                refreshData();
                break;
        }
    }

    /**
     * Inner, non-static class: its handler reads the activity's popWindowUtil, aboutType and
     * context.
     */
    class ViewHolder_Pop {
        @Bind(R.id.close)
        RelativeLayout close;
        @Bind(R.id.tips)
        TextView tips;
        @Bind(R.id.sure)
        Button sure;

        ViewHolder_Pop(View inflate) {
            ButterKnife.bind(this, inflate);
        }

        @OnClick({R.id.close, R.id.sure})
        public void onPClick(View v) {
            switch (v.getId()) {
                case R.id.close:
                    popWindowUtil.dissmiss();
                    break;
                case R.id.sure:
                    // Acts on the type from the latest 186 reply. 10004 has no case here, and its
                    // popup has its confirm button hidden.
                    switch (aboutType) {
                        case "10001":
                            startActivity(new Intent(context, ServicePolicyMatchingActivity.class));
                            break;
                        case "10002":
                            startActivity(new Intent(context, UserMessageAboutActivity.class));
                            popWindowUtil.dissmiss();
                            break;
                        case "10003":
                            // A fixed user-type string selects the company form; any other type
                            // gets the organization form.
                            if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                                startActivity(new Intent(context, UserMessageCompanyActivity.class));
                            } else {
                                startActivity(new Intent(context, UserMessageOrganizationActivity.class));
                            }
                            popWindowUtil.dissmiss();
                            break;
                    }

                    break;
            }

        }
    }

}
