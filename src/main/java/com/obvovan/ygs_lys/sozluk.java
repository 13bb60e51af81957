/*
 * Shows a word list with meanings that is loaded as JSON over HTTP with Volley, and lets the user
 * search it and read one entry at a time. onCreate builds the screen and the sliding menu, then
 * calls aramayap with the url for the full list. Each submitted search clears the list, points url
 * at a search query and calls aramayap again. Every response is appended to listdata, which the
 * adapter and the tap-to-show-meaning dialog both read. The menu items come from a stored config
 * that can hide some of them, and the back key and the exit item both ask before leaving the app.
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
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvovan.ygs_lys.adapters.kelimeadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.models.kelime;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class sozluk extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    /**
     * Built by navigationinit; onOptionsItemSelected toggles it, so navigationinit has to run in
     * onCreate before any toolbar tap arrives.
     */
    SlidingRootNav slidingRootNav; //for slide menu with left side full START
    SearchView search;

    /**
     * aramayap reads this field rather than taking a parameter, so every caller sets it before the
     * call.
     */
    String url;
    ListView listView;

    /**
     * Shared by the response handler, which appends to it, the adapter, and the item click
     * listener, which indexes it; created in onCreate before the first request can answer.
     */
    ArrayList<kelime> listdata;
    kelimeadapter listadapter;

    /**
     * Builds the first request's "get" parameter and is also the key under which every response's
     * array is read.
     */
    String getstr="kelimeler";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before navigationinit, whose findViewById calls and menu
        // injection need the layout in place.
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_sozluk);
        //for slide menu with left side full START
        Bitmap b=((BitmapDrawable)getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        // The drawable is rescaled to 100x100 pixels with filtering on, so the toolbar icon has a
        // fixed size whatever the source resolution.
        Drawable d=new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(b, 100, 100, true));
        // SRC_ATOP keeps the icon's own transparency but paints every visible pixel white.
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // The home button is repurposed as the hamburger that opens the slide menu;
        // onOptionsItemSelected handles its taps.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);
        //for slide menu with left side full END

        setTitle(getString(R.string.title_sozluk));

        listView=(ListView)findViewById(R.id.liste);
        search=(SearchView)findViewById(R.id.search);

        navigationinit();

        //<editor-fold desc="DataBase Operations START">
        String[] ayarargs = {"1"};
        List<appayarlog> ayarlist = appayarlog.find(appayarlog.class, "aid = ?", ayarargs);
        if(ayarlist.size()>0){
            appayarlog ayar = ayarlist.get(0);
        }
        //</editor-fold desc="DataBase Operations END">

        //<editor-fold desc="DataConnection START">
        url="https://www.wordsapp.example/mobileapps/yks/api/index.php?get="+getstr;
        // Must exist before aramayap, since the response handler adds rows to this list and never
        // creates it.
        listdata=new ArrayList<>();
        aramayap();
        //</editor-fold desc="DataConnection END">

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the SearchView on a tap anywhere on it, not only on the magnifier icon.
                search.setIconified(false);
            }
        });

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try {
                    // Before the first successful response listadapter is still null, so
                    // notifyDataSetChanged throws and the empty catch swallows it; the list itself
                    // is already cleared by then, so old rows never mix with new ones.
                    listdata.clear();
                    listadapter.notifyDataSetChanged();
                }catch (Exception ex){}
                // Uri.encode escapes the query text, so "ev kedi" goes out as "ev%20kedi" and
                // characters such as & or # can't break the query string.
                url="https://www.wordsapp.example/mobileapps/yks/api/index.php?get=kelimeara&ara="+Uri.encode(s);
                aramayap();
                // Collapses the search field again once the request is queued.
                search.setIconified(true);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Nothing is filtered while typing; a search only runs when the query is
                // submitted.
                return false;
            }
        });

    }

    /**
     * Sends a GET to the current url and, on success, appends every entry's kelime and anlami to
     * listdata and rebinds the list view; it does not clear listdata itself, which is left to the
     * search submit handler.
     */
    void aramayap(){
        // One RequestQueue serves every search; a search still under way is cancelled, so its rows
        // don't mix with this one's.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.cancelAll(request -> true);
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            // The response key equals the initial "get" value, so results from the
                            // kelimeara search are read only if that response also keys its array
                            // by "kelimeler"; any other key throws and the catch below warns and
                            // leaves the list unchanged.
                            JSONArray array=response.getJSONArray(getstr);
                            // Each array element must have both "kelime" and "anlami"; a missing
                            // key throws, and rows parsed before it stay in listdata while the
                            // adapter is not rebuilt for this response.
                            for (int i=0;i<array.length();i++){
                                JSONObject object=array.getJSONObject(i);
                                kelime item=new kelime();
                                item.setKelime(new String (object.getString("kelime").getBytes("UTF-8"),"UTF-8"));
                                item.setAnlami(new String (object.getString("anlami").getBytes("UTF-8"),"UTF-8"));
                                listdata.add(item);
                            }

                            // A fresh adapter over the same listdata is set on each successful
                            // response, which is how the list view learns about the appended rows.
                            listadapter=new kelimeadapter(getApplicationContext(),R.layout.sozluk_item,listdata);
                            listView.setAdapter(listadapter);

                            // The listener reads listdata at the clicked position, so it always
                            // sees the rows from the latest response in the shared list.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // setCancelable(false) means only the OK button closes the
                                    // dialog; back and outside taps are ignored.
                                    new AlertDialog.Builder(sozluk.this)
                                            .setIcon(android.R.drawable.ic_dialog_info)
                                            .setTitle(listdata.get(i).getKelime())
                                            .setMessage(listdata.get(i).getAnlami())
                                            .setPositiveButton(getString(R.string.alert_exit_button_ok), null)
                                            .setCancelable(false)
                                            .show();
                                }
                            });

                        }catch (Exception e){
                            // Covers JSON errors such as a missing key or a non-array value, and
                            // shows the same warning as a network failure.
                            Toasty.warning(getApplicationContext(),getString(R.string.kelimehata),Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Called for network and HTTP errors; listdata keeps whatever it held,
                        // which after a submit is an empty list.
                        Toasty.warning(getApplicationContext(),getString(R.string.kelimehata),Toast.LENGTH_LONG).show();
                    }
                }
        );
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they may touch the views directly.
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Asks before leaving: yes finishes this screen and brings up the home screen, no just closes
     * the dialog, and the neutral button opens the store page for this app.
     */
    void backtomain(){
        new android.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        // The home intent is started from an activity that is finishing, and
                        // NEW_TASK lets the launcher come up in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The store opens in a separate task and is not kept in history, so
                        // returning from it comes back to this app rather than to a store page.
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                })
                .show();
    }

    //for slide menu with left side full START
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; it opens the slide menu when closed and closes it
        // when open, and every other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (slidingRootNav.isMenuOpened()) slidingRootNav.closeMenu();
                else slidingRootNav.openMenu();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    //for slide menu with left side full END

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it always goes through the exit
        // confirmation.
        backtomain();
    }

    /**
     * Injects the left slide menu, wires a click handler on each of its items, then hides items
     * that the stored config marks as off.
     */
    void navigationinit(){
        //for slide menu with left side full START
        slidingRootNav = new SlidingRootNavBuilder(this).withMenuOpened(false).withContentClickableWhenMenuOpened(false).withMenuLayout(R.layout.menu_left_drawer).inject();
        TextView txt_test=(TextView)findViewById(R.id.txt_test);
        TextView txt_konu=(TextView)findViewById(R.id.txt_konu);
        TextView txt_haber=(TextView)findViewById(R.id.txt_haber);
        TextView txt_duyuru=(TextView)findViewById(R.id.txt_duyuru);
        TextView txt_puanhesaplama=(TextView)findViewById(R.id.txt_puanhesaplama);
        TextView txt_sozluk=(TextView)findViewById(R.id.txt_sozluk);
        TextView txt_favori=(TextView)findViewById(R.id.txt_favori);
        TextView txt_iletisim=(TextView)findViewById(R.id.txt_iletisim);
        TextView txt_hakkimizda=(TextView)findViewById(R.id.txt_hakkimizda);
        TextView txt_puanla=(TextView)findViewById(R.id.txt_puanla);
        TextView txt_paylas=(TextView)findViewById(R.id.txt_paylas);
        TextView txt_digerapp=(TextView)findViewById(R.id.txt_digerapp);
        TextView txt_ayar=(TextView)findViewById(R.id.txt_ayar);
        TextView txt_cikisyap=(TextView)findViewById(R.id.txt_cikisyap);

        LinearLayout layIzin_testler=(LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout layIzin_konu=(LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout layIzin_haberler=(LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout layIzin_duyurular=(LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout layIzin_puanhesaplama=(LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout layIzin_sozluk=(LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout layIzin_favorisorular=(LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout layIzin_iletisim=(LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout layIzin_hakkimizda=(LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout layIzin_bizidegerlendir=(LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout layIzin_paylas=(LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout layIzin_onerilenapp=(LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout layIzin_ayarlar=(LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout layIzin_cikisyap=(LinearLayout)findViewById(R.id.nav_main_cikisyap);

        View v_lay_iz_sozluk=findViewById(R.id.v_nav_main_sozluk);
        View v_lay_iz_puanhesaplama=findViewById(R.id.v_nav_main_puanhesaplama);
        View v_lay_iz_duyurular=findViewById(R.id.v_nav_main_duyurular);
        View v_lay_iz_haberler=findViewById(R.id.v_nav_main_haberler);
        View v_lay_iz_konular=findViewById(R.id.v_nav_main_konu);
        View v_lay_iz_testler=findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen=(TextView)findViewById(R.id.txt_cozulen);
        LinearLayout layIzin_cozulen=(LinearLayout)findViewById(R.id.main_cozulentestler);
        View v_lay_iz_cozulen=findViewById(R.id.v_main_cozulentestler);
        // Each navigation item starts its screen and finishes this one, so leaving through the
        // menu does not stack screens.
        layIzin_cozulen.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), cozulentestler.class); startActivity(intent); finish(); } });

        layIzin_testler.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), testsinif.class); startActivity(intent); finish(); } });
        layIzin_konu.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), konusinif.class); startActivity(intent); finish(); } });
        layIzin_haberler.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), haberler.class); startActivity(intent); finish(); } });
        layIzin_duyurular.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), duyurular.class); startActivity(intent); finish(); } });
        layIzin_puanhesaplama.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), puanhesaplama.class); startActivity(intent); finish(); } });
        // Picking this same screen starts a new copy and finishes this one, which reloads the full
        // word list.
        layIzin_sozluk.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), sozluk.class); startActivity(intent); finish(); } });
        layIzin_favorisorular.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), favorisorular.class); startActivity(intent); finish(); } });
        layIzin_iletisim.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), iletisim.class); startActivity(intent); finish(); } });
        layIzin_hakkimizda.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), hakkimizda.class); startActivity(intent); finish(); } });
        layIzin_bizidegerlendir.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View view) {
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Same market-then-browser fallback as the rate button in backtomain.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        }
        });

        // Sends a plain-text share of the app's store link through the system chooser rather than
        // one fixed app.
        layIzin_paylas.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            String app_url = "http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareText = getString(R.string.main_share_text) + app_url;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "Paylaş")); }
        });
        layIzin_onerilenapp.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), oneriler.class); startActivity(intent); finish(); } });
        layIzin_ayarlar.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent intent=new Intent(getApplicationContext(), ayarlar.class); startActivity(intent); finish(); } });
        // Shows the same three-button exit dialog as backtomain.
        layIzin_cikisyap.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            new android.app.AlertDialog.Builder(sozluk.this)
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
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                            }
                        }
                    })
                    .show();
        } });

        //<editor-fold desc="DataBase Operations START">
        String[] ayarargs = {"1"};
        // Reads the settings row whose aid is "1"; if there is none, every menu item stays
        // visible.
        List<appayarlog> ayarlist = appayarlog.find(appayarlog.class, "aid = ?", ayarargs);
        if(ayarlist.size()>0){
            appayarlog ayar = ayarlist.get(0);
            // The stored config is JSON with a "config" array whose entries carry one text flag
            // per feature, for example {"config":[{"testler":"pasif",...}]}.
            String configdata=ayar.getconfig();
            try {
                JSONObject jsonObj = new JSONObject(configdata);
                JSONArray configArray = jsonObj.getJSONArray("config");
                int uzunluk = configArray.length();

                // Entries can only hide items, never show them again, so a feature marked "pasif"
                // in any entry stays hidden even if a later entry doesn't mark it.
                for (int i = 0; i < uzunluk; i++) {
                    JSONObject configEntry = configArray.getJSONObject(i);
                    // Each of the six keys must be present in every entry; a missing one throws,
                    // and the empty catch stops the loop, leaving items hidden so far hidden and
                    // the rest visible.
                    String izintestler = new String(configEntry.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String izinkonular = new String(configEntry.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String izinhaberler = new String(configEntry.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String izinduyurular = new String(configEntry.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String izinsozluk = new String(configEntry.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String izinpuanhesaplama = new String(configEntry.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // INVISIBLE alone would still reserve the row's space, so the row and its
                    // companion view are also given 0x0 layout params to collapse the gap; with
                    // "testler" set to "pasif" the tests row disappears and the rows below move
                    // up.
                    if(izintestler.length()>0 && izintestler.contains("pasif")){ v_lay_iz_testler.setVisibility(View.INVISIBLE); v_lay_iz_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_testler.setVisibility(View.INVISIBLE); layIzin_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }
                    if(izinkonular.length()>0 && izinkonular.contains("pasif")){ v_lay_iz_konular.setVisibility(View.INVISIBLE); v_lay_iz_konular.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_konu.setVisibility(View.INVISIBLE); layIzin_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }
                    if(izinhaberler.length()>0 && izinhaberler.contains("pasif")){ v_lay_iz_haberler.setVisibility(View.INVISIBLE); v_lay_iz_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_haberler.setVisibility(View.INVISIBLE); layIzin_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }
                    if(izinduyurular.length()>0 && izinduyurular.contains("pasif")){ v_lay_iz_duyurular.setVisibility(View.INVISIBLE); v_lay_iz_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_duyurular.setVisibility(View.INVISIBLE); layIzin_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }
                    // This can hide the menu entry for the current screen itself; the screen stays
                    // open, only its menu row goes.
                    if(izinsozluk.length()>0 && izinsozluk.contains("pasif")){ v_lay_iz_sozluk.setVisibility(View.INVISIBLE); v_lay_iz_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_sozluk.setVisibility(View.INVISIBLE); layIzin_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }
                    if(izinpuanhesaplama.length()>0 && izinpuanhesaplama.contains("pasif")){ v_lay_iz_puanhesaplama.setVisibility(View.INVISIBLE); v_lay_iz_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); layIzin_puanhesaplama.setVisibility(View.INVISIBLE); layIzin_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); }

                }
            }catch (Exception ex){}


        }
        //</editor-fold desc="DataBase Operations END">
        //for slide menu with left side full END
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen that is destroyed before aramayap has created the queue.
        if (requestQueue != null) {
            // Stopping the queue before super.onDestroy keeps responses that arrive later from
            // being delivered to this finished screen.
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
