/*
 * Opens the announcements tile on the home screen and checks the duyurular list it starts. It
 * checks the title, the number of rows, and the second row's text and date. Each row is reached
 * through the shared row helpers once the started screen has been launched from its Intent.
 */
package com.obvovan.ygs_lys;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AnnouncementsTest extends Screens {

    @Test
    public void homeTileListsAnnouncementsOnTheirOwnColours() throws Exception {
        MainActivity home = openedAt("anamenu", MainActivity.class);
        home.findViewById(R.id.frm_duyurular).performClick();
        duyurular list = next(home, duyurular.class);
        assertEquals(list.getString(R.string.title_duyurular), list.getTitle().toString());
        assertEquals(3, rows(list));
        View second = row(list, 1);
        assertEquals("Sözlük bölümüne yeni kelimeler eklendi.", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("12.02.2025", ((TextView) second.findViewById(R.id.subcat_count)).getText().toString());
        // The first and second rows are checked against different background colours, so a single
        // shared row style would fail here.
        assertEquals(Color.parseColor("#C8E6C9"), ((ColorDrawable) second.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(Color.parseColor("#FFE0B2"), ((ColorDrawable) row(list, 0).findViewById(R.id.container).getBackground()).getColor());
    }
}
