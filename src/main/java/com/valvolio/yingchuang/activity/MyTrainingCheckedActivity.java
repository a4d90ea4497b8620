/*
 * Shows an entry ticket for one activity sign-up. initData reads the QR content, title, start
 * time, sign-up label, check-in state, sign type and attendee name from the launching intent. It
 * then draws the QR code and fills the text views in setData. No network request is made;
 * everything shown comes from the intent extras.
 */
package com.valvolio.yingchuang.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class MyTrainingCheckedActivity extends TitleBaseActivity {
    @Bind(R.id.qrcode)
    ImageView qrcode;
    @Bind(R.id.activity_name)
    TextView activity_name;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.sign_up)
    TextView sign_up;
    @Bind(R.id.note)
    TextView note;
    @Bind(R.id.checked)
    TextView checked;
    /**
     * The defaults are empty strings, but getStringExtra replaces them with null when an extra is
     * absent, which is why setData tests with isNullOrEmpty.
     */
    private String qrCodeContent = "";
    private String title = "";
    private String startTime = "";
    private String sign = "";
    private String strChecked = "";
    /**
     * Read with a default of 0, so an intent without signType takes the self sign-up branch.
     */
    private int signType;
    private String attendname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.black ,this);
        setContentView(R.layout.activity_my_training_checked);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("活动入场券");
        // Without an intent nothing is read and the views keep what the layout gives them.
        if (getIntent() == null)
            return;
        qrCodeContent = getIntent().getStringExtra("qrcode");
        title = getIntent().getStringExtra("title");
        startTime = getIntent().getStringExtra("startTime");
        sign = getIntent().getStringExtra("sign");
        strChecked = getIntent().getStringExtra("checked");
        signType = getIntent().getIntExtra("signType",0);
        attendname = getIntent().getStringExtra("attendname");
        showQrcodeBitMap(qrCodeContent);
        setData();
    }

    private void setData() {
        activity_name.setText(title);
        start_time.setText(startTime);
        // Badge colour, background and note are set only when a sign-up label exists; a signType
        // other than 0, 1 or 2 leaves colour and note unchanged but still sets the label text.
        if (!StringUtil.isNullOrEmpty(sign)) {
            // 0: signed up for self, 1: signed up for someone else, 2: signed up by someone else
            switch (signType) {
                case 0:
                    sign_up.setTextColor(0xFFFF991D);
                    sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_01));
                    note.setText("*" + sign + ",凭此二维码入场");
                    break;
                case 1:
                    sign_up.setTextColor(0xFFBE5E69);
                    sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_02));
                    note.setText("*帮" + attendname + "报名，" + attendname + "需要该二维码才能入场");
                    break;
                case 2:
                    sign_up.setTextColor(0xFF6992B2);
                    sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_03));
                    note.setText("*" + attendname + "帮自己报名");
                    break;
            }
            sign_up.setText(sign);
        }
        if (!StringUtil.isNullOrEmpty(strChecked)) {
            // Only the exact text 已签到 gives the red checked-in badge; any other non-empty value
            // shows 未签到 in green, and a null or empty value leaves the badge as the layout has it.
            if (strChecked.equals("已签到")) {
                checked.setText("已签到");
                checked.setBackgroundColor(0xFFFF524E);
            } else {
                checked.setText("未签到");
                checked.setBackgroundColor(0xFF2AC38B);
            }
        }

    }

    private void showQrcodeBitMap(String content) {
        BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The code is rendered at 360 by 360 pixels from the raw intent string.
        Bitmap qR = CodeCreator.createQRCode(content, 360, 360, null);
        qrcode.setImageBitmap(qR);
    }
}
