/*
 * Supplies data and row views for an auto-scrolling list. It keeps the caller's list, and getView
 * inflates one blank row layout per item. setItem fills a row by treating the item as an
 * AutoScrollInfo with two lines of time and content, each tagged with one of two labels.
 */
package com.valvolio.yingchuang.autoScrollUtil;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.AutoScrollInfo;

import java.util.List;

public class AutoScrollAdapter<T> {
    private Context context;
    private List<T> mDatas;

    public AutoScrollAdapter(List<T> datas, Context context) {
        this.context = context;
        mDatas = datas;
        // The list is stored before this check, and null or empty input makes construction throw a
        // RuntimeException.
        if (datas == null || datas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public void addAll(List<T> data) {
        if (data != null) {
            // Appends to the list passed to the constructor, so the caller sees the added items;
            // null is ignored.
            mDatas.addAll(data);
        }
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public View getView(T bean) {
        // Inflating without a parent drops the root layout parameters. The bean is unused here,
        // and setItem supplies the content.
        View v = LayoutInflater.from(context).inflate(R.layout.item_auto_scroll_list, null);
        return v;
    }

    public void setItem(View v, T t) {
        // The cast and the indexes 0 and 1 require an AutoScrollInfo whose bean list holds at
        // least two entries.
        AutoScrollInfo autoScrollInfo = (AutoScrollInfo) t;
        TextView autoScrollTitle = v.findViewById(R.id.autoScrollTitle);
        TextView autoScrollDescribe = v.findViewById(R.id.autoScrollDescribe);
        TextView autoScrollTitle1 = v.findViewById(R.id.autoScrollTitle1);
        TextView autoScrollDescribe1 = v.findViewById(R.id.autoScrollDescribe1);

        autoScrollDescribe.setText(autoScrollInfo.getBeanList().get(0).getTime() + " " + autoScrollInfo.getBeanList().get(0).getContent());
        autoScrollDescribe1.setText(autoScrollInfo.getBeanList().get(1).getTime() + " " + autoScrollInfo.getBeanList().get(1).getContent());

        // A tag equal to the first literal gets that label on an orange background. Any other tag,
        // including an unexpected one, gets the second label on green.
        if (autoScrollInfo.getBeanList().get(0).getTag().equals("供应")) {
            autoScrollTitle.setText("供应");
            autoScrollTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
        } else {
            autoScrollTitle.setText("需求");
            autoScrollTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
        }

        if (autoScrollInfo.getBeanList().get(1).getTag().equals("供应")) {
            autoScrollTitle1.setText("供应");
            autoScrollTitle1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
        } else {
            autoScrollTitle1.setText("需求");
            autoScrollTitle1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
        }
    }
}
