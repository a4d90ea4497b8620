// Stand-in for the camera widget library's CameraContainer (library not served; the camera device
// is not rebuilt): a dark preview area. takePicture draws the view into a bitmap of its size
// (640x480 before layout) and saves it as JPEG in the app's files dir, then calls
// saveComplete(path), or saveFailure(message) if the file cannot be written.
package com.jianjin.camera.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraContainer extends FrameLayout {

    private Activity activity;
    private boolean previewing;

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        CameraManager.getInstance(activity).bindView(this);
    }

    public void onStart() {
        previewing = true;
    }

    public void onStop() {
        previewing = false;
    }

    public void releaseCamera() {
        previewing = false;
    }

    public void takePicture(ISavePicCallback callback) {
        int width = getWidth() > 0 ? getWidth() : 640;
        int height = getHeight() > 0 ? getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        draw(canvas);
        Context context = activity != null ? activity : getContext();
        File file = new File(context.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            callback.saveFailure(e.getMessage());
            return;
        } finally {
            bitmap.recycle();
        }
        callback.saveComplete(file.getAbsolutePath());
    }
}
