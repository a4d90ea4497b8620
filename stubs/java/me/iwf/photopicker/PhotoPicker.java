// Stand-in for the PhotoPicker library, crop-enabled fork (library not served). start(activity)
// opens PhotoPickerActivity for a result: request code 101 with setOpenCamera(true) (the camera
// path), else 233 (the gallery). Cropping is not done.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final int REQUEST_CAMERA_CODE = 101;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private boolean openCamera;
        private boolean crop;
        private int cropX = 1;
        private int cropY = 1;
        private int toolbarColor;
        private int statusBarColor;

        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            cropX = x;
            cropY = y;
            return this;
        }

        public PhotoPickerBuilder setCropColors(int toolbarColor, int statusBarColor) {
            this.toolbarColor = toolbarColor;
            this.statusBarColor = statusBarColor;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            // Only the camera flag reaches the intent; the crop, crop ratio and colours set on the
            // builder are kept and never passed on, unlike the library, whose picker receives
            // them.
            intent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            activity.startActivityForResult(intent, openCamera ? REQUEST_CAMERA_CODE : REQUEST_CODE);
        }
    }
}
