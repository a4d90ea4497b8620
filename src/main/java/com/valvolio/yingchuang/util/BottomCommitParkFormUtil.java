/*
 * Shows a bottom sheet with a park application form for one company, bound at once in the
 * constructor. setData fills the four editable fields from a ServiceParkDataBeanInfo and picks one
 * of two modes by whether pkid is empty. With a pkid the record is shown read-only with its status
 * and no commit button. Without one the fields stay editable and commit is shown. Commit posts the
 * four field texts through the default EventBus without closing the sheet.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.ServiceParkDataBeanInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;

import org.greenrobot.eventbus.EventBus;

public class BottomCommitParkFormUtil extends BaseBottomUtil {

    private ViewHolder viewHolder;

    public BottomCommitParkFormUtil(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
        init();
    }

    private void init() {
        viewHolder = new ViewHolder(boomSheetView);
    }

    /**
     * Each branch sets commit and typeStr visibility explicitly, so calling setData again with
     * another record switches mode in either direction.
     */
    public void setData(ServiceParkDataBeanInfo serviceParkDataBeanInfo){
        viewHolder.companyName.setText(serviceParkDataBeanInfo.getCname());
        viewHolder.companyType.setText(serviceParkDataBeanInfo.getIndustry());
        viewHolder.companyScale.setText(serviceParkDataBeanInfo.getCmpscope());
        viewHolder.companyPhone.setText(serviceParkDataBeanInfo.getCellphone());
        // A pkid that isNullOrEmpty rejects selects the read-only mode.
        if( !StringUtil.isNullOrEmpty(serviceParkDataBeanInfo.getPkid())){
            viewHolder.typeStr.setVisibility(View.VISIBLE);
            // The status text is chstatusname alone, or with the remark in parentheses: status A
            // and remark B give "A (B)".
            if (StringUtil.isNullOrEmpty(serviceParkDataBeanInfo.getRemark())){
                viewHolder.type.setText(serviceParkDataBeanInfo.getChstatusname());
            }else {
                viewHolder.type.setText(serviceParkDataBeanInfo.getChstatusname() + " (" + serviceParkDataBeanInfo.getRemark() + ")");
            }
            viewHolder.commit.setVisibility(View.GONE);
            // Both focus flags are cleared so the fields can no longer be edited. The else branch
            // makes them focusable again.
            viewHolder.companyName.setFocusableInTouchMode(false);
            viewHolder.companyType.setFocusableInTouchMode(false);
            viewHolder.companyScale.setFocusableInTouchMode(false);
            viewHolder.companyPhone.setFocusableInTouchMode(false);

            viewHolder.companyName.setFocusable(false);
            viewHolder.companyType.setFocusable(false);
            viewHolder.companyScale.setFocusable(false);
            viewHolder.companyPhone.setFocusable(false);
        }else {
            viewHolder.commit.setVisibility(View.VISIBLE);
            viewHolder.typeStr.setVisibility(View.GONE);
            // Clearing type removes any status text left from an earlier read-only record.
            viewHolder.type.setText("");
            viewHolder.companyName.setFocusableInTouchMode(true);
            viewHolder.companyType.setFocusableInTouchMode(true);
            viewHolder.companyScale.setFocusableInTouchMode(true);
            viewHolder.companyPhone.setFocusableInTouchMode(true);
        }
    }

    class ViewHolder {
        @Bind(R.id.companyName)
        EditText companyName;
        @Bind(R.id.companyType)
        EditText companyType;
        @Bind(R.id.companyScale)
        EditText companyScale;
        @Bind(R.id.companyPhone)
        EditText companyPhone;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.typeStr)
        TextView typeStr;
        @Bind(R.id.commit)
        Button commit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.commit)
        public void onUClick() {
            Bundle bundle = new Bundle();
            // Keys use the record's own names (cname, industry, cmpscope, cellphone) rather than
            // the view ids, and flag tags the sender.
            bundle.putString("flag", "BottomCommitParkFormUtil");
            bundle.putString("cname",companyName.getText().toString());
            bundle.putString("industry",companyType.getText().toString());
            bundle.putString("cmpscope",companyScale.getText().toString());
            bundle.putString("cellphone",companyPhone.getText().toString());
            EventBus.getDefault().post(new EventBusInfo(bundle));

        }
    }
}
