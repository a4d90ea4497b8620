/*
 * Previews a camera photo and uploads it once the user confirms. initView decodes the file named
 * by the imgUri extra, may crop it, shows it, then compresses it and saves it under the name
 * picture. Confirming calls BitmapUtil.sendImage, and replies reach onRefresh(int, Object...). A
 * reply with code 14 carries file names that saveflowimgs posts with materialno, app_table and
 * app_key, and code 239 brings a success dialog. The retake button just closes the screen.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class PictureActivity extends TitleBaseActivity {

    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.reset_take_photo)
    RelativeLayout reset_take_photo;
    @Bind(R.id.confirm_take_photo)
    RelativeLayout confirm_take_photo;
    private Bitmap bitmap;
    private String imgPath = "";
    /**
     * These three values go out with saveflowimgs; they stay empty strings unless the intent
     * supplies non-empty extras, and a 240 reply can overwrite materialno.
     */
    private String materialno ="";
    private String app_table ="";
    private String app_key= "";
    private String ImgPath = "";
    /**
     * Width in pixels given to the compressor; the height limit is derived as 1240 * 10 / 7, which
     * integer division makes 1771.
     */
    private int targetWidth = 1240;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor ,this);
        setContentView(R.layout.layout_pic);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        tool_bar.setBackgroundColor(getResources().getColor(R.color.blackColor));
        tool_barView.setBackgroundColor(getResources().getColor(R.color.transparent));
        setTool_bar_tx_left("拍摄预览");
        imgPath = getIntent().getStringExtra("imgUri");
        // decodeFile returns null when the path is missing or cannot be read, and the preview steps
        // on bitmap are then skipped.
        bitmap = BitmapFactory.decodeFile(imgPath);
        // Each extra replaces its default only when present and non-empty, so a blank extra keeps
        // the empty string.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("materialno"))){
            materialno = getIntent().getStringExtra("materialno");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("app_table"))){
            app_table = getIntent().getStringExtra("app_table");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("app_key"))){
            app_key = getIntent().getStringExtra("app_key");
        }
        // Returning here leaves bitmap null, so the confirm dialog's sure button skips the upload;
        // the extras above have still been read.
        if (bitmap == null) {
            return;
        }
        // Any non-null flag extra selects the cropped preview; pre_m and pre_n are the left and
        // top offsets, w the width, and the height passed is h plus pre_n, all defaulting to 0.
        if (getIntent().getStringExtra("flag") != null) {
            int preM = getIntent().getIntExtra("pre_m", 0);
            int preN = getIntent().getIntExtra("pre_n", 0);
            int w = getIntent().getIntExtra("w", 0);
            int h = getIntent().getIntExtra("h", 0);
            // The region must lie inside the decoded bitmap, otherwise createBitmap throws
            // IllegalArgumentException.
            bitmap = Bitmap.createBitmap(bitmap, preM, preN, w, h + preN, null, false);
        }
        imageView.setImageBitmap(bitmap);
        LogUtil.d("bitmap byte count:" + bitmap.getByteCount() + "\n imgpath:" + imgPath);
        bitmap = BitmapUtil.instance().compressBitmap(bitmap, false, targetWidth, targetWidth * 10 / 7);
        BitmapUtil.instance().saveBitmap(bitmap, "picture");
    }
    @Override
    @OnClick({R.id.reset_take_photo, R.id.confirm_take_photo})
    protected void onUClick(View v) {
        super.onUClick(v);
        // Retake only finishes the activity, returning to the screen that started it; confirm asks
        // first because the warning says a submission cannot be changed.
        switch (v.getId()) {
            case R.id.reset_take_photo:
                finish();
                break;
            case R.id.confirm_take_photo:
                createCofirmDialog();
                break;
        }
    }

    private void createCofirmDialog() {
        // Cancel only dismisses this dialog, while sure starts the upload when a bitmap exists and
        // dismisses the dialog either way.
        final Dialog dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera_sure, null);
        TextView describeView = (TextView) view.findViewById(R.id.describe);
        TextView cancelView = (TextView) view.findViewById(R.id.cancle);
        TextView sureView = (TextView) view.findViewById(R.id.sure);
        describeView.setText("提交后无法修改，请谨慎操作！");
        dialog.setContentView(view);
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    try {
                        // The path passed is UrlConfig.localCameraPath, not imgPath; results come
                        // back through refresh, and any exception is only printed.
                        BitmapUtil.sendImage(context, refresh, UrlConfig.localCameraPath, "czdimgappzip");
                        LogUtil.d("temp file path:" + ImgPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRefresh(int what, Object... result) {
        super.onRefresh(what, result);
        // Replies rejected by CodeUtil are ignored; accepted ones are dispatched by the request
        // code given to HttpUtil.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 240:
                    try {
                        JSONObject jsonMsg = new JSONObject(data);
                        // optString yields an empty string when the key is absent, so a reply
                        // without materialno clears the value read from the intent.
                        materialno = jsonMsg.optString("materialno");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 14:
                    try {
                        JSONObject jsonFile = new JSONObject(data);
                        // The two file names are forwarded at once, chaining a second request
                        // whose code 239 brings the success dialog.
                        saveflowimgs(jsonFile.optString("file"), jsonFile.optString("filezip"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 239:
                    createDialog("资料提交成功","请在“查看上传中”中查看具体内容");
                    break;
            }
        }
    }
    private void createDialog(String title, String describe) {
        final Dialog dialog = new Dialog(this, R.style.dialog3);
        View view = LayoutInflater.from(this).inflate(R.layout.publish_dialog, null);
        ImageView statusView = (ImageView) view.findViewById(R.id.imageView);
        // The icon depends on whether the title contains 成功; the only caller passes a success
        // title.
        if (title.contains("成功")) {
            statusView.setImageResource(R.mipmap.publish_success);
        } else {
            statusView.setImageResource(R.mipmap.publish_fail);
        }
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(title);
        TextView describeView = (TextView) view.findViewById(R.id.describe);
        describeView.setText(describe);
        TextView backView = (TextView) view.findViewById(R.id.backToTop);
        backView.setText("返回上一级");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();
    }

    private void saveflowimgs(String picture, String pictureZip) {
        requestParams = new RequestParams(UrlConfig.saveflowimgs);
        requestParams.addBodyParameter("picture", picture);
        requestParams.addBodyParameter("picturezip", pictureZip);
        requestParams.addBodyParameter("materialno", materialno);
        requestParams.addBodyParameter("app_table",app_table);
        requestParams.addBodyParameter("app_key",app_key);
        // Request code 239 routes the reply to the success branch of onRefresh.
        new HttpUtil(context, refresh, 239, true, true, 1).httpPost(requestParams);
    }
}
