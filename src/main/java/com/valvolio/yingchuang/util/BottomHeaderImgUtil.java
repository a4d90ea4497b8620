/*
 * Shows a bottom sheet with three ways to get one picture: take a photo, pick one from the
 * gallery, or cancel. Taking a photo opens PhotoPicker with the camera and optional cropping.
 * Picking uses ImagePicker, limited to a single image with the camera and video turned off. Both
 * pickers are launched from the inherited activity, and cancel only closes the sheet.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.newMsg.GlideLoader;
import com.lcw.library.imagepicker.ImagePicker;

import me.iwf.photopicker.PhotoPicker;

public class BottomHeaderImgUtil extends BaseBottomUtil {
    private UserMessageBaseActivity userMessageBaseActivity;
    private ViewHolder viewHolder;
    /**
     * Defaults to true; the three-argument constructor can turn cropping off. Only the camera path
     * reads it, and the gallery path ignores it.
     */
    private boolean isCrop = true;
    /**
     * Request code given to ImagePicker; the activity's result handling must compare against this
     * same value, 1, to recognise the picked image.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0X01;

    public BottomHeaderImgUtil(Context context, int resStyle) {
        super(context, resStyle);
        init();
    }

    public BottomHeaderImgUtil(Context context, int resStyle, boolean isCrop) {
        super(context, resStyle);
        this.isCrop = isCrop;
        init();
    }

    private void init() {
        viewHolder = new ViewHolder(boomSheetView);
    }


    class ViewHolder {
        @Bind(R.id.makePic)
        TextView makePic;
        @Bind(R.id.selectPic)
        TextView selectPic;
        @Bind(R.id.cancel)
        TextView cancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.makePic, R.id.selectPic, R.id.cancel})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.makePic:
                    // When isCrop is true, the photo goes through a crop step fixed at a 1:1
                    // ratio, so the result is square.
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(isCrop)
                            .setCropXY(1, 1)
                            .setCropColors(R.color.black, R.color.black)
                            .start(activity);

                    // Neither picker branch dismisses the sheet, so it is still open when the user
                    // comes back.
                    break;

                case R.id.selectPic:
                    ImagePicker.getInstance()
                            .setTitle("选择图片")               //设置标题
                            .showCamera(false)                   //设置是否显示拍照按钮
                            .showImage(true)                    //设置是否展示图片
                            .showVideo(false)                    //设置是否展示视频
                            .setSingleType(true)                //设置图片视频不能同时选择
                            .setMaxCount(1)                    //设置最大选择图片数目
                            .setImageLoader(new GlideLoader())   //设置自定义图片加载器
                            .start(activity, REQUEST_SELECT_IMAGES_CODE);       //REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                    break;

                case R.id.cancel:
                    dismissDialog();
                    break;
            }
        }
    }

}
