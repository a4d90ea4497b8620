// Stand-in for the camera widget library's save callback (library not served).
package com.jianjin.camera.widget;

public interface ISavePicCallback {

    void saveComplete(String path);

    void saveFailure(String error);
}
