/*
 * Full-screen viewer for one image whose address arrives in the "headimg" intent extra. initData
 * wraps the PhotoView in a zoomable PhotoViewAttacher, loads the image center-cropped through
 * LoaderBitmap, and closes the activity on any tap on the photo.
 */
package com.valvolio.yingchuang.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.util.SystemBarUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class HeadPicDetailActivity extends BaseActivity {

    @Bind(R.id.imageView)
    PhotoView imageView;
    /**
     * Starts as an empty string, so loadImage gets an empty string rather than null when the extra
     * is absent.
     */
    private String headimg = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_headpic_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The second argument enables pinch zoom; the same attacher also carries the tap listener
        // set below.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView, true);
        if (getIntent().getStringExtra("headimg") != null) {
            headimg = getIntent().getStringExtra("headimg");
        }
        LoaderBitmap.loadImage(imageView, headimg, ImageView.ScaleType.CENTER_CROP);
        // A tap on the photo finishes the activity, so the viewer closes on the tap itself without
        // a back press.
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }
}
