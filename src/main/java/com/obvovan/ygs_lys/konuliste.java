/*
 * Shows the topics of one category as a list fetched as JSON from a remote endpoint, and opens a
 * detail screen when a topic is tapped, sometimes after an interstitial ad. onCreate reads four
 * intent extras, shows the loading drawer, and starts an asynchronous Volley request; the response
 * callback builds listdata and attaches the adapter and click handler. Topics whose id already has
 * a row in the local konulog table get a "read" label. The four context fields are handed forward
 * to konudetay and back to konukategori, because every navigation here finishes this activity
 * instead of relying on the back stack. navigationinit builds a sliding drawer and hides entries
 * that the stored config row marks as disabled.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

public class konuliste extends AppCompatActivity{
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue mRequestQueue;

    /**
     * Created only in onCreate, and only when the appayarlog row with aid 1 exists; splashcikar
     * reads it when a list row is tapped.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Navigation context from the launching intent: iddeger goes into the request URL and is
     * passed on as listdonid, baslik is the screen title passed on as listdonadi, and
     * katdonid/katdonadi describe the parent category and are used by backtomain.
     */
    String iddeger,baslik,katdonid,katdonadi;
    /**
     * getstr is both the "get" query value and the key of the JSON array read from the response,
     * so the two stay in step; url is built from it in onCreate.
     */
    String getstr = "konuliste",url;
    konusinifadapter listadapter;
    ListView listView;
    /**
     * Filled in the response callback; row positions in the list view match indexes here, which
     * the item click handler relies on.
     */
    ArrayList<com.obvovan.ygs_lys.models.konusinif> listdata;

    SlidingRootNav slidingRootNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before navigationinit, because the drawer builder wraps
        // whatever content is already set.
        setContentView(R.layout.activity_konukategori);


        // The up arrow is handled in onOptionsItemSelected, which routes to backtomain rather than
        // a plain finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationinit();

        listView = (ListView)findViewById(R.id.liste);

        String[] fltr = { "1" };

        // Reads the single settings row keyed by aid "1"; only the first match is used, and with
        // no row the ad object stays null.
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", fltr);
        if(appayarlar.size()>0) {
            appayarlog cf = appayarlar.get(0);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(cf.getInterstitial());
            // Loading runs in the background; splashcikar checks isLoaded later, so a tap before
            // loading completes skips the ad.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

        }



        Intent alintigelen = getIntent();
        // All four extras are required; if any one is missing the else branch sends the user to
        // konusinif instead.
        if (alintigelen.hasExtra("id") && alintigelen.hasExtra("baslik") && alintigelen.hasExtra("katdonid") && alintigelen.hasExtra("katdonadi")) {
            iddeger = alintigelen.getExtras().getString("id");
            baslik = alintigelen.getExtras().getString("baslik");
            katdonid = alintigelen.getExtras().getString("katdonid");
            katdonadi = alintigelen.getExtras().getString("katdonadi");

            setTitle(baslik);
            // The id extra is appended to the query as is, for example id "7" gives
            // get=konuliste&id=7.
            url = "https://www.content-host.example/mobileapps/yks/api/index.php?get="+getstr+"&id="+iddeger;
            Log.e("konulogurl",url);

            listdata = new ArrayList<>();
            // A new request queue is created on each onCreate; the request is only enqueued below,
            // so onCreate returns before any data arrives.
            mRequestQueue = Volley.newRequestQueue(this);

            // Volley delivers both listeners on the main thread, which is why the list view is
            // touched directly inside them.
            JsonObjectRequest obreq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {

                        // Expects a response shaped like {"konuliste":[{"id":...,"adi":...},
                        // ...]}; a missing key or field throws and jumps to the catch, which
                        // warns, and no adapter is attached.
                        JSONArray ja = response.getJSONArray(getstr);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            com.obvovan.ygs_lys.models.konusinif rwdata = new com.obvovan.ygs_lys.models.konusinif();

                            // Encoding to UTF-8 bytes and decoding back yields an equal string. A
                            // konulog row with the same konuid means the topic was opened before:
                            // for id "42" with such a row, ss becomes the list_okundu text,
                            // otherwise ss is the empty string.
                            List<konulog> konuloglar = konulog.find(konulog.class, "konuid = ?", new String(jo.getString("id").getBytes("UTF-8"), "UTF-8"));
                            if(konuloglar.size()>0)
                            {

                                rwdata.setAdi(new String(jo.getString("adi").getBytes("UTF-8"), "UTF-8"));
                                rwdata.setSs(getString(R.string.list_okundu));

                            }else{

                                rwdata.setSs("");
                                rwdata.setAdi(new String(jo.getString("adi").getBytes("UTF-8"), "UTF-8"));

                            }

                            // Every row built here gets the same tip value "konu" and keeps the
                            // server id so the click handler can pass it on.
                            rwdata.settip("konu");
                            rwdata.setId(new String(jo.getString("id").getBytes("UTF-8"), "UTF-8"));
                            listdata.add(rwdata);

                        }

                        // The adapter is created only after the whole loop finishes, so one bad
                        // element anywhere drops the entire list rather than showing a partial
                        // one.
                        listadapter = new konusinifadapter(getApplicationContext(), R.layout.sinif_item, listdata);
                        listView.setAdapter(listadapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // position indexes listdata directly because the adapter was built
                                // from that same list in the same order.
                                splashcikar(listdata.get(position).getAdi(), listdata.get(position).getId());

                            }
                        });

                    } catch (Exception jex) {
                        Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On any network or HTTP failure only a warning toast is shown; there is no
                    // retry and the list remains empty.
                    Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            });
            mRequestQueue.add(obreq);


        }
        else
        {
            // Without the needed extras there is nothing to load, so this screen is replaced by
            // konusinif and removed from the back stack.
            Intent setIntent = new Intent(this, konusinif.class);
            this.startActivity(setIntent);
            finish();
        }


    }

    /**
     * Opens konudetay for the tapped topic, passing its name and id plus the four context values
     * so the detail screen can later rebuild this list (listdonid/listdonadi) and its parent
     * (katdonid/katdonadi). When an ad was created in onCreate and is loaded, navigation waits
     * until the user closes it; otherwise it happens at once.
     */
    void splashcikar(final String adi,final String id){

        if(mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
            // The listener is set right after show; the navigation to konudetay runs only on
            // close, so while the ad is up this activity stays alive.
            mInterstitialAd .setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    Intent setIntent = new Intent(getApplicationContext(),konudetay.class);
                    setIntent.putExtra("baslik",adi);
                    setIntent.putExtra("id",id);
                    setIntent.putExtra("katdonid",katdonid);
                    setIntent.putExtra("katdonadi",katdonadi);
                    setIntent.putExtra("listdonid", iddeger);
                    setIntent.putExtra("listdonadi", baslik);
                    startActivity(setIntent);
                    // Finishing here keeps this list off the back stack; returning from konudetay
                    // relies on the listdon extras instead.
                    finish();
                }
            });
        }
        else
        {
            // Same extras as the ad path, so konudetay receives identical input whether or not an
            // ad was shown.
            Intent setIntent = new Intent(getApplicationContext(),konudetay.class);
            setIntent.putExtra("baslik",adi);
            setIntent.putExtra("id",id);
            setIntent.putExtra("katdonid",katdonid);
            setIntent.putExtra("katdonadi",katdonadi);
            setIntent.putExtra("listdonid", iddeger);
            setIntent.putExtra("listdonadi", baslik);
            startActivity(setIntent);
            finish();
        }

    }


    /**
     * Rebuilds the parent category screen from katdonadi and katdonid, the values received in
     * onCreate, and finishes this one, since earlier screens were finished and are not on the back
     * stack.
     */
    void backtomain()
    {

        Intent setIntent = new Intent(this, konukategori.class);
        setIntent.putExtra("baslik",katdonadi);
        setIntent.putExtra("id", katdonid);
        startActivity(setIntent);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled; every other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                backtomain();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as up, starting a fresh konukategori rather than popping the
        // stack.
        backtomain();
    }

    void navigationinit(){

        // inject wraps the current content view, so the menu layout's views become reachable
        // through findViewById below; the menu starts closed and content ignores clicks while it
        // is open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        TextView texttestler = (TextView) findViewById(R.id.txt_test);
        TextView textkonu = (TextView) findViewById(R.id.txt_konu);
        TextView texthaberler = (TextView) findViewById(R.id.txt_haber);
        TextView textduyurular = (TextView) findViewById(R.id.txt_duyuru);
        TextView textpuanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView textsozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView textfavoriler = (TextView) findViewById(R.id.txt_favori);
        TextView textiletisim = (TextView) findViewById(R.id.txt_iletisim);
        TextView texthakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView textdegerlendir = (TextView) findViewById(R.id.txt_puanla);
        TextView textpaylas = (TextView) findViewById(R.id.txt_paylas);
        TextView textonerilen = (TextView) findViewById(R.id.txt_digerapp);
        TextView textayarlar = (TextView) findViewById(R.id.txt_ayar);
        TextView textcikis = (TextView) findViewById(R.id.txt_cikisyap);

        LinearLayout lineartestler=(LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout linearkonu=(LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout linearhaber=(LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout linearduyurular=(LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout linearpuanhesaplama=(LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout linearsozluk=(LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout linearfavoriler=(LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout lineariletisim=(LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout linearhakkimizda=(LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout lineardegerlendir=(LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout linearpaylas=(LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout linearoneriler=(LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout linearayarlar=(LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout linearcikis=(LinearLayout)findViewById(R.id.nav_main_cikisyap);


        // Divider views that sit next to each drawer entry; they are hidden together with their
        // entry when the config disables it.
        View vsozluk = findViewById(R.id.v_nav_main_sozluk);
        View vpuanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View vduyuru = findViewById(R.id.v_nav_main_duyurular);
        View vhaber = findViewById(R.id.v_nav_main_haberler);
        View vkonu = findViewById(R.id.v_nav_main_konu);
        View vtest = findViewById(R.id.v_nav_main_testler);


        TextView textcozulentest = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout linearcozulentest = (LinearLayout)findViewById(R.id.main_cozulentestler);
        View vcozulentest = findViewById(R.id.v_main_cozulentestler);

        // Every drawer entry that opens another screen also finishes this one, so moving through
        // the drawer never stacks activities.
        linearcozulentest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(setIntent);
                finish();
            }
        });

        lineartestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearkonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearhaber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), haberler.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearduyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearpuanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearsozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearfavoriler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(setIntent);
                finish();

            }
        });

        lineariletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(setIntent);
                finish();

            }
        });



        linearhakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(setIntent);
                finish();

            }
        });

        lineardegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market scheme first; if no app handles it,
                // ActivityNotFoundException triggers the web fallback below.
                final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store page as a separate task that is not kept in history,
                // so returning leads back to this screen.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No market app installed: open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        linearpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a store link from the package name and sends it as plain text through a
                // chooser; this entry does not finish the activity.
                String appurl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");

                String paylasmesaji = getString(R.string.main_share_text)+appurl;

                share.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                share.putExtra(Intent.EXTRA_TEXT, paylasmesaji);
                startActivity(Intent.createChooser(share, "Paylaş"));

            }
        });

        linearoneriler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(setIntent);
                finish();
            }
        });

        linearayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent setIntent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(setIntent);
                finish();

            }
        });

        linearcikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirmation dialog: yes leaves to the home screen, no only dismisses, and the
                // neutral button opens the store page.
                new AlertDialog.Builder(konuliste.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This activity is finished and the launcher's home screen is
                                // brought to the front with a new-task intent; the toast uses the
                                // application context so it can still show after finishing.
                                konuliste.this.finish();

                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startMain);

                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                            }
                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener()
                        { public void onClick(DialogInterface dialog, int which) {

                            final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            // Same store launch as the rate entry, including the browser fallback
                            // when no store app is present.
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

        String[] fltr = { "1" };

        // Reads the settings row again; its config field holds a JSON string shaped like
        // {"config":[{...}]}, and without the row no entry is ever hidden.
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", fltr);
        if(appayarlar.size()>0) {
            appayarlog uc = appayarlar.get(0);
            String txtdata = uc.getconfig();

            try {

                JSONObject jo = new JSONObject(txtdata);
                JSONArray ja = jo.getJSONArray("config");
                // Every element in the array is applied in turn; hiding only accumulates, so an
                // entry hidden by one element is never shown again by a later one.
                for (int i = 0; i < ja.length(); i++) {

                    JSONObject jod = ja.getJSONObject(i);

                    // All six keys must exist in each element; a missing key throws, ending the
                    // loop, and entries not yet processed stay visible.
                    String gtestler = new String(jod.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String gkonular = new String(jod.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String ghaberler = new String(jod.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String gduyurular = new String(jod.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String gsozluk = new String(jod.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String gpuanhesaplama = new String(jod.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // Hide menu entries that the remote config marks as "pasif"
                    if (gtestler.length() > 0) {
                        // The check is a substring match, so any value containing "pasif" hides
                        // the entry, while an empty value or any other text leaves it shown.
                        if (gtestler.contains("pasif")) {

                            vtest.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would keep the entry's space; replacing its layout
                            // params with 0 by 0 also collapses that space, so the remaining
                            // entries close up.
                            vtest.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            lineartestler.setVisibility(View.INVISIBLE);
                            lineartestler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    if (gkonular.length() > 0) {
                        if (gkonular.contains("pasif")) {

                            // Same collapse pattern for the topics entry and its divider.
                            vkonu.setVisibility(View.INVISIBLE);
                            vkonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            linearkonu.setVisibility(View.INVISIBLE);
                            linearkonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    if (ghaberler.length() > 0) {
                        if (ghaberler.contains("pasif")) {

                            // Same collapse pattern for the news entry and its divider.
                            vhaber.setVisibility(View.INVISIBLE);
                            vhaber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            linearhaber.setVisibility(View.INVISIBLE);
                            linearhaber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    if (gduyurular.length() > 0) {
                        if (gduyurular.contains("pasif")) {

                            // Same collapse pattern for the announcements entry and its divider.
                            vduyuru.setVisibility(View.INVISIBLE);
                            vduyuru.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            linearduyurular.setVisibility(View.INVISIBLE);
                            linearduyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    if (gsozluk.length() > 0) {
                        if (gsozluk.contains("pasif")) {

                            // Same collapse pattern for the dictionary entry and its divider.
                            vsozluk.setVisibility(View.INVISIBLE);
                            vsozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            linearsozluk.setVisibility(View.INVISIBLE);
                            linearsozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    if (gpuanhesaplama.length() > 0) {
                        if (gpuanhesaplama.contains("pasif")) {

                            // Same collapse pattern for the score calculation entry and its
                            // divider; the other drawer entries are not controlled by the config.
                            vpuanhesaplama.setVisibility(View.INVISIBLE);
                            vpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            linearpuanhesaplama.setVisibility(View.INVISIBLE);
                            linearpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }


                }
            }catch(Exception e){


            }
        }




    }

    @Override
    protected void onDestroy() {
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }
}
