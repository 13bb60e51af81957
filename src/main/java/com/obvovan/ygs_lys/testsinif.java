/*
 * Shows the list of tests and test groups fetched as JSON from a remote endpoint, tagging each
 * test with a status taken from local database records, and opens the matching screen when an
 * entry is tapped. onCreate runs initsUI and navigationinit first, then queues one Volley GET
 * request. The response callback fills listdata and attaches the adapter and click listener.
 * cozgizle and mInterstitialAd come from the stored settings row and are read later by the
 * callback and by splashcikar. The home button toggles a sliding drawer whose entries each start
 * another screen and finish this one, and back press or the exit entry asks before leaving the
 * app.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.obvovan.ygs_lys.adapters.testsinifadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.obvovan.ygs_lys.models.testsinifmodel;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class testsinif extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    
    ListView listView;
    SlidingRootNav slidingRootNav;
    /**
     * Stays null when no settings row with aid "1" exists, so every use has to check it first.
     */
    InterstitialAd mInterstitialAd;
    
    /**
     * Filled only inside the response callback. The adapter is built over this same list, so a
     * clicked position indexes it directly.
     */
    ArrayList<testsinifmodel> listdata;
    testsinifadapter listadapter;
    
    /**
     * Serves as both the get query value in the URL and the key of the JSON array read from the
     * response, so the two must match.
     */
    String getstr = "siniflar";
    String url;
    /**
     * Settings value that controls whether completed tests are listed. When it contains "+", tests
     * that have a completion record are left out. The empty default, kept when no settings row
     * exists, lists them.
     */
    String cozgizle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testsinif);
        
        // Must run before the request is queued, because the response callback reads cozgizle and
        // listView, and both are set here.
        initsUI();
        navigationinit();
        // Created before the request so the callback always has a list to append to.
        listdata = new ArrayList<>();
        
        url = "https://www.quizhost.example/mobileapps/yks/api/index.php?get=" + getstr;

        requestQueue = Volley.newRequestQueue(testsinif.this);
        // The request has a null body, and Volley delivers both listeners on the main thread, so
        // they can touch views and start activities directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The array is looked up under the key held in getstr. A missing key throws
                    // and falls to the catch below, which shows the connection warning.
                    JSONArray array = response.getJSONArray(getstr);
                    for(int i = 0;i<array.length();i++){
                        JSONObject jobject = array.getJSONObject(i);
                        testsinifmodel model = new testsinifmodel();
                        // A where clause with one placeholder, filled with this entry's id to find
                        // its completion records.
                        String queryTest = "tid = ?";
                        // The value is encoded to UTF-8 and decoded again, which gives back the
                        // same text for a well-formed string. The same pattern repeats for every
                        // field below.
                        String testid = new String(jobject.getString("id").getBytes("UTF-8"),"UTF-8");
                        
                        model.setId(new String(jobject.getString("id").getBytes("UTF-8"),"UTF-8"));
                        model.setTip(new String(jobject.getString("tip").getBytes("UTF-8"),"UTF-8"));

                        String xtip = new String(jobject.getString("tip").getBytes("UTF-8"),"UTF-8");
                        
                        // Entries whose tip contains "sinif" are groups, not tests. They get empty
                        // status fields and no question count, and they are always added.
                        if(xtip.contains("sinif")){
                            model.setDs("");
                            model.setSs("");
                            model.setYs("");
                            model.setAdi(new String(jobject.getString("adi").getBytes("UTF-8"),"UTF-8"));
                            listdata.add(model);
                        }
                        else{

                            // A test's status is chosen in order. A completion record wins, then
                            // any answered-question record, and otherwise the test counts as not
                            // solved.
                            List <testlog> testlogs = testlog.find( testlog.class, queryTest, testid);
                            if(testlogs.size() > 0){
                                // With cozgizle "+", a completed test is skipped and never added,
                                // so list positions shift. This is safe only because the click
                                // listener reads the same filtered list.
                                if(!cozgizle.contains("+")){
                                    // When several completion records match, only the first one
                                    // supplies the ds and ys values shown.
                                    testlog t = testlogs.get(0);
                                    model.setSs(getString(R.string.list_tamam));
                                    model.setDs( t.getDs());
                                    model.setYs( t.getYs());
                                    model.setSorusayisi(new String(jobject.getString("ss").getBytes("UTF-8"),"UTF-8"));
                                    model.setAdi(new String(jobject.getString("adi").getBytes("UTF-8"),"UTF-8"));
                                    listdata.add(model);
                                }
                            }
                            else{
                                String querySoru = "test = ?";
                                // Reached only when no completion record exists. Any question
                                // record for this test id marks it as started but not finished.
                                List <sorulog> sorulogs = sorulog.find( sorulog.class, querySoru, testid);
                                if(sorulogs.size() > 0){
                                    model.setDs("");
                                    model.setSs(getString(R.string.list_yarim));
                                    model.setYs("");
                                    model.setSorusayisi(new String(jobject.getString("ss").getBytes("UTF-8"),"UTF-8"));
                                    model.setAdi(new String(jobject.getString("adi").getBytes("UTF-8"),"UTF-8"));
                                    listdata.add(model);
                                }
                                else{
                                    // With no records of either kind, the entry is shown as not
                                    // solved, with empty ds and ys values.
                                    model.setDs("");
                                    model.setSs(getString(R.string.list_cozulmedi));
                                    model.setYs("");
                                    model.setSorusayisi(new String(jobject.getString("ss").getBytes("UTF-8"),"UTF-8"));
                                    model.setAdi(new String(jobject.getString("adi").getBytes("UTF-8"),"UTF-8"));
                                    listdata.add(model);
                                }
                            }
                        }
                    }

                    // Built only after the whole loop succeeds. If any entry throws, the catch
                    // runs and no adapter is set, so the list stays empty even though earlier
                    // entries were added to listdata.
                    listadapter = new testsinifadapter(getApplicationContext(),R.layout.sinif_item,listdata);
                    listView.setAdapter(listadapter);
                    
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            
                            // Reads tip from the model rather than the view, so the
                            // group-versus-test decision matches the one made while parsing.
                            String xtip = listdata.get(position).getTip();
                            
                            if(xtip.contains("sinif")){
                                // A group opens the category screen with its title and id, and
                                // finish removes this screen from the back stack.
                                Intent intent = new Intent(getApplicationContext(),testkategori.class);
                                intent.putExtra("baslik", listdata.get(position).getAdi());
                                intent.putExtra("id", listdata.get(position).getId());
                                startActivity(intent);
                                finish();
                            }
                            else{
                                // A test goes through splashcikar, which may show an interstitial
                                // before opening the test.
                                splashcikar(listdata.get(position).getAdi(), listdata.get(position).getId());
                            }
                        }
                    });
                    
                }catch (Exception e){
                    // Any parse or encoding failure shows the same warning as a network error, so
                    // the two cases look identical to the user.
                    Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failure. The list is left without an adapter.
                Toasty.warning(getApplicationContext(),getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
            }
        });


        requestQueue.add(request);
    }

    void initsUI() {

        // Reads the single settings row keyed by aid "1". With no row, cozgizle keeps its empty
        // default.
        List <appayarlog> applist = appayarlog.find( appayarlog.class, "aid = ?", "1");
        if(applist.size() > 0){
            cozgizle =  applist.get(0).getcozgizle();
        }
        
        // Repeats the same lookup. The interstitial is created and starts loading only when the
        // row exists, using the ad unit id stored in it.
        List <appayarlog> appayarlist = appayarlog.find( appayarlog.class, "aid = ?", "1");
        if(appayarlist.size() > 0){
            appayarlog apayarlog = appayarlist.get(0);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(apayarlog.getInterstitial());
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        
        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        
        listView = (ListView)findViewById(R.id.liste);

        // The hamburger bitmap is scaled to 100 by 100 pixels, and the SRC_ATOP white filter
        // recolors only its opaque pixels, keeping the icon's shape.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        Drawable d = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, 100, 100, true));
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Turning on the up button makes the home press reach onOptionsItemSelected, where it
        // toggles the drawer instead of going up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);
        
        // Sets the screen title from a string resource.
        setTitle(getString(R.string.title_testler));
    }

    /**
     * Opens the chosen test. If an interstitial is loaded, it is shown and the test screen opens
     * only from onAdClosed. Otherwise the test screen opens at once. Both branches finish this
     * screen.
     */
    void splashcikar(String adi, String id){

        // The ad is only created when app settings exist
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            // The listener is attached right after show(), and navigation happens only when
            // onAdClosed runs.
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    Intent intent = new Intent(getApplicationContext(),testicerik.class);
                    intent.putExtra("baslik",  adi);
                    intent.putExtra("id", id);
                    // The four other extras are all set to the string "0" on this path, in both
                    // branches.
                    intent.putExtra("katdonid", "0");
                    intent.putExtra("katdonadi", "0");
                    intent.putExtra("listdonid", "0");
                    intent.putExtra("listdonadi", "0");
                    startActivity(intent);
                    finish();
                }
            });
        }
        else{
            // Taken when there is no settings row, or when the ad has not finished loading yet.
            Intent intent = new Intent(getApplicationContext(),testicerik.class);
            intent.putExtra("baslik",  adi);
            intent.putExtra("id", id);
            intent.putExtra("katdonid", "0");
            intent.putExtra("katdonadi", "0");
            intent.putExtra("listdonid", "0");
            intent.putExtra("listdonadi", "0");
            startActivity(intent);
            finish();
        }
        
    }

    /**
     * Exit confirmation. Yes finishes this screen and brings up the launcher, no just closes the
     * dialog, and the neutral button opens the store page for this package.
     */
    void backtomain(){

        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // finish runs first. The home intent then needs FLAG_ACTIVITY_NEW_TASK so
                        // the launcher comes up in its own task.
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toasty.success(getApplicationContext(),getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Tries the store app's market URI first. If no activity handles it, the
                        // catch falls back to the web store URL for the same package id.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                        // These flags open the store page as a separate task that is not kept in
                        // history, so returning does not land back inside it.
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It always goes through the confirmation dialog.
        backtomain();
    }

    /**
     * Injects the sliding drawer around the content and wires each menu row. Most rows start their
     * screen and finish this one. Afterwards, rows marked "pasif" in the stored config are
     * collapsed.
     */
    void navigationinit() {

        // The menu starts closed, and the content ignores taps while the menu is open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        TextView nav_main_testler = (TextView) findViewById(R.id.txt_test);
        TextView nav_main_konu = (TextView) findViewById(R.id.txt_konu);
        TextView nav_main_haberler = (TextView) findViewById(R.id.txt_haber);
        TextView nav_main_duyurular = (TextView) findViewById(R.id.txt_duyuru);
        TextView nav_main_puanhesaplama= (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView nav_main_sozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView nav_main_favoriler = (TextView) findViewById(R.id.txt_favori);
        TextView nav_main_iletisim = (TextView) findViewById(R.id.txt_iletisim);
        TextView nav_main_hakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView nav_main_bizidegerlendir = (TextView) findViewById(R.id.txt_puanla);
        TextView nav_main_paylas = (TextView) findViewById(R.id.txt_paylas);
        TextView nav_main_my_apps = (TextView) findViewById(R.id.txt_digerapp);
        TextView nav_main_ayarlar = (TextView) findViewById(R.id.txt_ayar);
        TextView nav_main_cikis = (TextView) findViewById(R.id.txt_cikisyap);

        LinearLayout navmaintestler = (LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout navmainkonu = (LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout navmainhaberler = (LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout navmainduyurular = (LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout navmainpuanhesaplama = (LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout navmainsozluk = (LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout navmainfavoriler = (LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout navmainiletisim = (LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout navmainhakkimizda = (LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout navmainbizidegerlendir = (LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout navmainpaylas = (LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout navmainoneriler = (LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout navmainayarlar = (LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout navmaincikis = (LinearLayout)findViewById(R.id.nav_main_cikisyap);

        // These views are hidden together with their matching rows below whenever a row is
        // disabled.
        View vnav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View vnav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View vnav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View vnav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View vnav_main_konu = findViewById(R.id.v_nav_main_konu);
        View vnav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView nav_main_cozulentestler = (TextView) findViewById(R.id.txt_cozulen);

        LinearLayout main_cozulentestler = (LinearLayout)findViewById(R.id.main_cozulentestler);
        View vmain_cozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Opens the solved-tests screen and finishes this one.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });
        
        navmaintestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts this same screen from scratch, which repeats the fetch, and finishes
                // the current instance.
                Intent intent = new Intent(getApplicationContext(),testsinif.class);
                startActivity(intent);
                finish();
            }
        });

        navmainkonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),konusinif.class);
                startActivity(intent);
                finish();
            }
        });

        navmainhaberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), haberler.class);
                startActivity(intent);
                finish();
            }
        });

        navmainduyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),duyurular.class);
                startActivity(intent);
                finish();
            }
        });

        navmainpuanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });

        navmainsozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),sozluk.class);
                startActivity(intent);
                finish();
            }
        });

        navmainfavoriler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),favorisorular.class);
                startActivity(intent);
                finish();
            }
        });

        navmainiletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),iletisim.class);
                startActivity(intent);
                finish();
            }
        });

        navmainhakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });

        // Same store-opening logic as the neutral button in backtomain, with the web URL as
        // fallback.
        navmainbizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });

        navmainpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares plain text made of the share string resource followed by the web store
                // link, through a chooser.
                String uygulamaLinki = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String mesaj = getString(R.string.main_share_text) + uygulamaLinki;
                // The subject and the chooser title use the same fixed literal.
                i.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                i.putExtra(Intent.EXTRA_TEXT, mesaj);
                startActivity(Intent.createChooser(i, "Paylaş"));

            }
        });

        // Opens the screen of other apps and finishes this one.
        navmainoneriler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),oneriler.class);
                startActivity(intent);
                finish();
            }
        });

        navmainayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),ayarlar.class);
                startActivity(intent);
                finish();
            }
        });

        navmaincikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same three-button dialog as backtomain, with testsinif.this as its
                // context.
                new AlertDialog.Builder(testsinif.this)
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
                                Toasty.success(getApplicationContext(),getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                            }
                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        })
                        .show();
            }
        });




        // Hide menu entries that the stored config marks as "pasif"
        List <appayarlog> appayarlist = appayarlog.find( appayarlog.class, "aid = ?", "1");
        // The stored config must be a JSON object with a "config" array. Each element must have
        // all six keys, or getString throws and the rest of the processing stops. Rows hidden
        // before the failure stay hidden.
        if(appayarlist.size() > 0){
            String config = appayarlist.get(0).getconfig();

            try {
                // A settings row whose config is not valid JSON throws here, and the empty catch
                // leaves every menu row visible.
                JSONArray array = new JSONObject(config).getJSONArray("config");
                for(int i = 0;i<array.length();i++){

                    JSONObject jobject = array.getJSONObject(i);
                    String pas_testler = new String(jobject.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String pas_konular = new String(jobject.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String pas_haberler = new String(jobject.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String pas_duyurular = new String(jobject.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String pas_sozluk = new String(jobject.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String pas_puanhesaplama = new String(jobject.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // Only a value containing "pasif" hides a row. An empty string or any other
                    // value leaves it shown. For example, testler "pasif" collapses the tests row
                    // and its paired view.
                    if(pas_testler.length() > 0){
                        if(pas_testler.contains("pasif")){
                            vnav_main_testler.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would keep the row's space. Replacing the layout
                            // params with a 0 by 0 LinearLayout.LayoutParams collapses it so the
                            // rows below move up.
                            vnav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmaintestler.setVisibility(View.INVISIBLE);
                            navmaintestler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(pas_konular.length() > 0){
                        if(pas_konular.contains("pasif")){
                            vnav_main_konu.setVisibility(View.INVISIBLE);
                            vnav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmainkonu.setVisibility(View.INVISIBLE);
                            navmainkonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(pas_haberler.length() > 0){
                        if(pas_haberler.contains("pasif")){
                            vnav_main_haberler.setVisibility(View.INVISIBLE);
                            vnav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmainhaberler.setVisibility(View.INVISIBLE);
                            navmainhaberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(pas_duyurular.length() > 0){
                        if(pas_duyurular.contains("pasif")){
                            vnav_main_duyurular.setVisibility(View.INVISIBLE);
                            vnav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmainduyurular.setVisibility(View.INVISIBLE);
                            navmainduyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(pas_sozluk.length() > 0){
                        if(pas_sozluk.contains("pasif")){
                            vnav_main_sozluk.setVisibility(View.INVISIBLE);
                            vnav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmainsozluk.setVisibility(View.INVISIBLE);
                            navmainsozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(pas_puanhesaplama.length() > 0){
                        if(pas_puanhesaplama.contains("pasif")){
                            vnav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            vnav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            navmainpuanhesaplama.setVisibility(View.INVISIBLE);
                            navmainpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }
                
            }catch (Exception e){
                
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button is used to toggle the drawer, and returning true consumes the event so
        // it is not handled further.
        if (id == android.R.id.home) {

            if(slidingRootNav.isMenuOpened()){
                slidingRootNav.closeMenu();
            }
            else{
                slidingRootNav.openMenu();
            }
            return true;
        }

        // Every other menu item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the queue creation.
        // The queue is stopped before super.onDestroy runs.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
