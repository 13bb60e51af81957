/*
 * Checks the answer-key screen on two paths: opened from a test's result screen, and opened from
 * the solved-tests list. keyOf finishes a test, taps the key button on the result screen and waits
 * until the question is drawn. lastQuestionStays steps to the final question and checks that next
 * refuses to go further. Starting screens and reading backgrounds and toasts use helpers from the
 * shared base class.
 */
package com.obvovan.ygs_lys;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnswerKeyTest extends FlowBase {

    /** The answer key the result screen opens, with its questions drawn. */
    static cevapanahtari keyOf(testicerik t) {
        // The result screen starts the key screen only through an Intent. nextStarted waits for
        // that Intent, and drawn then waits for the key screen's question.
        testsonuc r = start(finish(t));
        r.findViewById(R.id.cevapanahtari).performClick();
        return drawn(start(nextStarted(r)));
    }

    static cevapanahtari drawn(cevapanahtari k) {
        // A non-null strid is what these tests take as the question having arrived and been drawn.
        idleUntil(() -> k.strid != null);
        return k;
    }

    static View cell(cevapanahtari k, int position) {
        // The recycler lays out its rows on the main looper, so the holder for a position stays
        // null until idling lets layout run.
        idleUntil(() -> k.sorulist.findViewHolderForAdapterPosition(position) != null);
        return k.sorulist.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theKeyShowsTheRightOptionAndTheWrongPick() throws Exception {
        testicerik t = openTest("TYT Testleri", "Matematik", "Temel Kavramlar");
        t.asikki.performClick(); // wrong, B is right
        t.ileri.performClick();
        t.csikki.performClick(); // right
        cevapanahtari k = keyOf(t);

        assertEquals("1/4 Cevap Anahtarı", k.getTitle().toString());
        assertEquals(R.drawable.falsebuttonstyle, bg(k.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(k.bsikki));
        // The strip cells mirror the picks: cell 0 is wrong, cell 1 is right and the unanswered
        // cell 2 keeps the plain style.
        assertEquals(R.drawable.falsebuttonstyle, bg(cell(k, 0)));
        assertEquals(R.drawable.truebuttonstyle, bg(cell(k, 1)));
        assertEquals(R.drawable.buttonstyle, bg(cell(k, 2)));
        k.geri.performClick();
        assertEquals(str(R.string.test_ilksoru), toast());

        k.ileri.performClick();
        assertEquals(R.drawable.truebuttonstyle, bg(k.csikki));
        assertEquals(R.drawable.buttonstyle, bg(k.asikki));
        k.ileri.performClick(); // not answered: the right one from the server
        assertEquals("3/4 Cevap Anahtarı", k.getTitle().toString());
        assertEquals(R.drawable.truebuttonstyle, bg(k.dsikki));
        assertEquals(View.INVISIBLE, k.esikki.getVisibility());
        assertTrue(shadowOf(k.webview).getLastLoadDataWithBaseURL().data.contains("asal"));

        k.onBackPressed();
        // Back leads to the result screen with the original extras, so the counts d=1, y=1 and
        // soru=4 survive the round trip.
        Intent back = nextStarted(k);
        assertEquals(testsonuc.class.getName(), back.getComponent().getClassName());
        assertExtras(back, "testid", "101", "d", "1", "y", "1", "soru", "4", "id", "11", "baslik", "Matematik", "katdonid", "1");
    }

    /** On the last question next warns and the question stays drawn. */
    static void lastQuestionStays(cevapanahtari k, String title) {
        k.ileri.performClick();
        k.ileri.performClick();
        assertEquals(title, k.getTitle().toString());
        // Clearing the toasts first means the toast asserted next must come from this third click.
        ShadowToast.reset();
        k.ileri.performClick();
        assertEquals(str(R.string.test_sonsoru), toast());
        // soruid 2 is the index shown as 3/3, so the index did not move past the end.
        assertEquals(2, k.soruid);
        assertEquals(title, k.getTitle().toString());
        assertEquals(R.drawable.truebuttonstyle, bg(k.esikki));
        assertEquals("Ay", k.esikki.getText().toString());
    }

    @Test
    public void theLastQuestionWarnsAndStaysInBothModes() throws Exception {
        lastQuestionStays(keyOf(openTest("Genel Deneme")), "3/3 Cevap Anahtarı");

        // The same end-of-test check is repeated on the key opened from the solved-tests list,
        // where the title names the test.
        solved("105", "Genel Deneme", "0", "0");
        cozulentestler solvedList = openSolved();
        cevapanahtari k = drawn(start(tap(solvedList, "Genel Deneme")));
        lastQuestionStays(k, "3/3 Genel Deneme");
    }
}
