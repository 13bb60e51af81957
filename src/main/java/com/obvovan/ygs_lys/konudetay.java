package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.konulog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one topic's text (get=okukonu&id=) in a WebView, with the side menu, and marks the topic
 * read by recording a konulog row once. It is opened by konusinif, konukategori and konuliste
 * with the extras baslik, id, katdonid, katdonadi, listdonid, listdonadi; Up and Back go back to
 * the list it came from: listdonid not "0" to konuliste, else katdonid not "0" to konukategori,
 * else konusinif. Without id or baslik it goes back at once.
 */
public class konudetay extends AppCompatActivity {
    WebView webView;
    SlidingRootNav abc;
    String iddeger;
    String baslik;
    /**
     * "0" unless the opening list passed another value, so a missing extra leads back to
     * konusinif.
     */
    String katdonid = "0", katdonadi = "0", listdonid = "0", listdonadi = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView layout that haberdetay also reuses.
        setContentView(R.layout.activity_puanhesaplamaekrani);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(this.getString(R.string.title_konular));
        navigationinit();

        Intent intent = getIntent();
        if (intent.hasExtra("katdonid")) katdonid = intent.getExtras().getString("katdonid");
        if (intent.hasExtra("katdonadi")) katdonadi = intent.getExtras().getString("katdonadi");
        if (intent.hasExtra("listdonid")) listdonid = intent.getExtras().getString("listdonid");
        if (intent.hasExtra("listdonadi")) listdonadi = intent.getExtras().getString("listdonadi");

        if (intent.hasExtra("id") && intent.hasExtra("baslik")) {
            iddeger = intent.getExtras().getString("id");
            baslik = intent.getExtras().getString("baslik");
            this.setTitle(baslik);

            // The topic counts as read from its first opening; the lists look it up by konuid.
            List<konulog> okunan = konulog.find(konulog.class, "konuid = ?", iddeger);
            if (okunan.size() == 0) {
                new konulog(iddeger).save();
            }

            webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {
                // Links inside the topic are opened by an external app, as in haberdetay.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            });
            webView.loadUrl(Config.geturl + "okukonu&id=" + iddeger);

        } else {
            backtomain();
        }
    }

    /**
     * Starts the list the topic was opened from and finishes this screen, the way
     * testicerik.backtomain does for tests.
     */
    void backtomain() {
        Intent i;
        if (!listdonid.equals("0")) {
            i = new Intent(konudetay.this, konuliste.class);
            i.putExtra("baslik", listdonadi);
            i.putExtra("id", listdonid);
            i.putExtra("katdonid", katdonid);
            i.putExtra("katdonadi", katdonadi);
        } else if (!katdonid.equals("0")) {
            i = new Intent(konudetay.this, konukategori.class);
            i.putExtra("baslik", katdonadi);
            i.putExtra("id", katdonid);
        } else {
            i = new Intent(konudetay.this, konusinif.class);
        }
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                backtomain();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        super.onDestroy();
    }

    /**
     * Asks before leaving the app: Yes finishes this screen and shows the home screen, No only
     * dismisses, and the neutral button opens the store page.
     */
    void cikisyap() {
        new AlertDialog.Builder(konudetay.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        puanla();
                    }
                })
                .show();
    }

    /**
     * Opens the store page through the market: scheme, or as a web page when no app handles it.
     */
    void puanla() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Injects the side menu, points each row at its screen (starting it and finishing this one),
     * and hides the rows the stored config marks "pasif".
     */
    void navigationinit() {
        abc = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        LinearLayout nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);

        menugit((LinearLayout) findViewById(R.id.main_cozulentestler), cozulentestler.class);
        menugit(nav_main_testler, testsinif.class);
        menugit(nav_main_konu, konusinif.class);
        menugit(nav_main_haberler, haberler.class);
        menugit(nav_main_duyurular, duyurular.class);
        menugit(nav_main_puanhesaplama, puanhesaplama.class);
        menugit(nav_main_sozluk, sozluk.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_favorisorular), favorisorular.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_iletisim), iletisim.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_hakkimizda), hakkimizda.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_onerilenapp), oneriler.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_ayarlar), ayarlar.class);

        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                puanla();
            }
        });
        // Sharing does not finish this screen.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urls = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.main_share_text) + urls);
                startActivity(Intent.createChooser(share, "Paylaş"));
            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cikisyap();
            }
        });

        // Hide the menu entries that the stored config marks as "pasif"; with no settings row or
        // an unreadable config every entry stays visible.
        List<appayarlog> alist = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if (alist.size() > 0) {
            try {
                JSONArray dizi = new JSONObject(alist.get(0).getconfig()).getJSONArray("config");
                for (int i = 0; i < dizi.length(); i++) {
                    JSONObject e = dizi.getJSONObject(i);
                    menugizle(e.getString("testler"), findViewById(R.id.v_nav_main_testler), nav_main_testler);
                    menugizle(e.getString("konular"), findViewById(R.id.v_nav_main_konu), nav_main_konu);
                    menugizle(e.getString("haberler"), findViewById(R.id.v_nav_main_haberler), nav_main_haberler);
                    menugizle(e.getString("duyurular"), findViewById(R.id.v_nav_main_duyurular), nav_main_duyurular);
                    menugizle(e.getString("sozluk"), findViewById(R.id.v_nav_main_sozluk), nav_main_sozluk);
                    menugizle(e.getString("puanhesaplama"), findViewById(R.id.v_nav_main_puanhesaplama), nav_main_puanhesaplama);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * A menu row that starts ekran and finishes this screen.
     */
    void menugit(LinearLayout satir, final Class<?> ekran) {
        satir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ekran);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * A value containing "pasif" hides the row and its divider; the 0x0 LinearLayout params
     * collapse them so no gap remains.
     */
    void menugizle(String deger, View cizgi, View satir) {
        if (deger.length() > 0 && deger.contains("pasif")) {
            cizgi.setVisibility(View.INVISIBLE);
            cizgi.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            satir.setVisibility(View.INVISIBLE);
            satir.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }
}
