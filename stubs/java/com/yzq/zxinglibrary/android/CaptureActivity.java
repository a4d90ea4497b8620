// Stand-in for yzq Android-ZXing's scanner screen (library not served; a camera device is not
// rebuilt). On create it finishes at once: RESULT_OK with the extra "codedContent" set to the text
// in setting "capture.text" of SharedPreferences file "stubs" (Context.MODE_PRIVATE), or
// RESULT_CANCELED when that setting is absent. Needs a manifest entry.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getSharedPreferences("stubs", Context.MODE_PRIVATE).getString("capture.text", null);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }
}
