/*
 * Province list adapter for the substation picker. Each group row shows a province name, and each
 * group's child view is a three-column grid of its cities, backed by a SubstationGridAdapter kept
 * in sparseArray under the group index. Picking a city with an open substation clears the previous
 * highlight, marks the new one, posts the choice as a bundle on the default EventBus and finishes
 * the hosting activity. Picking any other city only shows a toast.
 */
package com.valvolio.yingchuang.substation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyAreaAdapter;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubstationAreaAdapter extends PolicyAreaAdapter {
    SubstationAreaAdapter(List<PolicyFilterAddressInfo.AreaBean> proInfo, Context context) {
        super(proInfo, context);
    }

    /**
     * Must run after areaInfos is filled and before child views are drawn, because getChildView
     * casts whatever sparseArray holds for the group. Calling it again replaces each group's
     * adapter, which drops its highlight flags.
     */
    public void initSparseArray() {
        for(int i=0;i<areaInfos.size();i++)
        {
            List<PolicyFilterAddressInfo.AreaBean.CitysBean> citysBeans=areaInfos.get(i).getCitys();

            SubstationGridAdapter gridAdapter=new SubstationGridAdapter(citysBeans,context);

            sparseArray.put(i,gridAdapter);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are reused through the view holder kept in the tag; only the province name changes
        // per position.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_policy_address_parent,null);
            viewHolderP=new ViewHolder_P(convertView);
            convertView.setTag(viewHolderP);
        }
        else {
            viewHolderP= (ViewHolder_P) convertView.getTag();
        }
        viewHolderP.parentName.setText(areaInfos.get(groupPosition).getProname());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_policy_address_child,null);
            viewHolderC=new ViewHolder_C(convertView);
            convertView.setTag(viewHolderC);
        }
        else {
            viewHolderC= (ViewHolder_C) convertView.getTag();
        }
        final SubstationGridAdapter gridAdapter= (SubstationGridAdapter) sparseArray.get(groupPosition);

        viewHolderC.line.setVisibility(View.VISIBLE);
        // The grid is reconfigured on every call because a recycled row may come from another
        // group.
        viewHolderC.childGrid.setPadding(DimensUtil.getDimensValue(R.dimen.x20),0,DimensUtil.getDimensValue(R.dimen.x20),0);
        viewHolderC.childGrid.setNumColumns(3);
        viewHolderC.childGrid.setAdapter(gridAdapter);
        viewHolderC.childGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cities whose subst equals "10001" can be chosen. Any other value shows a
                // toast and leaves the selection and the activity unchanged.
                if(!areaInfos.get(groupPosition).getCitys().get(position).getSubst().equals("10001"))
                {
                    new ShowToastUtil(context).showToastBottom("当地暂未开通站点！");
                    return;
                }
                bundle.putString("parentName",areaInfos.get(groupPosition).getProname());
                bundle.putString("locationCode",areaInfos.get(groupPosition).getCitys().get(position).getProid());
                bundle.putString("locationName",areaInfos.get(groupPosition).getCitys().get(position).getProname());
                bundle.putString("from","substation");
                bundle.putString("substation",areaInfos.get(groupPosition).getCitys().get(position).getSubst());
                // A clickGroupPosition of -1 means nothing is highlighted yet. Otherwise the old
                // cell's flag is cleared in its own group's adapter, which may differ from this
                // one.
                if(clickGroupPosition!=-1)
                {
                    SubstationGridAdapter g= (SubstationGridAdapter) sparseArray.get(clickGroupPosition);
                    g.getArrayMap().put(clickGridPosition,false);
                    g.notifyDataSetChanged();
                }

                clickGroupPosition=groupPosition;
                clickGridPosition=position;

                SubstationGridAdapter g= (SubstationGridAdapter) sparseArray.get(groupPosition);
                g.getArrayMap().put(position,true);
                g.notifyDataSetChanged();
                // Listeners receive parentName, locationCode, locationName, from and substation in
                // one bundle, and then the picker closes.
                EventBus.getDefault().post(new EventBusInfo(bundle));
                ((Activity)context).finish();
            }
        });

        return convertView;
    }
}
