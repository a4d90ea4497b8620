/*
 * Drives DialogActivity, the option picker, under Robolectric and reads back the choices it posts
 * on the default EventBus. Each test registers a Form subscriber before the picker starts and
 * unregisters it afterward, so no listener from an earlier test receives later events. picker()
 * builds the launch intent. In these tests flag "2" gives single choice and "1" gives multiple
 * choice, and the value becomes the parentid of the code-table request whose answer listen()
 * stubs. tapOption() clicks a row the way a user would, then drains the main looper so the
 * picker's handlers finish before the assertions.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W6: the option picker that publish and profile forms open. */
public class DialogActivityTest extends AppTestBase {

    /** Stands where the form that opened the picker listens. */
    public static class Form {
        /**
         * Stays null until a picker event arrives, which lets the multiple-choice test prove that
         * nothing was posted while options were being tapped.
         */
        List<?> picked;

        @Subscribe
        public void onEvent(EventBusInfo event) {
            // Other events on the same bus are ignored. Only a bundle whose flag is
            // "DialogActivity" sets picked, and a later event overwrites the earlier list.
            if ("DialogActivity".equals(event.getBundle().getString("flag"))) {
                picked = (List<?>) event.getBundle().getSerializable("checkData");
            }
        }
    }

    private final Form form = new Form();

    @Before
    public void listen() throws Exception {
        EventBus.getDefault().register(form);
        // The three options come back in a fixed order, so positions 0, 1 and 2 correspond to the
        // names asserted below.
        answer("appuser!gettbcode.action", "{\"childs\":[{\"id\":\"1\",\"name\":\"流动资金\"},{\"id\":\"2\",\"name\":\"设备采购\"},{\"id\":\"3\",\"name\":\"厂房建设\"}]}");
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(form);
    }

    private ActivityController<DialogActivity> picker(String flag, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("flag", flag)
                .putExtra("url", UrlConfig.publicEnum).putExtra("taskId", 133)
                .putExtra("key", new String[]{"parentid"}).putExtra("value", new String[]{value});
        // setup() runs the activity through create, start and resume. The idle that follows lets
        // the posted request and its callback run.
        ActivityController<DialogActivity> c = Robolectric.buildActivity(DialogActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static void tapOption(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // Passing a null convertView inflates a fresh row, and performClick runs the listener the
        // adapter attached to that row. The AdapterView's own item-click listener is not invoked
        // this way.
        adapter.getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(Object option) {
        // The cast works only for server-backed options; the local investment stages are plain
        // strings, so name() must not be used on them.
        return ((PublicEnumInfo.ChildsBean) option).getName();
    }

    // W6
    @Test
    public void singleChoiceReturnsTheTappedOption() {
        DialogActivity dialog = picker("2", "loanusage").get();
        assertEquals("loanusage", request("appuser!gettbcode.action").params.get("parentid"));
        AdapterView<?> list = dialog.findViewById(R.id.listView);
        // The adapter fills only after the stubbed response is handled, so tapping before this
        // wait would hit an empty list.
        waitUntil("the options", () -> list.getAdapter().getCount() == 3);
        // Position 1 is the second stubbed option, "设备采购", which is why exactly that name is
        // expected back.
        tapOption(list, 1);
        assertEquals(1, form.picked.size());
        assertEquals("设备采购", name(form.picked.get(0)));
        assertTrue(dialog.isFinishing());
    }

    // W6: several choices, returned when the picker closes; none chosen is refused
    @Test
    public void multipleChoiceNeedsOneAndReturnsAllOnClose() {
        ActivityController<DialogActivity> c = picker("1", "attention");
        DialogActivity dialog = c.get();
        AdapterView<?> grid = dialog.findViewById(R.id.gridView);
        waitUntil("the options", () -> grid.getAdapter().getCount() == 3);
        click(dialog, R.id.sure);
        assertEquals("请至少选择一项!", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isFinishing());

        tapOption(grid, 0);
        tapOption(grid, 2);
        // Two taps in multiple-choice mode have posted nothing yet.
        assertNull(form.picked);
        click(dialog, R.id.sure);
        assertTrue(dialog.isFinishing());
        // The selections are read only after destroy has run the picker's teardown, so the test
        // does not depend on whether they are posted on the sure click or during teardown.
        c.destroy();
        assertEquals(2, form.picked.size());
        assertEquals("流动资金", name(form.picked.get(0)));
        assertEquals("厂房建设", name(form.picked.get(1)));
    }

    // W6: the investment stages are listed without asking the server
    @Test
    public void investmentStagesAreLocal() {
        // A url of "投资阶段" replaces the enum endpoint, and the key, value and taskId extras are
        // omitted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("flag", "2").putExtra("url", "投资阶段");
        DialogActivity dialog = launch(DialogActivity.class, intent);
        AdapterView<?> list = dialog.findViewById(R.id.listView);
        assertEquals(7, list.getAdapter().getCount());
        tapOption(list, 0);
        // Local options are plain strings, so the first one is compared directly.
        assertEquals("天使轮", form.picked.get(0));
        assertNull(server.lastRequest("appuser!gettbcode.action"));
    }
}
