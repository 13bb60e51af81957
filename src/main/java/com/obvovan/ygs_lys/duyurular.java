/*
 * Shows a list of announcements loaded from a web endpoint, inside a sliding side menu that links
 * to the app's other screens. onCreate tints the action bar icon and calls navigationinit to build
 * the menu. It then queues one GET request whose JSON reply is parsed into listdata and bound to
 * the ListView through duyuruadapter. navigationinit also hides some menu rows based on a config
 * record with aid 1 read from the local database. The home button opens and closes the menu, back
 * and the exit row ask before leaving, and onDestroy stops the request queue.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvovan.ygs_lys.adapters.duyuruadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.models.duyuru;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class duyurular extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    /**
     * Set once in onCreate and used only for the single announcements request.
     */
    String url;
    ListView listView;

    /**
     * Created only after every entry in the reply has been parsed, so the list either shows the
     * full reply or no rows at all.
     */
    duyuruadapter listadapter;
    /**
     * Filled in the same order as the entries in the reply's array and never cleared, since only
     * one request is made per instance.
     */
    ArrayList<duyuru> listdata;
    /**
     * Assigned in navigationinit. onOptionsItemSelected reads it without a null check, so it must
     * be built before the home button can be tapped.
     */
    SlidingRootNav slidingRootNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duyurular);

        // The nav_hamburger resource must be a bitmap image; any other kind of drawable fails this
        // cast with a ClassCastException.
        Bitmap hamburgerImage= ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        // Scaled to a fixed 100 by 100 pixels whatever the screen density, with filtering on to
        // smooth the resize.
        Drawable drawable=new BitmapDrawable(getResources(),Bitmap.createScaledBitmap(hamburgerImage, 100, 100, true));
        // SRC_ATOP paints white only where the icon already has pixels and keeps their alpha, so
        // the shape stays and only the colour changes.
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // The theme must supply an action bar, or getSupportActionBar returns null here. Enabling
        // home-as-up makes the icon tappable, and its taps reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        setTitle(getString(R.string.title_duyurular));

        // This must run before the request is queued. It injects the sliding menu around the
        // content view, and onOptionsItemSelected dereferences slidingRootNav.
        navigationinit();

        List<appayarlog> log= appayarlog.find(appayarlog.class,"aid = ?","1");
        if(log.size()>0){
            appayarlog currentlog=log.get(0);
        }

        // R.id.liste is looked up after the menu has been injected, so the list must still be
        // inside the wrapped content view.
        listView = (ListView) findViewById(R.id.liste);
        url="https://www.quizapp.example/mobileapps/yks/api/index.php?get=duyurular";
        listdata = new ArrayList<>();

        // Each instance of the screen gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        // The top-level response must be a JSON object that holds a "duyurular" array.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET
                , url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any parse failure, such as a missing "duyurular" array or a missing
                        // field in one entry, ends in the catch, which warns as the error
                        // listener below does. The adapter is then never set.
                        try {
                            JSONArray duyurularJson = response.getJSONArray("duyurular");

                            // An empty array gives zero rows and an empty adapter. The list is
                            // then blank and no warning is shown.
                            for (int i = 0; i < duyurularJson.length(); i++) {
                                JSONObject duyuruJsonNesne = duyurularJson.getJSONObject(i);
                                duyuru duyuruObjesi = new duyuru();

                                // getString turns non-string JSON values such as numbers into text
                                // and throws if the key is missing. Each value is encoded to UTF-8
                                // bytes and decoded back with the same charset, so well-formed
                                // text comes out unchanged.
                                duyuruObjesi.setDuyuru(new String(duyuruJsonNesne.getString("duyuru").getBytes("UTF-8"), "UTF-8"));
                                duyuruObjesi.setId(new String(duyuruJsonNesne.getString("id").getBytes("UTF-8"), "UTF-8"));
                                duyuruObjesi.setRenk(new String(duyuruJsonNesne.getString("renk").getBytes("UTF-8"), "UTF-8"));
                                duyuruObjesi.setTarih(new String(duyuruJsonNesne.getString("tarih").getBytes("UTF-8"), "UTF-8"));
                                listdata.add(duyuruObjesi);
                            }

                            // Uses the application context and inflates each row from
                            // R.layout.duyuru_item.
                            listadapter = new duyuruadapter(getApplicationContext(), R.layout.duyuru_item, listdata);
                            listView.setAdapter(listadapter);

                        } catch (Exception es) {
                            // Catching Exception also covers the UnsupportedEncodingException that
                            // getBytes declares, so a single handler serves all parse paths.
                            Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this on network failure, timeout, an error HTTP status, or
                        // a body that cannot be parsed as a JSON object. In each case the list is
                        // left empty.
                        Toasty.warning(getApplicationContext(), getString(R.string.baglantihata),Toast.LENGTH_LONG).show();

                    }
                }
        );

        // The request runs off the main thread, and Volley delivers both listeners back on the
        // main thread, so they can touch views directly.
        requestQueue.add(jsonObjectRequest);


    }

    /**
     * Builds a three-button exit dialog: yes leaves the app, no just closes the dialog (its
     * listener is null), and the neutral button opens the store page. onBackPressed uses it, and
     * the exit row in navigationinit builds the same dialog again.
     */
    void backtomain() {

        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))

                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen is finished first, then the home screen is launched with
                        // NEW_TASK so it comes to the front. The toast uses the application
                        // context so it can still show after this activity is gone.
                        finish();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }

                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)

                .setNeutralButton(getString(R.string.alert_exit_button_rateus),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The market scheme is handled by an installed store app. When
                                // none is present, ActivityNotFoundException sends the user to the
                                // web listing for the same package instead.
                                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                                // NO_HISTORY keeps the store page out of the history. NEW_DOCUMENT
                                // with MULTIPLE_TASK opens it as a separate task rather than on
                                // top of this screen.
                                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(rateAppIntent);

                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                                }

                            }

                        })

                .show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here, and the method returns true to consume the event.
        // Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Toggles the menu: a tap closes it when it is open and opens it when it is
                // closed.
                if (slidingRootNav.isMenuOpened()) {
                    slidingRootNav.closeMenu();
                } else {
                    slidingRootNav.openMenu();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        backtomain();

    }

    /**
     * inject wraps the layout already set by setContentView together with menu_left_drawer, so
     * this must run after setContentView. The menu starts closed, and the content ignores taps
     * while the menu is open.
     */
    void navigationinit() {
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();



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


        // These rows live in the injected menu layout, so the lookups only succeed after inject
        // has run.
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


        // Views paired with six of the rows; the config pass below hides each together with its
        // row.
        final View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        final View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        final View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        final View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        final View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        final View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        //ÇÖZÜLEN TESTLER
        TextView txt_cozulen = (TextView) findViewById(R.id.txt_cozulen);

        // A row for solved tests that is always shown, because the config pass never touches it.
        LinearLayout main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);


        // Each navigation row starts its target screen and then finishes this one, so this screen
        // is not left underneath the target.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cozulen = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(cozulen);
                finish();
            }
        });


        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent testList = new Intent(getApplicationContext(), testsinif.class);
                startActivity(testList);
                finish();
            }
        });

        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent konuList = new Intent(getApplicationContext(), konusinif.class);
                startActivity(konuList);
                finish();
            }
        });

        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent haberList = new Intent(getApplicationContext(), haberler.class);
                startActivity(haberList);
                finish();
            }
        });


        // Opens a fresh instance of this same screen, which builds the menu again and repeats the
        // request.
        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent duyuruList = new Intent(getApplicationContext(), duyurular.class);
                startActivity(duyuruList);
                finish();
            }
        });

        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent puanhesaplama = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(puanhesaplama);
                finish();
            }
        });

        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sozluk = new Intent(getApplicationContext(), sozluk.class);
                startActivity(sozluk);
                finish();
            }
        });

        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent favorisorular = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(favorisorular);
                finish();

            }
        });

        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iletisimsayfasi = new Intent(getApplicationContext(), iletisim.class);
                startActivity(iletisimsayfasi);
                finish();
            }
        });

        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hakkimizda = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(hakkimizda);
                finish();
            }
        });

        // Uses the same store-app-then-web fallback and the same flags as the exit dialog's
        // neutral button.
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateAppIntent);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                }
            }
        });

        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The shared text is main_share_text followed directly by the store web address
                // for this package, with no separator added.
                String urlToShare = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = getString(R.string.main_share_text) + urlToShare;

                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paylaş");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the receiving app, and "Paylaş" is used both as
                // the chooser title and as the subject.
                startActivity(Intent.createChooser(sharingIntent, "Paylaş"));


            }
        });

        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oneriler = new Intent(getApplicationContext(), oneriler.class);
                startActivity(oneriler);
                finish();
            }
        });


        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ayarlar = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(ayarlar);
                finish();
            }
        });

        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // duyurular.this is needed here because inside this listener plain this means the
                // listener, and the dialog needs the activity as its context. The dialog's buttons
                // match the ones in backtomain.
                new AlertDialog.Builder(duyurular.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))

                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startMain);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)

                        .setNeutralButton(getString(R.string.alert_exit_button_rateus),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                                        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        try {
                                            startActivity(rateAppIntent);

                                        } catch (ActivityNotFoundException e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                                        }

                                    }

                                })

                        .show();

            }
        });


        // The config record is read fresh every time the menu is built. With no record at aid 1,
        // every row stays visible.
        List<appayarlog> storedConfigs = appayarlog.find(appayarlog.class, "aid = ?", "1");

        if (storedConfigs.size() > 0) {
            appayarlog lastConfig = storedConfigs.get(0);
            // The stored text must be a JSON object holding a "config" array. Each element must be
            // an object with string keys testler, konular, haberler, duyurular, sozluk and
            // puanhesaplama.
            String configJson = lastConfig.getconfig();

                    JSONObject allconfig = null;
            // A parse failure or a missing key ends the whole pass silently. Rows already hidden
            // stay hidden, and the flags after the failing key are not applied.
            try {
                allconfig = new JSONObject(configJson);

                JSONArray dizi = allconfig.getJSONArray("config");


                // Every element is applied in turn, so a row hidden by an earlier element stays
                // hidden even if a later element does not mark it.
                for (int i = 0; i < dizi.length(); i++) {
                    JSONObject e = dizi.getJSONObject(i);
                    String testler_cfg = e.getString("testler");
                    testler_cfg = new String(testler_cfg.getBytes("UTF-8"), "UTF-8");

                    String konular_cfg = e.getString("konular");
                    konular_cfg = new String(konular_cfg.getBytes("UTF-8"), "UTF-8");

                    String haberler_cfg = e.getString("haberler");
                    haberler_cfg = new String(haberler_cfg.getBytes("UTF-8"), "UTF-8");

                    String duyurular_cfg = e.getString("duyurular");
                    duyurular_cfg = new String(duyurular_cfg.getBytes("UTF-8"), "UTF-8");

                    String sozluk_cfg = e.getString("sozluk");
                    sozluk_cfg = new String(sozluk_cfg.getBytes("UTF-8"), "UTF-8");

                    String puanhesaplama_cfg = e.getString("puanhesaplama");
                    puanhesaplama_cfg = new String(puanhesaplama_cfg.getBytes("UTF-8"), "UTF-8");

                    // The value only needs to contain "pasif" somewhere. For example, "pasif"
                    // hides the row, "aktif" leaves it alone, and an empty string is skipped by
                    // the length check.
                    if (testler_cfg.length() > 0) {
                        if (testler_cfg.contains("pasif")) {
                            v_nav_main_testler.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would still leave the row's space, so zero-by-zero
                            // LayoutParams also collapse it. These params assume the parent is a
                            // LinearLayout and discard any margins or weight the row had.
                            v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_testler.setVisibility(View.INVISIBLE);
                            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (konular_cfg.length() > 0) {
                        if (konular_cfg.contains("pasif")) {
                            v_nav_main_konu.setVisibility(View.INVISIBLE);
                            v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_konu.setVisibility(View.INVISIBLE);
                            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (haberler_cfg.length() > 0) {
                        if (haberler_cfg.contains("pasif")) {
                            v_nav_main_haberler.setVisibility(View.INVISIBLE);
                            v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_haberler.setVisibility(View.INVISIBLE);
                            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }


                    // This flag can also hide the row for this very screen; the screen itself
                    // still opens normally.
                    if (duyurular_cfg.length() > 0) {
                        if (duyurular_cfg.contains("pasif")) {
                            v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                            v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_duyurular.setVisibility(View.INVISIBLE);
                            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }


                    if (sozluk_cfg.length() > 0) {
                        if (sozluk_cfg.contains("pasif")) {
                            v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                            v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_sozluk.setVisibility(View.INVISIBLE);
                            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }


                    if (puanhesaplama_cfg.length() > 0) {
                        if (puanhesaplama_cfg.contains("pasif")) {
                            v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }


            } catch (Exception ex) {

            }
        }

    }

    @Override
    protected void onDestroy() {
        // requestQueue is null if onCreate stopped before creating it, so it is checked first.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The superclass is called after the queue is stopped, so the stop happens while the
        // activity is still intact.
        super.onDestroy();
    }
}
