/*
 * Static helpers whose only state is the screen passed in. kur injects the drawer and finds its
 * rows through that screen's findViewById right after inject. It wires twelve rows to menugit, the
 * rate row to puanla, the share row to a chooser and the exit row to cikisyap. It then hides rows
 * through menugizle as the stored config asks, and returns the SlidingRootNav that a screen's home
 * button opens and closes.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The side menu, the exit dialog and the store page shared by the screens written after the
 * others (haberler, konudetay, puanhesaplamaekrani); the older screens each carry their own copy.
 */
class yanmenu {

    /**
     * Asks before leaving the app: Yes finishes the screen and shows the home screen, No only
     * dismisses, and the neutral button opens the store page.
     */
    static void cikisyap(final AppCompatActivity ekran) {
        new AlertDialog.Builder(ekran)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(ekran.getString(R.string.alert_exit_title))
                .setMessage(ekran.getString(R.string.alert_exit_message))
                .setPositiveButton(ekran.getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this screen is finished; the home intent then moves the user out of
                        // the app rather than closing its other screens.
                        ekran.finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        // Home belongs to another task, so the intent asks for a new task instead
                        // of stacking home on this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ekran.startActivity(intent);
                        Toasty.success(ekran.getApplicationContext(), ekran.getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(ekran.getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(ekran.getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on the button press, and the screen stays open under
                        // the store page.
                        puanla(ekran);
                    }
                })
                .show();
    }

    /**
     * Opens the store page through the market: scheme, or as a web page when no app handles it.
     */
    static void puanla(AppCompatActivity ekran) {
        // Built from the installed package name, so the link follows whatever id the app runs
        // under.
        Uri uri = Uri.parse("market://details?id=" + ekran.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store screen once the user leaves it, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task, so it is not stacked on this app's screens.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            ekran.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no app takes market: links; the same package id is
            // then opened as a web page, without the extra flags.
            ekran.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ekran.getApplicationContext().getPackageName())));
        }
    }

    /**
     * Injects the side menu, points each row at its screen (starting it and finishing the screen),
     * and hides the rows the stored config marks "pasif".
     */
    static SlidingRootNav kur(final AppCompatActivity ekran) {
        // The drawer starts closed, and while it is open, taps on the content are not passed
        // through.
        SlidingRootNav nav = new SlidingRootNavBuilder(ekran)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        LinearLayout nav_main_testler = (LinearLayout) ekran.findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = (LinearLayout) ekran.findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = (LinearLayout) ekran.findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = (LinearLayout) ekran.findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = (LinearLayout) ekran.findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = (LinearLayout) ekran.findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_bizidegerlendir = (LinearLayout) ekran.findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = (LinearLayout) ekran.findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_cikisyap = (LinearLayout) ekran.findViewById(R.id.nav_main_cikisyap);

        // Rows looked up inline are only wired here; locals are kept for the rows used again
        // below, either for their own listener or for menugizle.
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.main_cozulentestler), cozulentestler.class);
        menugit(ekran, nav_main_testler, testsinif.class);
        menugit(ekran, nav_main_konu, konusinif.class);
        menugit(ekran, nav_main_haberler, haberler.class);
        menugit(ekran, nav_main_duyurular, duyurular.class);
        menugit(ekran, nav_main_puanhesaplama, puanhesaplama.class);
        menugit(ekran, nav_main_sozluk, sozluk.class);
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.nav_main_favorisorular), favorisorular.class);
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.nav_main_iletisim), iletisim.class);
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.nav_main_hakkimizda), hakkimizda.class);
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.nav_main_onerilenapp), oneriler.class);
        menugit(ekran, (LinearLayout) ekran.findViewById(R.id.nav_main_ayarlar), ayarlar.class);

        // Rating opens the store and, unlike the rows above, leaves this screen open.
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                puanla(ekran);
            }
        });
        // Sharing does not finish this screen.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is appended straight after main_share_text, with no separator
                // added here.
                String urls = "http://play.google.com/store/apps/details?id=" + ekran.getApplicationContext().getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                share.putExtra(Intent.EXTRA_TEXT, ekran.getString(R.string.main_share_text) + urls);
                ekran.startActivity(Intent.createChooser(share, "Paylaş"));
            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cikisyap(ekran);
            }
        });

        // Hide the menu entries that the stored config marks as "pasif"; with no settings row or
        // an unreadable config every entry stays visible.
        List<appayarlog> alist = appayarlog.find(appayarlog.class, "aid = ?", "1");
        // Only the first row with aid "1" is read.
        if (alist.size() > 0) {
            try {
                // The stored text is parsed as an object holding a "config" array of objects.
                JSONArray dizi = new JSONObject(alist.get(0).getconfig()).getJSONArray("config");
                // Every element is applied in turn; menugizle only ever hides, so a later element
                // can hide more rows but never show one again.
                for (int i = 0; i < dizi.length(); i++) {
                    JSONObject e = dizi.getJSONObject(i);
                    // A missing key throws at once: with no "haberler" key, testler and konular
                    // are already hidden or kept, while duyurular, sozluk and puanhesaplama are
                    // never checked.
                    menugizle(e.getString("testler"), ekran.findViewById(R.id.v_nav_main_testler), nav_main_testler);
                    menugizle(e.getString("konular"), ekran.findViewById(R.id.v_nav_main_konu), nav_main_konu);
                    menugizle(e.getString("haberler"), ekran.findViewById(R.id.v_nav_main_haberler), nav_main_haberler);
                    menugizle(e.getString("duyurular"), ekran.findViewById(R.id.v_nav_main_duyurular), nav_main_duyurular);
                    menugizle(e.getString("sozluk"), ekran.findViewById(R.id.v_nav_main_sozluk), nav_main_sozluk);
                    menugizle(e.getString("puanhesaplama"), ekran.findViewById(R.id.v_nav_main_puanhesaplama), nav_main_puanhesaplama);
                }
            } catch (Exception ex) {

            }
        }
        return nav;
    }

    /**
     * A menu row that starts hedef and finishes the screen it is on.
     */
    static void menugit(final AppCompatActivity ekran, LinearLayout satir, final Class<?> hedef) {
        satir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context only names the target class; the start itself goes
                // through the screen, so the new screen joins the same task.
                Intent i = new Intent(ekran.getApplicationContext(), hedef);
                ekran.startActivity(i);
                // Finishing after the start takes this screen off the back stack, so Back does not
                // return here; a screen's own row starts a fresh copy of it.
                ekran.finish();
            }
        });
    }

    /**
     * A value containing "pasif" hides the row and its divider; the 0x0 LinearLayout params
     * collapse them so no gap remains.
     */
    static void menugizle(String deger, View cizgi, View satir) {
        // The match is case-sensitive and by substring: "pasif" and "pasif2" hide, while "Pasif"
        // and "aktif" do not; an empty value never hides.
        if (deger.length() > 0 && deger.contains("pasif")) {
            // INVISIBLE alone would keep the divider's space, hence the zero-size params as well.
            cizgi.setVisibility(View.INVISIBLE);
            cizgi.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            satir.setVisibility(View.INVISIBLE);
            satir.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }}
