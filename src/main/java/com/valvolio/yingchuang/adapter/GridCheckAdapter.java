/*
 * Shows a grid of choices as check boxes and tracks which are checked, in a multi-select or
 * single-select mode chosen by the flag string. Per-position states live in sparseArray, and
 * checkData holds the checked items. initArray rebuilds both. The cell click handler updates both,
 * notifies the optional listener and redraws. Items are either PublicEnumInfo.ChildsBean objects,
 * matched and shown by name, or plain strings.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.ArrayList;
import java.util.List;

public class GridCheckAdapter<T> extends MyBaseAdapter {
    /**
     * "1" toggles cells on and off independently. "2" keeps one cell checked. Other values leave
     * the state unchanged on click but still notify the listener and redraw.
     */
    protected String flag = "1";
    protected CheckDataChangeListener checkDataChangeListener;
    private DismissDialog dismissDialog;
    /**
     * Maps position to a Boolean checked state. getView unboxes it directly, so initArray must run
     * again whenever the data list changes size.
     */
    protected SparseArray sparseArray;
    protected List<T> checkData;
    protected GridCheckAdapter<T>.ViewHolder viewHolder;
    private TextView textView;
    /**
     * "company" hides the beans with ids "10201" and "10202". Any other value, including the
     * default empty string, hides "10203" and "10204" instead.
     */
    private String type = "";


    public GridCheckAdapter(List list, Context context, String set, TextView textView) {
        super(list, context);
        flag = set;
        this.textView = textView;
        initArray(null);
    }

    /**
     * Resets both selections. Position i is then checked when any checkList entry matches dataList
     * item i: beans are compared by name, and everything else by equals. For example, dataList
     * [A,B,C] with checkList [C] gives states false,false,true and checkData [C]. A checkList that
     * matches the same item twice adds it to checkData twice. With null, every position is
     * unchecked and no redraw is requested.
     */
    public void initArray(List<T> checkList) {
        checkData = new ArrayList<>();
        sparseArray = new SparseArray();

        if (checkList == null) {
            if (checkList == null) {
                for (int i = 0; i < dataList.size(); i++) {
                    sparseArray.put(i, false);
                }
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {      //是否选中
                sparseArray.put(i, false);
                for (int j = 0; j < checkList.size(); j++) {
                    if (dataList.get(i) instanceof PublicEnumInfo.ChildsBean) {
                        if (((PublicEnumInfo.ChildsBean) dataList.get(i)).getName().equals(((PublicEnumInfo.ChildsBean) checkList.get(j)).getName())) {
                            sparseArray.put(i, true);
                            checkData.add((T) dataList.get(i));
                        }
                    } else {
                        if (dataList.get(i).equals(checkList.get(j))) {
                            sparseArray.put(i, true);
                            checkData.add((T) dataList.get(i));
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public GridCheckAdapter(List list, Context context, String set) {
        super(list, context);
        flag = set;
        checkData = new ArrayList<>();
        initArray(null);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_grid_view_model, null);
            viewHolder = new GridCheckAdapter.ViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GridCheckAdapter.ViewHolder) convertView.getTag();
        }
        // Mode "2" keeps the check box's own button drawable. Every other mode removes the button
        // and draws a filter background behind the text instead.
        if (flag.equals("2")) {
            viewHolder.checkBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.select_check_box));
        } else {
            viewHolder.checkBox.setButtonDrawable(null);
            viewHolder.checkBox.setBackground(ContextCompat.getDrawable(context, R.drawable.select_filter));
        }

        // The container is hidden in every cell, so only the check box shows, unless the id rules
        // below hide it too.
        viewHolder.imgAndTextL.setVisibility(View.GONE);
        viewHolder.checkBox.setVisibility(View.VISIBLE);

        // The listener below reads this bound state back through isChecked to decide which way to
        // toggle.
        viewHolder.checkBox.setChecked((Boolean) sparseArray.get(position));
        if (dataList.get(position) instanceof PublicEnumInfo.ChildsBean) {

            PublicEnumInfo.ChildsBean bean = (PublicEnumInfo.ChildsBean) dataList.get(position);

            if (type.equals("company")) {
                if (bean.getId().equals("10201") || bean.getId().equals("10202")) {
                    viewHolder.checkBox.setVisibility(View.GONE);
                } else {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setText(bean.getName());
                }
            } else {
                if (bean.getId().equals("10203") || bean.getId().equals("10204")) {
                    viewHolder.checkBox.setVisibility(View.GONE);
                } else {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setText(bean.getName());
                }
            }

        } else {
            viewHolder.checkBox.setText((String) dataList.get(position));
        }

        convertView.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);

        final CheckBox checkBox = viewHolder.checkBox;

        // The whole cell takes the click. The position and check box are captured per bind, so the
        // handler acts on this row and then redraws every cell from sparseArray.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (flag.equals("1")) {
                    if (checkBox.isChecked()) {
                        sparseArray.put(position, false);
                        // Removes the first element equal to the item, so this relies on the
                        // item's equals.
                        checkData.remove(dataList.get(position));


                    } else {
                        sparseArray.put(position, true);
                        checkData.add((T) dataList.get(position));

                    }
                }

                if (flag.equals("2")) {
                    // Clears every state so that only the clicked position ends up checked.
                    // Clicking the already checked cell leaves it checked.
                    for (int i = 0; i < dataList.size(); i++) {
                        sparseArray.put(i, false);
                        checkData.clear();
                    }
                    sparseArray.put(position, true);
                    checkData.add((T) dataList.get(position));
                }

                // The listener receives checkData itself, the adapter's own list, which later
                // clicks keep changing.
                if (checkDataChangeListener != null) {
                    checkDataChangeListener.checkChange(checkData);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface CheckDataChangeListener {
        void checkChange(List<?> listData);
    }

    public void setCheckDataChangeListener(CheckDataChangeListener checkDataChangeListener) {
        this.checkDataChangeListener = checkDataChangeListener;
    }

    public interface CheckDataChangeListener1 {
        void checkChange(List<?> listData, String title);
    }

    class ViewHolder {
        @Bind(R.id.imgAndTextL)
        LinearLayout imgAndTextL;
        @Bind(R.id.checkBox)
        CheckBox checkBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface DismissDialog {
        void dissmiss();
    }

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }
}
