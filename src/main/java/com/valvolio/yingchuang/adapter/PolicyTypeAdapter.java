/*
 * Draws grid cells whose item class depends on the type string. Types "0" and "1" show
 * PolicyFilterTypeInfo names, "3" shows MidAllServiceInfo child names, "4" shows city names with a
 * substation badge, and any other value shows city names. Selection is kept in arrayMap, keyed by
 * position, and only the three-argument constructor creates it. Callers such as PolicyAreaAdapter
 * change its entries and call notifyDataSetChanged, and getView paints a cell as selected when its
 * entry is true.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.entity.PolicyFilterTypeInfo;
import com.valvolio.yingchuang.newMid.MidAllServiceInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策服务的政策专区
 */
public class PolicyTypeAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;
    /**
     * Defaults to empty, so the two-argument constructor reaches the final branch and treats items
     * as CitysBean.
     */
    private String type = "";
    /**
     * Stays null with the two-argument constructor, and getView checks for that before reading it.
     */
    protected ArrayMap<Integer, Boolean> arrayMap;

    public PolicyTypeAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    public PolicyTypeAdapter(List dataList, Context context, String type) {
        super(dataList, context);
        this.type = type;
        // One key per item, from 0 to size-1, each starting as false.
        arrayMap = new ArrayMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            arrayMap.put(i, false);
        }
    }

    public ArrayMap<Integer, Boolean> getArrayMap() {
        return arrayMap;
    }

    /**
     * Sets keys only for positions within the given list and leaves keys beyond its size
     * unchanged. arrayMap must exist, which only the three-argument constructor provides.
     */
    public void initArray(List dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            arrayMap.put(i, false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_text, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every style is reset to its default before the type branch, because a recycled cell may
        // still carry another position's badge, background or selected colours.
        viewHolder.subst.setVisibility(View.GONE);
        viewHolder.modelTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
        viewHolder.modelTx.setPadding(DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil
                .getDimensValue(R.dimen.x5));
        convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item));
        viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        if (type.equals("0") || type.equals("1")) {
            PolicyFilterTypeInfo typeInfo = (PolicyFilterTypeInfo) dataList.get(position);
            viewHolder.modelTx.setText(typeInfo.getName());
        } else if (type.equals("3")) {
            MidAllServiceInfo.IncredateBean.ListBean.ChildsBean info = (MidAllServiceInfo.IncredateBean.ListBean.ChildsBean) dataList.get(position);
            viewHolder.modelTx.setText(info.getName());
        } else if (type.equals("4")) {
            PolicyFilterAddressInfo.AreaBean.CitysBean citysBean = (PolicyFilterAddressInfo.AreaBean.CitysBean) dataList.get(position);
            viewHolder.modelTx.setText(citysBean.getProname());
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_substation_dark));
            viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
            // The badge shows only when subst equals "10001"; otherwise it stays hidden from the
            // reset above.
            if (citysBean.getSubst().equals("10001")) {
                viewHolder.subst.setVisibility(View.VISIBLE);
            }
        } else {
            PolicyFilterAddressInfo.AreaBean.CitysBean citysBean = (PolicyFilterAddressInfo.AreaBean.CitysBean) dataList.get(position);
            viewHolder.modelTx.setText(citysBean.getProname());
        }

        // Selection is painted last so that it also overrides the type "4" dark background. The
        // Boolean is unboxed, so every drawn position needs an entry, and the constructor creates
        // one for each initial item.
        if (arrayMap != null && arrayMap.get(position)) {
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item_select));
            viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return convertView;
    }

    /**
     * Casts dataList, so the list passed to the constructor must be an ArrayList.
     */
    public ArrayList getList() {
        return (ArrayList) dataList;
    }

    class ViewHolder {
        @Bind(R.id.model_tx)
        TextView modelTx;
        @Bind(R.id.subst)
        TextView subst;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
