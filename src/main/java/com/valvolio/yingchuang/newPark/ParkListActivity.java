/*
 * Shows a paged list of parks with two sort options and a sliding area filter panel, and opens a
 * park's detail screen when a row is tapped. initData builds the list adapter and requests page
 * one with request code 128. It fills the filter panel either from the cached area list or from a
 * fresh request with code 185. Both replies come back through onRefresh(int, Object...), which
 * tells them apart by code. The fields page, sort and subCode are shared state: the sort buttons,
 * the filter panel and pull-to-refresh change them and then call getData, which sends all three
 * with each request.
 */
package com.valvolio.yingchuang.newPark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class ParkListActivity extends TitleBaseActivity {
    @Bind(R.id.serviceParkList)
    ListView serviceParkList;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.alphaView)
    View alphaView;
    @Bind(R.id.radioButton01)
    RadioButton radioButton01;
    @Bind(R.id.radioButton02)
    RadioButton radioButton02;
    @Bind(R.id.radioButton03)
    RadioButton radioButton03;
    @Bind(R.id.radioButton04)
    RadioButton radioButton04;
    @Bind(R.id.radioButton05)
    RadioButton radioButton05;
    @Bind(R.id.filterLinear)
    LinearLayout filterLinear;
    @Bind(R.id.filterLinearRight)
    LinearLayout filterLinearRight;
    @Bind(R.id.typeTextView)
    TextView typeTextView;
    @Bind(R.id.typeList)
    SearchFlowLayout typeList;

    @Bind(R.id.addressLinear)
    LinearLayout addressLinear;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Rows shown by listAdapter. The adapter is built on this same list, so the list is cleared
     * and filled in place and never replaced.
     */
    private List<ParkListInfo.PagemodelBean> dataList;
    private ParkListAdapter listAdapter;
    private ObjectAnimator animatorOpen;
    private ObjectAnimator animatorClose;
    /**
     * False for sort and filter reloads, true for pull-down and load-more. getData passes its
     * negation to HttpUtil.
     */
    private boolean isRefresh;
    /**
     * "10001" is sent for radioButton01 and "10002" for radioButton02, and the default matches
     * radioButton01.
     */
    private String sort = "10001";
    private PolicyFilterAddressInfo areaInfo;
    private List<PolicyFilterAddressInfo.AreaBean> areaBeans;
    /**
     * Maps an area's index in the filter panel to the adapter of its city grid, so resetAddress
     * can find the grid to unmark.
     */
    private SparseArray sparseArray;
    /**
     * Area index and city position of the current pick. -1 means nothing has been picked yet.
     */
    private int clickGrid = -1, clickPosition = -1;
    /**
     * Code of the picked city. Empty means no area filter is sent.
     */
    private String subCode = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs. initData dereferences the bound views,
        // so they must exist by the time it is called.
        SystemBarUtil.alphaTopBar(R.color.blackColor, ParkListActivity.this);
        setContentView(R.layout.mid_activity_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_left("园区列表");
        radioButton02.setText("距离最近");
        // Only the first, second and fifth radio buttons are used here. With the type filter
        // hidden, the panel holds only areas.
        radioButton03.setVisibility(View.GONE);
        radioButton04.setVisibility(View.GONE);
        typeTextView.setVisibility(View.GONE);
        typeList.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        areaBeans = new ArrayList<>();
        sparseArray = new SparseArray();
        listAdapter = new ParkListAdapter(dataList, context);
        serviceParkList.setAdapter(listAdapter);
        getData();
        setAchaceAddress();
        initSpringView(springView);
    }

    /**
     * Request code 128 fetches one page of parks. The sort key, the cached coordinates and the
     * picked area code are sent on every call. Empty strings go out when no location has been
     * stored or no area picked.
     */
    @Override
    protected void getData() {
        String lat = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLAT, "");
        String lon = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLON, "");
        requestParams = new RequestParams(UrlConfig.parkList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("longitude", lon);
        requestParams.addBodyParameter("latitude", lat);
        requestParams.addBodyParameter("substation", subCode);
        httpUtil = new HttpUtil(context, refresh, 128, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Stops the refresh or load animation and undoes the page bump of a load-more. page is never
     * taken below 1.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * Request code 185 fetches the area list for the filter panel. onRefresh caches the reply and
     * builds it into the panel.
     */
    private void getAddress() {
        requestParams = new RequestParams(UrlConfig.policyAddress);
        httpUtil = new HttpUtil(context, refresh, 185, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void setAchaceAddress() {
        // A missing save time reads as 0, which makes the offset huge, so the list is fetched on
        // first run.
        long s = Long.valueOf(ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SAVE_ADDRESS_TIME, "0"));
        long currentTime = new Date().getTime();
        // hours since the address list was last cached
        float timeOffset = (currentTime - s) / 3600000;
        // The division is done on longs, so part hours are dropped before the float conversion. 23
        // h 59 min gives 23 and still uses the cache, while 24 h 0 min gives 24 and refetches.
        LogUtil.i("timeOffset--->" + timeOffset);
        // & evaluates both sides. The cache is used only when it holds a non-empty string and is
        // under 24 whole hours old; otherwise request 185 goes out.
        if (!StringUtil.isNullOrEmpty(aCache.getAsString("areaAddress")) & timeOffset < 24) {
            data = aCache.getAsString("areaAddress");
            areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
            // areaBeans must line up index by index with areaInfo.getArea(), because creatAddress
            // reads both with the same index.
            areaBeans.addAll(areaInfo.getArea());
            creatAddress();
        } else {
            getAddress();
        }
    }

    @OnClick({R.id.clean, R.id.sure, R.id.closeActivity, R.id.radioButton01, R.id.radioButton02, R.id.radioButton05})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.radioButton01:
                sort = "10001";
                refreshData();
                break;
            case R.id.radioButton02:
                sort = "10002";
                refreshData();
                break;
            case R.id.radioButton05:
                // radioButton05 only opens the panel. It is unchecked and the check goes back to
                // the button of the active sort, so the sort buttons stay in step with sort.
                radioButton05.setChecked(false);
                switch (sort) {
                    case "10001":
                        radioButton01.setChecked(true);
                        break;
                    case "10002":
                        radioButton02.setChecked(true);
                        break;
                    default:
                        break;
                }
                // Does nothing until the area list has loaded.
                animationOpen();
                break;
            case R.id.sure:
                // Confirm closes the panel and reloads from page 1 with the new subCode. Close
                // only hides the panel, so a pick made in it is still sent with the next request.
                animationClose(true);
                break;
            case R.id.closeActivity:
                animationClose(false);
                break;
            case R.id.clean:
                // Clear unmarks the picked city and drops the area filter without closing the
                // panel or reloading.
                resetAddress();
                break;
            default:
                break;
        }
    }

    private void animationOpen() {
        if (areaInfo == null) {
            return;
        }
        filterLinear.setVisibility(View.VISIBLE);
        // Scrolls the panel to its top, then slides it in from the x540 offset to its resting
        // place over 500 ms.
        scrollView.smoothScrollTo(0, 0);
        animatorOpen = ObjectAnimator.ofFloat(filterLinearRight, "translationX", DimensUtil.getDimensValue(R.dimen.x540), 0);
        animatorOpen.setDuration(500);
        animatorOpen.start();
    }

    private void animationClose(final boolean isGetData) {
        // A close that comes while the open slide is still running is ignored.
        if (animatorOpen.isRunning()) {
            return;
        }
        animatorClose = ObjectAnimator.ofFloat(filterLinearRight, "translationX", 0, DimensUtil.getDimensValue(R.dimen.x540));
        animatorClose.setDuration(500);
        animatorClose.start();
        // The listener is added after start, which still works because the animation ends on a
        // later frame. The panel is hidden only once the slide-out has finished.
        animatorClose.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterLinear.setVisibility(View.GONE);
                if (isGetData) {
                    refreshData();
                }
            }
        });
    }

    @Override
    public void onRefresh(int i, Object... obj) {
        super.onRefresh(i, obj);
        // The spring animation stops for every reply, whatever its code or outcome.
        springView.onFinishFreshAndLoad();
        // Replies that fail the code check skip both cases. A failed load-more then rolls page
        // back.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (i) {
                case 128:
                    // Page 1 replaces the list and later pages append to it. The adapter is told
                    // of the clear at once, so a reply without a page leaves no old rows shown. An
                    // empty first page shows the empty layout and skips the second notify.
                    if (page == 1) {
                        dataList.clear();
                        listAdapter.notifyDataSetChanged();
                    }
                    ParkListInfo info = gson.fromJson(data, ParkListInfo.class);
                    dataList.addAll(info.getPagemodel());
                    if (dataList.size() == 0) {
                        visibleLayout();
                        springView.setVisibility(View.GONE);
                        return;
                    } else {
                        goneLayout();
                        springView.setVisibility(View.VISIBLE);
                    }
                    listAdapter.notifyDataSetChanged();
                    break;
                case 185:
                    // The save time is stored as epoch milliseconds in a string, the form
                    // setAchaceAddress parses. The raw reply is kept in aCache under areaAddress.
                    ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.SAVE_ADDRESS_TIME, new Date().getTime() + "");
                    aCache.put("areaAddress", data);
                    areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
                    areaBeans.addAll(areaInfo.getArea());
                    creatAddress();
                    break;
                default:
                    break;
            }
        } else if (i == 128 && page > 1) {
            page--;
        }
    }

    /**
     * For each area, adds a heading with its name and a three-column grid of its cities to
     * addressLinear. Each grid's adapter is stored in sparseArray under the area's index, and that
     * index is also captured as finalI for the grid's click listener.
     */
    private void creatAddress() {
        for (int i = 0; i < areaInfo.getArea().size(); i++) {
            TextView textView = new TextView(context);
            addressLinear.addView(textView);
            textView.setText(areaInfo.getArea().get(i).getProname());
            textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size28));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x20));
            MyGridView gridView = new MyGridView(context);
            gridView.setNumColumns(3);
            gridView.setSelector(R.color.white);
            gridView.setPadding(DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x10),
                    DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x10));
            gridView.setVerticalSpacing(DimensUtil.getDimensValue(R.dimen.x10));
            gridView.setHorizontalSpacing(DimensUtil.getDimensValue(R.dimen.x10));
            gridView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            // The cities come from areaBeans, while the loop bound and the heading use areaInfo.
            // Both hold the same area list in the same order.
            List<PolicyFilterAddressInfo.AreaBean.CitysBean> list = areaBeans.get(i).getCitys();
            final PolicyTypeAdapter typeAdapter = new PolicyTypeAdapter(list, context, "2");
            sparseArray.put(i, typeAdapter);
            gridView.setAdapter(typeAdapter);
            addressLinear.addView(gridView);

            final int finalI = i;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unmarks the previous pick first, so at most one city across all grids is
                    // marked at a time.
                    resetAddress();

                    clickGrid = finalI;
                    clickPosition = position;
                    // Example: tapping the third city of the second area sets clickGrid to 1,
                    // clickPosition to 2, and subCode to that city's proid.
                    subCode = areaInfo.getArea().get(clickGrid).getCitys().get(position).getProid();

                    // The adapter's map is keyed by city position, and true marks that city as
                    // picked.
                    typeAdapter.getArrayMap().put(position, true);
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * clickPosition stays -1 until the first city is tapped, so before that there is nothing to
     * clear. The old selection indices are not reset, so clearing twice only sets false again.
     * The area code is cleared either way.
     */
    private void resetAddress() {
        if (clickPosition >= 0) {
            PolicyTypeAdapter typeAdapter = (PolicyTypeAdapter) sparseArray.get(clickGrid);
            typeAdapter.getArrayMap().put(clickPosition, false);
            typeAdapter.notifyDataSetChanged();
        }
        subCode = "";
    }

    @OnItemClick(R.id.serviceParkList)
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly. The detail screen gets the park's pkid as id and its
        // title as parkName.
        startActivity(new Intent(context, ParkDetailActivity.class)
                .putExtra("id", dataList.get(position).getPkid())
                .putExtra("parkName", dataList.get(position).getTitle()));
    }

    @Override
    protected void refreshData() {
        isRefresh = false;
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    /**
     * page is incremented before the request. A failed load-more rolls it back.
     */
    @Override
    public void onLoadmore() {
        isRefresh = true;
        // Example: on page 2, a load-more asks for page 3. If that reply fails the code check,
        // page returns to 2.
        page++;
        getData();
    }
}
