/*
 * Shows a bottom sheet holding a contact form of five text fields. The constructor binds them at
 * once, so no separate init call is needed. Pressing commit copies each field's current text into
 * a new bundle tagged with the flag BottomCommitFormUtil. It posts that bundle on the default
 * EventBus and leaves the sheet open.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.eventBus.EventBusInfo;

import org.greenrobot.eventbus.EventBus;

public class BottomCommitFormUtil extends BaseBottomUtil {

    private ViewHolder viewHolder;

    public BottomCommitFormUtil(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
        init();
    }

    private void init() {
        viewHolder = new ViewHolder(boomSheetView);
    }

    class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.job)
        TextView job;
        @Bind(R.id.companyNm)
        TextView companyNm;
        @Bind(R.id.email)
        TextView email;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.commit)
        public void onUClick() {
            // A new bundle per tap means later posts never change earlier ones. The keys match the
            // field names, and empty fields are sent as empty strings.
            Bundle bundle = new Bundle();
            bundle.putString("flag", "BottomCommitFormUtil");
            bundle.putString("name",name.getText().toString());
            bundle.putString("phone",phone.getText().toString());
            bundle.putString("job",job.getText().toString());
            bundle.putString("companyNm",companyNm.getText().toString());
            bundle.putString("email",email.getText().toString());
            EventBus.getDefault().post(new EventBusInfo(bundle));

        }
    }
}
