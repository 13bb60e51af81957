/*
 * Tests the favorisorular screen, reached the way a user gets there. A settings row is seeded,
 * test 101 opens on testicerik, questions 1001 and 1002 are starred there, and the side menu
 * starts the favourites. The tests then answer, move, finish, remove and re-add favourites, report
 * a question, go full screen and exit. They read views, the favorisorulog and favorilog tables,
 * toasts and the server's request log, and idle the main looper after each click so posted
 * handlers and server answers run.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.favorilog;
import com.obvovan.ygs_lys.dbmodel.favorisorulog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite questions: added on a test's question screen, then practised on favorisorular. */
public class FavouritesTest extends AppTestBase {

    // ---- the way there: settings row, test 101 opened as testliste opens it, favourites added there

    /** The settings row as loadingpage seeds it, with the two settings this screen reads. */
    static void settings(String tdcg, String ses) {
        // aid '1' is the row the UPDATE below targets, so the insert must come first.
        appayarlog.executeQuery("INSERT INTO appayarlog (aid,otomatikgecis,cozgizle,bildirim,ses,sorusure,sayac,tdcg,config,secenekboyut,crateus,rateus)VALUES ('1','-','-','+','-','10','-','+','','10'," + Config.def_crateus + ",'goster');");
        // Bound arguments set tdcg and ses per test without rewriting the insert.
        appayarlog.executeQuery("UPDATE appayarlog SET tdcg=?, ses=? WHERE aid='1'", tdcg, ses);
    }

    static testicerik openTest() {
        // A device always has an ANDROID_ID; testicerik hashes it when it asks for an ad.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The extras name the test and the category and list to return to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), testicerik.class);
        intent.putExtra("baslik", "Temel Kavramlar");
        intent.putExtra("id", "101");
        intent.putExtra("katdonid", "11");
        intent.putExtra("katdonadi", "Matematik");
        intent.putExtra("listdonid", "11");
        intent.putExtra("listdonadi", "Matematik");
        testicerik t = launch(testicerik.class, intent);
        // A counter starting with '1 /' means the questions have arrived and the first one is
        // drawn.
        idleUntil(() -> text(t, R.id.sorusayisi).startsWith("1 /"));
        return t;
    }

    /** favorisorular as the test screen's side menu starts it. */
    static favorisorular openFavourites(testicerik t) {
        t.findViewById(R.id.nav_main_favorisorular).performClick();
        Intent next = nextStarted(t);
        // The class check fails early if the menu starts some other screen.
        assertEquals(favorisorular.class.getName(), next.getComponent().getClassName());
        return launch(favorisorular.class, next);
    }

    /** Questions 1001 (answer B) and 1002 (answer C) made favourites on the test screen, then opened. */
    static favorisorular favourites(String tdcg, String ses) {
        settings(tdcg, ses);
        return favourites();
    }

    /** The same, with the settings row already there. */
    static favorisorular favourites() {
        testicerik t = openTest();
        // favimg stars question one; after moving on, sifirla stars the second, giving the two
        // favourites.
        t.findViewById(R.id.favimg).performClick();
        t.findViewById(R.id.ileri).performClick();
        t.findViewById(R.id.sifirla).performClick();
        favorisorular f = openFavourites(t);
        // The counter stays empty until the favourites request has been answered.
        idleUntil(() -> text(f, R.id.sorusayisi).length() > 0);
        return f;
    }

