/*
 * Exercises HomeActivity's side menus under Robolectric: each item swaps the fragment tagged
 * fragment and the title, Back needs two presses, a tap on the shrunken content closes the menu,
 * and a sideways drag opens the menu of the side it moves from. Whether a menu is open is read
 * from the content's scale.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.miritro.pointblankclass.about.FragmentAbout;
import com.miritro.pointblankclass.calculator.CalculatorFragment;
import com.miritro.pointblankclass.competition.CompetitionFragment;
import com.miritro.pointblankclass.fragment.HomeFragment;
import com.miritro.pointblankclass.itemmall.ItemMallFragment;
import com.miritro.pointblankclass.news.NewsFragment;
import com.miritro.pointblankclass.rank.RankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The side menu, its screens, and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void everyItemOfBothMenusSwapsScreenAndTitle() {
        // Each entry gives the menu label, the expected fragment class and the expected title.
        Object[][] items = {
                {"News", NewsFragment.class, "News"}, {"Item Mall", ItemMallFragment.class, "Item Mall"},
                {"Competition", CompetitionFragment.class, "Competition"}, {"Rank", RankFragment.class, "Rank"},
                {"Calculator", CalculatorFragment.class, "Calculator"}, {"About", FragmentAbout.class, "About"},
                {"Home", HomeFragment.class, "Point Blank EXP"}};
        for (Object[] item : items) {
            HomeActivity home = TestSupport.open((String) item[0]);
            assertEquals(item[1], home.getSupportFragmentManager().findFragmentByTag("fragment").getClass());
            assertEquals(item[2], ((TextView) home.findViewById(R.id.title)).getText().toString());
            // Only Home shows the top layout; every other screen hides it but keeps its space.
            assertEquals(item[0].equals("Home") ? View.VISIBLE : View.INVISIBLE, home.findViewById(R.id.layout_top).getVisibility());
            // Choosing an item also closes the menu.
            assertFalse(menuOpen(home));
        }
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // The first Back only warns; a second one right after finishes the activity.
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void touchOnShrunkenContentClosesMenuWithoutReachingIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View right = home.findViewById(R.id.title_bar_right_menu);
        TestSupport.tap(home, home.findViewById(R.id.title_bar_left_menu));
        assertTrue(menuOpen(home));
        assertTrue(TestSupport.menuItem(home.getWindow().getDecorView(), "News").isShown());
        // The right-menu button lies on the shrunken content, so the tap closes the menu instead
        // of opening the right side.
        TestSupport.tap(home, right);
        assertFalse(menuOpen(home));
        // Rank belongs to the right menu, which stays hidden.
        assertFalse(TestSupport.menuItem(home.getWindow().getDecorView(), "Rank").isShown());
    }

    @Test
    public void sidewaysSwipeOpensTheMenuOfThatSide() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View content = home.findViewById(R.id.main_fragment);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // A 150 px drag to the right, from 100 px inside the content, opens the left menu, which
        // holds News.
        TestSupport.touch(home, at[0] + 100, at[1] + 100, 150);
        assertTrue(TestSupport.menuItem(home.getWindow().getDecorView(), "News").isShown());
        // Closed directly, since a swipe opens a menu only while both are shut.
        home.getResideMenu().closeMenu();
        // Starting further right leaves room for a 150 px drag leftwards, which opens the right
        // menu with Rank.
        TestSupport.touch(home, at[0] + 250, at[1] + 100, -150);
        assertTrue(TestSupport.menuItem(home.getWindow().getDecorView(), "Rank").isShown());
    }

    private static boolean menuOpen(HomeActivity home) {
        // The scaled view is main_fragment's parent, which only an open menu shrinks below 1.
        return ((View) home.findViewById(R.id.main_fragment).getParent()).getScaleX() < 1;
    }
}
