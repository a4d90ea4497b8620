/*
 * Grid adapter that shows each list item, cast to String, as one text cell. Cells are recycled
 * through a tagged ViewHolder. When the adapter is built with the flag "loanNeed", the text is
 * aligned left and vertically centred with a left padding; otherwise the layout's own alignment
 * stays.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.List;

public class MyChildGridAdapter extends MyBaseAdapter {


    private ViewHolder viewHolder;


    /**
     * Starts as an empty string so the equals check in getView works when the two-argument
     * constructor is used.
     */
    private String flag="";



    public MyChildGridAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    public MyChildGridAdapter(List dataList, Context context,String flag) {
        super(dataList, context);
        this.flag=flag;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if(view==null){
            // inflater is the field inherited from MyBaseAdapter.
            view = inflater.inflate(R.layout.item_grid_text,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        // The flag is fixed per adapter, so every cell, recycled or new, gets the same alignment
        // and padding.
        if(flag.equals("loanNeed")){
            viewHolder.modelTx.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            viewHolder.modelTx.setPadding(DimensUtil.getDimensValue(R.dimen.y20),0,0,0);
        }
        // Every item in dataList must be a String, or this cast throws ClassCastException.
        viewHolder.modelTx.setText((String) dataList.get(i));

        return view;
    }

    class ViewHolder{

        @Bind(R.id.model_tx)
        TextView modelTx;


        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
