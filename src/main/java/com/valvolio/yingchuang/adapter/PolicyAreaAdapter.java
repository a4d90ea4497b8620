/*
 * Drives a two-level expandable list for area filtering. Each group is a province, and each group
 * has exactly one child row holding a grid of its cities, filled by a nested PolicyTypeAdapter.
 * Clicking the province's allArea entry or a city cell writes location code and name into the
 * shared Bundle and posts it on the default EventBus. With a non-empty flag, a city click also
 * adds the subst value and finishes the hosting Activity. The grid adapters are kept per group in
 * sparseArray, and the last clicked group and cell are remembered, so every child bind re-applies
 * a single selected cell.
 */
package com.valvolio.yingchuang.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.MyGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 政策查询，地区筛选Adapter
 */
public class PolicyAreaAdapter extends BaseExpandableListAdapter {
    protected List<PolicyFilterAddressInfo.AreaBean> areaInfos;
    protected Context context;
    protected ViewHolder_P viewHolderP;
    protected ViewHolder_C viewHolderC;
    /**
     * One Bundle is reused for every post, so keys written by an earlier click, such as parentName
     * or substation, stay in it until they are overwritten.
     */
    protected Bundle bundle;
    /**
     * Maps a group position to the PolicyTypeAdapter most recently built for that group's grid. An
     * entry exists only after that group's child has been bound.
     */
    protected SparseArray sparseArray;
    protected int clickGroupPosition = -1;         //点击的父位置
    protected int clickGridPosition = -1;         //点击的格子位置
    private String flag;

    public PolicyAreaAdapter(List<PolicyFilterAddressInfo.AreaBean> areaInfos, Context context) {
        this.areaInfos = areaInfos;
        this.context = context;

        bundle = new Bundle();
        bundle.putString("flag", "PolicyAreaAdapter");
        sparseArray = new SparseArray<>();
    }

