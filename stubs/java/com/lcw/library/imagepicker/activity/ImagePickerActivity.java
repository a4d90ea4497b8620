// Stand-in for lcw ImagePicker's picker screen (library not served; no gallery is shown). On create
// it finishes at once with RESULT_OK and the "selectItems" list: the comma-separated paths in
// setting "imagepicker.path" of SharedPreferences file "stubs" (Context.MODE_PRIVATE), at most the
// requested count; RESULT_CANCELED when that setting is absent. Needs a manifest entry.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    public static final String EXTRA_MAX_COUNT = "maxCount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String setting = getSharedPreferences("stubs", Context.MODE_PRIVATE).getString("imagepicker.path", null);
        if (setting == null) {
            setResult(RESULT_CANCELED);
        } else {
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            ArrayList<String> items = new ArrayList<>();
            for (String path : setting.split(",")) {
                if (!path.trim().isEmpty() && items.size() < max) {
                    items.add(path.trim());
                }
            }
            Intent data = new Intent();
            data.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, items);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
