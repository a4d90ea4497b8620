/*
 * Shows all services as two linked lists that share one data list, ListData: a plain left list and
 * a sticky-header right list with an optional banner header. initData sets up the left adapter and
 * scroll and header listeners, then getData posts the request. onRefresh parses the reply, adds
 * the banner header, fills ListData and attaches the right adapter. After that, left-item clicks
 * scroll the right list, and sticky-header changes or scrolling to the top update the left
 * adapter's sparse array of highlighted rows.
 */
package com.valvolio.yingchuang.newMid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MidAllServiceActivity extends TitleBaseActivity implements StickyListHeadersListView.OnStickyHeaderChangedListener {

    private MidAllServiceInfo allServiceInfo;

    private List<MidAllServiceInfo.IncredateBean> ListData;
    @Bind(R.id.leftList)
    ListView leftList;

    private MidLeftListAdapter leftListAdapter;
    @Bind(R.id.rightList)
    StickyListHeadersListView rightList;

    private MidRightListAdapter rightListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.mid_activity_all_service);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("所有服务");
        // Starts empty. The left adapter keeps this same list, so rows appended in onRefresh show
        // up after notifyDataSetChanged.
        ListData = new ArrayList<>();
        leftListAdapter = new MidLeftListAdapter(ListData, context);
        leftList.setAdapter(leftListAdapter);
        rightList.setOnStickyHeaderChangedListener(this);

        rightList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reaching the top of the right list resets every flag in the left adapter's array
                // and highlights only left row 0.
                if (firstVisibleItem == 0) {
                    SparseArray<Boolean> sparseArray = leftListAdapter.getSparseArray();
                    for (int i = 0; i < sparseArray.size(); i++) {
                        sparseArray.put(i, false);
                    }
                    sparseArray.put(0, true);
                    leftListAdapter.notifyDataSetChanged();
                }
            }
        });

        getData();

    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.midAllService);
        httpUtil = new HttpUtil(context, refresh, 195, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int wha, Object... obj) {
        super.onRefresh(wha, obj);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            allServiceInfo = gson.fromJson(data, MidAllServiceInfo.class);
            // The header is added before setAdapter, which older ListView versions require.
            addRightListHeader();
            // Appends to the list shared by both adapters, so each successful reply adds rows
            // rather than replacing them.
            ListData.addAll(allServiceInfo.getIncredate());
            rightListAdapter = new MidRightListAdapter(ListData, context);
            rightList.setAdapter(rightListAdapter);
            leftListAdapter.initArray(ListData);
            leftListAdapter.notifyDataSetChanged();
        }
    }

    private void addRightListHeader() {
        // With no banners, no header is added and getHeaderViewsCount stays 0, so onUItemClick
        // adds no offset.
        if (allServiceInfo.getBanner().size() == 0) return;
        View rightListHeader = LayoutInflater.from(context).inflate(R.layout.mid_right_list_header, null);
        LinearLayout rightListHeaderLayout = (LinearLayout) rightListHeader.findViewById(R.id.rightListHeader);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.getDimensValue(R.dimen.x250));

        for (int i = 0; i < allServiceInfo.getBanner().size(); i++) {
            ImageView imageView = new ImageView(context);
            layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x15), 0, 0);
            if (i == allServiceInfo.getBanner().size() - 1) {
                layoutParams.setMargins(0, 0, 0, DimensUtil.getDimensValue(R.dimen.x15));
            }
            LoaderBitmap.loadImage(imageView, allServiceInfo.getBanner().get(i).getImgurl(), ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            rightListHeaderLayout.addView(imageView);
            // Copied into a final local so the anonymous click listener can capture this image's
            // banner index.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MidAllServiceInfo.BannerBean be = allServiceInfo.getBanner().get(finalI);
                    BannerGoUtil.bannerGo(context, be.getLink(), "",
                            be.getDatatype(),be.getReleid(), be.getTitle(), be.getJumptype());
                }
            });
        }

        rightList.addHeaderView(rightListHeader);
    }


    @Override
    @OnItemClick(R.id.leftList)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.leftList) {
            // Row 0 jumps to the very top of the right list, including the banner header.
            if (position == 0) {
                rightList.setSelection(0);
                return;
            }
            // Both lists are built on ListData, so the target is the first index whose code
            // matches the clicked row, shifted past any header. Example: one banner header and a
            // first match at index 2 gives setSelection(3).
            MidAllServiceInfo.IncredateBean bean = ListData.get(position);
            for (int i = 0; i < ListData.size(); i++) {
                MidAllServiceInfo.IncredateBean innerAllBean = ListData.get(i);
                if (bean.getCode().equals(innerAllBean.getCode())) {
                    rightList.setSelection(i + rightList.getHeaderViewsCount());
                    return;
                }
            }
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // Only checks that the header id matches some code in ListData. The highlighted left row
        // is itemPosition, not the returned index.
        int cateId = (int) getCateId(headerId);
        if (cateId != -1) {
            SparseArray<Boolean> sparseArray = leftListAdapter.getSparseArray();
            for (int i = 0; i < sparseArray.size(); i++) {
                sparseArray.put(i, false);
            }
            sparseArray.put(itemPosition, true);
            leftListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the index of the first item whose code, parsed as a long, equals headerId, or -1 if
     * none matches.
     */
    private int getCateId(long headerId) {
        for (int i = 0; i < ListData.size(); i++) {
            // Codes are parsed as numbers here, so a non-numeric code throws
            // NumberFormatException.
            if (headerId == Long.valueOf(ListData.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }
}
