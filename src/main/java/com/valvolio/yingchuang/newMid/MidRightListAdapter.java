/*
 * Binds service groups to a sticky-header list. Each row is a grid of the group's sub-types, and
 * each header shows the group's name. getHeaderId turns the group code into the id that decides
 * which rows share a header and lets the host activity match the left list. Tapping a grid cell
 * starts MidListActivity with the group's name and the sub-type's id.
 */
package com.valvolio.yingchuang.newMid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 服务中心中介服务的右侧列表适配器: one row per service group, a grid of its sub-types under a
 * sticky header with the group's name. The header id is the group code, which
 * MidAllServiceActivity matches to highlight the left list. A sub-type opens MidListActivity for
 * that group ("type") and sub-type ("subclass").
 */
public class MidRightListAdapter extends MyBaseAdapter implements StickyListHeadersAdapter {

    /**
     * The list must hold MidAllServiceInfo.IncredateBean items; getView and the header methods
     * cast each entry to that type.
     */
    public MidRightListAdapter(List<MidAllServiceInfo.IncredateBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they come. The grid adapter and click listener below are
        // replaced on every bind, so a recycled row never keeps the previous group's data.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mid_list_item_right, parent, false);
        }
        final MidAllServiceInfo.IncredateBean bean = (MidAllServiceInfo.IncredateBean) dataList.get(position);
        // Falls back to an empty list when the wrapper or its child list is null. The grid then
        // shows nothing instead of throwing.
        final List<MidAllServiceInfo.IncredateBean.ListBean.ChildsBean> childs =
                bean.getList() == null || bean.getList().getChilds() == null
                        ? new ArrayList<MidAllServiceInfo.IncredateBean.ListBean.ChildsBean>() : bean.getList().getChilds();
        GridView childGrid = (GridView) convertView.findViewById(R.id.childGrid);
        // A fresh grid adapter is built on each bind; the "3" argument is passed through
        // unchanged.
        childGrid.setAdapter(new PolicyTypeAdapter(childs, context, "3"));
        // The listener captures this bind's bean and childs, so a tap always maps to the group
        // shown now, even in a recycled row.
        childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                // "type" carries the group's display name, not its code, and "subclass" carries
                // the tapped child's id. For example, tapping the second cell sends
                // childs.get(1).getId().
                context.startActivity(new Intent(context, MidListActivity.class)
                        .putExtra("type", bean.getName())
                        .putExtra("subclass", childs.get(childPosition).getId()));
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Recycles header views the same way. Only the title text changes, so one inflated header
        // serves any group.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mid_list_item_right_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(((MidAllServiceInfo.IncredateBean) dataList.get(position)).getName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric code. Rows with
        // equal codes share one sticky header, so code "12" becomes id 12 and is used both for
        // grouping and for the host's lookup.
        return Long.valueOf(((MidAllServiceInfo.IncredateBean) dataList.get(position)).getCode());
    }
}
