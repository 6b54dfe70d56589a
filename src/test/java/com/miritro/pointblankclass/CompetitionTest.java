/*
 * Checks the competition list and detail screens against the data server, which the test
 * environment reaches through an HTTP proxy, waiting on asynchronous loads with
 * TestSupport.waitFor. It covers the list rows and the intent a tap sends, the detail's texts,
 * image and Back animation, and the detail's error path when the request cannot connect.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miritro.pointblankclass.competition.CompetitionSingleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The competition list and one competition's detail. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionTest {

    @Test
    public void rowsShowTheirTextsAndImagesAndATapStartsTheDetailWithItsCid() {
        HomeActivity home = TestSupport.open("Competition");
        // Polls for up to 5000 ms until both rows are laid out; the list fills only after the
        // response arrives.
        ListView list = TestSupport.waitFor(() -> {
            ListView shown = (ListView) home.findViewById(R.id.list);
            return shown.getChildCount() == 2 ? shown : null;
        }, 5000);
        // The second row is the one with cid 2, as the tap below shows.
        View row = list.getChildAt(1);
        assertEquals("Bandung Clan War", text(row, R.id.tvTitle));
        assertEquals("Bandung Game Hall", text(row, R.id.tvVenue));
        assertEquals("5 - 15 April", text(row, R.id.tvPeriodeRegistrasi));
        // Both thumbnails arrive later through the shared image loader, so they are awaited apart
        // from the texts.
        TestSupport.waitFor(() -> ((ImageView) row.findViewById(R.id.ivThumbnailImageOne)).getDrawable() != null
                && ((ImageView) row.findViewById(R.id.ivThumbnailImageTwo)).getDrawable() != null, 5000);

        TestSupport.tap(home, row);
        // Robolectric records the start instead of running it, so the test reads the intent back.
        Intent started = TestSupport.waitFor(() -> shadowOf(home).getNextStartedActivity(), 2000);
        assertEquals(CompetitionSingleView.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("CID"));
    }

    @Test
    public void detailShowsSummaryPlacesInformationImageAndBackSlidesRight() {
        // Started directly with CID 1, without going through the list.
        CompetitionSingleView detail = Robolectric.buildActivity(CompetitionSingleView.class, withCid("1")).setup().get();
        // The first-place text is taken as the sign that the detail's data has been shown.
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.firstPlace)).length() > 0, 5000);
        String summary = ((TextView) detail.findViewById(R.id.title)).getText().toString();
        // The summary is one text view: each heading in capitals, its value on the next line, and
        // a blank line between entries.
        assertTrue(summary, summary.startsWith("TITLE\nJakarta Open Cup\n\nVENUE\nJakarta Convention Center"));
        assertTrue(summary, summary.contains("TECHNICAL MEETING\n18 March, 19:00\n\nREGISTRASI\nRp 150.000 per team\n\n"
                + "CONTACT PERSON\nAndi 0812-0000-0001"));
        assertEquals("Rp 10.000.000", text(detail.getWindow().getDecorView(), R.id.firstPlace));
        assertEquals("Rp 5.000.000", text(detail.getWindow().getDecorView(), R.id.secondPlace));
        assertEquals("Rp 2.500.000", text(detail.getWindow().getDecorView(), R.id.thirdPlace));
        assertEquals("Five players per team.", text(detail.getWindow().getDecorView(), R.id.informasi_lainnya));
        TestSupport.waitFor(() -> ((ImageView) detail.findViewById(R.id.ivThumbnailImageTwo)).getDrawable(), 5000);

        // Back finishes the detail with the slide-right enter and exit animations.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(R.anim.trans_right_in, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.trans_right_out, shadowOf(detail).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void aFailedRequestShowsTheToastAndEndsTheLoading() {
        // The proxy setting points at a port where no data server listens, for this request alone.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "9");
        try {
            Robolectric.buildActivity(CompetitionSingleView.class, withCid("1")).setup();
            String toast = TestSupport.waitFor(ShadowToast::getTextOfLatestToast, 5000);
            // The Volley error message carries the connection failure's exception name.
            assertTrue(toast, toast.contains("ConnectException"));
            // The loading dialog must be dismissed on failure too.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored even when an assertion fails, so later tests reach the server again.
            System.setProperty("http.proxyPort", port);
        }
    }

    private static Intent withCid(String cid) {
        // The extra key must be CID, the same key the list sends.
        return new Intent(RuntimeEnvironment.getApplication(), CompetitionSingleView.class).putExtra("CID", cid);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
