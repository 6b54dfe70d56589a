/*
 * Drives the three calculator tabs under Robolectric. It opens the Calculator screen from the
 * menu, picks spinner entries by label, types into fields, taps buttons and reads the result
 * fields back as one joined string. Each test covers one tab (character rank, clan rank, kill and
 * headshot ratios) with its boundary values, an empty field that clears results and raises a
 * toast, and the reset button.
 */
package com.miritro.pointblankclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calculator tabs, used from the menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * The toast every tab shows when a needed field is empty.
     */
    private static final String NOT_A_NUMBER = "Please enter a whole number in every field";

    private HomeActivity home;

    @Test
    public void charFollowsTheRankGivesRankReachedAndRemainsAndResets() {
        home = TestSupport.open("Calculator");
        // The first rank's exp figure is filled in before any pick; picking STRIP 2 swaps it.
        assertEquals("2000", text(R.id.edPangkatChar));
        pick(R.id.spinChar, "STRIP 2");
        assertEquals("5000", text(R.id.edPangkatChar));
        type(R.id.edExpChar, "3000");
        type(R.id.edGBExpChar, "1500");
        // From STRIP 2, with 3000 exp and 1500 GB exp, the result is STRIP 3 with 500 remaining.
        tap(R.id.btnSubmitChar);
        assertEquals("STRIP 3 / Remains Exp. 500", text(R.id.edResultExpChar) + " / " + text(R.id.edRemainsExpChar));
        tap(R.id.btnResetChar);
        // Reset empties the four input and result fields but keeps the picked rank's figure.
        assertEquals("5000 /  /  /  / ", text(R.id.edPangkatChar) + " / " + text(R.id.edExpChar) + " / " + text(R.id.edGBExpChar)
                + " / " + text(R.id.edResultExpChar) + " / " + text(R.id.edRemainsExpChar));
    }

    @Test
    public void charBandEdgesTopRanksAndAnEmptyFieldThatClearsTheResult() {
        home = TestSupport.open("Calculator");
        // A submit with every field still empty leaves the result blank.
        tap(R.id.btnSubmitChar);
        assertEquals("", text(R.id.edResultExpChar));
        assertEquals("STRIP 1 / Remains Exp. 2999", charResult("STRIP 1", "2999"));
        // With STRIP 1 picked, 2999 stays STRIP 1 with all of it remaining, while 3000 reaches
        // STRIP 2 with 0 remaining.
        assertEquals("STRIP 2 / Remains Exp. 0", charResult("STRIP 1", "3000"));
        assertEquals("COL G4 / Remains Exp. 720999", charResult("COL G4", "720999"));
        // Past COL G4 the second field switches from the exp remaining to a total exp figure.
        assertEquals("COL G5 / Total Exp. 7474000", charResult("COL G4", "721000"));
        assertEquals("COMMANDER / Total Exp. 100000000", charResult("COMMANDER", "100000000"));
        // Above COMMANDER's 100000000 the rank reads Its Really Gamers.
        assertEquals("Its Really Gamers / Total Exp. 100000001", charResult("COMMANDER", "100000001"));
        type(R.id.edGBExpChar, "");
        type(R.id.edExpChar, "5");
        tap(R.id.btnSubmitChar);
        // A failed submit also wipes the result shown by the earlier one.
        assertEquals(" / ", text(R.id.edResultExpChar) + " / " + text(R.id.edRemainsExpChar));
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clanCountsFromNewbieAtZeroAndResets() {
        home = TestSupport.open("Calculator");
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Idling the main looper runs what the tab change queued before any field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(R.id.edPangkatClan));
        type(R.id.edExpClan, "0");
        type(R.id.edGBExpClan, "0");
        tap(R.id.btnSubmitClan);
        // Zero exp at NEWBIE is valid input, unlike an empty field.
        assertEquals("NEWBIE / Remains Exp. 0", text(R.id.edResultExpClan) + " / " + text(R.id.edRemainsExpClan));
        pick(R.id.spinClan, "TRAINEE G1");
        assertEquals("24000", text(R.id.edPangkatClan));
        type(R.id.edExpClan, "5000");
        type(R.id.edGBExpClan, "1000");
        tap(R.id.btnSubmitClan);
        // From TRAINEE G1, 5000 and 1000 stay within the rank with 6000 remaining.
        assertEquals("TRAINEE G1 / Remains Exp. 6000", text(R.id.edResultExpClan) + " / " + text(R.id.edRemainsExpClan));
        type(R.id.edGBExpClan, "");
        tap(R.id.btnSubmitClan);
        assertEquals("an empty field clears the result", " / ", text(R.id.edResultExpClan) + " / " + text(R.id.edRemainsExpClan));
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());
        tap(R.id.btnResetClan);
        assertEquals(" /  /  / ", text(R.id.edExpClan) + " / " + text(R.id.edGBExpClan) + " / " + text(R.id.edResultExpClan)
                + " / " + text(R.id.edRemainsExpClan));
    }

    @Test
    public void killHsOnlyAgainstHsAndBodyAndResets() {
        home = TestSupport.open("Calculator");
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.radio0);
        // The HS-only choice makes the body field unreachable.
        assertFalse(home.findViewById(R.id.edReqHSBD).isFocusable());
        type(R.id.edGBKill, "10");
        type(R.id.ediGBDeath, "5");
        type(R.id.edReqHS, "5");
        type(R.id.edPHeadShot, "40");
        tap(R.id.btnSubmitKill);
        assertEquals("KD : 75.0 % | Provisional HS Total : 4.0 | T. KD : 15 | HS : 60.0 % | T. HS : 9.0 | Provisional KD Percent : 67.0 %",
                killResults());

        // The HS-and-body choice makes the body field editable, and then the field is required.
        tap(R.id.radio1);
        assertTrue(home.findViewById(R.id.edReqHSBD).isFocusable());
        tap(R.id.btnSubmitKill);
        assertEquals("an empty body field clears the results", " |  |  |  |  | ", killResults());
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());
        type(R.id.edReqHSBD, "5");
        tap(R.id.btnSubmitKill);
        // Adding 5 body raises T. KD from 15 to 20 and KD from 75 to 80 %. It lowers HS from 60 to
        // 45 % and leaves the HS totals and provisional KD unchanged.
        assertEquals("KD : 80.0 % | Provisional HS Total : 4.0 | T. KD : 20 | HS : 45.0 % | T. HS : 9.0 | Provisional KD Percent : 67.0 %",
                killResults());

        tap(R.id.btnResetKill);
        assertEquals(" |  |  |  |  | ", killResults());
        // Reset clears all six results and all five inputs.
        assertEquals("", text(R.id.edGBKill) + text(R.id.ediGBDeath) + text(R.id.edReqHS) + text(R.id.edPHeadShot) + text(R.id.edReqHSBD));
    }

    /**
     * GB exp is set to 0, so the result depends on the rank and exp alone.
     */
    private String charResult(String rank, String exp) {
        pick(R.id.spinChar, rank);
        type(R.id.edExpChar, exp);
        type(R.id.edGBExpChar, "0");
        tap(R.id.btnSubmitChar);
        return text(R.id.edResultExpChar) + " / " + text(R.id.edRemainsExpChar);
    }

    private String killResults() {
        // Joined in a fixed order, so one string compares all six results at once.
        return text(R.id.edTpersenKD) + " | " + text(R.id.edTempHS) + " | " + text(R.id.edTotalKD) + " | " + text(R.id.edTpersenHS)
                + " | " + text(R.id.edTotalHS) + " | " + text(R.id.edTempKD);
    }

    private void pick(int spinner, String label) {
        Spinner spin = (Spinner) home.findViewById(spinner);
        // Selects by label, so the tests don't depend on spinner positions; a label that isn't
        // found leaves the selection as it was.
        for (int i = 0; i < spin.getCount(); i++)
            if (spin.getItemAtPosition(i).toString().equals(label))
                spin.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the field, as a user does before typing, and types the value. */
    private void type(int field, String value) {
        tap(field);
        ((EditText) home.findViewById(field)).setText(value);
    }

    private void tap(int id) {
        TestSupport.tap(home, home.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
