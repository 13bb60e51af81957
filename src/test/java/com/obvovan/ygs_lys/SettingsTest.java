/*
 * Tests the settings screen opened from the home tile. Its switches mirror the single appayarlog
 * row with aid 1 and write each tap back as "+" or "-"; the bildirim switch also sets the
 * OneSignal subscription flag, and the timer switch asks for seconds in a dialog. Further cases
 * cover deleting solved-test records after a confirm dialog, copying the database file to external
 * storage, the rating link with its web fallback, and the version screen with its way back. The
 * switch order is kept in one array so the shown and stored checks line up.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (ayarlar) and its version screen, reached from the home screen as the app starts. */
public class SettingsTest extends AppTestBase {

    /**
     * Order matters: assertShown takes its expected states, and assertStored its expected values,
     * in this same order, from cozgizle to otomatikgecis.
     */
    static final int[] SWITCHES = {R.id.sw_cozgizle, R.id.sw_bildirim, R.id.sw_sesler, R.id.sw_tdcg, R.id.sw_otomatikgecis};

    /** Starts the app from its launcher entry, then taps a home tile and opens the screen it starts. */
    static <T extends Activity> T openFromHome(int tile, Class<T> type) {
        MainActivity home = openedAt("anamenu", MainActivity.class);
        home.findViewById(tile).performClick();
        return next(home, type);
    }

    static appayarlog row() {
        // Reads the settings row with aid 1 through a query each time it is called; the tests
        // assume that row exists.
        return appayarlog.find(appayarlog.class, "aid = ?", "1").get(0);
    }

    static void assertShown(Activity a, boolean... on) {
        // Takes one expected state per switch, indexed like SWITCHES; the message names the index
        // so a failure shows which switch differed, and passing fewer states than switches throws.
        for (int i = 0; i < SWITCHES.length; i++)
            assertEquals("switch " + i, on[i], ((Switch) a.findViewById(SWITCHES[i])).isChecked());
    }

    static void assertStored(String cozgizle, String bildirim, String ses, String tdcg, String otomatikgecis) {
        appayarlog r = row();
        // The five stored values are joined into one string and compared at once, e.g. "+-+-+"
        // after the first round of taps.
        assertEquals(cozgizle + bildirim + ses + tdcg + otomatikgecis,
                r.getcozgizle() + r.getbildirim() + r.getses() + r.gettdcg() + r.getotomatikgecis());
    }

    @Test
    public void switchesShowTheRowAndWriteEachChange() {
        // Cleared first, so the later check proves the bildirim tap set the flag and that opening
        // the screen alone leaves it unset.
        OneSignal.subscription = null;
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        // As first shown, only bildirim and tdcg are on.
        assertShown(a, false, true, false, true, false);
        assertNull(OneSignal.subscription);
        for (int id : SWITCHES) a.findViewById(id).performClick();
        // Each tap flips one switch and writes it at once: a checked switch stores "+", an
        // unchecked one "-".
        assertStored("+", "-", "+", "-", "+");
        // Turning bildirim off sets the subscription flag to false.
        assertEquals(Boolean.FALSE, OneSignal.subscription);

        // The menu's settings entry opens a new settings screen, which shows the stored row.
        a.findViewById(R.id.nav_main_ayarlar).performClick();
        ayarlar b = launch(ayarlar.class, nextStarted(a));
        // The second screen reads its states from the stored row, so it shows the flipped values.
        assertShown(b, true, false, true, false, true);
        for (int id : SWITCHES) b.findViewById(id).performClick();
        assertStored("-", "+", "-", "+", "-");
        // Turning bildirim back on sets the flag to true.
        assertEquals(Boolean.TRUE, OneSignal.subscription);
    }

    /** Turns the timer on and types into the seconds dialog it asks with. */
    static AlertDialog timerDialog(ayarlar a, String seconds) {
        // A value other than the default is stored first, so finding "10" later shows the screen
        // wrote it rather than leaving it.
        appayarlog.executeQuery("UPDATE appayarlog SET sorusure = ? WHERE aid='1'", "25");
        a.findViewById(R.id.sw_sayac).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Turning the timer switch on opens the seconds dialog, whose custom view is the EditText
        // typed into.
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText(seconds);
        return dialog;
    }

    static void assertTimerOff(ayarlar a) {
        assertFalse(((Switch) a.findViewById(R.id.sw_sayac)).isChecked());
        assertEquals("-", row().getsayac());
        assertEquals("10", row().getsorusure());
    }

