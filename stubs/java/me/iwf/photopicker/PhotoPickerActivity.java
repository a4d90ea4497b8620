// Stand-in for the PhotoPicker library's picker screen (library not served; no gallery or camera
// is shown). On create it finishes at once with RESULT_OK, giving the file path in setting
// "photopicker.path" of SharedPreferences file "stubs" (Context.MODE_PRIVATE) as the
// "SELECTED_PHOTOS" list and as "CAMEAR_PATH"; RESULT_CANCELED when that setting is absent.
// Needs a manifest entry.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getSharedPreferences("stubs", Context.MODE_PRIVATE).getString("photopicker.path", null);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(path);
            Intent data = new Intent();
            data.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
            data.putExtra(PhotoPicker.KEY_CAMERA_PATH, path);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
