/*
 * Tests the three levels of test browsing, from class to category to test list, and the test
 * screen they lead to. Each tap starts the next level with the row's id and title. Deeper levels
 * also carry the ids and titles of the levels above (katdonid, katdonadi, listdonid, listdonadi),
 * so back and up can rebuild the level above. Other cases check the row badges for solved and
 * half-done tests, the hiding of solved tests when cozgizle is on, and the error toast when every
 * request fails.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.dbmodel.testlog;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestBrowseTest extends FlowBase {

    @Test
    public void classCategoryAndListOpenTheTestWithoutAnAd() throws Exception {
        testsinif classes = openTests();
        View genel = rowView(list(classes), "Genel Deneme");
        // A row's tip decides its label: a test row shows Test with its question count and an
        // unsolved badge, while a category row shows Kategori.
        assertEquals("Test", text(genel, R.id.tip));
        assertEquals("3 Soru", text(genel, R.id.sorusayisi));
        assertEquals("Çözülmedi", text(genel, R.id.ss));
        assertEquals(R.drawable.shape_round_cozulmedi, bg(genel.findViewById(R.id.ss)));
        assertEquals("Kategori", text(rowView(list(classes), "TYT Testleri"), R.id.tip));

        Intent toCategory = tap(classes, "TYT Testleri");
        assertExtras(toCategory, "id", "1", "baslik", "TYT Testleri");
        // Each tap finishes the current level, so going back depends on the carried extras.
        assertTrue(classes.isFinishing());
        testkategori category = start(toCategory);
        assertEquals("Kategori", text(rowView(list(category), "Matematik"), R.id.tip));
        assertEquals("3 Soru", text(rowView(list(category), "TYT Karma Test"), R.id.sorusayisi));

        Intent toList = tap(category, "Matematik");
        assertExtras(toList, "id", "11", "baslik", "Matematik", "katdonid", "1", "katdonadi", "TYT Testleri");
        testliste tests = start(toList);
        // The Matematik list holds two tests.
        assertEquals(2, list(tests).getCount());
        assertEquals("4 Soru", text(rowView(list(tests), "Temel Kavramlar"), R.id.sorusayisi));

        // the ad stand-in never loads, so the tap opens the test at once
        Intent toTest = tap(tests, "Temel Kavramlar");
        assertEquals(testicerik.class.getName(), toTest.getComponent().getClassName());
        assertExtras(toTest, "id", "101", "baslik", "Temel Kavramlar", "katdonid", "1", "katdonadi", "TYT Testleri",
                "listdonid", "11", "listdonadi", "Matematik");
        assertTrue(tests.isFinishing());
        // Each level requests its own data from the server with the id from the tap.
        assertTrue(ApiServer.requests().containsAll(java.util.Arrays.asList(
                "get=siniflar", "get=testkategoriler&id=1", "get=testliste&id=11")));
    }

    @Test
    public void withNoSettingsRowATapStillOpensTheTest() throws Exception {
        Intent toCategory = tap(openTests(), "TYT Testleri");
        Intent toList = tap(start(toCategory), "Matematik");
        // The settings row is deleted after the intents were built, so the taps below run with no
        // row to read.
        appayarlog.deleteAll(appayarlog.class);
        // Both a test row at category level and one in a test list still open the test screen.
        assertEquals(testicerik.class.getName(), tap(start(toCategory), "TYT Karma Test").getComponent().getClassName());
        assertEquals(testicerik.class.getName(), tap(start(toList), "Temel Kavramlar").getComponent().getClassName());
    }

    @Test
    public void aRowOfNoKnownTipShowsNoRecycledBadges() throws Exception {
        JSONObject data = ApiServer.data();
        // Adds to the server data a row with tip bolum, which matches no type the earlier rows
        // use.
        data.getJSONArray("testler").put(new JSONObject().put("id", "106").put("ust", "").put("tip", "bolum").put("adi", "Bilgi"));
        ApiServer.setData(data);
        ListView list = list(openTests());
        // The Genel Deneme view, whose badges are visible, is passed as the view to reuse, so the
        // new row must hide them itself rather than keep the old state.
        View recycled = list.getAdapter().getView(row(list, "Bilgi"), rowView(list, "Genel Deneme"), list);
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.ss).getVisibility());
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.sorusayisi).getVisibility());
    }

    @Test
    public void backAndUpGoOneLevelUp() throws Exception {
        Intent toClasses = launcherToTests();
        testsinif classes = start(toClasses);
        Intent toCategory = tap(classes, "TYT Testleri");
        testliste tests = start(tap(start(toCategory), "Matematik"));

        tests.onBackPressed();
        Intent back = nextStarted(tests);
        assertEquals(testkategori.class.getName(), back.getComponent().getClassName());
        assertExtras(back, "id", "1", "baslik", "TYT Testleri");
        testkategori category = start(back);
        // The rebuilt category shows all three of its rows.
        assertEquals(3, list(category).getCount());

        shadowOf(category).clickMenuItem(android.R.id.home);
        assertEquals(testsinif.class.getName(), nextStarted(category).getComponent().getClassName());

        // the top level asks before leaving the app
        testsinif top = start(toClasses);
        top.onBackPressed();
        // At the top level, back shows the exit dialog and starts no screen.
        assertEquals(str(R.string.alert_exit_message), shadowOf(dialog()).getMessage().toString());
        assertEquals(null, shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void rowsShowStartedAndFinishedStates() throws Exception {
        solved("101", "Temel Kavramlar", "3", "1");
        answered("1001", "101", "A", "B"); // a finished test stays finished
        // An answer for 102 with no solved-test record marks that test as started but not
        // finished.
        answered("1005", "102", "C", "C");
        testliste tests = start(tap(start(tap(openTests(), "TYT Testleri")), "Matematik"));

        View finished = rowView(list(tests), "Temel Kavramlar");
        assertEquals("Tamamlandı", text(finished, R.id.ss));
        // A finished row shows its correct and wrong counts, 3 and 1, with the Tamamlandı badge.
        assertEquals(R.drawable.shape_round_ok, bg(finished.findViewById(R.id.ss)));
        assertEquals("3", text(finished, R.id.ds));
        assertEquals("1", text(finished, R.id.ys));
        assertEquals(View.VISIBLE, finished.findViewById(R.id.ds).getVisibility());

        View started = rowView(list(tests), "Bölünebilme");
        assertEquals("Yarım", text(started, R.id.ss));
        assertEquals(R.drawable.shape_round_yarim, bg(started.findViewById(R.id.ss)));
        // A started row hides both counts.
        assertEquals(View.INVISIBLE, started.findViewById(R.id.ds).getVisibility());
        assertEquals(View.INVISIBLE, started.findViewById(R.id.ys).getVisibility());
    }

    @Test
    public void cozgizleLeavesFinishedTestsOutAtEveryLevel() throws Exception {
        solved("105", "Genel Deneme", "3", "0");
        solved("104", "TYT Karma Test", "2", "1");
        solved("101", "Temel Kavramlar", "4", "0");
        // With cozgizle set to "+", each level leaves out solved tests: classes keep 2 rows
        // without Genel Deneme, the category drops TYT Karma Test (3 to 2), and the Matematik list
        // drops Temel Kavramlar (2 to 1).
        settings("cozgizle", "+");
        testsinif classes = openTests();
        assertEquals(-1, row(list(classes), "Genel Deneme"));
        assertEquals(2, list(classes).getCount());
        testkategori category = start(tap(classes, "TYT Testleri"));
        assertEquals(-1, row(list(category), "TYT Karma Test"));
        assertEquals(2, list(category).getCount());
        testliste tests = start(tap(category, "Matematik"));
        assertEquals(1, list(tests).getCount());
        // positions follow the shortened list
        assertExtras(tap(tests, "Bölünebilme"), "id", "102");
    }

    @Test
    public void failingRequestsShowBaglantihata() throws Exception {
        Intent toClasses = launcherToTests();
        testsinif classes = start(toClasses);
        Intent toCategory = tap(classes, "TYT Testleri");
        Intent toList = tap(start(toCategory), "Matematik");
        // The intents were captured while the server answered; from here every request fails.
        ApiServer.failAll(true);
        for (Intent i : new Intent[]{toClasses, toCategory, toList}) {
            Activity screen = start(i);
            // Each screen shows the connection error toast and sets no adapter.
            idleUntil(() -> str(R.string.baglantihata).equals(toast()));
            assertEquals(null, ((ListView) screen.findViewById(R.id.liste)).getAdapter());
            // The toast is cleared so the next screen's wait needs a new toast.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }
}
