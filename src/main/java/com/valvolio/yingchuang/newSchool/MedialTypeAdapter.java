/*
 * Shows a grid of PublicEnumInfo.ChildsBean names, where each position can be marked selected. The
 * selection state lives in arrayMap, keyed by position, which callers reach through getArrayMap.
 * getView draws a cell as selected when its entry is true.
 */
package com.valvolio.yingchuang.newSchool;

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
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.ArrayList;
import java.util.List;

public class MedialTypeAdapter extends MyBaseAdapter {

    /**
     * Every position shown must have an entry, because getView unboxes the value and a missing key
     * throws a NullPointerException.
     */
    protected ArrayMap<Integer, Boolean> arrayMap = new ArrayMap<>();


    public MedialTypeAdapter(List list, Context context) {
        super(list, context);
        for (int i = 0; i < list.size(); i++) {
            arrayMap.put(i, false);
        }
    }

    public ArrayMap<Integer, Boolean> getArrayMap() {
        return arrayMap;
    }

    /**
     * Sets keys 0 to size-1 to false and leaves keys at or beyond the new size as they were, so
     * call it whenever the data grows to cover new positions.
     */
    public void initArray(List data) {
        for (int i = 0; i < data.size(); i++) {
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
        viewHolder.subst.setVisibility(View.GONE);
        viewHolder.modelTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
        viewHolder.modelTx.setPadding(DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5),
                DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5));
        // Background and colour are reset to the unselected look on every call, so a recycled cell
        // does not keep a previous selection.
        convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item));
        viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        PublicEnumInfo.ChildsBean enumInfo = (PublicEnumInfo.ChildsBean) dataList.get(position);
        viewHolder.modelTx.setText(enumInfo.getName());
        if (arrayMap.get(position)) {
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item_select));
            viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return convertView;
    }

    /**
     * Casts the backing list, so it works only when the base adapter's list is an ArrayList.
     */
    public ArrayList<PublicEnumInfo.ChildsBean> getList() {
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

    private ViewHolder viewHolder;

}
