package com.valvolio.yingchuang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;
import com.valvolio.yingchuang.util.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Base of the account and Me-tab tests. */
public abstract class AccountTestBase extends AppTestBase {

    /**
     * Logs in as AppTestBase does, then waits for the login screen to fetch the profile and close,
     * so its last reply can't reach the screens the test opens next.
     */
    @Override
    protected void logIn() {
        super.logIn();
        for (Activity a : new ArrayList<>(ActivityManager.getInstance().getStack())) {
            if (a instanceof LoginActivity) {
                waitUntil("the login screen to close", a::isFinishing);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.clearRequests();
    }

    /**
     * Before and after each test, the screens and fragments that earlier tests left behind stop
     * listening on EventBus and leave the app's screen stack, as a user's closed screens would; so
     * no test's events or stack checks reach another test's screens.
     */
    @Before
    @After
    public void forgetOtherScreens() throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        ActivityManager.getInstance().getStack().clear();
        // what the profile screens' onDestroy clears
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
