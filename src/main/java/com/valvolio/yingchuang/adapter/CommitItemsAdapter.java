/*
 * Shows each Trace in dataList as one comment row: its time followed by a colon in name, and its
 * content in content. New rows get a ViewHolder stored in their tag, and recycled rows reuse it.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.Trace;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 评论条目Adapter
 *
 */
public class CommitItemsAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;

    public CommitItemsAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_commits, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every element of dataList must be a Trace, or this cast throws.
        Trace trace = (Trace) dataList.get(position);
        viewHolder.name.setText(trace.getTime() + ":");
        // The width is read before this row is laid out again, so a new row logs 0 and a recycled
        // one logs the width measured for its earlier item.
        LogUtil.i("ddsa---->" + viewHolder.name.getMeasuredWidth());
        viewHolder.content.setText("\t\t" + trace.getContent());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
