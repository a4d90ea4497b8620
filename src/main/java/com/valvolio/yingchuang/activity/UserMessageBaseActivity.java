/*
 * Shows and edits the signed-in user's profile. initData sends a profile request whose reply,
 * handled as code 12 in onRefresh, is parsed into the static messageBaseInfo and written into the
 * views by setData; onResume repaints from that cached object, and onDestroy clears it. Row taps
 * open UserMessageSettingActivity with a flag naming the field, and toggling the public radio
 * buttons posts the openinfo value. A new portrait passes through onActivityResult, then an image
 * upload answered as code 14, then saveHead, and finally a code 13 reply that shows the image.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.UserMessageBaseInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomHeaderImgUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * <p/>
 * description ：个人信息
 */

public class UserMessageBaseActivity extends TitleBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.headerImg)
    CircleImageView headerImg;
    @Bind(R.id.userId)
    TextView userId;
    @Bind(R.id.nickName)
    TextView nickName;
    @Bind(R.id.realName)
    TextView realName;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.yes_public)
    RadioButton yesPublic;
    @Bind(R.id.no_public)
    RadioButton noPublic;
    private BottomHeaderImgUtil baseBottomUtil;
    public static UserMessageBaseInfo messageBaseInfo;
    List<String> uris;
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is styled and the layout set before super.onCreate, so the content view
        // is already in place when the base class's creation step runs.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_user_message_base);
        super.onCreate(savedInstanceState);
        // A user without a stored phone number is told to link one and sent to BindPhoneActivity,
        // while this activity still finishes creating behind it.
        if (StringUtil.isNullOrEmpty(StringUtil.getMobile(context))) {
            showToast("请先关联手机");
            startActivity(BindPhoneActivity.class);
        }
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("个人信息");
        uris = new ArrayList<>();
        baseBottomUtil = new BottomHeaderImgUtil(context, R.layout.include_bottom_photo_picker);
        getData();
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.personMessage);
        // Request code 12 comes back as `what` in onRefresh, where the reply is parsed as the
        // profile.
        httpUtil = new HttpUtil(context, refresh, 12, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locally stored portrait URL drives the header image, with the default drawable as
        // placeholder; an empty value leaves the view unchanged.
        if (!StringUtil.isNullOrEmpty(StringUtil.getPortrait(context))) {
            LoaderBitmap.loadImage(headerImg, R.drawable.icon_default_portrait, StringUtil.getPortrait(context), false, ImageView.ScaleType.CENTER_CROP);
        }
        // Reapplies the cached profile each time the screen returns, for example after an edit
        // screen closes; null means the first reply has not arrived yet.
        if (messageBaseInfo != null) {
            setData();
        }
    }

    @Override
    @OnClick({R.id.headerImgClick, R.id.nickName, R.id.realName, R.id.type, R.id.address, R.id.email, R.id.sign})
    public void onUClick(View view) {
        // Each editable row opens the same settings screen and differs only by the "flag" extra;
        // tapping email, for example, sends "changeEmail". Any id not listed does nothing.
        switch (view.getId()) {
            case R.id.headerImgClick:
                baseBottomUtil.showDialog();
                break;
            case R.id.nickName:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeNickName"));
                break;
            case R.id.realName:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeName"));
                break;
            case R.id.type:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeType"));
                break;
            case R.id.address:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeAddress"));
                break;
            case R.id.email:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeEmail"));
                break;
            case R.id.sign:
                context.startActivity(new Intent(context, UserMessageSettingActivity.class).putExtra("flag", "changeSign"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flag = false;
        uris.clear();
        ArrayList<String> selectedPhotos;
        // Request 1 is the gallery result. The first path in "selectItems" is turned into a file
        // Uri, compressed and saved, then uploaded under the name "headimg". The kept bitmap is
        // shown only later, on the code 13 reply.
        if ((resultCode == RESULT_OK) && requestCode == REQUEST_SELECT_IMAGES_CODE) {
            //获取图片
            List<Uri> uriList = new ArrayList<>();
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("selectItems");
                uriList.add(BitmapUtil.instance().pathFlie(selectedPhotos.get(0), "yingchuang"));
                baseBottomUtil.dismissDialog();
                bitmap = BitmapUtil.instance().compressBitmap(selectedPhotos.get(0));
                BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
                BitmapUtil.sendImage(context, refresh, uriList.get(0).toString(), "headimg");
            }
        }
        // Request 101 is the camera result, carrying its photo path in "CAMEAR_PATH". The upload
        // sends UrlConfig.localImagePath rather than that path, and it is skipped when compression
        // produced no bitmap.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                return;
            } else {
                bitmap = BitmapUtil.instance().compressBitmap(data.getStringExtra("CAMEAR_PATH"));
                BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");
                uris.add(data.getStringExtra("CAMEAR_PATH"));
                baseBottomUtil.dismissDialog();
                if (bitmap != null) {
                    BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "headimg");
                }
            }
        }
    }

    /**
     * Set only by saveHead, so a code 13 reply can tell a portrait save from an openinfo toggle,
     * which uses the same code.
     */
    private boolean savingHead;

    /**
     * Posts the uploaded file name to the profile edit endpoint as "headimg"; the reply arrives as
     * code 13.
     */
    private void saveHead(String path) {
        requestParams = new RequestParams(UrlConfig.personMessageEditor);
        requestParams.addBodyParameter("headimg", path);
        httpUtil = new HttpUtil(context, refresh, 13, true, true, 1);
        httpUtil.httpPost(requestParams);
        savingHead = true;
    }

    @Override
    public void onRefresh(int what, Object... object) {
        super.onRefresh(what, object);
        switch (what) {
            case 12:
                // Each case uses the reply's data only when HttpCodeUtil.CodeUtil accepts the
                // inherited code and message.
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    messageBaseInfo = gson.fromJson(data, UserMessageBaseInfo.class);
                    setData();
                }
                break;
            case 13:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    if (savingHead) {
                        // Shows the bitmap compressed in onActivityResult rather than loading the
                        // new portrait from the server, then calls BitmapUtil.deleteLatestPhoto
                        // for "yingchuang".
                        headerImg.setImageBitmap(bitmap);
                        BitmapUtil.deleteLatestPhoto("yingchuang");
                        showToast("上传成功!");
                    }
                    // Reset on every accepted code 13 reply, so an openinfo toggle that follows a
                    // portrait save shows no toast.
                    savingHead = false;
                }
                break;
            case 14:
                if (HttpCodeUtil.CodeUtil(context, code, message)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The "file" value is stored as the local portrait with
                        // UrlConfig.PBLIC_HOME2 prefixed, while saveHead receives the bare value.
                        // A missing key yields an empty string from optString.
                        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PORTRAIT, UrlConfig.PBLIC_HOME2 + jsonObject.optString("file"));
                        saveHead(jsonObject.optString("file"));
                    } catch (JSONException e) {
                        // A malformed upload reply is only logged, and no portrait is stored or
                        // saved.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Fields whose server value is null or empty are skipped, so those views keep their current
     * text.
     */
    private void setData() {
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getUsername())) {
            realName.setText(messageBaseInfo.getUsername());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getNikename())) {
            nickName.setText(messageBaseInfo.getNikename());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getAddress())) {
            address.setText(messageBaseInfo.getAddress());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getPersontypename())) {
            type.setText(messageBaseInfo.getPersontypename());
            // The person type code is cached locally next to the displayed type name, but only
            // when the name is non-empty.
            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.PERSONTYPE, messageBaseInfo.getPersontype());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getEmail())) {
            email.setText(messageBaseInfo.getEmail());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getSignature())) {
            sign.setText(messageBaseInfo.getSignature());
        }
        if (!StringUtil.isNullOrEmpty(messageBaseInfo.getOpeninfo())) {
            // "10001" checks the public button; any other non-empty value checks the private one,
            // and an empty value leaves both buttons as they were.
            if (messageBaseInfo.getOpeninfo().equals("10001")) {
                yesPublic.setChecked(true);
                noPublic.setChecked(false);
            } else {
                yesPublic.setChecked(false);
                noPublic.setChecked(true);
            }
        }
        // The user id shown comes from local storage, not from the profile reply.
        userId.setText(StringUtil.getUserId(context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static cache means a later instance shows nothing from it until its own
        // code 12 reply arrives.
        messageBaseInfo = null;
    }

    /**
     * Keys and values are paired by index, so value must be at least as long as key; the reply
     * arrives in onRefresh under the given what code.
     */
    private void commitData(String url, int what, String[] key, String[] value) {
        requestParams = new RequestParams(url);
        for (int i = 0; i < key.length; i++) {
            requestParams.addBodyParameter(key[i], value[i]);
        }
        httpUtil = new HttpUtil(context, refresh, what, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.yes_public:
                // "10001" marks the profile public and "10002" private, matching what setData
                // reads. The reply comes back as code 13 with savingHead false, so it shows no
                // toast. The local flag is set at once, before the server answers.
                commitData(UrlConfig.personMessageEditor, 13, new String[]{"openinfo"}, new String[]{"10001"});
                AppConfigure.getInstens().setIsOpenInformation(true, context);
                break;
            case R.id.no_public:
                commitData(UrlConfig.personMessageEditor, 13, new String[]{"openinfo"}, new String[]{"10002"});
                AppConfigure.getInstens().setIsOpenInformation(false, context);
                break;
        }
    }
}
