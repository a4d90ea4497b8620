// Stand-in for the camera widget library's CameraManager (library not served; the camera device is
// not rebuilt): one instance per process that the CameraContainer binds to.
package com.jianjin.camera.widget;

import android.content.Context;

public class CameraManager {

    private static CameraManager instance;

    private CameraContainer boundView;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    void bindView(CameraContainer view) {
        boundView = view;
    }

    public void unbindView() {
        boundView = null;
    }
}
