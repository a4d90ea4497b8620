/*
 * Lists parks in a list view where each data item is the string "0" or "1", naming which of two
 * fixed parks the row shows. getView fills in the name and description for that park and sets a
 * click listener that opens WebViewActivity with url and title extras. getItemViewType maps the
 * same strings to two view types, matching getViewTypeCount, although both types inflate the same
 * layout.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class ServiceParkAdapter extends MyBaseAdapter {

    /**
     * These view-type constants also serve as the parsed values of the data strings in the getView
     * switch.
     */
    private static final int SOFTWARE = 0;//0：软件园
    private static final int SCIENCE_TECHNOLOGY = 1;//1：科技园
    /**
     * Returned by getViewTypeCount; each result of getItemViewType must be below it.
     */
    private static final Integer MAX = 2;//总共item种类
    private ViewHolder viewHolder;

    public ServiceParkAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_park, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //更新UI
        switch (Integer.parseInt((String) dataList.get(position))) {
            case SOFTWARE:
                viewHolder.parkName.setText("天府软件园");
                viewHolder.parkDescribe.setText("天府软件园，位于天府3~5街，其中有腾讯集团坐镇，很屌！");
                // The listener is set again on every bind, so a reused row opens the page for the
                // park it now shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url", "https://www.baidu.com/")
                                .putExtra("title", "天府软件园"));
                    }
                });
                break;
            case SCIENCE_TECHNOLOGY:
                viewHolder.parkName.setText("生命科技园");
                viewHolder.parkDescribe.setText("生命科技园，位于泸州老窖内部，其中有习大大坐镇，更屌！");
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url", "https://www.baidu.com/")
                                .putExtra("title", "生命科技园"));
                    }
                });
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return MAX;
    }

    @Override
    public int getItemViewType(int position) {

        // Compares the item with "0" and "1" as strings; any other value falls through to the
        // parent's view type.
        if ("0".equals(dataList.get(position))) {
            return SOFTWARE;
        } else if ("1".equals(dataList.get(position))) {
            return SCIENCE_TECHNOLOGY;
        }
        return super.getItemViewType(position);
    }

    class ViewHolder {
        @Bind(R.id.serviceParkImage)
        ImageView serviceParkImage;
        @Bind(R.id.parkName)
        TextView parkName;
        @Bind(R.id.parkDescribe)
        TextView parkDescribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
