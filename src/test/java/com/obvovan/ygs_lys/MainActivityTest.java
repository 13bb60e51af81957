/*
 * Drives the home screen MainActivity the way loadingpage opens it. Each tile must darken its icon
 * while pressed and then open its screen, rate, share or ask before exiting. Rate, share and exit
 * must also work from the side-menu rows, the back key and another screen's menu. Sections the
 * config marks "bolum pasif" must be hidden on the tiles and in both menus. Without a settings
 * row, the home screen must send the user back to loadingpage. Any home screen that closes is
 * replaced by a fresh one started from homeIntent.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obvovan.stubs.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends HomeTestBase {

    /** Presses and releases a tile: its icon is dark while pressed, and the release clicks it. */
    static void tap(MainActivity home, int tile, int icon) {
        View frame = home.findViewById(tile);
        ImageView image = (ImageView) home.findViewById(icon);
        // A down event at (5, 5) inside the frame, at time 0, must put a color filter on the icon.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(image.getDrawable().getColorFilter());
        // The up event 50 ms later, at the same point, must clear the filter, and it is also what
        // completes the click.
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(image.getDrawable().getColorFilter());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Each row holds the frame id, the icon id, and what the click must lead to: a screen
        // class, the Intent action of rate or share, or null for exit, which only shows a dialog.
        Object[][] tiles = {
                {R.id.frm_testler, R.id.img_testler, testsinif.class},
                {R.id.frm_konu, R.id.img_konu, konusinif.class},
                {R.id.frm_haberler, R.id.img_haberler, haberler.class},
                {R.id.frm_duyurular, R.id.img_duyurular, duyurular.class},
                {R.id.frm_puanhesaplama, R.id.img_puanhesaplama, puanhesaplama.class},
                {R.id.frm_sozluk, R.id.img_sozluk, sozluk.class},
                {R.id.frm_favorisorular, R.id.img_favorisorular, favorisorular.class},
                {R.id.frm_iletisim, R.id.img_iletisim, iletisim.class},
                {R.id.frm_hakkimizda, R.id.img_hakkimizda, hakkimizda.class},
                {R.id.frm_onerilenapp, R.id.img_onerilenapp, oneriler.class},
                {R.id.frm_ayarlar, R.id.img_ayarlar, ayarlar.class},
                {R.id.frm_bizidegerlendir, R.id.img_bizidegerlendir, Intent.ACTION_VIEW},
                {R.id.frm_paylas, R.id.img_paylas, Intent.ACTION_CHOOSER},
                {R.id.frm_cikisyap, R.id.img_cikisyap, null},
        };
        MainActivity home = home();
        for (Object[] tile : tiles) {
            tap(home, (Integer) tile[0], (Integer) tile[1]);
            if (tile[2] instanceof Class) {
                assertOpens(home, (Class<?>) tile[2]);
                // Opening a screen closes the home screen, so the next tile needs a fresh one.
                home = againHome();
            } else if (tile[2] != null) {
                // rate and share keep the home screen open
                assertEquals(tile[2], nextStarted(home).getAction());
                assertFalse(home.isFinishing());
            } else {
                // Exit starts nothing, so the test waits for its dialog instead. It is the last
                // row, and the home screen is left as it is.
                idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
                assertNull(shadowOf(home).getNextStartedActivity());
            }
        }
    }

    @Test
    public void rateOpensTheStoreOrItsWebPage() {
        MainActivity home = home();
        // Rate is checked from the tile, from the side-menu row, and from the side menu of another
        // screen.
        assertRates(home, () -> home.findViewById(R.id.frm_bizidegerlendir).performClick());
        assertRates(home, () -> home.findViewById(R.id.nav_main_bizidegerlendir).performClick());
        duyurular screen = open(home, R.id.frm_duyurular, duyurular.class);
        assertRates(screen, () -> screen.findViewById(R.id.nav_main_bizidegerlendir).performClick());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity home = home();
        assertShares(home, home.findViewById(R.id.frm_paylas));
        assertShares(home, home.findViewById(R.id.nav_main_paylas));
        duyurular screen = open(home, R.id.frm_duyurular, duyurular.class);
        assertShares(screen, screen.findViewById(R.id.nav_main_paylas));
    }

    @Test
    public void exitDialogAsksBeforeLeaving() {
        // Pressing Yes in assertExitDialog finishes the screen, so each way in gets a new screen:
        // tile, back key and menu row on home, then back key and menu row on duyurular.
        MainActivity tile = home();
        assertExitDialog(tile, () -> tile.findViewById(R.id.frm_cikisyap).performClick());
        MainActivity back = againHome();
        assertExitDialog(back, back::onBackPressed);
        MainActivity row = againHome();
        assertExitDialog(row, () -> row.findViewById(R.id.nav_main_cikisyap).performClick());

        duyurular backOnScreen = open(againHome(), R.id.frm_duyurular, duyurular.class);
        assertExitDialog(backOnScreen, backOnScreen::onBackPressed);
        duyurular rowOnScreen = open(againHome(), R.id.frm_duyurular, duyurular.class);
        assertExitDialog(rowOnScreen, () -> rowOnScreen.findViewById(R.id.nav_main_cikisyap).performClick());
    }

    /** A hidden view is invisible and collapsed to 0x0; a shown one keeps its place. */
    static void assertHidden(boolean hidden, View view) {
        if (hidden) {
            assertEquals(View.INVISIBLE, view.getVisibility());
            assertEquals(0, view.getLayoutParams().width);
            assertEquals(0, view.getLayoutParams().height);
        } else {
            assertEquals(View.VISIBLE, view.getVisibility());
            // A shown view only needs a nonzero height; its width isn't checked.
            assertNotEquals(0, view.getLayoutParams().height);
        }
    }

    @Test
    public void pasifSectionsAreHiddenOnHomeAndInMenus() throws Exception {
        // Each row holds the config key, the home tile, the side-menu row and its v_ view, in that
        // order.
        Object[][] sections = {
                {"testler", R.id.frm_testler, R.id.nav_main_testler, R.id.v_nav_main_testler},
                {"konular", R.id.frm_konu, R.id.nav_main_konu, R.id.v_nav_main_konu},
                {"haberler", R.id.frm_haberler, R.id.nav_main_haberler, R.id.v_nav_main_haberler},
                {"duyurular", R.id.frm_duyurular, R.id.nav_main_duyurular, R.id.v_nav_main_duyurular},
                {"sozluk", R.id.frm_sozluk, R.id.nav_main_sozluk, R.id.v_nav_main_sozluk},
                {"puanhesaplama", R.id.frm_puanhesaplama, R.id.nav_main_puanhesaplama, R.id.v_nav_main_puanhesaplama},
        };
        // every other section is "pasif" in the first round, the rest in the second
        for (int round = 0; round < 2; round++) {
            // The checks below expect only this round's sections to be marked, which is why the
            // data is reset before marking. Round 0 marks testler, haberler and sozluk (indexes 0,
            // 2, 4), and round 1 marks konular, duyurular and puanhesaplama (1, 3, 5).
            ApiServer.reset();
            JSONObject data = ApiServer.data();
            for (int i = round; i < sections.length; i += 2) {
                data.getJSONObject("config").put((String) sections[i][0], "bolum pasif");
            }
            ApiServer.setData(data);
            MainActivity home = home();
            // sections[round] is the first section marked in this round, so its tile turning
            // invisible shows the config answer has been applied.
            int firstHidden = (Integer) sections[round][1];
            idleUntil(() -> home.findViewById(firstHidden).getVisibility() == View.INVISIBLE);
            // The duyurular screen, opened through the launcher, gives a second side menu to check
            // alongside the home one.
            duyurular screen = announcementsFirst();

            for (int i = 0; i < sections.length; i++) {
                // For example, in round 1, index 3 is hidden and index 2 is shown.
                boolean hidden = i % 2 == round;
                assertHidden(hidden, home.findViewById((Integer) sections[i][1]));
                for (Activity menu : new Activity[] {home, screen}) {
                    assertHidden(hidden, menu.findViewById((Integer) sections[i][2]));
                    assertHidden(hidden, menu.findViewById((Integer) sections[i][3]));
                }
            }
        }
    }

    @Test
    public void withoutSettingsRowGoesToLoadingpage() {
        // Started directly, with no loadingpage run before it, so no settings row exists.
        MainActivity home = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The home screen must start loadingpage with no extras and close itself.
        assertOpens(home, loadingpage.class);
    }
}
