/*
 * Shows a grid of eight shortcut cells, each an icon and a label taken at the same index from two
 * parallel arrays. The constructor appends the eight icon ids to the list it receives. getView
 * reuses or inflates a cell, keeps its holder in the view tag, and sets the icon and text for its
 * position.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class MainModeAdapter extends MyBaseAdapter
{
    private ViewHolder viewHolder;
    /**
     * Must keep the same length and order as imges. For example, position 3 shows icon_man_type11
     * with 企业征信, and position 8 or higher would throw ArrayIndexOutOfBoundsException in getView.
     */
    private String[] texts = {"债权融资", "股权融资", "中介服务", "企业征信", "盈创学院", "政策申报", "园区服务", "其他服务"};
    private int[] imges = {
            R.mipmap.icon_man_type01, R.mipmap.icon_man_type02, R.mipmap.icon_man_type03, R.mipmap.icon_man_type11,
            R.mipmap.icon_man_type04, R.mipmap.icon_man_type05, R.mipmap.icon_man_type10, R.mipmap.icon_man_type12
    };
    
    public MainModeAdapter(List list, Context context)
    {
        super(list, context);
        // Each construction appends eight more entries to the caller's list, so passing one list
        // to two adapters leaves sixteen entries in it.
        for (int i = 0; i < imges.length; i++)
        {
            list.add(imges[i]);
        }
    }
    
    class ViewHolder
    {
        @Bind(R.id.model_icon)
        ImageView modelIcon;
        @Bind(R.id.model_tx)
        TextView modelTx;
        
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_grid_view_model, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position indexes both arrays directly, and every bind resets both views so a
        // recycled cell shows only its new item.
        viewHolder.modelIcon.setImageResource(imges[position]);
        viewHolder.modelTx.setText(texts[position]);
        return convertView;
    }
}
