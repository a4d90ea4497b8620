/*
 * Hub for completing the profile, where three rows lead to the basic, about and other-details
 * screens. On every resume it shows exactly one of the about and other rows. The choice depends on
 * whether a locally stored about status id is present, so the visible row can change between
 * visits.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

/**
 * <p/>
 * description ：完善信息
 */

public class UserMessageCompleteActivity extends TitleBaseActivity {
    @Bind(R.id.aboutMessage)
    LinearLayout aboutMessage;
    @Bind(R.id.otherMessage)
    LinearLayout otherMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar and layout are set before super.onCreate, so the content view exists when
        // the base class's creation step runs.
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_user_message_complete);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("完善信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the choice is redone each time the user
        // comes back from a sub-screen.
        if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(context))) {
            aboutMessage.setVisibility(View.VISIBLE);
            otherMessage.setVisibility(View.GONE);
        } else {
            aboutMessage.setVisibility(View.GONE);
            otherMessage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.aboutMessage, R.id.baseMessage, R.id.otherMessage})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.baseMessage:
                startActivity(new Intent(context, UserMessageBaseActivity.class));
                break;
            case R.id.aboutMessage:
                startActivity(new Intent(context, UserMessageAboutActivity.class));
                break;
            case R.id.otherMessage:
                // A user type equal to this fixed value opens the company form; any other value,
                // an empty one included, opens the organization form.
                if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                    startActivity(new Intent(context, UserMessageCompanyActivity.class));
                } else {
                    startActivity(new Intent(context, UserMessageOrganizationActivity.class));
                }
                break;
        }
    }
}
