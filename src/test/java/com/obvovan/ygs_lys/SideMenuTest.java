/*
 * Checks the sliding side menu. Each menu row must open its screen in two cases: on the home
 * screen, where a drag from the left edge reveals the menu, and on a screen opened from home,
 * where the up button reveals it. Rows are hidden while the menu is closed, so each check first
 * asserts the row is shown.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SideMenuTest extends HomeTestBase {

    @Test
    public void rowsOpenTheirScreens() {
        // Each pair is a row view id and the screen class its click must start.
        Object[][] rows = {
                {R.id.main_cozulentestler, cozulentestler.class},
                {R.id.nav_main_testler, testsinif.class},
                {R.id.nav_main_konu, konusinif.class},
                {R.id.nav_main_haberler, haberler.class},
                {R.id.nav_main_duyurular, duyurular.class},
                {R.id.nav_main_puanhesaplama, puanhesaplama.class},
                {R.id.nav_main_sozluk, sozluk.class},
                {R.id.nav_main_favorisorular, favorisorular.class},
                {R.id.nav_main_iletisim, iletisim.class},
                {R.id.nav_main_hakkimizda, hakkimizda.class},
                {R.id.nav_main_onerilenapp, oneriler.class},
                {R.id.nav_main_ayarlar, ayarlar.class},
        };
        home();
        // the menu of the home screen, opened by a drag from the left edge, and of a screen
        // opened from it, by its home button
        List<Supplier<Activity>> screens = List.of(
                () -> dragFromLeftEdge(againHome()),
                () -> {
                    duyurular screen = open(againHome(), R.id.frm_duyurular, duyurular.class);
                    shadowOf(screen).clickMenuItem(android.R.id.home);
                    return screen;
                });
        for (Supplier<Activity> screen : screens) {
            for (Object[] row : rows) {
                // A fresh screen is built for every row, because a click moves away from the
                // screen it was made on.
                Activity on = screen.get();
                View view = on.findViewById((Integer) row[0]);
                // A hidden row would mean the menu did not open, so the click below would prove
                // nothing.
                assertTrue(view.isShown());
                view.performClick();
                assertOpens(on, (Class<?>) row[1]);
            }
        }
    }

    /** A finger put down at the left edge of the screen and drawn to the right. */
    static Activity dragFromLeftEdge(Activity screen) {
        // The menu must start closed, so that the drag is what opens it.
        assertFalse(screen.findViewById(R.id.nav_main_testler).isShown());
        long t0 = SystemClock.uptimeMillis();
        // The gesture starts 5 px from the left edge and moves right to 150 and then 250 at the
        // same height over 40 ms, with down, move and up sharing the start time t0.
        screen.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 5, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 20, MotionEvent.ACTION_MOVE, 150, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 40, MotionEvent.ACTION_UP, 250, 200, 0));
        return screen;
    }

    @Test
    public void homeButtonOpensAndClosesTheMenu() {
        duyurular screen = open(home(), R.id.frm_duyurular, duyurular.class);
        ActionBar bar = screen.getSupportActionBar();
        // The up arrow must be enabled for the home item to be offered on this screen.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        View row = screen.findViewById(R.id.nav_main_testler);
        assertFalse(screen.slidingRootNav.isMenuOpened());
        assertFalse(row.isShown());

        // The same home item toggles: the first click opens the menu and shows its rows, the
        // second closes it again.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.slidingRootNav.isMenuOpened());
        assertTrue(row.isShown());

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertFalse(screen.slidingRootNav.isMenuOpened());
        assertFalse(row.isShown());
    }
}