    // ---- reading the screen and the database

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A condition that is always true makes idleUntil idle the looper once, running whatever
        // the click posted.
        idleUntil(() -> true);
    }

    /** A dialog button; the dialog runs its listener from the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idleUntil(() -> true);
    }

    static int bg(Activity a, int id) {
        // A background is identified by the drawable resource it was created from, and that id is
        // what the style assertions compare.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static int cellBg(favorisorular f, int position) {
        // Uses the laid-out child at that index, so the cell must be on screen.
        return shadowOf(((RecyclerView) f.findViewById(R.id.sorulist)).getChildAt(position).getBackground()).getCreatedFromResId();
    }

    static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.favimg)).getDrawable()).getCreatedFromResId();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** favorisorulog rows as "id uanswer answer tof". */
    static List<String> answers() {
        List<String> rows = new ArrayList<>();
        // Rows are sorted by ID so that the list compares in a fixed order.
        try (Cursor c = favorisorulog.getCursor(favorisorulog.class, null, null, null, "ID", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndex("ID")) + " " + c.getString(c.getColumnIndex("UANSWER")) + " "
                        + c.getString(c.getColumnIndex("ANSWER")) + " " + c.getString(c.getColumnIndex("TOF")));
            }
        }
        return rows;
    }

    static List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        // The re-add test relies on this order, with a re-added id listed after the one that
        // stayed.
        for (favorilog f : favorilog.listAll(favorilog.class)) ids.add(f.getSoruid());
        return ids;
    }

    static void assertOptionsEnabled(Activity a, boolean enabled) {
        for (int id : new int[]{R.id.asikki, R.id.bsikki, R.id.csikki, R.id.dsikki, R.id.esikki}) {
            assertEquals(enabled, a.findViewById(id).isEnabled());
        }
    }

    // ---- 1. open

    @Test
    public void opensTheFavouritesAddedOnTheTestScreen() {
        // An answer left from an earlier visit is cleared on opening.
        favorisorulog.executeQuery("INSERT INTO favorisorulog (id,test,uanswer,answer,tof) VALUES ('1001','favori','B','B','+');");
        // The stale 1001 row inserted above must be gone once the screen has opened; answers()
        // being empty below checks this.
        favorisorular f = favourites("+", "-");

        // The request carries the favourite ids joined by commas, in the order they were added.
        assertTrue(ApiServer.requests().contains("get=favorisorular&id=1001,1002"));
        assertEquals("1 / 2", text(f, R.id.sorusayisi));
        assertTrue(shadowOf((WebView) f.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("iki basamaklı en büyük doğal sayı"));
        assertEquals("99", text(f, R.id.asikki));
        assertEquals("89", text(f, R.id.esikki));
        RecyclerView strip = f.findViewById(R.id.sorulist);
        assertEquals(2, strip.getChildCount());
        // Cells are numbered from 1, so the second cell shows "2".
        assertEquals("2", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals(R.drawable.buttonstyle, cellBg(f, 0));
        assertEquals("0", text(f, R.id.dogrusayisi));
        assertEquals("0", text(f, R.id.yanlissayisi));
        assertTrue(answers().isEmpty());
        // The question is already a favourite, so sifirla offers removal and the icon shows the
        // added state.
        assertEquals(str(R.string.fav_cikar), text(f, R.id.sifirla));
        assertEquals(R.drawable.test_btn_fav_add, icon(f));
    }

    @Test
    public void withoutFavouritesTheServerErrorLeadsToLoadingpage() {
        settings("+", "-");
        favorisorular f = openFavourites(openTest());
        // With no favourites the request has an empty id list. The screen then toasts, starts
        // loadingpage and finishes.
        Intent next = nextStarted(f);

        assertTrue(ApiServer.requests().contains("get=favorisorular&id="));
        assertEquals(str(R.string.test_favori_yok_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(loadingpage.class.getName(), next.getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    // ---- 2. answer, move, finish

    @Test
    public void answersAreGradedWithTdcgOnAndSavedOnce() {
        favorisorular f = favourites("+", "-");
        click(f, R.id.asikki); // 1001's answer is B
        // With tdcg on, a wrong pick marks the pick false and the right option true and leaves the
        // others plain. All five options are then locked.
        assertEquals(R.drawable.falsebuttonstyle, bg(f, R.id.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(f, R.id.bsikki));
        assertEquals(R.drawable.buttonstyle, bg(f, R.id.csikki));
        assertOptionsEnabled(f, false);

        click(f, R.id.ileri);
        // After moving on, the wrong count reads 1, cell 0 turns false and the options unlock for
        // the new question.
        assertEquals("1", text(f, R.id.yanlissayisi));
        assertEquals(R.drawable.falsebuttonstyle, cellBg(f, 0));
        assertOptionsEnabled(f, true);
        click(f, R.id.csikki); // 1002's answer is C
        assertEquals(R.drawable.truebuttonstyle, bg(f, R.id.csikki));
        assertEquals(R.drawable.buttonstyle, bg(f, R.id.asikki));
        // Each answer is stored once as id, pick, right answer and a '+' or '-' result.
        assertEquals(List.of("1001 A B -", "1002 C C +"), answers());

        click(f, R.id.geri);
        assertEquals("1", text(f, R.id.dogrusayisi));
        assertEquals(R.drawable.truebuttonstyle, cellBg(f, 1));
        // Back on an answered question the options are plain again; a new pick only toasts
        // sorucozuldu and saves no second row.
        click(f, R.id.bsikki);
        assertEquals(str(R.string.sorucozuldu), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1001 A B -", "1002 C C +"), answers());
        assertEquals(R.drawable.buttonstyle, bg(f, R.id.bsikki));
    }

    @Test
    public void withNoSettingsRowBothScreensTakeTheStoredDefaults() {
        // No settings row is inserted, yet the right option is still shown, so both screens fall
        // back to stored defaults.
        favorisorular f = favourites(); // testicerik, then favorisorular, with no row
        click(f, R.id.asikki);
        assertEquals(R.drawable.falsebuttonstyle, bg(f, R.id.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(f, R.id.bsikki));
    }

    @Test
    public void withTdcgOffOnlyThePickIsMarkedAndNoSoundPlays() {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener records every MediaPlayer created, so an empty list proves that no sound
        // was even prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        favorisorular f = favourites("-", "-");
        click(f, R.id.asikki);
        // With tdcg off only the pick gets clickbuttonstyle and the right answer stays hidden, yet
        // the answer is still saved as wrong.
        assertEquals(R.drawable.clickbuttonstyle, bg(f, R.id.asikki));
        assertEquals(R.drawable.buttonstyle, bg(f, R.id.bsikki));
        assertOptionsEnabled(f, false);
        assertEquals(List.of("1001 A B -"), answers());
        TestSolveTest.after(3); // auto-advance is off in this row
        // Three seconds later the screen is still on question 1.
        assertEquals("1 / 2", text(f, R.id.sorusayisi));

        click(f, R.id.ileri);
        assertEquals("1", text(f, R.id.yanlissayisi));
        assertEquals(R.drawable.clickbuttonstyle, cellBg(f, 0));
        assertTrue(players.isEmpty());
    }

    @Test
    public void soundsPlayWithSesOnAndStopOnFinishing() throws Exception {
        // The player knows the two sounds by their place in the packaged assets.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // asset builds the same "asset@offset" key that the transform yields, so the media info
        // registered here matches the players the screen creates.
        DataSource right = asset("dogru.mp3"), wrong = asset("yanlis.mp3");
        // A known 500 ms duration lets the shadow players prepare and start instead of failing on
        // unknown media.
        ShadowMediaPlayer.addMediaInfo(right, new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.addMediaInfo(wrong, new ShadowMediaPlayer.MediaInfo(500, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        favorisorular f = favourites("+", "+");
        // B is right for 1001, so one player starts with the right-answer sound.
        click(f, R.id.bsikki);
        assertEquals(1, players.size());
        assertEquals(right, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        click(f, R.id.ileri);
        click(f, R.id.asikki);
        assertEquals(2, players.size());
        assertEquals(wrong, players.get(1).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());

        click(f, R.id.ileri); // finishing stops and releases the playing sound
        // END is the state after release, so finishing released the second player.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    static DataSource asset(String name) throws Exception {
        // The asset descriptor's start offset differs per packaged file, which keeps the two keys
        // apart.
        return DataSource.toDataSource("asset@" + RuntimeEnvironment.getApplication().getAssets().openFd(name).getStartOffset());
    }

    @Test
    public void previousNextAndStripMoveBetweenQuestionsUntilTheEnd() {
        favorisorular f = favourites("+", "-");
        click(f, R.id.geri);
        // geri on question 1 toasts test_ilksoru and stays on that question.
        assertEquals(str(R.string.test_ilksoru), ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 2", text(f, R.id.sorusayisi));

        click(f, R.id.ileri);
        assertEquals("2 / 2", text(f, R.id.sorusayisi));
        assertEquals("35", text(f, R.id.asikki));
        // On the last question the next button shows the finish text, and it goes back to the next
        // text once the user steps back.
        assertEquals(str(R.string.test_bitir_text), text(f, R.id.ileri));
        click(f, R.id.geri);
        assertEquals("1 / 2", text(f, R.id.sorusayisi));
        assertEquals(str(R.string.test_ileri_text), text(f, R.id.ileri));

        // A touch on strip cell 1 jumps straight to question 2.
        tapCell(f, 1);
        assertEquals("2 / 2", text(f, R.id.sorusayisi));
        assertEquals("35", text(f, R.id.asikki));

        click(f, R.id.ileri);
        // Next on the last question finishes the screen with test_favoti_msg and starts
        // loadingpage.
        assertTrue(f.isFinishing());
        assertEquals(str(R.string.test_favoti_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(loadingpage.class.getName(), nextStarted(f).getComponent().getClassName());
    }

    /** The favourites with otomatikgecis on, the first question just answered. */
    static favorisorular autoAdvanceAfterAnswering() {
        settings("+", "-");
        // otomatikgecis is switched on in the seeded row before either screen opens.
        appayarlog.executeQuery("UPDATE appayarlog SET otomatikgecis='+' WHERE aid='1'");
        favorisorular f = favourites();
        click(f, R.id.asikki);
        return f;
    }

    @Test
    public void autoAdvanceTakesTheNextStepAfterTheDelay() {
        favorisorular f = autoAdvanceAfterAnswering();
        assertEquals("1 / 2", text(f, R.id.sorusayisi));
        TestSolveTest.after(2); // test_gecis_suresi is 2 s
        assertEquals("2 / 2", text(f, R.id.sorusayisi));

        click(f, R.id.csikki);
        // After the last answer the same delay finishes the screen instead of advancing.
        TestSolveTest.after(2);
        assertTrue(f.isFinishing());
        assertEquals(str(R.string.test_favoti_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(loadingpage.class.getName(), nextStarted(f).getComponent().getClassName());
    }

    @Test
    public void aStepBeforeTheDelayDropsTheAutoAdvance() {
        favorisorular f = autoAdvanceAfterAnswering();
        // Moving by hand before the 2 s delay drops the pending step, so the screen stays on 2 / 2
        // and does not finish.
        tapCell(f, 1);
        TestSolveTest.after(2);
        assertEquals("2 / 2", text(f, R.id.sorusayisi));
        assertFalse(f.isFinishing());
    }

    /** A finger down and up on a cell of the question strip. */
    static void tapCell(favorisorular f, int position) {
        RecyclerView strip = f.findViewById(R.id.sorulist);
        View cell = strip.getChildAt(position);
        // The touch targets the cell's centre in the strip's coordinates, so it lands on that
        // child.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up 50 ms after the down at the same point forms a tap for the strip's touch handling.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil(() -> true);
    }

    // ---- 3. remove and re-add the current favourite

    @Test
    public void removesAndReAddsTheCurrentFavourite() {
        favorisorular f = favourites("+", "-");
        // Removing 1001 leaves only 1002, turns the label to fav_ekle in white and switches the
        // icon to the removed state.
        click(f, R.id.favimg);
        assertEquals(List.of("1002"), favouriteIds());
        assertEquals(str(R.string.test_favori_ekle_msg2), ShadowToast.getTextOfLatestToast());
        assertEquals(str(R.string.fav_ekle), text(f, R.id.sifirla));
        assertEquals(Color.WHITE, ((TextView) f.findViewById(R.id.sifirla)).getCurrentTextColor());
        assertEquals(R.drawable.test_btn_fav_rmv, icon(f));

        // The label follows each question's own state: 1002 is still a favourite, 1001 is not.
        click(f, R.id.ileri);
        assertEquals(str(R.string.fav_cikar), text(f, R.id.sifirla));
        click(f, R.id.geri);
        assertEquals(str(R.string.fav_ekle), text(f, R.id.sifirla));

        click(f, R.id.sifirla);
        // Re-adding appends 1001 after 1002 and brings back the yellow label and the added icon.
        assertEquals(List.of("1002", "1001"), favouriteIds());
        assertEquals(str(R.string.test_favori_ekle_msg1), ShadowToast.getTextOfLatestToast());
        assertEquals(str(R.string.fav_cikar), text(f, R.id.sifirla));
        assertEquals(Color.parseColor("#FFD600"), ((TextView) f.findViewById(R.id.sifirla)).getCurrentTextColor());
        assertEquals(R.drawable.test_btn_fav_add, icon(f));
    }

    // ---- 4. report a wrong question

    @Test
    public void reportsAWrongQuestionOnlyWhenConfirmed() {
        favorisorular f = favourites("+", "-");
        click(f, R.id.ileri);
        click(f, R.id.hatalisoru);
        // The first dialog is declined, so nothing is sent; only the second, confirmed one reaches
        // the server.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        click(f, R.id.hatalisoru);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        idleUntil(() -> str(R.string.alert_test_hatali_result).equals(ShadowToast.getTextOfLatestToast()));

        // A single report for 1002 shows that the declined dialog sent none.
        assertEquals(List.of("1002"), ApiServer.reports());
        assertTrue(ApiServer.requests().contains("get=hatalisoru&id=1002"));
    }

    // ---- 5. full screen, exit dialog

    @Test
    public void showsTheQuestionFullScreenUntilClosed() {
        favorisorular f = favourites("+", "-");
        click(f, R.id.tamekran);
        // The full-screen view is a PopupWindow, found through the application's shadow, whose own
        // WebView shows the same question.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WebView full = popup.getContentView().findViewById(R.id.webviewfull);
        assertTrue(shadowOf(full).getLastLoadDataWithBaseURL().data.contains("iki basamaklı en büyük doğal sayı"));

        popup.getContentView().findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void sureAndBackOpenTheExitDialog() {
        favorisorular f = favourites("+", "-");
        click(f, R.id.sure);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals(str(R.string.alert_exit_title), shadowOf(first).getTitle().toString());
        // Declining the exit dialog closes it and keeps the screen open.
        press(first, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(first.isShowing());
        assertFalse(f.isFinishing());

        // A back press, sent as down and up key events, opens a new exit dialog rather than
        // reusing the first.
        f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != first && dialog.isShowing());
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        // Confirming finishes the screen, starts the home launcher and toasts message_exiting.
        assertTrue(f.isFinishing());
        Intent home = nextStarted(f);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(str(R.string.message_exiting), ShadowToast.getTextOfLatestToast());
    }
}
