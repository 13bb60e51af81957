/*
 * Shows one level of a test catalogue. It reads a category id and title from the starting Intent,
 * fetches that level's entries as JSON with Volley, and fills a ListView whose rows are either
 * sub-categories or tests. Each test row gets a status from local records: a testlog row for the
 * test id marks it finished with its stored Ds and Ys values, a sorulog row marks it in progress,
 * and otherwise it is shown as unsolved. Tapping a sub-category opens testliste, while tapping a
 * test goes through splashcikar, which may show an interstitial before opening testicerik. The
 * first appayarlog row with aid "1" supplies cozgizle, the interstitial unit id and the drawer
 * config. Back, the home arrow and every drawer entry leave by starting another activity and
 * finishing this one.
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

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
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

public class testkategori extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    /**
     * Built once in onCreate from getstr and the "id" extra; it is unset when either extra is
     * missing.
     */
    String url;
    /**
     * Created and told to load only when the settings row exists; splashcikar checks isLoaded at
     * tap time to choose between showing the ad first or navigating at once.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Starts empty, so contains("+") is false and finished tests are listed by default; a settings
     * value containing "+" drops finished tests from the list entirely.
     */
    String cozgizle="";
    /**
     * Id of the level shown here, from the "id" extra; forwarded to the next screen as katdonid.
     */
    String iddeger;
    /**
     * Used both as the "get" query value and as the key of the array read from the response, so
     * the two must stay equal.
     */
    String getstr="testkategoriler";
    /**
     * Title from the "baslik" extra; shown as the screen title and forwarded as katdonadi.
     */
    String baslik;
    /**
     * Holds only the rows actually added, in response order, so a ListView position indexes it
     * directly in the click handler.
     */
    ArrayList<testsinifmodel> listdata;
    testsinifadapter listadapter;
    ListView listView;
    SlidingRootNav slidingRootNav;
    /**
     * Builds the drawer, prepares the interstitial, then loads the list; a missing id or title
     * extra skips loading and returns to testsinif.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testkategori);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When no row has aid "1", cozgizle keeps its empty default.
        List<appayarlog> applist=appayarlog.find(appayarlog.class,"aid = ?","1");
        if(applist.size()>0){
            cozgizle=applist.get(0).getcozgizle();
        }
        // Runs after setContentView because the drawer is injected around the content that is
        // already set.
        navigationinit();
        // A separate lookup of the same settings row, used only for the interstitial unit id.
        List<appayarlog> applist2=appayarlog.find(appayarlog.class,"aid = ?","1");
        if(applist2.size()>0){
            appayarlog interobject=applist2.get(0);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(interobject.getInterstitial());
            // Loading is asynchronous; whether the ad is ready when a test is tapped depends on
            // how quickly this finishes.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        listView=(ListView)findViewById(R.id.liste);
        Intent intent=getIntent();
        boolean idgonderildimi=intent.hasExtra("id");
        boolean baslikgonderildimi=intent.hasExtra("baslik");
        // Both extras are required; with only one present the screen does not load and goes back
        // to testsinif.
        if(idgonderildimi && baslikgonderildimi){
            iddeger=intent.getExtras().getString("id");
            baslik=intent.getExtras().getString("baslik");
            setTitle(baslik);
            // Example: an "id" extra of "7" yields a query of get=testkategoriler&id=7.
            url="https://quizapp.example/mobileapps/yks/api/index.php?get="+getstr+"&id="+iddeger;
            listdata=new ArrayList<>();
            // Volley delivers both callbacks on the main thread, so listdata, the adapter and the
            // ListView are touched directly inside them.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // getJSONArray throws when the key is absent; the catch below then
                        // swallows it and no adapter is ever set, leaving the list blank.
                        JSONArray jsonArray=response.getJSONArray(getstr);
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            final testsinifmodel model=new testsinifmodel();
                            // The UTF-8 encode-then-decode returns ordinary text unchanged;
                            // getString throws when a key is missing, which ends the whole loop
                            // through the catch.
                            final String tip=new String(jsonObject.getString("tip").getBytes( "UTF-8"), "UTF-8");
                            final String adi=new String(jsonObject.getString("adi").getBytes( "UTF-8"), "UTF-8");
                            final String testid=new String(jsonObject.getString("id").getBytes( "UTF-8"), "UTF-8");
                            model.setId(new String(jsonObject.getString("id").getBytes( "UTF-8"), "UTF-8"));
                            model.setTip(new String(jsonObject.getString("tip").getBytes( "UTF-8"), "UTF-8"));
                            // A tip containing "kategori" marks a sub-category row: its Ds, Ss and
                            // Ys are blank and no question count is set.
                            if(tip.contains("kategori")){
                                model.setDs("");
                                model.setSs("");
                                model.setYs("");
                                model.setAdi(new String(jsonObject.getString("adi").getBytes( "UTF-8"), "UTF-8"));
                                listdata.add(model);
                            }else{
                                // A test counts as finished when any testlog row has a tid equal
                                // to this test's id.
                                final List<testlog> testlogs=testlog.find(testlog.class,"tid = ?",testid);
                                if(testlogs.size()>0){
                                    // When cozgizle contains "+", a finished test is not added at
                                    // all; listdata then simply has fewer rows, so positions stay
                                    // aligned with the ListView.
                                    if(!cozgizle.contains("+")){
                                        // Only the first matching testlog row supplies the stored
                                        // Ds and Ys values.
                                        testlog t=testlogs.get(0);
                                        model.setSs(getString(R.string.list_tamam));
                                        model.setDs(t.getDs());
                                        model.setYs(t.getYs());
                                        // The question count comes from the "ss" key of the JSON
                                        // entry, not from local records.
                                        model.setSorusayisi(new String(jsonObject.getString("ss").getBytes( "UTF-8"), "UTF-8"));
                                        model.setAdi(new String(jsonObject.getString("adi").getBytes( "UTF-8"), "UTF-8"));
                                        listdata.add(model);
                                    }
                                }else{
                                    // No testlog row but at least one sorulog row for this test
                                    // marks it as in progress, shown with list_yarim.
                                    final List<sorulog> sorulogs=sorulog.find(sorulog.class,"test = ?",testid);
                                    if(sorulogs.size()>0){
                                        model.setDs("");
                                        model.setSs(getString(R.string.list_yarim));
                                        model.setYs("");
                                        model.setSorusayisi(new String(jsonObject.getString("ss").getBytes( "UTF-8"), "UTF-8"));
                                        model.setAdi(new String(jsonObject.getString("adi").getBytes( "UTF-8"), "UTF-8"));
                                        listdata.add(model);
                                    }else{
                                        // Neither record exists, so the test is shown as unsolved
                                        // with list_cozulmedi.
                                        model.setDs("");
                                        model.setSs(getString(R.string.list_cozulmedi));
                                        model.setYs("");
                                        model.setSorusayisi(new String(jsonObject.getString("ss").getBytes( "UTF-8"), "UTF-8"));
                                        model.setAdi(new String(jsonObject.getString("adi").getBytes( "UTF-8"), "UTF-8"));
                                        listdata.add(model);
                                    }
                                }
                            }

                        }
                        // Built only after the loop completes, so any exception inside the loop
                        // means no rows are shown at all, not a partial list.
                        listadapter=new testsinifadapter(getApplicationContext(),R.layout.sinif_item,listdata);
                        listView.setAdapter(listadapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The same "kategori" test used when building the row decides
                                // where a tap leads.
                                if(listdata.get(position).getTip().contains("kategori")){
                                    Intent movetolist=new Intent(getApplicationContext(),testliste.class);
                                    movetolist.putExtra("baslik",listdata.get(position).getAdi());
                                    movetolist.putExtra("id",listdata.get(position).getId());
                                    // This level's id and title travel with the Intent as katdonid
                                    // and katdonadi.
                                    movetolist.putExtra("katdonid",iddeger);
                                    movetolist.putExtra("katdonadi",baslik);
                                    startActivity(movetolist);
                                    // Finishing keeps this screen off the back stack; every exit
                                    // from here navigates with an explicit Intent instead.
                                    finish();
                                }else{
                                    // Test rows pass their title and id; splashcikar decides
                                    // whether an ad is shown first.
                                    splashcikar(listdata.get(position).getAdi(),listdata.get(position).getId());
                                }
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On any network or HTTP error only a warning toast appears; the list stays
                    // empty and no retry is made.
                    Toasty.warning(getApplicationContext(),getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            }));
        }else{
            // Without both extras there is nothing to load, so the user goes back to testsinif.
            backtomain();
        }
    }
    /**
     * adi is the test title and id its id; both branches send the same extras to testicerik and
     * finish this screen.
     */
    void splashcikar(final String adi, final String id){
        // When the ad is ready, navigation waits for onAdClosed; the listener is attached right
        // after show(), before the user can close the ad.
        if(mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    Intent movetodetail=new Intent(getApplicationContext(),testicerik.class);
                    movetodetail.putExtra("baslik",adi);
                    movetodetail.putExtra("id",id);
                    movetodetail.putExtra("katdonid",iddeger);
                    movetodetail.putExtra("katdonadi",baslik);
                    // From this screen listdonid and listdonadi are always "0".
                    movetodetail.putExtra("listdonid","0");
                    movetodetail.putExtra("listdonadi","0");
                    startActivity(movetodetail);
                    finish();
                }
            });
        }else{
            // Ad not loaded yet, or failed to load: navigate immediately. Keep these extras in
            // step with the onAdClosed branch.
            Intent movetodetail=new Intent(getApplicationContext(),testicerik.class);
            movetodetail.putExtra("baslik",adi);
            movetodetail.putExtra("id",id);
            movetodetail.putExtra("katdonid",iddeger);
            movetodetail.putExtra("katdonadi",baslik);
            movetodetail.putExtra("listdonid","0");
            movetodetail.putExtra("listdonadi","0");
            startActivity(movetodetail);
            finish();
        }
    }
    /**
     * Always targets testsinif, whatever screen led here, and finishes this one.
     */
    void backtomain(){
        Intent i=new Intent(this,testsinif.class);
        startActivity(i);
        finish();
    }
    /**
     * The home arrow enabled in onCreate is routed to backtomain, just like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                backtomain();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Overrides the default stack pop, which would find nothing behind this screen because the
     * previous screens finished.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }
    /**
     * Injects the sliding drawer, wires each menu row to its screen, and then hides rows that the
     * stored config marks with "pasif".
     */
    void navigationinit(){
        // inject() wraps the content in the drawer layout, so the menu views looked up below exist
        // only after this call.
        slidingRootNav = new SlidingRootNavBuilder(this).withMenuOpened(false).withContentClickableWhenMenuOpened(false).withMenuLayout(R.layout.menu_left_drawer).inject();
        final TextView txt_test = (TextView) findViewById(R.id.txt_test);
        final TextView txt_konu= (TextView) findViewById(R.id.txt_konu);
        final TextView txt_haber= (TextView) findViewById(R.id.txt_haber);
        final TextView txt_duyuru= (TextView) findViewById(R.id.txt_duyuru);
        final TextView txt_puanhesaplama= (TextView) findViewById(R.id.txt_puanhesaplama);
        final TextView txt_sozluk= (TextView) findViewById(R.id.txt_sozluk);
        final TextView txt_favori= (TextView) findViewById(R.id.txt_favori);
        final TextView txt_iletisim= (TextView) findViewById(R.id.txt_iletisim);
        final TextView txt_hakkimizda= (TextView) findViewById(R.id.txt_hakkimizda);
        final TextView txt_puanla= (TextView) findViewById(R.id.txt_puanla);
        final TextView txt_paylas= (TextView) findViewById(R.id.txt_paylas);
        final TextView txt_digerapp= (TextView) findViewById(R.id.txt_digerapp);
        final TextView txt_ayar= (TextView) findViewById(R.id.txt_ayar);
        final TextView txt_cikisyap= (TextView) findViewById(R.id.txt_cikisyap);
        final LinearLayout nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        final LinearLayout nav_main_konu= (LinearLayout) findViewById(R.id.nav_main_konu);
        final LinearLayout nav_main_haberler= (LinearLayout) findViewById(R.id.nav_main_haberler);
        final LinearLayout nav_main_duyurular= (LinearLayout) findViewById(R.id.nav_main_duyurular);
        final LinearLayout nav_main_puanhesaplama= (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        final LinearLayout nav_main_sozluk= (LinearLayout) findViewById(R.id.nav_main_sozluk);
        final LinearLayout nav_main_favorisorular= (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        final LinearLayout nav_main_iletisim= (LinearLayout) findViewById(R.id.nav_main_iletisim);
        final LinearLayout nav_main_hakkimizda= (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        final LinearLayout nav_main_bizidegerlendir= (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        final LinearLayout nav_main_paylas= (LinearLayout) findViewById(R.id.nav_main_paylas);
        final LinearLayout nav_main_onerilenapp= (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        final LinearLayout nav_main_ayarlar= (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        final LinearLayout nav_main_cikisyap= (LinearLayout) findViewById(R.id.nav_main_cikisyap);
        // Each v_ view is paired with a nav row, and the config hides both together.
        final View v_nav_main_sozluk=findViewById(R.id.v_nav_main_sozluk);
        final View v_nav_main_puanhesaplama=findViewById(R.id.v_nav_main_puanhesaplama);
        final View v_nav_main_duyurular=findViewById(R.id.v_nav_main_duyurular);
        final View v_nav_main_haberler=findViewById(R.id.v_nav_main_haberler);
        final View v_nav_main_konu=findViewById(R.id.v_nav_main_konu);
        final View v_nav_main_testler=findViewById(R.id.v_nav_main_testler);
        TextView txt_cozulen=(TextView)findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler=(LinearLayout)findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler=findViewById(R.id.v_main_cozulentestler);
        // Each drawer entry below starts its screen and finishes this one, so the back stack never
        // grows.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cozulentestler=new Intent(getApplicationContext(),cozulentestler.class);
                startActivity(cozulentestler);
                finish();
            }
        });
        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent testlergit=new Intent(getApplicationContext(),testsinif.class);
                startActivity(testlergit);
                finish();
            }
        });
        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent konugit=new Intent(getApplicationContext(),konusinif.class);
                startActivity(konugit);
                finish();
            }
        });
        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent haberlergit=new Intent(getApplicationContext(),haberler.class);
                startActivity(haberlergit);
                finish();
            }
        });
        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent duyurulargit=new Intent(getApplicationContext(),duyurular.class);
                startActivity(duyurulargit);
                finish();
            }
        });
        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent puanhesaplamagit=new Intent(getApplicationContext(),puanhesaplama.class);
                startActivity(puanhesaplamagit);
                finish();
            }
        });
        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sozlukgit=new Intent(getApplicationContext(),sozluk.class);
                startActivity(sozlukgit);
                finish();
            }
        });
        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent favorigit=new Intent(getApplicationContext(),favorisorular.class);
                startActivity(favorigit);
                finish();
            }
        });
        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iletisimgit=new Intent(getApplicationContext(),iletisim.class);
                startActivity(iletisimgit);
                finish();
            }
        });
        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hakkimizdagit=new Intent(getApplicationContext(),hakkimizda.class);
                startActivity(hakkimizdagit);
                finish();
            }
        });
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market scheme first; when no app handles it, ActivityNotFoundException
                // triggers the web page fallback.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in its own task and leave it out of history, so
                // returning lands back in this app.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the main_share_text string followed by the app's web store
                // address built from the package name.
                String appUrl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String body =getString(R.string.main_share_text) + appUrl;
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                intent.putExtra(Intent.EXTRA_TEXT, body);
                // The chooser lets the user pick the target app; this screen is not finished
                // afterwards.
                startActivity(Intent.createChooser(intent, "Paylaş"));
            }
        });
        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent onerilergit=new Intent(getApplicationContext(),oneriler.class);
                startActivity(onerilergit);
                finish();
            }
        });
        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ayargit=new Intent(getApplicationContext(),ayarlar.class);
                startActivity(ayargit);
                finish();
            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes exits, No only dismisses (null listener), and the neutral button opens the
                // store page using the same fallback as the rate entry.
                new AlertDialog.Builder(testkategori.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Finishing and then starting the launcher with NEW_TASK sends the
                                // app to the background rather than ending its process.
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
                                }
                                catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        })
                        .show();
            }
        });
        // The config is expected as an object whose "config" array holds entries with six string
        // keys; a missing key throws and stops the loop, but rows hidden by earlier entries stay
        // hidden.
        List<appayarlog> applist=appayarlog.find(appayarlog.class,"aid = ?","1");
        if(applist.size()>0){
            String config=applist.get(0).getconfig();
            try{
                JSONObject config_file=new JSONObject(config);
                JSONArray jsonArray=config_file.getJSONArray("config");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    String nav_testler=new String(jsonObject.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String nav_konular=new String(jsonObject.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String nav_haberler=new String(jsonObject.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String nav_duyurular=new String(jsonObject.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String nav_sozluk=new String(jsonObject.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String nav_puanhesaplama=new String(jsonObject.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");
                    // INVISIBLE alone would still reserve the row's space, so 0×0 layout params
                    // collapse it; a blank value or one without "pasif" leaves the row shown.
                    if(nav_testler.length()>0&&nav_testler.contains("pasif")){
                        v_nav_main_testler.setVisibility(View.INVISIBLE);
                        v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_testler.setVisibility(View.INVISIBLE);
                        nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    if(nav_konular.length()>0&&nav_konular.contains("pasif")){
                        v_nav_main_konu.setVisibility(View.INVISIBLE);
                        v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_konu.setVisibility(View.INVISIBLE);
                        nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    if(nav_haberler.length()>0&&nav_haberler.contains("pasif")){
                        v_nav_main_haberler.setVisibility(View.INVISIBLE);
                        v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_haberler.setVisibility(View.INVISIBLE);
                        nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    if(nav_duyurular.length()>0&&nav_duyurular.contains("pasif")){
                        v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                        v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_duyurular.setVisibility(View.INVISIBLE);
                        nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    if(nav_sozluk.length()>0&&nav_sozluk.contains("pasif")){
                        v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                        v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_sozluk.setVisibility(View.INVISIBLE);
                        nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                    if(nav_puanhesaplama.length()>0&&nav_puanhesaplama.contains("pasif")){
                        v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                        v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                        nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    }
                }
            }catch (Exception ex){}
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
