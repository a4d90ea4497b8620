/*
 * Shows a bottom sheet with a single picker over seven fixed education labels. After init binds
 * the views and loads the labels, tapping sure writes the selected label into the supplied
 * TextView and dismisses the sheet.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.valvolio.yingchuang.R;

public class BottomDiplomaUtil extends BaseBottomUtil {

    private ViewHolder viewHolder;
    private String[] diplomas = {"小学", "初中", "高中", "大学专科", "大学本科", "硕士", "博士"};
    private TextView textView;

    public BottomDiplomaUtil(Context context, int layoutId, TextView textView) {
        super(context, layoutId);
        this.textView = textView;
    }


    public void init() {
        viewHolder = null;
        viewHolder = new ViewHolder(boomSheetView);
        viewHolder.diploma.refreshByNewDisplayedValues(diplomas);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    class ViewHolder {
        @Bind(R.id.diploma)
        NumberPickerView diploma;
        @Bind(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.sure)
        public void onUClick(View view) {
            if (view.getId() == R.id.sure) {
                // The picker's value is used directly as an index into diplomas, so value 0 gives
                // the first label. Unlike the address sheet, nothing is posted on EventBus.
                textView.setText(diplomas[viewHolder.diploma.getValue()]);
                dismissDialog();
            }

        }
    }

}
