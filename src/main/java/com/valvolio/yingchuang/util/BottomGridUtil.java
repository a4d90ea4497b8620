/*
 * Shows a bottom sheet with a titled grid of options, lets the user select one, and on confirm
 * writes the chosen name into the TextView given to the constructor. initData binds the inner
 * ViewHolder, sets the column count and attaches a FilterAdapter over the list. Each item tap
 * calls notifyIndustryAdapter, which clears every selection flag, marks the tapped position and
 * records that item's name and id. The sure button refuses to confirm while no name is selected,
 * and clean just closes the sheet.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.newFinancing.FilterAdapter;

import java.util.List;

public class BottomGridUtil<T> extends BaseBottomUtil {
    private ViewHolder viewHolder;
    private TextView textView;
    /**
     * Stays empty until an item is tapped; sure shows a toast and returns while it is null or
     * empty.
     */
    private String selectStr = "";
    private String selectStrId = "";
    private List<T> listData;
    private FilterAdapter filterAdapter;
    /**
     * Read only in initData, so setGridClum must be called before initData to have any effect;
     * otherwise the grid has 4 columns.
     */
    private int clum = 4;

    public BottomGridUtil(Context context, int resStyle, TextView selectView) {
        super(context, resStyle);
        this.textView = selectView;
    }

    /**
     * viewHolder and filterAdapter are created here. setTitle dereferences viewHolder, so it must
     * come after this call, and getAdapter returns null until then.
     */
    public void initData(List<T> list) {
        listData = list;
        viewHolder = new ViewHolder(boomSheetView);
        viewHolder.gridView.setNumColumns(clum);
        filterAdapter = new FilterAdapter(list, context, "financingIndustry");
        viewHolder.gridView.setAdapter(filterAdapter);
    }

    public void setGridClum(int clum) {
        this.clum = clum;
    }

    /**
     * The adapter map uses positions as keys. Example: for a map with 5 entries and a tap on
     * position 2, keys 0 to 4 are set to false, key 2 is set to true, and item 2's name and id are
     * copied.
     */
    private void notifyIndustryAdapter(int position) {
        ArrayMap<Integer, Boolean> arrayMap = filterAdapter.getArrayMap();
        for (int i = 0; i < arrayMap.size(); i++) {
            arrayMap.put(i, false);
        }
        selectStr = "";
        if (position >= 0) {
            arrayMap.put(position, true);
            // Items are cast to PublicEnumInfo.ChildsBean whatever T is, so initData must be given
            // that type or this line throws ClassCastException.
            PublicEnumInfo.ChildsBean bean = (PublicEnumInfo.ChildsBean) listData.get(position);
            selectStr = bean.getName();
            selectStrId = bean.getId();
        }
        filterAdapter.notifyDataSetChanged();
    }

    public FilterAdapter getAdapter() {
        return filterAdapter;
    }

    public String getSelectStrId() {
        return selectStrId;
    }

    public void setTitle(String title) {
        viewHolder.title.setText(title);
    }

    class ViewHolder {
        @Bind(R.id.gridView)
        GridView gridView;
        @Bind(R.id.title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.clean, R.id.sure})
        public void OnUClick(View view) {
            switch (view.getId()) {
                case R.id.clean:
                    dismissDialog();
                    break;
                case R.id.sure:
                    if (StringUtil.isNullOrEmpty(selectStr)) {
                        new ShowToastUtil(context).showToastBottom("请选择一个行业");
                        return;
                    }
                    textView.setText(selectStr);
                    dismissDialog();
                    break;
            }
        }

        @OnItemClick(R.id.gridView)
        public void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
            notifyIndustryAdapter(position);
        }
    }
}
