package com.valvolio.yingchuang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Base of the account and Me-tab tests. */
public abstract class AccountTestBase extends AppTestBase {

    /** What the profile screens' onDestroy clears, as their closing would. */
    @Before
    public void forgetProfiles() {
        UserMessageBaseActivity.messageBaseInfo = null;
        UserMessageCompanyActivity.companyInfo = null;
        UserMessageOrganizationActivity.organizationInfo = null;
        UserMessageOrganizationActivity.otherOrganizationInfo = null;
    }

    /** The dialog shown last that holds a view of this id, once there is one. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the view of this id in the dialog shown last that has one. */
    protected static void tapInDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first choice of the enumeration picker that the screen opened. */
    protected static void pickFirst(Activity from) {
        DialogActivity<?> picker = follow(from, DialogActivity.class);
        ListView list = picker.findViewById(R.id.listView);
        waitUntil("the choices", () -> list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file, as the camera or the gallery hands one over. */
    protected static String photo(Context context) throws IOException {
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }
}