    @Test
    public void timerFiveOrMoreIsStoredAndOn() {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        AlertDialog dialog = timerDialog(a, "5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        // Five seconds is accepted: the switch stays on, sayac becomes "+" and sorusure "5".
        assertTrue(((Switch) a.findViewById(R.id.sw_sayac)).isChecked());
        assertEquals("+", row().getsayac());
        assertEquals("5", row().getsorusure());

        // A new settings screen shows the timer on, asking nothing.
        a.findViewById(R.id.nav_main_ayarlar).performClick();
        ayarlar b = launch(ayarlar.class, nextStarted(a));
        assertTrue(((Switch) b.findViewById(R.id.sw_sayac)).isChecked());
        // Comparing with the earlier dialog is how the test sees that the new screen made no
        // dialog of its own.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void timerUnderFiveOrNotANumberIsRefused() {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        // A value below five and an empty field take the same path: an error toast, the switch
        // back off, sayac "-" and sorusure reset to "10".
        for (String seconds : new String[]{"4", ""}) {
            // Toasts are cleared each round so the second check reads the toast for the empty
            // input, not the one left from "4".
            ShadowToast.reset();
            timerDialog(a, seconds).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> true);
            assertEquals(a.getString(R.string.ayarlar_sure_err1), ShadowToast.getTextOfLatestToast());
            assertTimerOff(a);
        }
    }

    @Test
    public void timerNoLeavesItOff() {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        // Declining the dialog, even with a valid 30 typed, leaves the timer off and stores the
        // default 10.
        timerDialog(a, "30").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertTimerOff(a);
    }

    @Test
    public void resetSolvedTestsAfterConfirming() {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        // One answer record and one solved-test record are planted so the counts show whether the
        // reset ran.
        sorulog.executeQuery("INSERT INTO sorulog (id,test,uanswer,answer,tof) VALUES (?,?,?,?,'+');", "1001", "101", "B", "B");
        testlog.executeQuery("INSERT INTO testlog (tid,title,ds,ys,tarih,cozulme) VALUES (?,?,?,?,?,?)", "101", "Temel Kavramlar", "1", "0", "01.01.2024", "1");

        a.findViewById(R.id.ll_testcozuldu).performClick();
        // Declining keeps both rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertEquals(1, sorulog.count(sorulog.class));
        assertEquals(1, testlog.count(testlog.class));

        a.findViewById(R.id.ll_testcozuldu).performClick();
        // Confirming clears both tables and reports it with a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        assertEquals(0, sorulog.count(sorulog.class));
        assertEquals(0, testlog.count(testlog.class));
        assertEquals(a.getString(R.string.alert_test_sifirla_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backupCopiesTheDatabaseToTheExternalFilesFolder() throws Exception {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        testlog.executeQuery("INSERT INTO testlog (tid,title,ds,ys,tarih,cozulme) VALUES (?,?,?,?,?,?)", "101", "Temel Kavramlar", "1", "0", "01.01.2024", "1");

        a.findViewById(R.id.ll_yedekle).performClick();
        // The copy keeps the database file name and goes into the app's external files folder; its
        // path is shown in the toast.
        File copy = new File(a.getExternalFilesDir(null), "ygs_lys.db");
        // The copy must match the live database byte for byte.
        assertArrayEquals(Files.readAllBytes(a.getDatabasePath("ygs_lys.db").toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(a.getString(R.string.yedekle_result, copy.getPath()), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePageOrItsWebPage() {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        a.findViewById(R.id.ll_bizidegerlendir).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // With default activity checks any start succeeds, so the first choice is the market
        // scheme link.
        assertEquals("market://details?id=com.obvovan.ygs_lys", market.getDataString());

        // With no store app, only a browser: the web page of the same listing.
        shadowOf(a.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.obvovan.ygs_lys"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        a.findViewById(R.id.ll_bizidegerlendir).performClick();
        assertEquals(web.getDataString(), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionOpensWelcomeWhichShowsTitleAndVersionAndGoesBack() throws Exception {
        ayarlar a = openFromHome(R.id.frm_ayarlar, ayarlar.class);
        a.findViewById(R.id.ll_surumbilgisi).performClick();
        Intent next = nextStarted(a);
        // The version row opens WelcomeActivity with the extra named emre, and the settings screen
        // finishes.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("emre"));
        assertTrue(a.isFinishing());

        WelcomeActivity w = launch(WelcomeActivity.class, next);
        assertEquals(w.getString(R.string.app_title), ((TextView) w.findViewById(R.id.tv_uygulamaadi)).getText().toString());
        String version = w.getPackageManager().getPackageInfo(w.getPackageName(), 0).versionName;
        // The version name here is 1.0, and the screen shows it verbatim.
        assertEquals("1.0", version);
        assertEquals(version, ((TextView) w.findViewById(R.id.tv_surum)).getText().toString());

        w.onBackPressed();
        // Back and the up button each start a new settings screen, since the one that opened this
        // screen has finished.
        assertEquals(ayarlar.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
        w.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertEquals(ayarlar.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }
}
