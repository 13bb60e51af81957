package com.obvovan.ygs_lys;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;

import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SideMenuTest extends HomeTestBase {

    @Test
    public void rowsOpenTheirScreens() {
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
        // the menu of the home screen, and of a screen opened from it
        Supplier<?>[] screens = {
                this::againHome,
                () -> open(againHome(), R.id.frm_duyurular, duyurular.class),
        };
        for (Supplier<?> screen : screens) {
            for (Object[] row : rows) {
                Activity on = (Activity) screen.get();
                on.findViewById((Integer) row[0]).performClick();
                assertOpens(on, (Class<?>) row[1]);
            }
        }
    }

    @Test
    public void homeButtonOpensAndClosesTheMenu() {
        duyurular screen = open(home(), R.id.frm_duyurular, duyurular.class);
        ActionBar bar = screen.getSupportActionBar();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        View row = screen.findViewById(R.id.nav_main_testler);
        assertFalse(screen.abc.isMenuOpened());
        assertFalse(row.isShown());

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.abc.isMenuOpened());
        assertTrue(row.isShown());

        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertFalse(screen.abc.isMenuOpened());
        assertFalse(row.isShown());
    }
}
