/*
 * Adapter for the filter grids; it draws each item as a text cell and records in arrayesMap, keyed
 * by position, which cells are selected. The type string picks the item kind: investUnitIndustry
 * uses a fixed list of names added in the constructor, while any other type expects
 * PublicEnumInfo.ChildsBean items, shown by name and matched by id. The owning activity changes
 * the selection through getArrayMap or notifyData, and getView repaints each cell from the map.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.PublicEnumInfo;

import java.util.List;

public class FilterAdapter extends MyBaseAdapter {

    private ViewHolder viewHolder;
    private ArrayMap<Integer, Boolean> arrayesMap;

    /**
     * 识别type
     */
    private String type;

    /**
     * After the fixed names are added, arrayesMap gets a false entry for each element of list;
     * initArray does the same for data loaded later.
     */
    public FilterAdapter(List list, Context context, String type) {
        super(list, context);

        arrayesMap = new ArrayMap<>();
        this.type = type;

        if (type.equals("investUnitIndustry")) {

            dataList.add("物流行业");
            dataList.add("ＩＴ行业");
            dataList.add("汽车行业");
            dataList.add("旅游行业");
            dataList.add("能源行业");
            dataList.add("制造行业");
            dataList.add("医疗健康");
            dataList.add("化学工业");
            dataList.add("研究咨询");
            dataList.add("研究咨询");
            dataList.add("教育行业");
            dataList.add("传媒娱乐");
            dataList.add("农林牧渔");
            dataList.add("房地产业");
            dataList.add("电信及增值");
            dataList.add("互联网络");
            dataList.add("食品饮料");
            dataList.add("家居建材");
            dataList.add("金融行业");
            dataList.add("投资行业");
            dataList.add("连锁经营");
            dataList.add("其他行业");
        }

        for (int i = 0; i < list.size(); i++) {

            arrayesMap.put(i, false);
        }
    }

    /**
     * Marks as selected every item whose name (in the fixed-list type) or id equals id, without
     * clearing earlier marks, then refreshes; callers use it right after the map has been reset.
     */
    public void notifyData(String id) {

        for (int i = 0; i < dataList.size(); i++) {

            if (type.equals("investUnitIndustry")) {

                if (dataList.get(i).equals(id)) {

                    arrayesMap.put(i, true);
                }
            } else {

                if (((PublicEnumInfo.ChildsBean) dataList.get(i)).getId().equals(id)) {

                    arrayesMap.put(i, true);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only the size of arrayList matters: positions 0 to size-1 are set to false, which overwrites
     * any earlier selection.
     */
    public void initArray(List arrayList) {

        for (int i = 0; i < arrayList.size(); i++) {

            arrayesMap.put(i, false);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {

            view = inflater.inflate(R.layout.item_grid_text, null);

            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();
        }

        // A recycled view may still look selected, so the plain background and grey text are
        // applied first and replaced only for selected positions.
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item));

        viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.darkGray));

        // Relies on arrayesMap holding an entry for position i, set by the constructor or by
        // initArray.
        if (arrayesMap.get(i)) {

            view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item_select));

            viewHolder.modelTx.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        if (type.equals("investUnitIndustry")) {

            viewHolder.modelTx.setText((String) dataList.get(i));
        } else {

            PublicEnumInfo.ChildsBean entryeFeeInfo = (PublicEnumInfo.ChildsBean) dataList.get(i);

            viewHolder.modelTx.setText(entryeFeeInfo.getName());
        }

        return view;
    }

    public ArrayMap<Integer, Boolean> getArrayMap() {
        return arrayesMap;
    }

    class ViewHolder {

        @Bind(R.id.model_tx)
        TextView modelTx;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
