/*
 * Shows a dialog for phoning a customer manager. initData reads an optional list of managers from
 * the intent and builds two things in step: one combined display string in name and one entry per
 * manager in phoneList. onUClick picks its path by the size of that list. With no entries it dials
 * the phoneNum extra, with one it dials that manager, and with more it calls clickList, which
 * turns the combined string into tappable entries that each dial one manager.
 */
package com.valvolio.yingchuang.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.newMsg.newManagePhoneBean;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogCallPhoneActivity extends BaseActivity {

    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.callPhone)
    TextView callPhone;

    /**
     * Entry i here is the text of user i inside name, and the lengths of the entries add up to the
     * length of name. clickList depends on both.
     */
    private List<String> phoneList = new ArrayList<>();
    private newManagePhoneBean newHomeInfo;
    private String name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_dialog_call_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("list") != null) {
            newHomeInfo = (newManagePhoneBean) getIntent().getSerializableExtra("list");
            for (int i = 0; i < newHomeInfo.getUser().size(); i++) {
                // Only the last entry omits the trailing blank lines, so the combined text does
                // not end in empty space. phoneList gets the same text so the offsets match.
                if (i == newHomeInfo.getUser().size() - 1) {
                    name += newHomeInfo.getUser().get(i).getName() + "\t(" + newHomeInfo.getUser().get(i).getMobile() + ")";
                    phoneList.add(newHomeInfo.getUser().get(i).getName() + "\t(" + newHomeInfo.getUser().get(i).getMobile() + ")");
                } else {
                    name += newHomeInfo.getUser().get(i).getName() + "\t(" + newHomeInfo.getUser().get(i).getMobile() + ")\n\n";
                    phoneList.add(newHomeInfo.getUser().get(i).getName() + "\t(" + newHomeInfo.getUser().get(i).getMobile() + ")\n\n");
                }
            }
        }
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The remark extra is appended after the title with no styling.
        describe.setText(SpannableStringUtils.getBuilder("联系客户经理\n\n").setProportion(1.6f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .append("" + getIntent().getStringExtra("remark")).create());
    }

    private void clickList() {
        callPhone.setVisibility(View.GONE);

        describe.setText(SpannableStringUtils.getBuilder("联系客户经理\n\n").setProportion(1.6f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .create());
        // Span ranges are cut from name by summing entry lengths. With "A\t(123)\n\n" of length 9
        // and "B\t(45)" of length 6, the spans run from 0 to 9 and from 9 to 15.
        SpannableString spannableString = new SpannableString(name);

        int start = 0;

        for (int i = 0; i < newHomeInfo.getUser().size(); i++) {
            // The index is copied into a final local so the anonymous span can still use it when
            // tapped.
            final int finalI = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#7f090000"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    SystemBarUtil.callPhone(newHomeInfo.getUser().get(finalI).getMobile(), context);
                    finish();
                }
            }, start, start + phoneList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + phoneList.get(i).length();
        }
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // keeps a colored box from appearing over a tapped entry.
        describe.setHighlightColor(Color.TRANSPARENT);
        describe.append(spannableString);
        describe.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    @OnClick({R.id.cancel, R.id.callPhone})
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.callPhone:
                if (phoneList.size() == 0) {
                    SystemBarUtil.callPhone(getIntent().getStringExtra("phoneNum"), context);
                    finish();
                } else if (phoneList.size() == 1) {
                    SystemBarUtil.callPhone(newHomeInfo.getUser().get(0).getMobile(), context);
                    finish();
                } else {
                    clickList();
                }
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }
}
