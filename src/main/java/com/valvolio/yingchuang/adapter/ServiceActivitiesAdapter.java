/*
 * Shows a single-choice list of text options in a list view and tracks the selected row in a
 * SparseArray that maps positions to booleans. Rows are drawn from that map. A row click updates
 * the map, redraws the list and reports the row's text through the PopDismiss callback.
 * notifyStatus lets the caller move the selection to a given position without a click.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class ServiceActivitiesAdapter extends MyBaseAdapter {

    /**
     * Keys are row positions and values tell whether that row is selected; after every update in
     * this class, at most one value is true.
     */
    private SparseArray sparseArray = new SparseArray();
    private ViewHolder viewHolder;

    public ServiceActivitiesAdapter(List list, Context context) {
        super(list, context);

        //初始化数据
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                sparseArray.put(i, true);
            } else {
                sparseArray.put(i, false);
            }
        }
    }

    /**
     * Rewrites every entry so that only position is selected. It does not call
     * notifyDataSetChanged, so the caller must refresh the list to show the change. A position
     * outside the list leaves all rows unselected.
     */
    public void notifyStatus(int position) {

        //设置状态
        for (int i = 0; i < dataList.size(); i++) {
            if (position == i) {
                sparseArray.put(i, true);
            } else {
                sparseArray.put(i, false);
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_activities, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //绑定数据
        viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
        viewHolder.name.setText((String) dataList.get(position));
        viewHolder.imageSelect.setChecked((boolean) sparseArray.get(position));

        if ((boolean) sparseArray.get(position)) {
            viewHolder.name.setTextColor(ContextCompat.getColor(context, R.color.btnOrange));
        }

        final CheckBox checkBox = viewHolder.imageSelect;
        final TextView name = viewHolder.name;

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicking the selected row deselects it and leaves no row selected. Clicking any
                // other row clears every entry and selects only that row.
                if (checkBox.isChecked()) {
                    //更改数据源
                    sparseArray.put(position, false);
                    checkBox.setChecked(false);
                } else {
                    //更改数据源
                    for (int i = 0; i < sparseArray.size(); i++) {
                        sparseArray.put(i, false);
                    }
                    sparseArray.put(position, true);
                    checkBox.setChecked(true);
                }
                // Redraws all rows so the row that was selected before loses its check and its
                // color. The callback then receives the row's text whether the row was just
                // selected or just deselected, so setPopDismiss must have been called before the
                // first click.
                notifyDataSetChanged();
                //调用回调接口
                popDismiss.dissmiss(name.getText().toString());
            }
        });

        return convertView;
    }

    private PopDismiss popDismiss;

    public interface PopDismiss {
        void dissmiss(String s);
    }

    public void setPopDismiss(PopDismiss popDismiss) {
        this.popDismiss = popDismiss;
    }

    class ViewHolder {
        @Bind(R.id.imageSelect)
        CheckBox imageSelect;
        @Bind(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
