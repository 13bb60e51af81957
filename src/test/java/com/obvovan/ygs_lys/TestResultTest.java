/*
 * Robolectric tests of the result screen testsonuc, reached by finishing a solve on testicerik.
 * They check the testlog row saved for the solve, the counts and titles the screen shows, and
 * where its three ways back lead. They also check that a repeat solve rewrites the same row, and
 * how the crateus counter in appayarlog decides when the rating dialog appears. Each test drives a
 * solve through FlowBase helpers, then starts the Intent the solve screen produced.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.testlog;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class TestResultTest extends FlowBase {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(testsonuc r, int id) {
        return ((android.widget.TextView) r.findViewById(id)).getText().toString();
    }

    /**
     * Fills each ? in the where clause from args in order, then counts the matching testlog rows.
     */
    static int rows(String where, String... args) {
        return testlog.find(testlog.class, where, args).size();
    }

    @Test
    public void resultSavesTheSolveAndReturnsToItsList() throws Exception {
        // Answers A wrong on the first question and C right on the second, so the saved row should
        // hold ds 1 and ys 1.
        testicerik t = openTest("TYT Testleri", "Matematik", "Temel Kavramlar");
        t.asikki.performClick(); // wrong
        t.ileri.performClick();
        t.csikki.performClick(); // right
        testsonuc r = start(finish(t));

        // cozulme = 1 marks the first solve of test 101.
        assertEquals(1, rows("tid = ? AND title = ? AND ds = ? AND ys = ? AND cozulme = 1", "101", "Temel Kavramlar", "1", "1"));
        assertEquals("Doğru: 1", text(r, R.id.tv_dogru));
        assertEquals("Yanlış: 1", text(r, R.id.tv_yanlis));
        // The total counts all 4 questions even though only 2 were answered.
        assertEquals("Toplam soru: 4", text(r, R.id.tv_toplamsoru));
        assertEquals("Matematik", text(r, R.id.tv_testadi));
        // tv_sure shows the test title here, not a time.
        assertEquals("Temel Kavramlar", text(r, R.id.tv_sure));

        r.findViewById(R.id.anamenu).performClick();
        Intent back = nextStarted(r);
        assertEquals(testliste.class.getName(), back.getComponent().getClassName());
        // The extras carry the list id and its category, so testliste reopens the same list under
        // the same parent.
        assertExtras(back, "baslik", "Matematik", "id", "11", "katdonid", "1", "katdonadi", "TYT Testleri");
        // Back and the Up item lead to the same list; only id and katdonid are checked for them.
        r.onBackPressed();
        assertExtras(nextStarted(r), "id", "11", "katdonid", "1");
        shadowOf(r).clickMenuItem(android.R.id.home);
        assertExtras(nextStarted(r), "id", "11", "katdonid", "1");
        // the list shows the test finished
        assertEquals("Tamamlandı", text(rowView(list(start(back)), "Temel Kavramlar"), R.id.ss));
    }

    @Test
    public void resultReturnsToTheClassOrCategoryTheTestCameFrom() throws Exception {
        // A test opened straight from the classes has no list title, so tv_testadi is empty and
        // the main-menu button returns to testsinif.
        testsonuc fromClasses = start(finish(openTest("Genel Deneme")));
        assertEquals("", text(fromClasses, R.id.tv_testadi));
        fromClasses.findViewById(R.id.anamenu).performClick();
        assertEquals(testsinif.class.getName(), nextStarted(fromClasses).getComponent().getClassName());

        // A test opened from a category returns to testkategori with that category's id and title.
        testsonuc fromCategory = start(finish(openTest("TYT Testleri", "TYT Karma Test")));
        fromCategory.findViewById(R.id.anamenu).performClick();
        Intent back = nextStarted(fromCategory);
        assertEquals(testkategori.class.getName(), back.getComponent().getClassName());
        assertExtras(back, "id", "1", "baslik", "TYT Testleri");
    }

    @Test
    public void aRepeatSolveUpdatesTheOneRow() throws Exception {
        // Seeds a testlog row for test 105 before the new solve.
        solved("105", "Genel Deneme", "3", "0");
        testicerik t = openTest("Genel Deneme");
        t.bsikki.performClick(); // wrong
        start(finish(t));
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // Still one row: the repeat solve updates the seeded row instead of adding one. cozulme
        // goes to 2, and ds and ys are replaced by this solve's 0 and 1 rather than added to 3 and
        // 0. tarih becomes today in the dd-MM-yyyy form built above.
        assertEquals(1, rows("tid = ?", "105"));
        assertEquals(1, rows("tid = ? AND cozulme = 2 AND ds = ? AND ys = ? AND tarih = ?", "105", "0", "1", today));
    }

    static int crateus() {
        // get(0) throws IndexOutOfBoundsException when there is no settings row with aid 1.
        return appayarlog.find(appayarlog.class, "aid = ?", "1").get(0).getcrateus();
    }

    @Test
    public void theRatePromptComesEveryTenthTimeUntilNever() throws Exception {
        // Starting the result screen raises crateus by one each time. From 8 the first start gives
        // 9, with no prompt, and the second gives 10, which shows the prompt.
        settings("crateus", "8");
        Intent result = finish(openTest("Genel Deneme"));
        AlertDialog before = dialog();
        start(result);
        assertEquals(9, crateus());
        // The latest dialog is still the one captured before, so no prompt was shown at 9.
        assertSame(before, dialog());

        start(result);
        assertEquals(10, crateus());
        assertNotSame(before, dialog());
        assertEquals(str(R.string.alertrateustxt), shadowOf(dialog()).getMessage().toString());
        // The positive button stores "never" in rateus.
        press(DialogInterface.BUTTON_POSITIVE); // never ask again
        assertEquals("never", appayarlog.find(appayarlog.class, "aid = ?", "1").get(0).getrateus());

        // At 19 the next start reaches 20, another multiple of ten. The dialog stays the same
        // because rateus is "never".
        settings("crateus", "19");
        AlertDialog asked = dialog();
        start(result);
        assertEquals(20, crateus());
        assertSame(asked, dialog());
    }
}
