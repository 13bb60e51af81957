/*
 * Lists recommended apps fetched from a remote API and opens a tapped entry's link in a browser,
 * inside a sliding navigation drawer that links to the app's other screens. onCreate sets the
 * content view, builds the drawer, then starts the request whose listener fills listdata and binds
 * the adapter; the item click listener reads that same list by position. Each drawer row starts
 * another screen and finishes this one, and navigationinit hides the rows that the config JSON
 * stored in settings row aid 1 marks as pasif. Both the back key and the drawer's exit row ask for
 * confirmation before going to the home screen.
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
import com.obvovan.ygs_lys.adapters.oneriadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.models.oneri;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class oneriler extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    /**
     * Created by navigationinit; onOptionsItemSelected uses it, so it stays null until onCreate
     * has called navigationinit.
     */
    SlidingRootNav slidingRootNav;
    /**
     * Filled by the response listener; the adapter and the item click handler share this list, so
     * positions in the view map straight to its indexes.
     */
    ArrayList<oneri> listdata;
    /**
     * Used both as the API query value and as the key of the JSON array in the response, so
     * changing it changes both sides at once.
     */
    String getstr="oneriler";
    String url;
    /**
     * Looked up in onCreate before the request is sent, because the response listener sets its
     * adapter.
     */
    ListView listView;
    oneriadapter listadapter;
    String jsondata;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneriler);
        // The drawer icon is scaled to 100 by 100 pixels and tinted white with SRC_ATOP, which
        // keeps the bitmap's alpha shape and replaces its colours; the cast requires the resource
        // to be a bitmap drawable.
        Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 100, 100, true));//resize your image here
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // Showing the home button is what routes android.R.id.home to onOptionsItemSelected, where
        // it toggles the drawer instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);
        listView = (ListView)findViewById(R.id.liste);
        List<appayarlog> listayar = appayarlog.find(appayarlog.class, "aid = ?", new String[]{"1"});
        if(listayar.size() > 0) {
            appayarlog ayardata = listayar.get(0);
        }
        // Must run after setContentView, since the drawer wraps the view already set and the menu
        // rows are looked up in the injected layout.
        navigationinit();
        setTitle(getString(R.string.title_oneri));
        // The query value is appended to a fixed endpoint, so the server's reply must hold an
        // array under the same name.
        url ="https://www.examapp.example/mobileapps/yks/api/index.php?get="+getstr;
        // Created before the request so it exists when the listener appends to it; a new onCreate
        // always starts from an empty list.
        listdata = new ArrayList<>();

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Throws if the response has no array under the getstr key; the catch
                            // then leaves the list empty and no adapter is set.
                            JSONArray ar = response.getJSONArray(getstr);

                            // Every item must carry baslik, gorsel, id and link; getString throws
                            // on a missing key and the catch skips the adapter step, so one bad
                            // item among three leaves the whole list unshown.
                            for(int a = 0; a < ar.length(); a++){
                                JSONObject o = ar.getJSONObject(a);

                                oneri m = new oneri();
                                // The UTF-8 round trip returns the same text; it only adds a
                                // checked exception that the catch covers.
                                String baslik = new String(o.getString("baslik").getBytes("UTF-8"), "UTF-8");
                                String gorsel = new String(o.getString("gorsel").getBytes("UTF-8"), "UTF-8");
                                String id = new String(o.getString("id").getBytes("UTF-8"), "UTF-8");
                                String link = new String(o.getString("link").getBytes("UTF-8"), "UTF-8");
                                m.setBaslik(baslik);
                                m.setGorsel(gorsel);
                                m.setId(id);
                                m.setLink(link);
                                // Items are appended in the order the server sent them, which is
                                // the order shown.
                                listdata.add(m);
                            }
                            // The adapter is built only after all items are parsed, with the
                            // application context and the oneri_item row layout.
                            listadapter = new oneriadapter(getApplicationContext(), R.layout.oneri_item, listdata);

                            listView.setAdapter(listadapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The position indexes listdata directly, which lines up
                                    // because the adapter was built over this same list.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(listdata.get(position).getLink()));
                                    startActivity(browserIntent);
                                }
                            });
                        }catch (Exception ex){
                            Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows a warning; the list stays empty and no click
                // listener is set.
                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
            }
        });
        // The request is queued last, after both listeners have captured listView and listdata.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Confirms leaving: Yes closes this activity and shows the home screen, No only dismisses
     * because its listener is null, and the neutral button opens the store page for rating.
     */
    void backtomain()
    {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finish runs first, then the HOME intent with NEW_TASK brings up the
                        // launcher, which sends the app to the background rather than back to an
                        // earlier screen.
                        finish();
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }

                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The market scheme targets an installed store app, and the package name
                        // points the link at this app.
                        final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                        // These flags open the store in a separate document task and drop it from
                        // history once the user leaves it, so it does not linger in this app's
                        // back stack.
                        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        try {
                            startActivity(rateAppIntent);

                        } catch (ActivityNotFoundException e) {
                            // When no app handles the market scheme, startActivity throws
                            // ActivityNotFoundException and the same page is opened in a browser
                            // over HTTP instead.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                        }

                    }

                })
                .show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled: it closes the drawer when open and opens it otherwise,
        // returning true to consume the event; every other item goes to the default handling.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                if (slidingRootNav.isMenuOpened()) {
                    slidingRootNav.closeMenu();
                }
                else {
                    slidingRootNav.openMenu();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour; super is not called, so back never finishes this
        // activity directly but always shows the exit dialog.
        backtomain();
    }
    void navigationinit()
    {
        // The drawer starts closed and taps on the content are ignored while it is open; inject
        // wraps the current content view together with the menu layout, which is why the menu
        // views below can be found.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();
        TextView txttestler = (TextView)findViewById(R.id.txt_test);
        TextView txtkonular = (TextView)findViewById(R.id.txt_konu);
        TextView txthaberler = (TextView)findViewById(R.id.txt_haber);
        TextView txtduyurular = (TextView)findViewById(R.id.txt_duyuru);
        TextView txtpuanhesaplama = (TextView)findViewById(R.id.txt_puanhesaplama);
        TextView txtsozluk = (TextView)findViewById(R.id.txt_sozluk);
        TextView txtfavoriler = (TextView)findViewById(R.id.txt_favori);
        TextView txtiletisim = (TextView)findViewById(R.id.txt_iletisim);
        TextView txthakkimizda = (TextView)findViewById(R.id.txt_hakkimizda);
        TextView txtpuanla = (TextView)findViewById(R.id.txt_puanla);
        TextView txtpaylas = (TextView)findViewById(R.id.txt_paylas);
        TextView txtdigerapp = (TextView)findViewById(R.id.txt_digerapp);
        TextView txtayar = (TextView)findViewById(R.id.txt_ayar);
        TextView txtcikisyap = (TextView)findViewById(R.id.txt_cikisyap);
        //---Menu Burada-------------------------------------------------------//
        LinearLayout testlerlayout = (LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout  konulayout= (LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout  haberlerlayout= (LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout  duyurularlayout= (LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout  puanhesaplamalayout= (LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout  sozluklayout= (LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout  favorilerlayout= (LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout   iletisimlayout= (LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout  hakkimizdalayout= (LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout   bizidegerlendirlayout= (LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout   paylaslayout= (LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout  digerapplayout= (LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout   ayarlarlayout= (LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout  cikisyaplayout= (LinearLayout)findViewById(R.id.nav_main_cikisyap);
        View sozluk_bolme = findViewById(R.id.v_nav_main_sozluk);
        View puanhesaplama_bolme = findViewById(R.id.v_nav_main_puanhesaplama);
        View duyurular_bolme = findViewById(R.id.v_nav_main_duyurular);
        View haberler_bolme = findViewById(R.id.v_nav_main_haberler);
        View konu_bolme = findViewById(R.id.v_nav_main_konu);
        View testler_bolme = findViewById(R.id.v_nav_main_testler);
        TextView txtcozulentestler = (TextView)findViewById(R.id.txt_cozulen);
        LinearLayout cozulentestlerlayout = (LinearLayout)findViewById(R.id.main_cozulentestler);
        View cozulen_bolme = findViewById(R.id.v_main_cozulentestler);
        // Each menu row starts its screen and then finishes this one, so the back stack does not
        // build up a chain of screens behind the new one.
        cozulentestlerlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // The application context only names the target component; startActivity itself
                // runs on this activity, so no NEW_TASK flag is needed.
                Intent i = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(i);
                finish();
            }
        });
        //----------OLUSAN LAYOUTLAR-----------------//
        testlerlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), testsinif.class);
                startActivity(i);
                finish();
            }
        });
        konulayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), konusinif.class);
                startActivity(i);
                finish();
            }
        });
        haberlerlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){

                Intent i = new Intent(getApplicationContext(), haberler.class);
                startActivity(i);
                finish();
            }
        });
        duyurularlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), duyurular.class);
                startActivity(i);
                finish();
            }
        });
        puanhesaplamalayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(i);
                finish();
            }
        });
        sozluklayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), sozluk.class);
                startActivity(i);
                finish();
            }
        });
        favorilerlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(i);
                finish();
            }
        });
        iletisimlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), iletisim.class);
                startActivity(i);
                finish();
            }
        });
        hakkimizdalayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(i);
                finish();
            }
        });
        // Same rating logic as the exit dialog's neutral button: the store app first, the web page
        // if no store app is installed.
        bizidegerlendirlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(rateAppIntent);

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                }
            }
        });
        paylaslayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // The shared text is the localized share message followed by the web store address
                // for this package; the chooser makes the user pick the target app each time.
                String appUrl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getString(R.string.main_share_text) + appUrl;
                // The subject and the chooser title are fixed strings rather than resources, so
                // they are not translated.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Paylaş"));
            }
        });
        digerapplayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // This row reopens the same screen: a new instance starts and the current one
                // finishes, so the list is fetched again.
                Intent i = new Intent(getApplicationContext(), oneriler.class);
                startActivity(i);
                finish();
            }
        });
        ayarlarlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(i);
                finish();
            }
        });
        cikisyaplayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Built with oneriler.this because an AlertDialog needs an activity context for
                // its window; its buttons behave the same as in backtomain.
                new AlertDialog.Builder(oneriler.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                try {
                                    startActivity(rateAppIntent);

                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));

                                }

                            }

                        })
                        .show();
            }
        });

        // Hide the menu entries that the stored config marks as "pasif"
        List<appayarlog> listayar = appayarlog.find(appayarlog.class, "aid = ?", new String[]{"1"});
        // Runs only when the settings row exists; otherwise every menu entry stays visible.
        if(listayar.size() > 0) {
            final appayarlog ayardata = listayar.get(0);
            // Reads the raw config saved by the loading screen; if it is not valid JSON or a key
            // is missing, the catch stops here and every entry not yet hidden stays visible.
            String getconfig = ayardata.getconfig();
            try {
                JSONObject configJson = new JSONObject(getconfig);
                JSONArray configarray = configJson.getJSONArray("config");

                // Unlike the loading screen, every element of the config array is applied; a later
                // element can hide more rows, but nothing here ever makes a row visible again.
                for (int a = 0; a < configarray.length(); a++) {
                    JSONObject o = configarray.getJSONObject(a);
                    String testler = new String(o.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(o.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler = new String(o.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(o.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(o.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama = new String(o.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // A row is removed when its value contains pasif anywhere; for example testler
                    // set to pasif collapses the tests row and its divider, while a section with
                    // any other value keeps its size.
                    if (testler.length() > 0) {
                        if (testler.contains("pasif")) {
                            testler_bolme.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone still reserves the view's space, so zero-size
                            // LinearLayout params are set too to close the gap; this params type
                            // requires the parent to be a LinearLayout.
                            testler_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            testlerlayout.setVisibility(View.INVISIBLE);
                            testlerlayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // The same pattern repeats for each section, always hiding the divider
                    // together with its row so no stray separator remains.
                    if (konular.length() > 0) {
                        if (konular.contains("pasif")) {
                            konu_bolme.setVisibility(View.INVISIBLE);
                            konu_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            konulayout.setVisibility(View.INVISIBLE);
                            konulayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (haberler.length() > 0) {
                        if (haberler.contains("pasif")) {
                            haberler_bolme.setVisibility(View.INVISIBLE);
                            haberler_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            haberlerlayout.setVisibility(View.INVISIBLE);
                            haberlerlayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (duyurular.length() > 0) {
                        if (duyurular.contains("pasif")) {
                            duyurular_bolme.setVisibility(View.INVISIBLE);
                            duyurular_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            duyurularlayout.setVisibility(View.INVISIBLE);
                            duyurularlayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }
                    // The dictionary and score calculation rows follow the same rule, each tied to
                    // its own divider view.
                    if (sozluk.length() > 0) {
                        if (sozluk.contains("pasif")) {
                            sozluk_bolme.setVisibility(View.INVISIBLE);
                            sozluk_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            sozluklayout.setVisibility(View.INVISIBLE);
                            sozluklayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if (puanhesaplama.length() > 0) {
                        if (puanhesaplama.contains("pasif")) {
                            puanhesaplama_bolme.setVisibility(View.INVISIBLE);
                            puanhesaplama_bolme.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            puanhesaplamalayout.setVisibility(View.INVISIBLE);
                            puanhesaplamalayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
