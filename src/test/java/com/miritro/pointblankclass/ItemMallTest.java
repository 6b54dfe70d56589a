/*
 * Tests the item mall screen's three tabs of items and the detail dialog a tapped row opens. They
 * also check that recreating the activity while a request is held back or failing leaves no crash.
 * Each test drives HomeActivity through TestSupport, by tapping and picking from the menu, and
 * then waits on the main looper for lists, images and dialogs to fill. holdNextAnswer sets up a
 * one-shot proxy before a tap, so the test can delay or drop that tap's request. The helpers iids,
 * loaded and text read the ids of the shown list and the dialog's fields once they have come.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.miritro.pointblankclass.itemmall.ItemMall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

/**
 * The item mall's tabs and the detail dialogs. Robolectric's TabHost draws no tab
 * indicators, so a tab is picked as its tap does, by setCurrentTab.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemMallTest {

    @Test
    public void eachTabListsItsOwnItemsWithImages() {
        HomeActivity home = TestSupport.open("Item Mall");
        // The first tab holds items 1 and 2, the second 2 and 3, and the third all four, so each
        // tab change must replace the list's items.
        assertEquals("1 2", iids(home));
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        assertEquals("2 3", iids(home));
        tabs.setCurrentTab(2);
        assertEquals("1 2 3 4", iids(home));
        ListView list = (ListView) home.findViewById(R.id.list);
        // Images load after the rows appear, so the drawable is polled until it is no longer null.
        TestSupport.waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.ivItemImage)).getDrawable(), 5000);
    }

    @Test
    public void tapOpensTheDetailDialogOfTheItemsMode() {
        HomeActivity home = TestSupport.open("Item Mall");
        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        // Called only to wait until the third tab's list is filled, since getChildAt(0) below
        // needs its rows to exist.
        iids(home);
        ListView list = (ListView) home.findViewById(R.id.list);

        TestSupport.tap(home, list.getChildAt(0));
        // Waits for the description to be filled, since the dialog shows before its item data
        // arrives.
        Dialog one = loaded();
        assertEquals("Beret Red", shadowOf(one).getTitle().toString());
        assertEquals("A red beret for the character.", text(one, R.id.tvItemDescription));
        // The four rental prices are joined with spaces and compared in one string, with a dot as
        // the thousands separator in the shown text.
        assertEquals("1.000 Cash 2.500 Cash 5.000 Cash 15.000 Cash", text(one, R.id.tvDayPrice) + " " + text(one, R.id.tvThirdPrice)
                + " " + text(one, R.id.tvWeekPrice) + " " + text(one, R.id.tvMonthPrice));
        // The beret's dialog has no damage bar, so a non-weapon item gets a layout without weapon
        // stats.
        assertNull(one.findViewById(R.id.pbDamage));
        TestSupport.waitFor(() -> ((ImageView) one.findViewById(R.id.ivSingleItemImage)).getDrawable(), 5000);
        one.dismiss();

        TestSupport.tap(home, list.getChildAt(1));
        Dialog two = loaded();
        assertEquals("AK Sopmod", shadowOf(two).getTitle().toString());
        // The bars hold the same numbers as the percent texts, for example 75 for "75 %".
        assertEquals(75, ((ProgressBar) two.findViewById(R.id.pbDamage)).getProgress());
        assertEquals(90, ((ProgressBar) two.findViewById(R.id.pbMoveSpeed)).getProgress());
        assertEquals("75 %", text(two, R.id.tvDamage));
        assertEquals("35 %", text(two, R.id.tvHRecoil));
        assertEquals("45 m 30 3.4 kg 88 cm 7.62 mm 715 m/s 30 / 120", text(two, R.id.tvRange) + " " + text(two, R.id.tvJBullet)
                + " " + text(two, R.id.tvWeight) + " " + text(two, R.id.tvLength) + " " + text(two, R.id.tvCalber)
                + " " + text(two, R.id.tvSpeed) + " " + text(two, R.id.tvMagazine));
    }

    @Test
    public void rotationWhileADetailLoadsAndADecimalStatShowErrorsNoCrash() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ListView list = openItemMall(controller.get());
        // Both rows' images must have come first, so that no image request is still due when the
        // proxy below catches the next connection.
        for (int row = 0; row < 2; row++) {
            ImageView image = (ImageView) list.getChildAt(row).findViewById(R.id.ivItemImage);
            TestSupport.waitFor(image::getDrawable, 5000);
        }
        CountDownLatch release = new CountDownLatch(1);
        holdNextAnswer(release, true);
        TestSupport.tap(controller.get(), list.getChildAt(1));
        // The dialog's layout exists here, but its fields stay empty while the answer is held.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvItemDescription), 5000);
        // The activity is recreated while the detail request is held, and only then is the answer
        // let through to the old activity.
        controller.recreate();
        release.countDown();

        HomeActivity turned = controller.get();
        // The new activity starts without the mall open, so it is picked again before row 1 is
        // tapped.
        TestSupport.tap(turned, openItemMall(turned).getChildAt(1));
        assertEquals("AK Sopmod", shadowOf(loaded()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();
        ((TabHost) turned.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        assertEquals("2 3", iids(turned));
        TestSupport.tap(turned, ((ListView) turned.findViewById(R.id.list)).getChildAt(1));
        // Row 1 of the second tab is item 3, whose detail holds 95.5. The expected toast carries
        // the NumberFormatException message instead of a crash.
        assertEquals("Error: For input string: \"95.5\"", TestSupport.waitFor(ShadowToast::getTextOfLatestToast, 5000));
    }

    /** Opens the item mall from the menu, as a user does, and gives its list once it is filled. */
    private static ListView openItemMall(HomeActivity home) {
        TestSupport.pick(home, "Item Mall");
        // Waiting for ids 1 and 2 ensures the first tab's list is filled before it is returned.
        assertEquals("1 2", iids(home));
        return (ListView) home.findViewById(R.id.list);
    }

    @Test
    public void rotationWhileAListLoadsAndItsRequestFailsLeavesNoCrash() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        CountDownLatch release = new CountDownLatch(1);
        // With answer false the list request's connection is dropped once released, so the request
        // fails.
        holdNextAnswer(release, false);
        TestSupport.pick(controller.get(), "Item Mall");
        controller.recreate();
        release.countDown();
        // About 1 s of idling lets the failure reach the main looper of the recreated activity
        // before the mall is opened again.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        openItemMall(controller.get());
    }

    /**
     * Once released, passes the next request through the proxy on to the data server and its
     * answer back, or with answer false drops the connection unanswered.
     */
    private static void holdNextAnswer(CountDownLatch release, boolean answer) throws Exception {
        // Keeps the current proxy port, which leads to the data server, so it can be restored and
        // forwarded to.
        String port = System.getProperty("http.proxyPort");
        // Port 0 makes the system pick a free port for the gate.
        ServerSocket gate = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(gate.getLocalPort()));
        new Thread(() -> {
            // The resources close when this block ends, so returning early with answer false drops
            // the app's connection without an answer.
            try (ServerSocket closing = gate; Socket app = gate.accept(); Socket server = new Socket("127.0.0.1", Integer.parseInt(port))) {
                // The property is restored right after the first accept, so only one request
                // passes through the gate.
                System.setProperty("http.proxyPort", port);
                release.await();
                if (!answer)
                    return;
                // A second thread copies the request up while this one copies the answer down,
                // because each transferTo blocks until its stream ends.
                new Thread(() -> {
                    try {
                        app.getInputStream().transferTo(server.getOutputStream());
                    } catch (Exception ignored) {
                    }
                }).start();
                server.getInputStream().transferTo(app.getOutputStream());
            } catch (Exception ignored) {
            }
        }).start();
    }

    @Test
    public void tabScreensShowTheirOwnTabsAfterOneAnother() {
        HomeActivity home = TestSupport.open("Calculator");
        assertNotNull(home.findViewById(R.id.spinChar));
        TestSupport.pick(home, "Item Mall");
        assertNull(home.findViewById(R.id.spinChar));
        assertEquals("1 2", iids(home));
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        assertEquals("2 3", iids(home));
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        assertEquals("1 2", iids(home));

        TestSupport.pick(home, "Calculator");
        // Going back to the calculator must remove the mall's "gb1" tab fragment and its list.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("gb1"));
        assertNull(home.findViewById(R.id.list));
        assertNotNull(home.findViewById(R.id.spinChar));
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The calculator's second tab shows spinClan, which proves its own tabs came back.
        TestSupport.waitFor(() -> home.findViewById(R.id.spinClan), 1000);
    }

    /** Waits for the shown tab's list and gives its items' ids. */
    private static String iids(HomeActivity home) {
        return TestSupport.waitFor(() -> {
            ListView list = (ListView) home.findViewById(R.id.list);
            // Returning null keeps waitFor polling while the list is missing or still empty.
            if (list == null || list.getCount() == 0)
                return null;
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < list.getCount(); i++)
                ids.append(i == 0 ? "" : " ").append(((ItemMall) list.getItemAtPosition(i)).getIid());
            return ids.toString();
        }, 5000);
    }

    /** Waits for the shown detail dialog to be filled in. */
    private static Dialog loaded() {
        return TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View description = dialog.findViewById(R.id.tvItemDescription);
            // The dialog counts as loaded only when it is showing and its description has text.
            return dialog.isShowing() && description != null && ((TextView) description).length() > 0 ? dialog : null;
        }, 5000);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
