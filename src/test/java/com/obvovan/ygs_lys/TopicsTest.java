/*
 * Tests walk the topic screens from the class list down to a topic, starting each next Intent by
 * hand with follow, which waits for the list adapter. rows renders every row to one string, so a
 * whole list is checked in one assertion. The tests check the extras passed down and back up, the
 * requests sent to the ApiServer, the connection-error toast, the single konulog read mark per
 * topic, and its reset from ayarlar.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.konulog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics: konusinif → konukategori → konuliste → konudetay, the read mark and its reset. */
public class TopicsTest extends AppTestBase {

    /**
     * OKUNDU is the suffix rows adds when a row's ss badge is visible, with the badge text in
     * brackets.
     */
    static final String ASAL = "Asal Sayılar", BASAMAK = "Sayı Basamakları", ONERI = "Sınava Hazırlık Önerileri",
            PARAGRAF = "Paragrafta Ana Düşünce", OKUNDU = " [Okundu]";

    /** The app opened on its topic screen: loadingpage with the config's opening page "konular". */
    konusinif topics() throws Exception {
        opensAt("konular");
        return follow(launch(loadingpage.class, new Intent()), konusinif.class);
    }

    /** Starts the screen the activity started, as that Intent says; waits for a list to fill. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Screens such as konudetay and ayarlar have no liste, so nothing is awaited there.
        // Otherwise the adapter is only set once the data has arrived, and reading rows before
        // that would fail.
        T to = next(from, type);
        ListView list = to.findViewById(R.id.liste);
        if (list != null) idleUntil(() -> list.getAdapter() != null);
        return to;
    }

    /** Each row as "title (tip)" plus " [read mark]" when its ss badge shows. */
    static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.liste);
        ListAdapter ad = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so rows
            // can be read without a laid-out ListView.
            View v = ad.getView(i, null, list);
            TextView ss = v.findViewById(R.id.ss);
            out.add(((TextView) v.findViewById(R.id.title)).getText() + " (" + ((TextView) v.findViewById(R.id.tip)).getText() + ")"
                    + (ss.getVisibility() == View.VISIBLE ? " [" + ss.getText() + "]" : ""));
        }
        return out;
    }

    static void tap(Activity a, String title) {
        ListView list = a.findViewById(R.id.liste);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // The first row whose title matches exactly is clicked, with its position also used as
            // the id. A missing title fails the test with AssertionError.
            if (((TextView) v.findViewById(R.id.title)).getText().toString().equals(title)) {
                list.performItemClick(v, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static void assertExtras(Intent i, String... keysAndValues) {
        // The arguments alternate key and value, and the key is used as the assertion message. An
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < keysAndValues.length; k += 2)
            assertEquals(keysAndValues[k], keysAndValues[k + 1], i.getStringExtra(keysAndValues[k]));
    }

    static long readCount(String id) {
        // Counts the konulog rows for the topic id; after a read this should be 1.
        return konulog.count(konulog.class, "konuid = ?", new String[]{id});
    }

    @Test
    public void browseClassesCategoriesAndListsToATopic() throws Exception {
        konusinif s = topics();
        assertEquals("Konular", s.getTitle().toString());
        // The top list mixes categories with a topic that has no category.
        assertEquals(List.of("TYT Konuları (Kategori)", "AYT Konuları (Kategori)", ONERI + " (Konu)"), rows(s));

        tap(s, "TYT Konuları");
        // Picking a row finishes the current list screen.
        assertTrue(s.isFinishing());
        konukategori k = follow(s, konukategori.class);
        assertEquals("TYT Konuları", k.getTitle().toString());
        assertEquals(List.of("Matematik (Kategori)", PARAGRAF + " (Konu)"), rows(k));

        tap(k, "Matematik");
        konuliste l = follow(k, konuliste.class);
        assertExtras(l.getIntent(), "id", "31", "baslik", "Matematik", "katdonid", "3", "katdonadi", "TYT Konuları");
        assertEquals("Matematik", l.getTitle().toString());
        assertEquals(List.of(BASAMAK + " (Konu)", ASAL + " (Konu)"), rows(l));

        tap(l, ASAL); // no ad is loaded, so the topic opens at once
        Intent topic = shadowOf(l).getNextStartedActivity();
        assertEquals(konudetay.class.getName(), topic.getComponent().getClassName());
        // Besides its own id, the topic carries both parents, the category and the list, so it can
        // go back to either.
        assertExtras(topic, "baslik", ASAL, "id", "304", "katdonid", "3", "katdonadi", "TYT Konuları",
                "listdonid", "31", "listdonadi", "Matematik");
        assertTrue(l.isFinishing());
        // containsAll ignores the order and any other requests.
        assertTrue(ApiServer.requests().containsAll(List.of("get=konus", "get=konukategoriler&id=3", "get=konuliste&id=31")));
    }

    @Test
    public void withNoSettingsRowATopicStillOpens() throws Exception {
        konusinif s = topics();
        tap(s, "TYT Konuları");
        konukategori k = follow(s, konukategori.class);
        tap(k, "Matematik");
        // The settings row is deleted before konuliste starts, so the topic tap runs with no
        // appayarlog row at all.
        appayarlog.deleteAll(appayarlog.class);
        konuliste l = follow(k, konuliste.class);
        tap(l, ASAL);
        assertEquals(konudetay.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsGoOneLevelUp() throws Exception {
        konusinif s = topics();
        tap(s, "TYT Konuları");
        konukategori k = follow(s, konukategori.class);
        tap(k, "Matematik");
        konuliste l = follow(k, konuliste.class);

        // Up from a list goes one level up, to its category with id 3.
        shadowOf(l).clickMenuItem(android.R.id.home);
        k = follow(l, konukategori.class);
        assertExtras(k.getIntent(), "id", "3", "baslik", "TYT Konuları");
        assertEquals("Matematik (Kategori)", rows(k).get(0));

        // Back from a category leads to the class list.
        k.onBackPressed();
        s = follow(k, konusinif.class);
        s.onBackPressed(); // the top list asks before leaving the app
        assertEquals(s.getString(R.string.alert_exit_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The side menu stays hidden until Up is pressed.
        View menu = s.findViewById(R.id.nav_main_konu);
        assertFalse(menu.isShown());
        shadowOf(s).clickMenuItem(android.R.id.home); // Up opens the side menu
        assertTrue(menu.isShown());
    }

    @Test
    public void failingRequestShowsConnectionError() throws Exception {
        konusinif s = topics();
        tap(s, "TYT Konuları");
        // The three Intents are collected while the server still answers. They are then replayed
        // with every request failing.
        Intent category = nextStarted(s);
        konukategori k = launch(konukategori.class, category);
        idleUntil(() -> ((ListView) k.findViewById(R.id.liste)).getAdapter() != null);
        tap(k, "Matematik");
        Intent list = nextStarted(k);
        k.findViewById(R.id.nav_main_konu).performClick();
        Intent classes = nextStarted(k);

        ApiServer.failAll(true);
        String error = s.getString(R.string.baglantihata);
        for (Intent i : List.of(classes, category, list)) {
            // Resetting the toasts makes the awaited toast come from this launch only. Each screen
            // must then show baglantihata and leave its list without an adapter.
            ShadowToast.reset();
            Activity a = launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, ((ListView) a.findViewById(R.id.liste)).getAdapter());
        }
    }

    @Test
    public void topicScreenShowsTheTopicOnceReadWithSideMenu() throws Exception {
        konusinif s = topics();
        tap(s, ONERI);
        konudetay d = follow(s, konudetay.class);
        assertEquals(ONERI, d.getTitle().toString());
        // The topic WebView loads a server URL. The test fetches that URL itself to check the text
        // the server returns.
        String url = shadowOf((android.webkit.WebView) d.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("?get=okukonu&id=301"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Her gün düzenli çalışın"));
        }
        // Opening the topic writes one read mark.
        assertEquals(1, readCount("301"));

        d.onBackPressed();
        s = follow(d, konusinif.class);
        tap(s, ONERI);
        d = follow(s, konudetay.class); // read again: still one mark
        assertEquals(1, konulog.count(konulog.class));

        // The side menu's test item starts testsinif and closes the topic.
        d.findViewById(R.id.nav_main_testler).performClick();
        assertEquals(testsinif.class.getName(), nextStarted(d).getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void threeWaysBackFromTopicShowTheReadMark() throws Exception {
        konusinif s = topics();
        tap(s, ONERI);
        konudetay d = follow(s, konudetay.class);
        d.onBackPressed();
        s = follow(d, konusinif.class);
        // Index 2 is ONERI in the top list, now carrying the read mark.
        assertEquals(ONERI + " (Konu)" + OKUNDU, rows(s).get(2));

        tap(s, "TYT Konuları");
        konukategori k = follow(s, konukategori.class);
        tap(k, PARAGRAF);
        d = follow(k, konudetay.class);
        // Up from a topic that was opened in a category returns to that category.
        shadowOf(d).clickMenuItem(android.R.id.home);
        k = follow(d, konukategori.class);
        assertExtras(k.getIntent(), "id", "3", "baslik", "TYT Konuları");
        assertEquals(List.of("Matematik (Kategori)", PARAGRAF + " (Konu)" + OKUNDU), rows(k));

        tap(k, "Matematik");
        konuliste l = follow(k, konuliste.class);
        tap(l, BASAMAK);
        d = follow(l, konudetay.class);
        d.onBackPressed();
        // Back from a topic that was opened in a list returns to that list with its full extras.
        // Only the topic that was read gets the mark.
        l = follow(d, konuliste.class);
        assertExtras(l.getIntent(), "id", "31", "baslik", "Matematik", "katdonid", "3", "katdonadi", "TYT Konuları");
        assertEquals(List.of(BASAMAK + " (Konu)" + OKUNDU, ASAL + " (Konu)"), rows(l));
    }

    @Test
    public void topicWithoutIdGoesBackToTheClasses() {
        // Without an id extra, konudetay goes straight back to konusinif and finishes, and no read
        // mark is written.
        konudetay d = launch(konudetay.class, new Intent().putExtra("baslik", ONERI));
        assertEquals(konusinif.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
        assertEquals(0, konulog.count(konulog.class));
    }

    @Test
    public void settingsResetAsksThenClearsTheReadMarks() throws Exception {
        konusinif s = topics();
        tap(s, ONERI);
        konudetay d = follow(s, konudetay.class);
        d.findViewById(R.id.nav_main_ayarlar).performClick();
        ayarlar a = follow(d, ayarlar.class);

        a.findViewById(R.id.ll_konuokundu).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.alert_konu_sifirla), shadowOf(ask).getTitle().toString());
        // The negative button keeps the mark.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !ask.isShowing());
        assertEquals(1, readCount("301"));

        a.findViewById(R.id.ll_konuokundu).performClick();
        // The positive button clears every read mark and confirms with a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> a.getString(R.string.alert_konu_sifirla_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, konulog.count(konulog.class));

        // Back on the class list, the ONERI row no longer shows the badge.
        a.findViewById(R.id.nav_main_konu).performClick();
        s = follow(a, konusinif.class);
        assertEquals(ONERI + " (Konu)", rows(s).get(2));
    }
}
