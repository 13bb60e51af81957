/*
 * Drives the score screens: the list of two exams opens the calculator screen with the exam's id
 * and title, that screen loads the server page for that id in its WebView, and back or the up
 * button returns to a fresh list. The second test reads the same page directly over HTTPS. It
 * first fetches the bare address, which gives the form, then adds counts to the query to check the
 * nets and the total.
 */
package com.obvovan.ygs_lys;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovan.ygs_lys.Utils.Config;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreTest extends Screens {

    @Test
    public void examListOpensTheCalculatorAndBackReturns() throws Exception {
        puanhesaplama list = openedAt("puanhesaplama", puanhesaplama.class);
        assertEquals(list.getString(R.string.title_puanhesaplama), list.getTitle().toString());
        // The list shows exactly two exams, and the assertions below rely on row 1 being the AYT
        // entry.
        assertEquals(2, rows(list));
        assertEquals("AYT Sayısal Puanı", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
        ImageView img = row(list, 1).findViewById(R.id.img);
        idleUntil(() -> img.getDrawable() != null);

        tap(list, 1);
        Intent open = nextStarted(list);
        assertEquals("ayt", open.getStringExtra("id"));
        assertEquals("AYT Sayısal Puanı", open.getStringExtra("baslik"));
        // Opening the calculator finishes the list, which is why going back below must start a new
        // list screen rather than resume this one.
        assertTrue(list.isFinishing());
        puanhesaplamaekrani screen = launch(puanhesaplamaekrani.class, open);
        assertEquals("AYT Sayısal Puanı", screen.getTitle().toString());
        // The page address is the configured base URL followed by the action and the exam id taken
        // from the intent extra.
        assertEquals(Config.geturl + "puanhesapla&id=ayt", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        assertNotNull(screen.findViewById(R.id.nav_main_sozluk));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        puanhesaplama again = next(screen, puanhesaplama.class);
        assertEquals(2, rows(again));
        tap(again, 0);
        puanhesaplamaekrani tyt = next(again, puanhesaplamaekrani.class);
        shadowOf(tyt).clickMenuItem(android.R.id.home);
        assertTrue(tyt.isFinishing());
        next(tyt, puanhesaplama.class);
    }

    @Test
    public void calculatorPageComputesNetsAndScore() throws Exception {
        puanhesaplama list = openedAt("puanhesaplama", puanhesaplama.class);
        rows(list);
        tap(list, 0);
        puanhesaplamaekrani tyt = next(list, puanhesaplamaekrani.class);
        String url = shadowOf((WebView) tyt.findViewById(R.id.webview)).getLastLoadedUrl();
        String form = fetch(url);
        assertTrue(form.contains("name=\"d_turkce\"") && form.contains("name=\"y_fen\""));
        // Without counts in the query, the server returns only the form, with no score element.
        assertFalse(form.contains("id=\"puan\""));

        // Each net is the d_ count less a quarter of the y_ count: turkce 30 - 8/4 = 28, sosyal 15
        // - 2/4 = 14.5, matematik 20 - 10/4 = 17.5, fen 10 - 4/4 = 9.
        String page = fetch(url + "&d_turkce=30&y_turkce=8&d_sosyal=15&y_sosyal=2&d_matematik=20&y_matematik=10&d_fen=10&y_fen=4");
        assertTrue(page.contains("id=\"net_turkce\">28.00<"));
        assertTrue(page.contains("id=\"net_sosyal\">14.50<"));
        assertTrue(page.contains("id=\"net_matematik\">17.50<"));
        assertTrue(page.contains("id=\"net_fen\">9.00<"));
        // 100 + 28 x 3.3 + 14.5 x 3.4 + 17.5 x 3.3 + 9 x 3.4
        assertTrue(page, page.contains("Puanınız: 330.05<"));
    }
}
