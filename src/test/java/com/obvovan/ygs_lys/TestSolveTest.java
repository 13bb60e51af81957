/*
 * Robolectric tests of the question screen testicerik. They cover how each answer is graded and
 * saved in sorulog, the button and strip colours, and moving by buttons, swipes and the number
 * strip. They also cover the favourite toggle, the error report, the full-screen popup, and the
 * continue-or-reset dialog. The timer, auto-advance and sound settings are tested as well. Tests
 * open a test through FlowBase helpers, click the screen's fields directly, and advance the main
 * looper's clock so delayed work runs.
 */
package com.obvovan.ygs_lys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.webkit.WebView;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.favorilog;
import com.obvovan.ygs_lys.dbmodel.sorulog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestSolveTest extends FlowBase {

    static String counter(testicerik t) {
        // The counter text has the form "current / total", 1-based.
        return t.sorusayisi.getText().toString();
    }

    static String html(WebView w) {
        // Reads the HTML last passed to loadDataWithBaseURL, as recorded by Robolectric's WebView
        // shadow; this throws NullPointerException if nothing was loaded that way.
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    static View cell(testicerik t, int position) {
        // The RecyclerView has no holder at a position until it lays that row out, so this waits
        // before reading the item view.
        idleUntil(() -> t.sorulist.findViewHolderForAdapterPosition(position) != null);
        return t.sorulist.findViewHolderForAdapterPosition(position).itemView;
    }

    static sorulog log(String qid) {
        // Returns null when the question has no saved answer yet.
        List<sorulog> rows = sorulog.find(sorulog.class, "id = ?", qid);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static void after(long seconds) {
        // Moves the paused main looper's clock forward and runs everything posted to fall due
        // within that span. Timers and delays rely on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void answersAreGradedSavedAndTheLastNextOpensTheResult() throws Exception {
        testicerik t = openTest("TYT Testleri", "Matematik", "Temel Kavramlar");
        assertEquals("1 / 4", counter(t));
        assertTrue(html(t.webview).contains("iki basamaklı en büyük doğal sayı"));
        assertEquals("99", t.asikki.getText().toString());
        // secenekboyut comes from the config loadingpage stored (12)
        float sp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, t.getResources().getDisplayMetrics());
        // 12 sp is converted to pixels with the display metrics; 0.01 allows for float rounding.
        assertEquals(sp12, t.asikki.getTextSize(), 0.01);

        t.asikki.performClick(); // wrong: B is right
        // After a wrong pick, the picked option turns red-styled and the right option
        // green-styled. The other options are disabled.
        assertEquals(R.drawable.falsebuttonstyle, bg(t.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(t.bsikki));
        assertFalse(t.csikki.isEnabled());
        sorulog row = log("1001");
        // The answer is saved at once: one row for test 101, holding the user's A, the right B and
        // "-" for wrong.
        assertEquals(1, sorulog.find(sorulog.class, "test = ?", "101").size());
        assertEquals("A", row.getUanswer());
        assertEquals("B", row.getAnswer());
        assertEquals("-", row.getTof());

        t.ileri.performClick(); // the counters and the strip follow on the next question drawn
        assertEquals("2 / 4", counter(t));
        assertEquals("1", t.yanlissayisi.getText().toString());
        // A newly drawn question starts with plain option styles.
        assertEquals(R.drawable.buttonstyle, bg(t.asikki));
        t.csikki.performClick(); // right
        assertEquals(R.drawable.truebuttonstyle, bg(t.csikki));
        assertEquals("+", log("1002").getTof());

        // back on an answered question: its colours return and it cannot be answered again
        t.geri.performClick();
        assertEquals("1", t.dogrusayisi.getText().toString());
        // Strip cells take the result of their question: 0 wrong, 1 right, 2 unanswered and plain.
        // The numbers are 1-based, so cell 2 reads "3".
        assertEquals(R.drawable.falsebuttonstyle, bg(cell(t, 0)));
        assertEquals(R.drawable.truebuttonstyle, bg(cell(t, 1)));
        assertEquals(R.drawable.buttonstyle, bg(cell(t, 2)));
        assertEquals("3", ((android.widget.TextView) cell(t, 2)).getText().toString());
        assertEquals(R.drawable.falsebuttonstyle, bg(t.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(t.bsikki));
        // Clicking an answered question only shows the sorucozuldu toast; the saved answer stays
        // A.
        t.bsikki.performClick();
        assertEquals(str(R.string.sorucozuldu), toast());
        assertEquals("A", log("1001").getUanswer());

        t.ileri.performClick();
        t.ileri.performClick();
        assertEquals("3 / 4", counter(t));
        assertEquals(View.INVISIBLE, t.esikki.getVisibility()); // E holds the no-option token
        assertEquals(View.VISIBLE, t.dsikki.getVisibility());
        // Question 3 of 4 still shows the next label; only the last question switches it to the
        // finish label.
        assertEquals(str(R.string.test_ileri_text), t.ileri.getText().toString());
        t.ileri.performClick();
        assertEquals(str(R.string.test_bitir_text), t.ileri.getText().toString());
        assertEquals(View.VISIBLE, t.esikki.getVisibility());

        // Next on the last question starts testsonuc with the counts and the navigation extras,
        // then finishes this screen. The unanswered questions 3 and 4 count as neither right nor
        // wrong.
        t.ileri.performClick();
        Intent result = nextStarted(t);
        assertEquals(testsonuc.class.getName(), result.getComponent().getClassName());
        assertExtras(result, "soru", "4", "testid", "101", "testbaslik", "Temel Kavramlar", "d", "1", "y", "1",
                "baslik", "Matematik", "id", "11", "katdonid", "1", "katdonadi", "TYT Testleri");
        assertTrue(t.isFinishing());
    }

    @Test
    public void withTdcgOffThePickTakesTheNeutralStyle() throws Exception {
        // With tdcg off, the picked option takes the neutral click style and the right option
        // stays plain. The answer is still graded: tof is "-" and the wrong counter still counts
        // it.
        settings("tdcg", "-");
        testicerik t = openTest("Genel Deneme");
        t.bsikki.performClick(); // wrong: A is right
        assertEquals(R.drawable.clickbuttonstyle, bg(t.bsikki));
        assertEquals(R.drawable.buttonstyle, bg(t.asikki));
        assertEquals("-", log("1014").getTof());
        t.ileri.performClick();
        t.geri.performClick();
        assertEquals(R.drawable.clickbuttonstyle, bg(cell(t, 0)));
        assertEquals("1", t.yanlissayisi.getText().toString());
        t.asikki.performClick();
        assertEquals(str(R.string.sorucozuldu), toast());
    }

    @Test
    public void stripSwipesAndButtonsMoveBetweenQuestions() throws Exception {
        testicerik t = openTest("Genel Deneme");
        // Back on the first question only toasts and stays put.
        t.geri.performClick();
        assertEquals(str(R.string.test_ilksoru), toast());
        assertEquals("1 / 3", counter(t));

        // A leftward drag over the question moves forward; a rightward drag over topll moves back.
        swipe(t.webview, 300, 50);
        assertEquals("2 / 3", counter(t));
        swipe(t.findViewById(R.id.topll), 50, 300);
        assertEquals("1 / 3", counter(t));

        // A tap on a strip cell jumps to that question, and reaching the last one shows the finish
        // label. A long press jumps as well.
        touch(t, 2, false);
        assertEquals("3 / 3", counter(t));
        assertTrue(html(t.webview).contains("gezegen"));
        assertEquals(str(R.string.test_bitir_text), t.ileri.getText().toString());
        touch(t, 1, true);
        assertEquals("2 / 3", counter(t));
        assertEquals("16", t.bsikki.getText().toString());
    }

    static void swipe(View v, float fromX, float toX) {
        // Sends down, move to the midpoint and up at y 20, 20 ms apart, all sharing the same down
        // time, so the views see one continuous drag.
        long t0 = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, fromX, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 40, MotionEvent.ACTION_UP, toX, 20, 0));
        idleUntil(() -> true);
    }

    /** A tap or a long press on a number of the strip. */
    static void touch(testicerik t, int position, boolean longPress) {
        View c = cell(t, position);
        // getLeft and getTop are relative to the parent sorulist, so this is the cell's centre in
        // the coordinates the events are sent in.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t0 = SystemClock.uptimeMillis();
        t.sorulist.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        // For a long press, the looper is held past the long-press timeout, with a 200 ms margin,
        // so the long-press callback fires before ACTION_UP.
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        long t1 = SystemClock.uptimeMillis() + 10;
        t.sorulist.dispatchTouchEvent(MotionEvent.obtain(t0, t1, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil(() -> true);
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheQuestion() throws Exception {
        testicerik t = openTest("Genel Deneme");
        android.widget.ImageView fav = t.findViewById(R.id.favimg);
        // The favourite icon saves question 1014, the first of this test, in favorilog. The
        // sifirla button then shows the remove label.
        fav.performClick();
        assertEquals(1, favorilog.find(favorilog.class, "soruid = ?", "1014").size());
        assertEquals(str(R.string.fav_cikar), t.sifirla.getText().toString());
        assertEquals(R.drawable.test_btn_fav_add, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // The label follows each question's favourite state when moving away and back.
        t.ileri.performClick();
        assertEquals(str(R.string.fav_ekle), t.sifirla.getText().toString());
        t.geri.performClick();
        assertEquals(str(R.string.fav_cikar), t.sifirla.getText().toString());

        // sifirla removes the favourite again, and the icon switches to test_btn_fav_rmv.
        t.sifirla.performClick();
        assertEquals(0, favorilog.find(favorilog.class, "soruid = ?", "1014").size());
        assertEquals(str(R.string.fav_ekle), t.sifirla.getText().toString());
        assertEquals(R.drawable.test_btn_fav_rmv, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportReachesTheServerAfterConfirming() throws Exception {
        testicerik t = openTest("Genel Deneme");
        // The report is for the second question, 1015. After confirming, the test waits for the
        // result toast, which shows the request finished. ApiServer then holds only that id.
        t.ileri.performClick();
        t.findViewById(R.id.hatalisoru).performClick();
        assertEquals(str(R.string.alert_test_hatali_msg), shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> str(R.string.alert_test_hatali_result).equals(toast()));
        assertEquals(List.of("1015"), ApiServer.reports());
    }

    @Test
    public void fullScreenShowsTheQuestionUntilClosed() throws Exception {
        testicerik t = openTest("Genel Deneme");
        // tamekran opens the PopupWindow kept in windows. Its webviewfull shows the current
        // question's HTML, and the close view dismisses it.
        t.tamekran.performClick();
        PopupWindow popup = t.windows;
        assertTrue(popup.isShowing());
        assertTrue(html(popup.getContentView().findViewById(R.id.webviewfull)).contains("memelidir"));
        popup.getContentView().findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void reopeningAStartedTestAsksToContinueOrReset() throws Exception {
        testicerik t = openTest("Genel Deneme");
        t.asikki.performClick();
        // Back after an answer asks first. Confirming leaves for testsinif, because this test was
        // opened from the classes.
        t.onBackPressed();
        assertEquals(str(R.string.test_cikis_msg), shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent toClasses = nextStarted(t);
        assertEquals(testsinif.class.getName(), toClasses.getComponent().getClassName());

        testicerik again = start(tap(start(toClasses), "Genel Deneme"));
        // The continue-or-reset dialog appears after the screen loads, so the test waits for it.
        idleUntil(() -> dialog() != null && dialog().isShowing());
        assertEquals(str(R.string.sc_title), shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_NEGATIVE); // continue
        // Continuing restores the earlier right answer A, along with its count and style.
        assertEquals("1", again.dogrusayisi.getText().toString());
        assertEquals(R.drawable.truebuttonstyle, bg(again.asikki));

        testicerik third = start(tap(start(toClasses), "Genel Deneme"));
        // Waits for the questions to load as well as the dialog before choosing to start over.
        idleUntil(() -> dialog() != null && dialog().isShowing() && third.sorular.size() > 0);
        press(DialogInterface.BUTTON_POSITIVE); // start over
        // Starting over deletes all sorulog rows of test 105 and resets the counters and styles.
        assertEquals(0, sorulog.find(sorulog.class, "test = ?", "105").size());
        assertEquals("0", third.dogrusayisi.getText().toString());
        assertEquals(R.drawable.buttonstyle, bg(third.asikki));
    }

    @Test
    public void timerRunsOutToTheResult() throws Exception {
        // sayac turns the timer on with sorusure 10 s per question, so this 3-question test gets
        // 30 s.
        settings("sayac", "+", "sorusure", "10");
        testicerik t = openTest("Genel Deneme");
        assertEquals(View.VISIBLE, t.sorusuresayacirl.getVisibility());
        t.asikki.performClick();
        after(5);
        // 30 s minus the 5 s passed leaves 25; the pattern also accepts 24 to allow for when the
        // tick lands.
        assertTrue(t.sorusuresayaci.getText().toString().matches("00:2[45]"));
        assertEquals(null, shadowOf(t).getNextStartedActivity());
        // 5 + 26 = 31 s passes the 30 s limit. The screen toasts and starts the result on its own,
        // with only the one right answer counted. katdonid and id are "0" because the test came
        // from the classes.
        after(26); // 3 questions x 10 s
        assertEquals(str(R.string.testicerik_suretamamlandimsg), toast());
        Intent result = nextStarted(t);
        assertExtras(result, "soru", "3", "testid", "105", "d", "1", "y", "0", "katdonid", "0", "id", "0");
    }

    @Test
    public void autoAdvanceMovesOnAndFinishesAfterTheLastAnswer() throws Exception {
        settings("otomatikgecis", "+");
        testicerik t = openTest("Genel Deneme");
        t.asikki.performClick();
        // After 1 s the screen still shows question 1; by 3 s the 2 s delay has moved it to
        // question 2.
        after(1);
        assertEquals("1 / 3", counter(t));
        after(2); // test_gecis_suresi is 2 s
        assertEquals("2 / 3", counter(t));
        t.dsikki.performClick();
        t.ileri.performClick(); // before the delay: the answer's step is dropped
        after(3);
        assertEquals("3 / 3", counter(t));
        // No result has started yet, although the last question is showing.
        assertEquals(null, shadowOf(t).peekNextStartedActivity());
        // A right answer on the last question finishes the test after the delay; all three picks
        // were right, so d is 3.
        t.esikki.performClick();
        after(3);
        assertExtras(nextStarted(t), "soru", "3", "d", "3", "y", "0");
    }

    @Test
    public void soundsPlayTheAnswersMp3WhenOn() throws Exception {
        settings("ses", "+");
        // Every media source is given a 500 ms length, so playback can start. Each asset
        // descriptor is mapped to "offset:" plus its start offset, which tells the two mp3 assets
        // apart.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset:" + offset);
        long dogru = RuntimeEnvironment.getApplication().getAssets().openFd("dogru.mp3").getStartOffset();
        long yanlis = RuntimeEnvironment.getApplication().getAssets().openFd("yanlis.mp3").getStartOffset();
        testicerik t = openTest("Genel Deneme");

        t.asikki.performClick();
        // A right pick starts dogru.mp3; the wrong A on the second question then plays yanlis.mp3.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(t.mp).getState());
        assertEquals(DataSource.toDataSource("offset:" + dogru), shadowOf(t.mp).getDataSource());
        t.ileri.performClick();
        t.asikki.performClick();
        assertEquals(DataSource.toDataSource("offset:" + yanlis), shadowOf(t.mp).getDataSource());
    }
}
