/*
 * Drives the app from its launcher activity through its first screens and saves a picture of each,
 * choosing the route by the app_type string resource. It first writes location settings into the
 * stubs preferences, resolves the launcher through the package manager, then waits, taps and
 * follows started activities with the AppTestBase helpers. shot draws the window's decor view into
 * a bitmap. The admin route returns from its own method and the machine route stops at its login
 * screen. The numbered names make the files sort in visiting order.
 */
package com.valvolio.yingchuang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The README's start commands (mvn test -Dtest=AppStart, with -Dapp.product=admin or machine for
 * those builds): launches the manifest's launcher activity against the backend stand-in and
 * writes a PNG of each screen it reaches to target/screens/. The user build goes through the
 * splash and the guide to the main screen and opens each bottom tab (logging in with the sample
 * account for 我的); the kiosk build does the same up to its login screen under 我的; the admin
 * build goes from the splash to the administrator login and logs in to the admin home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {
    /**
     * Relative to the working directory; created at the start of start() and filled with one PNG
     * per shot.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        // Written before the launch so the location is already stored when the first screen reads
        // it.
        stubSetting("location.lat", "30.57");
        stubSetting("location.lon", "104.06");
        stubSetting("location.city", "成都市");
        stubSetting("location.district", "高新区");
        stubSetting("location.address", "四川省成都市高新区天府大道");
        stubSetting("location.adcode", "510100");
        // Resolving the launcher from the manifest rather than naming a class lets one test serve
        // every build.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        // The resolved name becomes the explicit component, so launch builds exactly that activity
        // with this intent.
        launcher.setClassName(context, info.name);
        @SuppressWarnings("unchecked")
        Activity splash = launch((Class<Activity>) Class.forName(info.name), launcher);

        View countdown = splash.findViewById(R.id.startUpTime);
        // The first picture is taken only once the countdown shows, so it includes it.
        waitUntil("the countdown", () -> countdown.getVisibility() == View.VISIBLE);
        shot(splash, "01-splash");
        // app_type picks the route: admin goes to the administrator login, any other value goes on
        // to the guide.
        if ("admin".equals(context.getString(R.string.app_type))) {
            admin(splash);
            return;
        }
        ConvenientBanner<?> guide = splash.findViewById(R.id.guideConvenientBanner);
        waitUntil("the guide", () -> guide.getVisibility() == View.VISIBLE);
        // Clears any horizontal offset so the guide is drawn at its resting position.
        guide.setTranslationX(0);
        shot(splash, "02-guide-1");
        // Index 2 is the third page, the one pictured as guide-3; enter is tapped from there.
        guide.getViewPager().setCurrentItem(2);
        shot(splash, "03-guide-3");
        click(splash, R.id.enter);

        MainActivity main = follow(splash, MainActivity.class);
        // Waiting for the home data request, then settling, lets the home picture show the replied
        // content.
        request("appfirst!index.action");
        settle();
        shot(main, "04-home");
        click(main, R.id.main_radio02);
        shot(main, "05-services");
        click(main, R.id.main_radio03);
        settle();
        shot(main, "06-publish-menu");
        // exit_btn closes the menu that the third tab opened before the fourth tab is tapped.
        click(main, R.id.exit_btn);
        settle();
        click(main, R.id.main_radio04);
        settle();
        shot(main, "07-messages");

        click(main, R.id.main_radio05);
        // With no session the fifth tab starts LoginActivity, which follow checks by class.
        LoginActivity login = follow(main, LoginActivity.class);
        // In the machine build the login shows machinelayout; the test asserts it, takes the
        // picture and ends there.
        if ("machine".equals(context.getString(R.string.app_type))) {
            assertEquals(View.VISIBLE, login.findViewById(R.id.machinelayout).getVisibility());
            shot(login, "08-kiosk-login");
            return;
        }
        shot(login, "08-login");
        // Tab 1 is the account-and-password form, the same one logIn uses.
        login.onTabSelect(1);
        ((EditText) login.findViewById(R.id.username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        click(login, R.id.login);
        request("appuser!login.action");
        // Once the login screen finishes, the session is stored, so tapping the fifth tab again
        // shows the Me page instead of login.
        waitUntil("the login to finish", login::isFinishing);
        click(main, R.id.main_radio05);
        settle();
        shot(main, "09-me");
    }

    /** The admin build: the splash counts down to the administrator login, an SMS code logs in. */
    private void admin(Activity splash) throws Exception {
        // The admin splash starts the next screen on its own after counting down, so the test
        // polls for a started activity instead of tapping.
        waitUntil("the administrator login", () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = follow(splash, LoginActivity.class);
        shot(login, "02-admin-login");
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        click(login, R.id.getPhoneCode);
        // The code field is filled only after the code request has reached the server, the order a
        // user would follow.
        request("appuser!sendMsgCode.action");
        ((EditText) login.findViewById(R.id.phoneCode)).setText("1234");
        click(login, R.id.login);
        request("appuser!adminLogin.action");
        // The admin home is likewise started by the login screen itself, so the test polls before
        // following it.
        waitUntil("the admin home", () -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        com.valvolio.yingchuang.admin.AdminActivity home = follow(login, com.valvolio.yingchuang.admin.AdminActivity.class);
        settle();
        shot(home, "03-admin-home");
    }

    /** Lets replies arrive and images settle before a picture is taken. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 50 ms looper time plus 20 ms real sleep. That gives 1.5 s of posted
        // work and at least 0.6 s of wall time for replies from background threads and image loads
        // to land.
        for (int i = 0; i < 30; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void shot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        assertNotNull(root);
        // The bitmap takes the decor view's laid-out size; xhdpi doubles dp, so the 360dp-wide
        // configuration gives a 720 px wide image.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode makes this drawing produce real pixels.
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
