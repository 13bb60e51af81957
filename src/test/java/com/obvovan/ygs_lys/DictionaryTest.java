/*
 * Tests the sozluk word list when the app opens on it. It checks the list, the meaning dialog a
 * tap opens, a search that asks the server and narrows the rows, and the toast shown when that
 * search fails. word reads a row's title; showsMeaning taps a row and checks the dialog's title
 * and message.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.widget.SearchView;
import android.widget.TextView;

import com.obvovan.stubs.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DictionaryTest extends Screens {

    static String word(sozluk screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.title)).getText().toString();
    }

    static void showsMeaning(sozluk screen, int position, String word, String meaning) {
        tap(screen, position);
        // The dialog the tap opens is taken as the latest AlertDialog, so it must be read right
        // after the tap.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(word, shadowOf(dialog).getTitle().toString());
        assertEquals(meaning, shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void wordListShowsAMeaningOnTap() throws Exception {
        sozluk screen = openedAt("sozluk", sozluk.class);
        assertEquals(screen.getString(R.string.title_sozluk), screen.getTitle().toString());
        assertEquals(6, rows(screen));
        assertEquals("Benzetme", word(screen, 0));
        assertEquals("Ünlem", word(screen, 5));
        showsMeaning(screen, 3, "Mecaz", "Bir sözcüğün gerçek anlamı dışında kullanılması.");
    }

    @Test
    public void searchShowsOnlyTheMatches() throws Exception {
        sozluk screen = openedAt("sozluk", sozluk.class);
        // Called before searching so that the first list is in place; its count is not used.
        rows(screen);
        ((SearchView) screen.findViewById(R.id.search)).setQuery("me", true);
        // The wait needs both the request and three rows, so the count can only come from the
        // search for 'me'.
        idleUntil(() -> ApiServer.requests().contains("get=kelimeara&ara=me") && rows(screen) == 3);
        assertEquals("Benzetme", word(screen, 0));
        assertEquals("Kişileştirme", word(screen, 1));
        assertEquals("Mecaz", word(screen, 2));
        showsMeaning(screen, 1, "Kişileştirme", "İnsan dışındaki varlıklara insan özellikleri verme sanatı.");
    }

    @Test
    public void failingRequestShowsKelimehata() throws Exception {
        sozluk screen = openedAt("sozluk", sozluk.class);
        rows(screen);
        // Failure is switched on after the first list has loaded, so only the search request fails
        // and its error toast is kelimehata.
        ApiServer.failAll(true);
        ((SearchView) screen.findViewById(R.id.search)).setQuery("me", true);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.kelimehata), ShadowToast.getTextOfLatestToast());
    }
}
