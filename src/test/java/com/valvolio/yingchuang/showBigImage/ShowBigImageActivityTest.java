/*
 * Opens the full-screen viewer on the second of three images. It checks that the pager holds all
 * three, starts on the tapped image, and titles pages counted from 1 as the page changes.
 */
package com.valvolio.yingchuang.showBigImage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** W5: detail images full screen. */
public class ShowBigImageActivityTest extends AppTestBase {

    // W5
    @Test
    public void opensOnTheTappedImageAndCountsAsItSwipes() {
        ArrayList<String> uris = new ArrayList<>(Arrays.asList("files/sample.png", "files/sample.png", "files/sample.png"));
        ShowBigImageActivity big = launch(ShowBigImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class)
                .putExtra("uris", uris).putExtra("currentPosition", 1));
        ViewPager pager = big.findViewById(R.id.viewPage);
        TextView count = big.findViewById(R.id.showImageTitle);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", count.getText().toString());
        // setCurrentItem tells the page listener at once, so the title has changed without idling
        // the looper.
        pager.setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
    }
}
