package com.obvovan.ygs_lys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens the home screen as the app does and checks the store, share and exit actions every screen offers. */
abstract class HomeTestBase extends AppTestBase {

    static final String MARKET = "market://details?id=com.obvovan.ygs_lys";
    static final String WEB = "http://play.google.com/store/apps/details?id=com.obvovan.ygs_lys";

    /** The Intent loadingpage started for the home screen; each fresh home screen is started with it. */
    Intent homeIntent;

    /** Starts the app from its launcher entry; loadingpage stores the config and starts the home screen. */
    MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        homeIntent = nextStarted(launch(loadingpage.class, launcher));
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        return launch(MainActivity.class, homeIntent);
    }

    /** Starts the app from its launcher entry while the config opens on announcements (acilis=duyurular). */
    static duyurular announcementsFirst() throws Exception {
        return openedAt("duyurular", duyurular.class);
    }

    /** A fresh home screen, started the way loadingpage started the first. */
    MainActivity againHome() {
        return launch(MainActivity.class, homeIntent);
    }

    /** Clicks a home tile and starts the screen it asked for. */
    static <T extends Activity> T open(MainActivity home, int tile, Class<T> type) {
        home.findViewById(tile).performClick();
        Intent intent = nextStarted(home);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Checks that a click started only the given screen, with no extras, and closed the one it was on. */
    static void assertOpens(Activity screen, Class<?> type) {
        Intent intent = nextStarted(screen);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertNull(intent.getExtras());
        assertTrue(screen.isFinishing());
    }

    /** With a store app the click opens the market link; with only a browser, the web page. The screen stays. */
    static void assertRates(Activity screen, Runnable rate) {
        rate.run();
        Intent market = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, market.getFlags() & flags);

        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
        http.addCategory(Intent.CATEGORY_DEFAULT);
        http.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, http);
        shadowOf(app).checkActivities(true);
        try {
            rate.run();
            Intent web = nextStarted(screen);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(WEB, web.getDataString());
        } finally {
            shadowOf(app).checkActivities(false);
        }
        assertFalse(screen.isFinishing());
    }

    /** The click offers a chooser for a plain-text message with the store link; the screen stays. */
    static void assertShares(Activity screen, View row) {
        row.performClick();
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Paylaş", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Paylaş", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(screen.getString(R.string.main_share_text) + WEB, send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(screen.isFinishing());
    }

    /** Opens the exit dialog and returns it. */
    static AlertDialog exitDialog(Runnable open) {
        int before = ShadowAlertDialog.getShownDialogs().size();
        open.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, ShadowAlertDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No keeps the screen, the neutral button rates, Yes closes the screen and shows the device's home. */
    static void assertExitDialog(Activity screen, Runnable open) {
        AlertDialog dialog = exitDialog(open);
        assertEquals(screen.getString(R.string.alert_exit_message), shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        assertRates(screen, () -> press(exitDialog(open), DialogInterface.BUTTON_NEUTRAL));

        press(exitDialog(open), DialogInterface.BUTTON_POSITIVE);
        Intent home = nextStarted(screen);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.message_exiting), ShadowToast.getTextOfLatestToast());
    }
}
