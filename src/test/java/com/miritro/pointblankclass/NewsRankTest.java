/*
 * Opens the news and rank screens from the menu and checks each list row's two text lines. The
 * shared rows helper waits until the expected number of row views exists and then joins their
 * texts.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news and the ranks, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class NewsRankTest {

    @Test
    public void newsListsTitleAndContentOfEachItem() {
        assertEquals("Server maintenance / The servers are down on Tuesday from 08:00 to 12:00. | "
                + "New map: Harbor / A new team deathmatch map is out. | "
                + "Double exp weekend / All matches give double exp from Friday to Sunday.", rows("News", 3));
    }

    @Test
    public void rankListsEachRankWithItsExp() {
        assertEquals("STRIP 1 / 2000 | STRIP 2 / 5000 | STRIP 3 / 9000 | STRIP 4 / 14000", rows("Rank", 4));
    }

    /** Opens the screen from the menu and gives its rows' two lines, once all have come. */
    private static String rows(String item, int count) {
        HomeActivity home = TestSupport.open(item);
        ListView list = TestSupport.waitFor(() -> {
            ListView shown = (ListView) home.findViewById(R.id.list);
            // Counts the child views, not the adapter's items, because the rows below are read
            // with getChildAt.
            return shown.getChildCount() == count ? shown : null;
        }, 5000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            // Each row is written as "text1 / text2" and rows are joined by " | ", for example
            // "STRIP 1 / 2000 | STRIP 2 / 5000".
            rows.append(i == 0 ? "" : " | ").append(((TextView) row.findViewById(android.R.id.text1)).getText())
                    .append(" / ").append(((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows.toString();
    }
}
