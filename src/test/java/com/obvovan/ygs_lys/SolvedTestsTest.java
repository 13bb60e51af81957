/*
 * Checks the solved tests screen. Its totals are summed from stored solved-test records, and its
 * list asks the server for the stored test ids. A tap opens the answer key for that test, and back
 * from the key returns to this screen.
 */
package com.obvovan.ygs_lys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvovan.stubs.ApiServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SolvedTestsTest extends FlowBase {

    static String text(cozulentestler s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void totalsRatesAndTheKeyOfASolvedTest() throws Exception {
        // Totals from the two records: correct 1 + 3 = 4, wrong 2 + 1 = 3, questions 7, tests 2,
        // and the overall rate 4 of 7 = 57.14%.
        solved("105", "Genel Deneme", "1", "2");
        solved("101", "Temel Kavramlar", "3", "1");
        answered("1001", "101", "A", "B");
        cozulentestler s = openSolved();

        assertEquals("Toplam doğru:   4", text(s, R.id.txttoplamds));
        assertEquals("Toplam yanlış:   3", text(s, R.id.txttoplamys));
        assertEquals("Çözülen soru:   7", text(s, R.id.txtts));
        assertEquals("Çözülen test:   2", text(s, R.id.txtsayi));
        assertEquals("Genel başarı: %" + String.format("%.2f", 400.0 / 7), text(s, R.id.txtby));

        View row = rowView(list(s), "Temel Kavramlar");
        // The ids are sent joined by a comma in ascending order, though 105 was stored first.
        assertTrue(ApiServer.requests().contains("get=aratestliste&id=101,105"));
        // A row's rate is its correct share, 3 of 3 + 1 = 75%, and its question count is 4.
        assertEquals("%" + String.format("%.2f", 75.0), text(row, R.id.ss));
        assertEquals("3", text(row, R.id.ds));
        assertEquals("4 Soru", text(row, R.id.sorusayisi));

        Intent toKey = tap(s, "Temel Kavramlar");
        assertExtras(toKey, "id", "101", "baslik", "Temel Kavramlar", "katdonid", "cozulen");
        cevapanahtari k = AnswerKeyTest.drawn(start(toKey));
        assertEquals("1/4 Temel Kavramlar", k.getTitle().toString());
        // The stored answer A against key B marks A as wrong and B as right.
        assertEquals(R.drawable.falsebuttonstyle, bg(k.asikki));
        assertEquals(R.drawable.truebuttonstyle, bg(k.bsikki));
        k.onBackPressed();
        assertEquals(cozulentestler.class.getName(), nextStarted(k).getComponent().getClassName());
    }

    @Test
    public void withNoSolvedTestsTheTotalsAreZero() throws Exception {
        cozulentestler s = openSolved();
        assertEquals("Çözülen test:   0", text(s, R.id.txtsayi));
        assertEquals("Toplam doğru:   0", text(s, R.id.txttoplamds));
        // With no records the rate field keeps its plain label with no percent, and the list
        // request still goes out with an empty id.
        assertEquals(str(R.string.cozulentestler_genelbasari), text(s, R.id.txtby));
        idleUntil(() -> ApiServer.requests().contains("get=aratestliste&id="));
    }
}
