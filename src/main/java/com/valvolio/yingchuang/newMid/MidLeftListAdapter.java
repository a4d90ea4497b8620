/*
 * Feeds the left category list of the service centre. Each row shows a category name, and a
 * position-to-Boolean SparseArray marks the selected row. The selected row gets a visible divider
 * and a white background, while other rows keep the grid colour. Callers reset the flags with
 * initArray and can change them through getSparseArray.
 */
package com.valvolio.yingchuang.newMid;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

/**
 * 服务中心中介服务的左侧列表适配器
 */
public class MidLeftListAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;
    /**
     * Every position that is shown needs an entry, because getView unboxes it. The constructor
     * seeds only position 0, as selected.
     */
    private SparseArray sparseArray = new SparseArray();

    public MidLeftListAdapter(List dataList, Context context) {
        super(dataList, context);
        sparseArray.put(0, true);
    }

    /**
     * Rebuilds the flags for a new list with the first row selected: three items give {0:true,
     * 1:false, 2:false}. An empty list leaves the array empty.
     */
    public void initArray(List dataList) {
        sparseArray.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                sparseArray.put(i, true);
            } else {
                sparseArray.put(i, false);
            }
        }
    }

    public SparseArray getSparseArray() {
        return sparseArray;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mid_list_item_left, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The divider and background are reset before the flag check because a recycled row may
        // still show an earlier selection.
        viewHolder.line.setVisibility(View.GONE);
        viewHolder.rootLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.midGridItem));
        if (dataList.size() != 0) {
            MidAllServiceInfo.IncredateBean bean = (MidAllServiceInfo.IncredateBean) dataList.get(position);
            viewHolder.title.setText(bean.getName());
            if ((boolean) sparseArray.get(position)) {
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.rootLinear.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.line)
        View line;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.rootLinear)
        LinearLayout rootLinear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
