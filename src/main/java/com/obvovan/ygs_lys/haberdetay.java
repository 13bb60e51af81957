/*
 * Shows one news article, named by the "id" and "baslik" extras of the launching intent, by
 * loading a server page for that id into a WebView and using the title as the screen title. Links
 * tapped inside the page are passed to other apps rather than followed. The back key and the up
 * arrow both go through backtomain, which reopens the news list and closes this screen. The
 * WebView's pause, resume and destroy are tied to the activity lifecycle. navigationinit builds a
 * sliding side menu that leads to the app's other screens, and hides some entries when a stored
 * settings record marks them "pasif".
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class haberdetay extends AppCompatActivity {
    /**
     * Created in onCreate only when both extras are present; onPause, onResume and onDestroy all
     * use this field.
     */
    WebView webView;
    SlidingRootNav slidingRootNav;
    /**
     * Article id taken from the "id" extra and appended as-is to the page URL.
     */
    String iddeger;
    /**
     * Article title from the "baslik" extra; it replaces the generic news title set a few lines
     * earlier in onCreate.
     */
    String baslik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before navigationinit, because the menu builder wraps the current
        // content view, and the menu views are looked up only after that.
        setContentView(R.layout.activity_puanhesaplamaekrani);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Generic title, shown until an article title is set.
        this.setTitle(this.getString(R.string.title_haberler));
        navigationinit();

        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", new String[]{"1"});
        if (appayarlar.size() > 0) {
            appayarlog p = appayarlar.get(0);

        }


        Intent intent = getIntent();
        // Both extras are required. If either is missing there is nothing to load, so the screen
        // goes straight back to the news list.
        if (intent.hasExtra("id") && intent.hasExtra("baslik")) {
            iddeger = getIntent().getExtras().getString("id");
            baslik = getIntent().getExtras().getString("baslik");
            this.setTitle(baslik);

            webView = (WebView) findViewById(R.id.webview);
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            // JavaScript, DOM storage and database support are turned on so the article page's
            // scripts can run and keep client-side data. App cache is turned off.
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setAppCacheEnabled(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Only the URL override does any work. The page-finished and error callbacks are
            // empty, so a failed load leaves whatever the WebView itself shows.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {


                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links inside the article are opened by an external app; with none for the
                    // link, a toast says so and the article stays
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                    }

                    // Returning true tells the WebView not to load the link itself, whether or not
                    // an app was found for it.
                    return true;
                }
            });
            // The id is appended without encoding. For example, id "42" produces a URL ending in
            // "&id=42".
            webView.loadUrl("https://www.news-api.example/mobileapps/yks/api/index.php?get=okuhaber&id=" + iddeger);

        } else {
            backtomain();
        }


    }


    /**
     * Shared exit path for up, back and missing extras. It always starts the news list screen and
     * then finishes this one, so leaving never returns to whatever was below this screen on the
     * stack.
     */
    void backtomain() {
        Intent i = new Intent(haberdetay.this, haberler.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled in onCreate. Any other item falls through to
        // the default handling.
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

        // The default back handling is replaced so that back always reopens the news list.
        backtomain();
    }


    @Override
    public void onPause() {
        // The WebView is paused before super.onPause. pauseTimers halts JavaScript timers for
        // every WebView in the process, so onResume has to call resumeTimers to restart them.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The reverse of onPause: super runs first, then the timers and the view are resumed.
        super.onResume();
        webView.resumeTimers();
        webView.onResume();

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never created the WebView. Clearing the
        // field afterwards drops the reference to the destroyed view.
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        super.onDestroy();
    }

    /**
     * Builds the side menu and wires each entry. Most entries start their screen and finish this
     * one, so only one menu screen stays on the stack. Share opens a chooser and rate opens the
     * store, and neither of them finishes this screen. The method ends by hiding entries according
     * to the stored config.
     */
    void navigationinit() {

        // The menu starts closed. While it is open, the content behind it does not take clicks.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();
        // These label lookups stay in place alongside the entry lookups below.
        TextView txt_test = (TextView) findViewById(R.id.txt_test);
        TextView txt_konu = (TextView) findViewById(R.id.txt_konu);
        TextView txt_haber = (TextView) findViewById(R.id.txt_haber);
        TextView txt_duyuru = (TextView) findViewById(R.id.txt_duyuru);
        TextView txt_puanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView txt_sozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView txt_favori = (TextView) findViewById(R.id.txt_favori);
        TextView txt_iletisim = (TextView) findViewById(R.id.txt_iletisim);
        TextView txt_hakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView txt_puanla = (TextView) findViewById(R.id.txt_puanla);
        TextView txt_paylas = (TextView) findViewById(R.id.txt_paylas);
        TextView txt_digerapp = (TextView) findViewById(R.id.txt_digerapp);
        TextView txt_ayar = (TextView) findViewById(R.id.txt_ayar);
        TextView txt_cikisyap = (TextView) findViewById(R.id.txt_cikisyap);

        LinearLayout nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_favorisorular = (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_main_iletisim = (LinearLayout) findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_main_hakkimizda = (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_main_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_onerilenapp = (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_main_ayarlar = (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_main_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);
        // Each v_ view is paired with the nav_main_ entry of the same name. When the config hides
        // an entry, its paired view is hidden too.
        View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen =  (TextView) findViewById(R.id.txt_cozulen);

        LinearLayout main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);


        // Each navigation entry follows the same pattern: build an explicit intent for the target
        // screen, start it, then finish this screen.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), testsinif.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), konusinif.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), haberler.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), duyurular.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), sozluk.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), iletisim.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The market: scheme is tried first. If no installed app handles it, an
                // ActivityNotFoundException is thrown and the web store page for the same package
                // is opened instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page from staying in the back stack. NEW_DOCUMENT
                // together with MULTIPLE_TASK opens it as a separate task, not on top of this one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The store link is built from the running package name, so it always points at
                // whatever app this code is running inside.
                String urls = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                // The localized share text has the store link appended directly, with no separator
                // added here.
                String paylasmetni = getString(R.string.main_share_text) + urls;

                // Add data to the intent, the receiving app will decide
                // what to do with it.
                share.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                share.putExtra(Intent.EXTRA_TEXT, paylasmetni);

                // The chooser lets the user pick the receiving app. This screen is not finished,
                // so it remains when the share completes.
                startActivity(Intent.createChooser(share, "Paylaş"));
            }
        });
        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), oneriler.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(i);
                finish();

            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Asks before leaving. Yes finishes this screen and goes to the launcher. No has a
                // null listener, so it only closes the dialog. The neutral button opens the store
                // the same way the rate entry does.
                new AlertDialog.Builder(haberdetay.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                                // Starting the launcher's home intent puts the app in the
                                // background. NEW_TASK is needed to launch the home screen outside
                                // this app's task.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // Application context is used because this activity has just been
                                // finished.
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }

                            }
                        }).show();
            }
        });

        // Hide the menu entries that the stored config marks as "pasif"
        List<appayarlog> alist = appayarlog.find(appayarlog.class, "aid = ?", new String[]{"1"});
        // Only the record with aid "1" is read. With no such record, every menu entry stays
        // visible.
        if (alist.size() > 0) {
            appayarlog p = alist.get(0);
            String config = p.getconfig();

            try {

                // The stored config is expected to be a JSON object whose "config" key holds an
                // array of objects. Each object should carry all six string keys read below.
                JSONObject configJson = new JSONObject(config);
                JSONArray configArray = configJson.getJSONArray("config");
                // Every array element is applied in turn. A later element can hide more entries,
                // but nothing here makes an entry visible again.
                for (int i = 0; i < configArray.length(); i++) {
                    JSONObject jsonObject2 = configArray.getJSONObject(i);
                    // Encoding to UTF-8 bytes and decoding them back as UTF-8 yields the same
                    // text. The check below therefore depends only on the stored value.
                    String testler = new String(jsonObject2.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(jsonObject2.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler = new String(jsonObject2.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(jsonObject2.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(jsonObject2.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    // If any of the six keys is missing in an element, getString throws, and the
                    // loop ends in the catch block. Entries hidden by earlier elements stay
                    // hidden, and the rest stay visible.
                    String puanhesaplama = new String(jsonObject2.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");


                    // Any value containing "pasif" hides the entry. For example, both "pasif" and
                    // "durum:pasif" match, while "" or "aktif" leave the entry shown.
                    if (testler.length() > 0 && testler.contains("pasif")) {
                        v_nav_main_testler.setVisibility(View.INVISIBLE);
                        // INVISIBLE alone would still keep the entry's space. Zero-size layout
                        // params make both the entry and its paired view take up no room in the
                        // menu.
                        v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_testler.setVisibility(View.INVISIBLE);
                        nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    // Same rule as above, applied to the konu entry and its paired view.
                    if (konular.length() > 0 && konular.contains("pasif")) {
                        v_nav_main_konu.setVisibility(View.INVISIBLE);
                        v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_konu.setVisibility(View.INVISIBLE);
                        nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    // Same rule as above, applied to the haberler entry and its paired view.
                    if (haberler.length() > 0 && haberler.contains("pasif")) {
                        v_nav_main_haberler.setVisibility(View.INVISIBLE);
                        v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_haberler.setVisibility(View.INVISIBLE);
                        nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    // Same rule as above, applied to the duyurular entry and its paired view.
                    if (duyurular.length() > 0 && duyurular.contains("pasif")) {
                        v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                        v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_duyurular.setVisibility(View.INVISIBLE);
                        nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    // Same rule as above, applied to the sozluk entry and its paired view.
                    if (sozluk.length() > 0 && sozluk.contains("pasif")) {
                        v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                        v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_sozluk.setVisibility(View.INVISIBLE);
                        nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    // Same rule as above, applied to the puanhesaplama entry and its paired view.
                    // The entries not checked here (cozulentestler, favori, contact, about, rate,
                    // share, suggested apps, settings, exit) cannot be hidden by the config.
                    if (puanhesaplama.length() > 0 && puanhesaplama.contains("pasif")) {
                        v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                        v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                        nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }



                }

            } catch (Exception e) {

            }
        }
    }
}
