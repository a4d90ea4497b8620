/*
 * Adds account-screen steps to the app test setup. Before each test it clears the static profile
 * objects that the profile screens keep, so no profile carries over. Tests can then choose from
 * the enumeration picker and produce an image file to hand to a screen.
 */
package com.valvolio.yingchuang;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;

import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Base of the account and Me-tab tests. */
public abstract class AccountTestBase extends AppTestBase {

    /** What the profile screens' onDestroy clears, as their closing would. */
    @Before
    public void forgetProfiles() {
        // Static fields survive from one test to the next in the same class loader, so without
        // this one test's profile would appear prefilled in the next.
        UserMessageBaseActivity.messageBaseInfo = null;
        UserMessageCompanyActivity.companyInfo = null;
        UserMessageOrganizationActivity.organizationInfo = null;
        UserMessageOrganizationActivity.otherOrganizationInfo = null;
    }

    /** Picks the first choice of the enumeration picker that the screen opened. */
    protected static void pickFirst(Activity from) {
        DialogActivity<?> picker = follow(from, DialogActivity.class);
        ListView list = picker.findViewById(R.id.listView);
        // The adapter fills only after the choices' reply is handled, so clicking at once would
        // find no row 0.
        waitUntil("the choices", () -> list.getAdapter().getCount() > 0);
        // Clicks a freshly built view for row 0 rather than a row on screen; idling afterwards
        // runs what that click posted.
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file, as the camera or the gallery hands one over. */
    protected static String photo(Context context) throws IOException {
        // Always the same cache path, so a second call overwrites the first picture.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 40 bitmap saved as PNG; PNG ignores the quality argument.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }
}
