/*
 * Helpers that drive the app by dispatching touches to the activity and polling the main looper
 * until a result appears. pick taps a title bar button and then the ResideMenuItem with the wanted
 * title, found by a depth-first search of the window's views. tap scrolls a view into sight and
 * touches its middle, and waitFor idles the looper between polls until a value comes or the time
 * runs out.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miritro.pointblankclass.menu.ResideMenuItem;

import org.robolectric.Robolectric;

import java.util.function.Supplier;

/** Drives the app as a user does: touches through the activity, and waits for what comes. */
public final class TestSupport {

    /** Idles the main looper until the supplier gives a value other than null or false. */
    public static <T> T waitFor(Supplier<T> value, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // A Boolean false counts as not yet, so suppliers such as isFinishing can be waited
            // on.
            if (result != null && !Boolean.FALSE.equals(result))
                return result;
            SystemClock.sleep(20);
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("nothing came within " + millis + " ms");
        return null;
    }

    /** A finger down at the window point (x, y), moved by dx, and lifted. */
    public static void touch(Activity activity, float x, float y, float dx) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // When dx is 0 no moves are sent, giving a plain tap.
        if (dx != 0)
            for (int step = 1; step <= 4; step++)
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a view onto the screen, as a user does, and taps its middle. */
    public static void tap(Activity activity, View view) {
        // Scrolls a row that lies off screen into view, so that the touch lands on it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Idling applies the scroll and layout before the view's position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        touch(activity, location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f, 0);
    }

    /**
     * Searches the view tree depth first for a ResideMenuItem whose second child's text equals the
     * title. It returns the first match, or null if there is none.
     */
    public static ResideMenuItem menuItem(View root, String title) {
        if (root instanceof ResideMenuItem && ((TextView) ((ViewGroup) root).getChildAt(1)).getText().toString().equals(title))
            return (ResideMenuItem) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ResideMenuItem item = menuItem(((ViewGroup) root).getChildAt(i), title);
                if (item != null)
                    return item;
            }
        return null;
    }

    /** Starts HomeActivity and opens a screen as a user does. */
    public static HomeActivity open(String item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, item);
        return home;
    }

    /** Opens a screen as a user does: a title bar button, then the item. */
    public static void pick(HomeActivity home, String item) {
        // This is a substring check: "Item Mall" matches and uses the left menu, while
        // "Calculator" or "Rank" do not and use the right menu.
        boolean left = "Home News Item Mall Competition".contains(item);
        tap(home, home.findViewById(left ? R.id.title_bar_left_menu : R.id.title_bar_right_menu));
        // The menu items are searched from the decor view, so views outside the content area are
        // found too.
        tap(home, menuItem(home.getWindow().getDecorView(), item));
    }
}
