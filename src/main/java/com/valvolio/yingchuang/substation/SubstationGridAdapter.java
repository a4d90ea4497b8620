/*
 * Grid adapter for one province's cities. Each cell shows the city name and turns orange with a
 * visible subst marker when the city's subst is "10001". It switches to the selected style with
 * white text when its flag in arrayMap is true. SubstationAreaAdapter writes those flags when a
 * city is picked.
 */
package com.valvolio.yingchuang.substation;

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
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.List;

public class SubstationGridAdapter extends PolicyTypeAdapter {
    public SubstationGridAdapter(List dataList, Context context) {
        super(dataList, context);
        // One false flag per position. getView unboxes arrayMap.get(position), so every position
        // needs an entry.
        arrayMap=new ArrayMap<>();
        for(int i=0;i<dataList.size();i++)
        {
            arrayMap.put(i,false);
        }
    }
    class ViewHolder{
        @Bind(R.id.model_tx)
        TextView modelTx;
        @Bind(R.id.subst)
        TextView subst;

        ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
    private SubstationGridAdapter.ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_text, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (SubstationGridAdapter.ViewHolder) convertView.getTag();
        }

        // A recycled cell may carry another city's style, so the marker, background, text colour,
        // size and padding are reset before this city's state is applied.
        viewHolder.subst.setVisibility(View.GONE);

        convertView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_substation_dark));
        viewHolder.modelTx.setTextColor(ContextCompat.getColor(context,R.color.darkGray));
        viewHolder.modelTx.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimensUtil.getDimensValue(R.dimen.x24));
        viewHolder.modelTx.setPadding(DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x5),
                DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x5));

        PolicyFilterAddressInfo.AreaBean.CitysBean city = (PolicyFilterAddressInfo.AreaBean.CitysBean) dataList.get(position);

        viewHolder.modelTx.setText(city.getProname());

        if(city.getSubst().equals("10001"))
        {
            viewHolder.subst.setVisibility(View.VISIBLE);
            convertView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_substation_dark_orange));
        }

        // Checked last so a selected cell shows the selected background even if it has a
        // substation. For example, a selected "10001" city keeps the marker visible but loses the
        // orange background.
        if(arrayMap.get(position))
        {
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item_select));
            viewHolder.modelTx.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
        return convertView;
    }
}
