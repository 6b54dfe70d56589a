/*
 * Checks the splash activity: with a network it starts HomeActivity and finishes. It starts
 * nothing if Back was pressed first, and with no network it shows a toast and starts nothing. The
 * first test also builds HomeActivity from the started intent and prints what its home screen
 * shows.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miritro.pointblankclass.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The splash opens HomeActivity after 3 s with a connection, and stays without one. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withConnectionHomeStartsAndSplashFinishes() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start comes after a delay, so the next started intent is polled until one appears.
        Intent started = TestSupport.waitFor(() -> shadowOf(splash).getNextStartedActivity(), 5000);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(TestSupport.waitFor(splash::isFinishing, 1000));

        // The README's start command runs this test: it goes on into HomeActivity and tells what it shows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        // The home screen is found by the tag "fragment" and must be a HomeFragment.
        Fragment screen = home.getSupportFragmentManager().findFragmentByTag("fragment");
        assertTrue(screen instanceof HomeFragment);
        System.out.println("Home screen: title \"" + ((TextView) home.findViewById(R.id.title)).getText()
                + "\", top \"" + ((TextView) ((ViewGroup) home.findViewById(R.id.layout_top)).getChildAt(0)).getText()
                + "\", screen \"" + ((TextView) screen.getView()).getText() + "\"");
    }

    @Test
    public void backBeforeTheDelayLeavesTheSplashAndNothingStartsAfterIt() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // 3500 ms is past the 3 s delay, so a start still pending would have been due by now.
        Thread.sleep(3500);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void withoutConnectionToastShowsAndNothingStarts() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the splash sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The toast is already shown by the end of setup, without waiting.
        assertEquals("Internet Connection Required, Please Check Connection", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
