/*
 * Creates rows of item_activity_publish_apply for a list, binding a ViewHolder to each new row and
 * storing it in the row's tag. A recycled row gets its holder back from the tag. Neither path
 * writes item data into the views, so every row shows the layout as inflated.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class BaseServiceAdapter extends MyBaseAdapter {

    /**
     * Reassigned on every getView call to the holder of the row in hand; it keeps no state between
     * rows.
     */
    private ViewHolder viewHolder;

    public BaseServiceAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent and false for attachToRoot, the inflated root itself is returned
            // without being added to any parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_publish_apply, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {

        /**
         * Each annotated field is filled by ButterKnife.bind in the constructor; its declared type
         * must match the view with that id in the layout, or binding fails.
         */
        @Bind(R.id.titleType)
        TextView titleType;
        @Bind(R.id.HandleType)
        TextView HandleType;
        @Bind(R.id.image)
        AppCompatImageView image;
        @Bind(R.id.companyMsg)
        TextView companyMsg;
        @Bind(R.id.moneyMsg)
        TextView moneyMsg;
        @Bind(R.id.ifPass)
        LinearLayout ifPass;
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.productPrice)
        TextView productPrice;
        @Bind(R.id.ifPrice)
        RelativeLayout ifPrice;
        @Bind(R.id.foundTime)
        TextView foundTime;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.ContentRight)
        TextView ContentRight;
        @Bind(R.id.ifData)
        RelativeLayout ifData;
        @Bind(R.id.upClick)
        LinearLayout upClick;
        @Bind(R.id.editClick)
        LinearLayout editClick;
        @Bind(R.id.ifUpOrEdit)
        RelativeLayout ifUpOrEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