    /**
     * 变电站选择  的构造函数
     */
    public PolicyAreaAdapter(List<PolicyFilterAddressInfo.AreaBean> areaInfos, Context context, String flag) {
        this.areaInfos = areaInfos;
        this.context = context;
        // Any non-empty flag switches the grid to type "4" cells in three columns and makes a city
        // click close the Activity. A null or empty flag keeps the policy behaviour.
        this.flag = flag;

        bundle = new Bundle();
        bundle.putString("flag", "PolicyAreaAdapter");
        sparseArray = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return areaInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province has a single child, which is the whole city grid, not one child per city.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return areaInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the first city because the one child stands for the whole grid, so the group's
        // city list must be non-empty.
        return areaInfos.get(groupPosition).getCitys().get(0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_policy_address_parent, null);
            viewHolderP = new ViewHolder_P(convertView);
            convertView.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolder_P) convertView.getTag();
        }

        // The listener is set again on every bind so that it captures the current groupPosition
        // when a recycled view moves to another group.
        viewHolderP.allArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The allArea click posts the province's own code and name, with from set to
                // "policy", whatever the flag.
                bundle.putString("locationCode", areaInfos.get(groupPosition).getProid());
                bundle.putString("locationName", areaInfos.get(groupPosition).getProname());
                bundle.putString("from", "policy");
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });
        viewHolderP.parentName.setText(areaInfos.get(groupPosition).getProname());
        return convertView;
    }



    /**
     * 每组的 PolicyTypeAdapter 存入 sparseArray，可通过 getSparseArray() 得到它们
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_policy_address_child, null);
            viewHolderC = new ViewHolder_C(convertView);
            convertView.setTag(viewHolderC);
        } else {
            viewHolderC = (ViewHolder_C) convertView.getTag();
        }
        viewHolderC.line.setVisibility(View.VISIBLE);
        GridView childGrid = viewHolderC.childGrid;
        childGrid.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20), 0);
        List<PolicyFilterAddressInfo.AreaBean.CitysBean> citys = areaInfos.get(groupPosition).getCitys();
        final PolicyTypeAdapter adapter;
        // Type "4" makes PolicyTypeAdapter use the dark background and the subst badge. Type "2"
        // falls into its final branch, which shows only the city name.
        if (!StringUtil.isNullOrEmpty(flag)) {
            adapter = new PolicyTypeAdapter(citys, context, "4");
            childGrid.setNumColumns(3);
        } else {
            adapter = new PolicyTypeAdapter(citys, context, "2");
        }
        // A new PolicyTypeAdapter, with every cell unselected, is built on each bind and replaces
        // the one stored for this group.
        childGrid.setAdapter(adapter);
        sparseArray.put(groupPosition, adapter);
        childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int clickGridPosition, long id) {
                // The listener's parameter shadows the field, hence the qualified this. The group
                // and cell are stored before notifyDataSetChanged so that the rebind below marks
                // the right cell.
                PolicyAreaAdapter.this.clickGridPosition = clickGridPosition;
                PolicyAreaAdapter.this.clickGroupPosition = groupPosition;
                // Rebinding the child views runs getChildView again, and that is where the
                // selection is applied to the grids.
                PolicyAreaAdapter.this.notifyDataSetChanged();

                bundle.putString("parentName", areaInfos.get(groupPosition).getProname());
                // locationCode and locationName come from the clicked city, while parentName
                // carries its province.
                bundle.putString("locationCode", areaInfos.get(groupPosition).getCitys().get(clickGridPosition).getProid());
                bundle.putString("locationName", areaInfos.get(groupPosition).getCitys().get(clickGridPosition).getProname());
                if (StringUtil.isNullOrEmpty(flag)) {
                    bundle.putString("from", "policy");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                } else {
                    // In substation mode the clicked city's subst value is added and the event is
                    // posted before finish(), so context must be an Activity for the cast to
                    // succeed.
                    bundle.putString("from", "substation");
                    bundle.putString("substation", areaInfos.get(groupPosition).getCitys().get(clickGridPosition).getSubst());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    ((Activity) context).finish();
                }
            }
        });

        // Clears the selection in every stored grid. Entries are read by index, since only the
        // groups that have been bound are stored.
        for (int i = 0; i < sparseArray.size(); i++) {
            PolicyTypeAdapter mAdapter = (PolicyTypeAdapter) sparseArray.valueAt(i);
            final ArrayMap<Integer, Boolean> arrayMap = mAdapter.getArrayMap();
            for (int a = 0; a < arrayMap.size(); a++) {
                // Resets keys 0 to size-1, which are the same keys PolicyTypeAdapter's
                // three-argument constructor creates.
                arrayMap.put(a, false);
            }
            mAdapter.notifyDataSetChanged();

        }
        // Example: after a click on cell 2 of group 1, each bind clears every grid and then sets
        // key 2 in group 1's adapter to true, so only that cell is drawn selected. The lookup
        // finds an entry because the clicked grid was stored when it was bound.
        if(clickGridPosition != -1){
            PolicyTypeAdapter mAdapter = (PolicyTypeAdapter) sparseArray.get(clickGroupPosition);
            for (int i = 0; i < mAdapter.getArrayMap().size(); i++) {
                mAdapter.getArrayMap().put(i, false);
            }
            mAdapter.getArrayMap().put(clickGridPosition, true);
            mAdapter.notifyDataSetChanged();
        }


        // The divider is made visible at the top of each bind and hidden here only for the last
        // province, because views are recycled.
        if (groupPosition == areaInfos.size() - 1) {
            viewHolderC.line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds entries only for groups whose child row has been bound at least once.
     */
    public SparseArray getSparseArray() {
        return sparseArray;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ViewHolder_P {
        @Bind(R.id.parentName)
        public TextView parentName;
        @Bind(R.id.allArea)
        public TextView allArea;

        public ViewHolder_P(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public class ViewHolder_C {
        @Bind(R.id.childGrid)
        public MyGridView childGrid;
        @Bind(R.id.line)
        public View line;

        public ViewHolder_C(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
