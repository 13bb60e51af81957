/*
 * Shows one category's entries, which it fetches as JSON from a remote API using the id and title
 * passed in by the previous screen. A "konu" entry whose id already has a row in the local konulog
 * table is labelled as read. onCreate reads the two extras, builds the sliding side menu through
 * navigationinit and queues one Volley GET request. The response callback fills listdata, attaches
 * the adapter and a click handler that opens konudetay or konuliste and closes this screen. Back,
 * the home arrow and missing extras all go to konusinif, and onDestroy stops the request queue.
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
import android.widget.AdapterView;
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
import com.obvovan.ygs_lys.adapters.konusinifadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.konulog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class konukategori extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    /**
     * The list view that receives the adapter only after the response has been parsed, so it stays
     * empty while the request is in flight or if it fails.
     */
    ListView listView;
    /**
     * Rows in server order; the click handler indexes into this list by adapter position, so the
     * adapter must show the rows in the same order and count.
     */
    ArrayList<com.obvovan.ygs_lys.models.konusinif> listdata;
    konusinifadapter listadapter;
    /**
     * Category id from the "id" extra; it is sent in the request and passed on to the next screen
     * as "katdonid".
     */
    String iddeger;
    /**
     * Category title from the "baslik" extra; it becomes the screen title and is passed on as
     * "katdonadi".
     */
    String baslik;
    /**
     * Request address, built once in onCreate from getstr and iddeger.
     */
    String url;
    String getstr = "konukategoriler";
    /**
     * Sliding menu built in navigationinit; kept so the screen holds the injected menu.
     */
    SlidingRootNav slidingRootNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before navigationinit, because the menu builder's inject step works on the
        // content view already set here.
        setContentView(R.layout.activity_konukategori);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only the list view is looked up before the request; the menu views are looked up inside
        // navigationinit after injection.
        listView = (ListView) findViewById(R.id.liste);

        String[] args = {"1"};
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", args);
        if (appayarlar.size() > 0) {
            final appayarlog appayarlog = appayarlar.get(0);
        }

        // Sets up the menu before the extras are checked, so the menu also exists when the screen
        // immediately redirects to konusinif.
        navigationinit();

        Intent mIntent = getIntent();
        // Both extras are required; if either is missing nothing is requested and the screen
        // returns to konusinif.
        if (mIntent.hasExtra("id") && mIntent.hasExtra("baslik")) {
            iddeger = mIntent.getExtras().getString("id");
            baslik = mIntent.getExtras().getString("baslik");
            setTitle(baslik);
            // The id is appended as given; for example, id "12" produces the query
            // get=konukategoriler&id=12.
            url = "https://www.api-host.example/mobileapps/yks/api/index.php?get=" + getstr + "&id=" + iddeger;
            // A new list on each onCreate, so rows are never carried over from an earlier
            // instance.
            listdata = new ArrayList<>();
            // Created only on this path, which is why onDestroy checks it for null.
            requestQueue = Volley.newRequestQueue(konukategori.this);
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try
                    {
                        // The response must hold an array under the same key that was sent as the
                        // get parameter, so changing getstr changes both the request and the
                        // parsing. If any row is malformed, the catch below ends the loop with a
                        // warning, and the list is neither built nor shown.
                        JSONArray jsonArray = response.getJSONArray(getstr);
                        for(int t = 0; t < jsonArray.length(); t++)
                        {
                            // getJSONObject and getString throw on a missing key or wrong type,
                            // which jumps to the catch below.
                            JSONObject jsonObjectarray = jsonArray.getJSONObject(t);
                            com.obvovan.ygs_lys.models.konusinif dt = new com.obvovan.ygs_lys.models.konusinif();

                            // Encoding to UTF-8 and decoding with the same charset returns the
                            // same text; the id is kept as a string for both the database lookup
                            // and the intent extra.
                            String id = new String(jsonObjectarray.getString("id").getBytes("UTF-8"), "UTF-8");
                            String tip = new String(jsonObjectarray.getString("tip").getBytes("UTF-8"), "UTF-8");
                            // A substring test, so any type text that contains "konu" takes this
                            // branch, not only the exact value.
                            if (tip.contains("konu"))
                            {
                                // The lookup is by matching konuid; at least one matching row
                                // marks the entry as read.
                                List<konulog> filterkonular = konulog.find(konulog.class, "konuid = ?", id);
                                if (filterkonular.size() > 0)
                                {
                                    // Read entry: the name plus the list_okundu label, which the
                                    // adapter receives through setSs.
                                    String adi = new String(jsonObjectarray.getString("adi").getBytes("UTF-8"), "UTF-8");
                                    dt.setAdi(adi);
                                    dt.setSs(getString(R.string.list_okundu));
                                }
                                else
                                {
                                    // Unread entry: an empty label, so the adapter gets a string
                                    // and never null.
                                    dt.setSs("");
                                    String adi = new String(jsonObjectarray.getString("adi").getBytes("UTF-8"), "UTF-8");
                                    dt.setAdi(adi);
                                }
                            }
                            else
                            {
                                // Entries of other types never get the read label, even if their
                                // id appears in konulog.
                                String adi = new String(jsonObjectarray.getString("adi").getBytes("UTF-8"), "UTF-8");
                                dt.setAdi(adi);
                                dt.setSs("");
                            }

                            // Id and type are set on every row whatever the branch; the click
                            // handler reads the type back to pick the next screen.
                            dt.setId(id);

                            dt.settip(tip);
                            listdata.add(dt);
                        }
                        // The adapter is created only after the whole array has been parsed, so a
                        // failure on any row leaves the list without an adapter.
                        listadapter = new konusinifadapter(getApplicationContext(), R.layout.sinif_item, listdata);
                        listView.setAdapter(listadapter);

                        // The listener is attached together with the adapter, so taps only become
                        // possible once rows exist.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Uses the same substring test as the parsing, so a row's target
                                // screen always agrees with whether it could show the read label.
                                String tip = listdata.get(position).gettip();
                                if (tip.contains("konu"))
                                {
                                    // konu rows open the detail screen with the row's title and
                                    // id, plus this category's id and title.
                                    Intent intent = new Intent(getApplicationContext(), konudetay.class);
                                    intent.putExtra("baslik", listdata.get(position).getAdi());
                                    intent.putExtra("id", listdata.get(position).getId());
                                    intent.putExtra("katdonid", iddeger);
                                    intent.putExtra("katdonadi", baslik);
                                    // The detail screen also receives a fixed list id "0" and a
                                    // fixed list title, which this screen does not use itself.
                                    intent.putExtra("listdonid", "0");
                                    intent.putExtra("listdonadi", "Sınıflar");
                                    startActivity(intent);
                                    // This screen closes after starting the next one, so pressing
                                    // back there does not return to this instance.
                                    finish();

                                }
                                else {
                                    // Any other row opens a further list screen with the row's
                                    // title and id, and with this category's id and title; the two
                                    // list extras are not sent on this path.
                                    Intent intent = new Intent(getApplicationContext(), konuliste.class);
                                    intent.putExtra("baslik", listdata.get(position).getAdi());
                                    intent.putExtra("id", listdata.get(position).getId());
                                    intent.putExtra("katdonid", iddeger);
                                    intent.putExtra("katdonadi", baslik);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });

                    }
                    catch (Exception ex)
                    {
                        // Catches JSON errors from any row and the checked encoding exception; the
                        // user sees the same connection warning as for a network failure.
                        Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Called for network failures, timeouts and error status codes; no retry is
                    // made, and the list stays empty.
                    Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            });
            // The request runs in the background; the listeners above run later, and only while
            // the queue has not been stopped.
            requestQueue.add(jsonObjectRequest);
        }
        else
        {
            // Without both extras there is nothing to load, so the screen returns to the class
            // list.
            backtomain();
        }
    }

    /**
     * Common exit used by the home arrow, the back key and missing extras. It starts konusinif and
     * finishes this screen rather than relying on the back stack, which earlier screens may
     * already have left by calling finish.
     */
    void backtomain(){
        Intent mIntent = new Intent(this, konusinif.class);
        startActivity(mIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The action bar home arrow, enabled in onCreate, takes the same route as the back
            // key.
            case android.R.id.home:
                backtomain();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces the default back behaviour, so back always leads to konusinif even when the back
     * stack holds something else.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }

    /**
     * Injects the left menu and wires each entry, then hides entries that the stored app config
     * marks as disabled. The lookups come after inject because the menu views are in the window
     * only once the menu layout has been added.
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

        // Separator views that sit next to the menu rows; each is hidden and collapsed together
        // with its row below.
        View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        final TextView txt_cozulen = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout nav_main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_nav_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Each menu entry that opens another screen of the app finishes this one, so navigating
        // through the menu never stacks screens.
        nav_main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), haberler.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market scheme first. Because the no-history, multiple-task
                // and new-document flags are set, the store opens as its own task and is not kept
                // in this task's history.
                String uriString = "market://details?id=" + getApplicationContext().getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                rateIntent.addFlags(flags);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the market scheme, the store's web page for the same
                    // package is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the localized share message followed by the web store link
                // for this package; this screen stays open behind the chooser.
                String link = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sendText = getString(R.string.main_share_text) + link;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);
                // The chooser makes the user pick a target each time; its title and the subject
                // are fixed text.
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });
        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(mIntent);
                finish();
            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog with three choices. Yes leaves to the home screen, No only
                // closes the dialog because its listener is null, and the neutral button opens the
                // store rating page.
                new AlertDialog.Builder(konukategori.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish only marks the screen to be closed, so the lines after it
                                // still run and start the launcher's home screen in a new task.
                                finish();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                // The toast uses the application context so it can still be shown
                                // while this screen is closing.
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same rating flow as the menu entry: the market scheme first,
                                // then the web store page if no app handles it.
                                String uriString = "market://details?id=" + getApplicationContext().getPackageName();
                                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                                flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                                rateIntent.addFlags(flags);
                                try {
                                    startActivity(rateIntent);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }

                        })
                        .show();
            }
        });


        // Reads the stored settings row with aid = 1 again; if it is absent, every menu entry
        // stays visible.
        String[] args = {"1"};
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", args);
        if (appayarlar.size() > 0) {
            appayarlog appayarlog = appayarlar.get(0);
            // The config text must be a JSON object with an array under "config". Each element
            // needs all six string keys read below, and a missing key throws into the empty catch,
            // which stops processing for all later elements.
            String config = appayarlog.getconfig();

            try{
                JSONObject jsonObject = new JSONObject(config);
                JSONArray jsonArray = jsonObject.getJSONArray("config");
                // Every element is applied in turn and hiding is never undone, so a section marked
                // disabled in any element stays hidden.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectarray = jsonArray.getJSONObject(i);
                    String testler = new String(jsonObjectarray.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(jsonObjectarray.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler = new String(jsonObjectarray.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(jsonObjectarray.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(jsonObjectarray.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama = new String(jsonObjectarray.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");
                    // A section is hidden when its value contains "pasif". For example, a value of
                    // "pasif" for "testler" hides the tests row and its separator, while empty or
                    // any other text leaves them as they are.
                    if (testler.length() > 0)
                    {
                        if (testler.contains("pasif"))
                        {
                            v_nav_main_testler.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would keep the row's space in the menu; replacing
                            // the layout params with 0 by 0 collapses it so the remaining entries
                            // close up.
                            v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_testler.setVisibility(View.INVISIBLE);
                            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (konular.length() > 0)
                    {
                        if (konular.contains("pasif"))
                        {
                            v_nav_main_konu.setVisibility(View.INVISIBLE);
                            v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_konu.setVisibility(View.INVISIBLE);
                            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (haberler.length() > 0)
                    {
                        if (haberler.contains("pasif"))
                        {
                            v_nav_main_haberler.setVisibility(View.INVISIBLE);
                            v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_haberler.setVisibility(View.INVISIBLE);
                            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (duyurular.length() > 0)
                    {
                        if (duyurular.contains("pasif"))
                        {
                            v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                            v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_duyurular.setVisibility(View.INVISIBLE);
                            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (sozluk.length() > 0)
                    {
                        if (sozluk.contains("pasif"))
                        {
                            v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                            v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_sozluk.setVisibility(View.INVISIBLE);
                            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (puanhesaplama.length() > 0)
                    {
                        if (puanhesaplama.contains("pasif"))
                        {
                            v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }
            }
            catch(Exception ex)
            {

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The queue exists only when both extras were present, so it can be null here. Stopping it
        // keeps pending responses from reaching listeners that would touch this finished screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
