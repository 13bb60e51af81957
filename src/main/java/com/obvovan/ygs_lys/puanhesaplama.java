/*
 * Shows a list of entries fetched from a web API and opens a detail screen for the tapped entry,
 * inside a sliding side menu shared with the app's other screens. onCreate builds a white
 * hamburger icon, builds the menu through navigationinit, then queues one Volley GET. The success
 * callback parses the JSON array named by getstr into models, binds them to the ListView through
 * the adapter and then sets the row click handler. listdata is filled by that callback and read by
 * the click handler, so row positions map directly onto it. Both the back key and the menu's exit
 * item show the same three-button exit dialog, and onDestroy stops the request queue.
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
import com.obvovan.ygs_lys.adapters.puanhesaplamaadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class puanhesaplama extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    SlidingRootNav slidingRootNav;

    ListView listView;
    /**
     * getstr is used twice: as the value of the "get" query parameter and as the key of the array
     * read from the response. Changing it changes both the request and the response shape the
     * parser expects.
     */
    String getstr = "puanhesaplama";
    String url;
    String jsondata;
    /**
     * Filled only by the success callback. The click handler indexes it with the row position, so
     * its order must stay the same as the order handed to the adapter.
     */
    ArrayList<com.obvovan.ygs_lys.models.puanhesaplama> listdata;
    puanhesaplamaadapter listadapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_puanhesaplama);

        // The cast requires nav_hamburger to resolve to a BitmapDrawable. A drawable of another
        // type would throw ClassCastException here, before the layout is usable.
        final Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        // Scaled to a fixed 100x100 pixels, with filtering, whatever the screen density.
        Bitmap resized = Bitmap.createScaledBitmap(b, 100, 100, true);
        Drawable d = new BitmapDrawable(getResources(), resized);
        // SRC_ATOP keeps the icon's alpha outline and paints every non-transparent pixel white.
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);

        listView = findViewById(R.id.liste);

        setTitle(getString(R.string.title_puanhesaplama));

        // Must run after setContentView and before the user can press the home button, because
        // onOptionsItemSelected dereferences slidingRootNav.
        navigationinit();

        String wid = "1";
        List<appayarlog> appayarlist = appayarlog.find(appayarlog.class, "aid = ?", wid);
        if (appayarlist.size() > 0) {
            appayarlog temp = appayarlist.get(0);

        }

        url = "https://www.quizapp.example/mobileapps/yks/api/index.php?get=" + getstr;

        listdata = new ArrayList<>();

        // The queue starts its own worker threads, and Volley delivers listener callbacks on the
        // main thread. That is why the listeners below can touch listView and show toasts
        // directly.
        requestQueue = Volley.newRequestQueue(this);
        // A GET with a null body. Exactly one of the two listeners runs for this request: the
        // success listener for a parsed JSON object, the error listener otherwise.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Throws if the key is missing or its value is not an array. The catch below
                    // then shows the same warning as a network failure.
                    JSONArray jsonArray = response.getJSONArray(getstr);

                    // An empty array leaves listdata empty, and the adapter is still set, so the
                    // list simply shows no rows.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject s = jsonArray.getJSONObject(i);
                        com.obvovan.ygs_lys.models.puanhesaplama model = new com.obvovan.ygs_lys.models.puanhesaplama();

                        // Each field must be present in every array element; a missing "baslik",
                        // "gorsel" or "kod" makes getString throw, and the catch below then drops
                        // the whole list with a warning, so no adapter is set.
                        model.setBaslik(new String(s.getString("baslik").getBytes("UTF-8"), "UTF-8"));
                        model.setGorsel(new String(s.getString("gorsel").getBytes("UTF-8"), "UTF-8"));
                        // The "kod" value is stored as the model's id and later sent to the detail
                        // screen as the "id" extra.
                        model.setId(new String(s.getString("kod").getBytes("UTF-8"), "UTF-8"));

                        // listdata starts empty and this request is issued once per onCreate, so
                        // each array element becomes exactly one row.
                        listdata.add(model);
                    }
                    // The adapter gets the application context rather than the activity, along
                    // with the same listdata instance the click handler reads.
                    listadapter = new puanhesaplamaadapter(getApplicationContext(), R.layout.puanhesaplama_item, listdata);
                    listView.setAdapter(listadapter);

                    // Registered only after a successful parse. On failure there are no rows, so
                    // no handler is needed.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // For example, tapping row 2 sends listdata.get(2)'s kod as "id" and
                            // its baslik as "baslik". finish() then closes this list, so the user
                            // cannot come back to it with the back key.
                            Intent intent = new Intent(puanhesaplama.this, puanhesaplamaekrani.class);
                            intent.putExtra("id", listdata.get(i).getId());
                            intent.putExtra("baslik", listdata.get(i).getBaslik());
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    // Any exception while parsing, including a missing key in any element, ends
                    // here. The list stays unset and the user sees the same connection warning as
                    // for a network error.
                    Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, timeout or HTTP errors land here. No adapter is set, so the list stays
                // empty.
                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
            }
        });
        // The request runs asynchronously, so onCreate returns before any rows exist.
        requestQueue.add(request);
    }

    /**
     * Builds the exit dialog. Yes finishes this screen and brings up the launcher, No only
     * dismisses, and the neutral button opens the app's store page. The menu's exit item builds
     * the same dialog inline.
     */
    void backtomain() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // A MAIN/HOME intent with NEW_TASK sends the user to the launcher.
                        // Together with finish() this leaves the app in the background.
                        Intent intent = new Intent( Intent.ACTION_MAIN);
                        intent.addCategory( Intent.CATEGORY_HOME);
                        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the store app's market: scheme first. The three flags open the
                        // store in its own task and keep it off this app's back stack.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Reached only when no app handles the market: URI. It opens the same
                            // page over HTTP instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                })
                .show();
    }

    /**
     * The home button toggles the side menu instead of navigating up, so slidingRootNav must
     * already be set by navigationinit.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home button is handled here. Every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (slidingRootNav.isMenuOpened())
                    slidingRootNav.closeMenu();
                else
                    slidingRootNav.openMenu();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void navigationinit() {
        // The menu starts closed, and the main content ignores taps while the menu is open.
        // inject() wraps the activity's content with menu_left_drawer, which is why the menu views
        // below can be found with findViewById only after this call.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        final TextView txttest = findViewById(R.id.txt_test);
        final TextView txtkonu = findViewById(R.id.txt_konu);
        final TextView txthaber = findViewById(R.id.txt_haber);
        final TextView txtduyuru = findViewById(R.id.txt_duyuru);
        final TextView txtpuanhesaplama = findViewById(R.id.txt_puanhesaplama);
        final TextView txtsozluk = findViewById(R.id.txt_sozluk);
        final TextView txtfavori = findViewById(R.id.txt_favori);
        final TextView txtiletisim = findViewById(R.id.txt_iletisim);
        final TextView txthakkimizda = findViewById(R.id.txt_hakkimizda);
        final TextView txtbizidegerlendir = findViewById(R.id.txt_puanla);
        final TextView txtpaylas = findViewById(R.id.txt_paylas);
        final TextView txtdigerapp = findViewById(R.id.txt_digerapp);
        final TextView txtayar = findViewById(R.id.txt_ayar);
        final TextView txtcikis = findViewById(R.id.txt_cikisyap);

        final LinearLayout navtest = findViewById(R.id.nav_main_testler);
        final LinearLayout navkonu = findViewById(R.id.nav_main_konu);
        final LinearLayout navhaber = findViewById(R.id.nav_main_haberler);
        final LinearLayout navduyuru = findViewById(R.id.nav_main_duyurular);
        final LinearLayout navpuanhesaplama = findViewById(R.id.nav_main_puanhesaplama);
        final LinearLayout navsozluk = findViewById(R.id.nav_main_sozluk);
        final LinearLayout navfavori = findViewById(R.id.nav_main_favorisorular);
        final LinearLayout naviletisim = findViewById(R.id.nav_main_iletisim);
        final LinearLayout navhakkimizda = findViewById(R.id.nav_main_hakkimizda);
        final LinearLayout navbizidegerlendir = findViewById(R.id.nav_main_bizidegerlendir);
        final LinearLayout navpaylas = findViewById(R.id.nav_main_paylas);
        final LinearLayout navdigerapp = findViewById(R.id.nav_main_onerilenapp);
        final LinearLayout navayar = findViewById(R.id.nav_main_ayarlar);
        final LinearLayout navcikis = findViewById(R.id.nav_main_cikisyap);
        // Each menu entry has a divider view; the config step at the end hides a divider together
        // with its entry.
        final View sozlukline = findViewById(R.id.v_nav_main_sozluk);
        final View puanhesaplamaline = findViewById(R.id.v_nav_main_puanhesaplama);
        final View duyurularline = findViewById(R.id.v_nav_main_duyurular);
        final View haberlerline = findViewById(R.id.v_nav_main_haberler);
        final View konuline = findViewById(R.id.v_nav_main_konu);
        final View testline = findViewById(R.id.v_nav_main_testler);

        final TextView txtcozulentestler = findViewById(R.id.txt_cozulen);
        final LinearLayout navcozulentestler = findViewById(R.id.main_cozulentestler);
        final View linecozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Every screen-opening menu item follows the same pattern: start the target screen, then
        // finish this one so it is not left underneath.
        navcozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(m);
                finish();
            }
        });

        navtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), testsinif.class);
                startActivity(m);
                finish();
            }
        });

        navkonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), konusinif.class);
                startActivity(m);
                finish();
            }
        });

        navhaber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), haberler.class);
                startActivity(m);
                finish();
            }
        });

        navduyuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), duyurular.class);
                startActivity(m);
                finish();
            }
        });

        navpuanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking this same screen from the menu creates a fresh instance and finishes the
                // current one, so the list is fetched again from the API.
                Intent m = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(m);
                finish();
            }
        });

        navsozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), sozluk.class);
                startActivity(m);
                finish();
            }
        });

        navfavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(m);
                finish();
            }
        });

        naviletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), iletisim.class);
                startActivity(m);
                finish();
            }
        });

        navhakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(m);
                finish();
            }
        });

        // Uses the same store-opening logic as the exit dialog's neutral button: the market: URI
        // first, the web page if no app handles it.
        navbizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        navpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is main_share_text followed directly by the web store link. This
                // screen is not finished, so the user returns here after the chooser closes.
                String paylas = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String mesaj = getString(R.string.main_share_text) + paylas;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, mesaj);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });

        navdigerapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), oneriler.class);
                startActivity(m);
                finish();
            }
        });

        navayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(m);
                finish();
            }
        });

        navcikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the same dialog as backtomain. It needs puanhesaplama.this because an
                // AlertDialog requires an activity context, not the View or application context.
                new AlertDialog.Builder(puanhesaplama.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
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
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        })
                        .show();
            }
        });

        // Reads the stored settings row with aid "1". Its config string must be a JSON object
        // holding a "config" array, and each element must have all six keys read below. With no
        // such row, every menu entry stays visible.
        String wid = "1";
        List<appayarlog> appayarlist = appayarlog.find(appayarlog.class, "aid = ?", wid);
        if (appayarlist.size() > 0) {
            appayarlog temp = appayarlist.get(0);

            String myconfig = temp.getconfig();
            // Any failure (non-JSON text, a missing key) is caught silently. All six strings of an
            // element are read before any hiding, so a missing key stops before that element
            // changes anything, while changes from earlier elements remain.
            try {
                JSONObject myjson = new JSONObject(myconfig);
                JSONArray configArray = myjson.getJSONArray("config");
                // Every element is applied in turn. A "pasif" value in any element hides that
                // entry, and nothing here makes an entry visible again.
                for (int i = 0; i < configArray.length(); i++) {
                    JSONObject s = configArray.getJSONObject(i);
                    String testler = new String(s.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(s.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler = new String(s.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(s.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(s.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama = new String(s.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // The check is a substring match, not equality. For example, "pasif" hides the
                    // entry, "aktif" keeps it, and an empty string skips the check and keeps it.
                    if (testler.length() > 0) {
                        if (testler.contains("pasif")) {
                            testline.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would still reserve the entry's space. Zero-size
                            // LinearLayout.LayoutParams collapse it, which requires the parent to
                            // be a LinearLayout and replaces any margins or weights the view had.
                            testline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navtest.setVisibility(View.INVISIBLE);
                            navtest.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (konular.length() > 0) {
                        if (konular.contains("pasif")) {
                            konuline.setVisibility(View.INVISIBLE);
                            konuline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navkonu.setVisibility(View.INVISIBLE);
                            navkonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (haberler.length() > 0) {
                        if (haberler.contains("pasif")) {
                            haberlerline.setVisibility(View.INVISIBLE);
                            haberlerline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navhaber.setVisibility(View.INVISIBLE);
                            navhaber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (duyurular.length() > 0) {
                        if (duyurular.contains("pasif")) {
                            duyurularline.setVisibility(View.INVISIBLE);
                            duyurularline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navduyuru.setVisibility(View.INVISIBLE);
                            navduyuru.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (sozluk.length() > 0) {
                        if (sozluk.contains("pasif")) {
                            sozlukline.setVisibility(View.INVISIBLE);
                            sozlukline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navsozluk.setVisibility(View.INVISIBLE);
                            navsozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    // This can hide the menu entry for this very screen, even though the screen is
                    // already open.
                    if (puanhesaplama.length() > 0) {
                        if (puanhesaplama.contains("pasif")) {
                            puanhesaplamaline.setVisibility(View.INVISIBLE);
                            puanhesaplamaline.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navpuanhesaplama.setVisibility(View.INVISIBLE);
                            navpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }
            } catch (Exception et) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never navigates back from here; it only opens the exit dialog.
        backtomain();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate did not get far enough to create the
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
