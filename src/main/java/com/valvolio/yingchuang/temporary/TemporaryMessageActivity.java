/*
 * Lets the user enter a name and pick person types before submitting. When the stored MAINCOUNT is
 * "1", the user must also attach a license image. Types are picked in DialogActivity and come back
 * as an EventBus event that fills userType and typeId. The photo comes back from the picker in
 * onActivityResult and is uploaded, and the server's file path is kept in imageLocal. Submitting
 * posts the name, the type ids and, if needed, that path to an endpoint chosen by the stored user
 * type, and onRefresh closes the screen when task 101 succeeds.
 */
package com.valvolio.yingchuang.temporary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * T is only the element type of the selection list exchanged with DialogActivity; entries that are
 * not PublicEnumInfo.ChildsBean are skipped when it is read.
 */
public class TemporaryMessageActivity<T> extends TitleBaseActivity implements MyImageView.RemoveImage {

    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.userType)
    TextView userType;
    @Bind(R.id.defaultImage)
    AppCompatImageView defaultImage;
    @Bind(R.id.commitImage)
    MyImageView commitImage;
    @Bind(R.id.uploadLinear)
    LinearLayout uploadLinear;
    /**
     * Last compressed photo. It is kept across picks so commitImage can show it once the upload
     * succeeds.
     */
    private Bitmap bitmap;
    /**
     * Holds at most one entry: the local photo path after a pick, then the server URL after an
     * upload. This list is what the preview screen receives.
     */
    private List<String> uris;
    private String checkResult = "";
    private List<T> checkData1;
    private String typeId = "";
    /**
     * Server-side file path from the last upload response; it stays empty until an upload
     * succeeds.
     */
    private String imageLocal = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_temporary_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        commitImage.setOnRemoveImage(this);
        setTool_bar_tx_left("完善信息");
        uris = new ArrayList<>();
        // The default "0" keeps the upload section hidden unless the stored value is exactly "1".
        String mainCount = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MAINCOUNT, "0");
        if (mainCount.equals("1")) {
            uploadLinear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.userType, R.id.defaultImage, R.id.commitImage, R.id.sureAdd})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.defaultImage:
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(false).setCropXY(1, 1).setCropColors(R.color.black, R.color.black).start(this);
                break;
            case R.id.commitImage:
                if (commitImage.getShowPreView()) {
                    startActivity(new Intent(context, ShowBigImageActivity.class).putExtra("uris", (Serializable) uris));
                }
                break;
            case R.id.userType:
                // The current selection is passed along so the dialog can start from it; on the
                // first open checkData1 is still null. The chosen result comes back through
                // onUserEvent, not as a return value.
                startActivity(new Intent(context, DialogActivity.class)
                        .putExtra("flag", "2")
                        .putExtra("checkData", (Serializable) checkData1)
                        .putExtra("url", UrlConfig.publicEnum)
                        .putExtra("taskId", 106)
                        .putExtra("key", new String[]{"parentid"}).putExtra("value", new String[]{"persontype"}));
                break;
            case R.id.sureAdd:
                if (StringUtil.isNullOrEmpty(userName.getText().toString())) {
                    showToast("请填写用户姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(userType.getText().toString())) {
                    showToast("请填写用户职位");
                    return;
                }

                // The license image is required only when the upload section is shown
                boolean uploadAble = uploadLinear.getVisibility() == View.VISIBLE;
                // commitImage is made visible only after a successful upload and hidden again on
                // removal, so GONE here means no license is attached.
                boolean imageAble = commitImage.getVisibility() == View.GONE;
                if (uploadAble & imageAble) {
                    showToast("请上传营业执照");
                    return;
                }
                commitData();
                break;
        }
    }

    @Override
    public void onRefresh(int taskId, Object... msg) {
        super.onRefresh(taskId, msg);
        // Nothing is handled unless the code and message stored by the base class pass
        // HttpCodeUtil's check.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (taskId) {
                case 14:
                    if (HttpCodeUtil.CodeUtil(context, code, message)) {
                        // The local path is replaced with the server URL, so the preview shows the
                        // uploaded copy.
                        uris.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            uris.add(UrlConfig.PBLIC_HOME2 + jsonObject.optString("file"));
                            imageLocal = jsonObject.optString("file");
                            showToast("上传成功！");

                            commitImage.setImageBitmap(bitmap);
                            commitImage.setVisibility(View.VISIBLE);
                            // This pairs with the saveBitmap call in onActivityResult, which uses
                            // the same name.
                            BitmapUtil.deleteLatestPhoto("yingchuang");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 101 is the task id that commitData gives HttpUtil, so this case is the submit
                // response.
                case 101:
                    showToast("提交成功");
                    finish();
                    break;
            }
        }
    }


    private void commitData() {
        // The stored user type picks the endpoint, the id parameter name and the image parameter
        // name. The image field is sent only while the upload section is visible, and it carries
        // imageLocal.
        if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
            requestParams = new RequestParams(UrlConfig.companyMessageEditor);
            requestParams.addBodyParameter("pk_qiyeid", StringUtil.getAboutStatusId(context));
            if (uploadLinear.getVisibility() == View.VISIBLE) {
                requestParams.addBodyParameter("license", imageLocal);
            }
        } else if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")) {
            requestParams = new RequestParams(UrlConfig.organizationMessageEditor);
            requestParams.addBodyParameter("id", StringUtil.getAboutStatusId(context));
            if (uploadLinear.getVisibility() == View.VISIBLE) {
                requestParams.addBodyParameter("businesscard", imageLocal);
            }
        } else {
            requestParams = new RequestParams(UrlConfig.otherOrganizationMessageEditor);
            requestParams.addBodyParameter("id", StringUtil.getAboutStatusId(context));
            if (uploadLinear.getVisibility() == View.VISIBLE) {
                requestParams.addBodyParameter("license", imageLocal);
            }
        }
        requestParams.addBodyParameter("persontype", typeId);
        requestParams.addBodyParameter("username", userName.getText().toString());
        httpUtil = new HttpUtil(context, refresh, 101, true, true, 1);
        httpUtil.httpPost(requestParams);
    }


    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Both strings are reset, so a new selection replaces the old one instead of appending.
        // For example, two ChildsBean entries with ids 3 and 7 and names A and B give typeId "3,7"
        // and the text "A\tB\t".
        if (eventBundle.getString("flag").equals("DialogActivity")) {
            typeId = "";
            checkResult = "";
            checkData1 = (List<T>) eventBundle.getSerializable("checkData");
            for (int i = 0; i < checkData1.size(); i++) {
                if (checkData1.get(i) instanceof PublicEnumInfo.ChildsBean) {
                    PublicEnumInfo.ChildsBean info = (PublicEnumInfo.ChildsBean) checkData1.get(i);
                    checkResult += (info.getName() + "\t");
                    if (i == checkData1.size() - 1) {
                        typeId += info.getId();
                    } else {
                        typeId += (info.getId() + ",");
                    }
                }
            }
            userType.setText(checkResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flag = false;
        // uris is cleared on every return here, including a cancelled one.
        uris.clear();
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            // The picked path is read from the "CAMEAR_PATH" extra; the photo is compressed and
            // saved under "yingchuang" before the upload.
            bitmap = BitmapUtil.instance().compressBitmap(data.getStringExtra("CAMEAR_PATH"));
            BitmapUtil.instance().saveBitmap(bitmap, "yingchuang");

            uris.add(data.getStringExtra("CAMEAR_PATH"));
        }
        // bitmap is the field, so it is non-null here if any earlier pick succeeded, not only this
        // one. The image name follows the same user type codes as commitData, and refresh is the
        // same callback target that commitData gives HttpUtil.
        if (bitmap != null) {
            if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")) {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "jigoulicense");
            } else if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "qiyelicense");
            } else {
                BitmapUtil.sendImage(context, refresh, UrlConfig.localImagePath, "orglicense");
            }
        }
    }

    @Override
    public void onRemoveImage(int position) {
        defaultImage.setVisibility(View.VISIBLE);
        commitImage.setVisibility(View.GONE);
    }
}
