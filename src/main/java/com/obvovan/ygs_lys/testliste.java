/*
 * Shows the tests of one category level, fetched from a remote API, and marks each one with a
 * completion state taken from local tables. When the user picks a test, it opens that test.
 * onCreate reads the settings row, builds the drawer and prepares an interstitial ad. It then
 * reads four intent extras and sends a Volley GET whose response callback fills listdata and sets
 * up the click handler. A click goes through splashcikar, which shows the ad first when one is
 * loaded and then starts testicerik with extras that let it return here. Back, the up arrow and
 * missing extras all lead through backtomain to testkategori, rebuilt from katdonid and katdonadi.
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

public class testliste extends AppCompatActivity
{
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue queue;

    /**
     * getstr is used twice: as the get parameter of the request and as the key of the array read
     * from the response, so both must match. cozgizle starts empty, so without a settings row
     * contains("+") is false and finished tests stay listed. iddeger and baslik are this list's id
     * and title; katdonid and katdonadi identify the parent category screen and are only carried
     * forward.
     */
    String baslik,iddeger,katdonid,katdonadi,url,getstr = "testliste",cozgizle = "";

    ListView listView;
    testsinifadapter listadapter;
    /**
     * Backs the adapter and is read by position in the click handler, so list rows and entries
     * share the same index; it is filled only inside the response callback.
     */
    ArrayList<testsinifmodel> listdata;

    SlidingRootNav slidingRootNav;

    /**
     * Created only in the branch that finds a settings row, so it stays null when no such row
     * exists.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testliste);
        // The up arrow enabled here is routed to backtomain in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the settings row with aid 1. cozgizle must be set before the request below is
        // queued, because the response callback reads it.
        List<appayarlog> results = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if (results.size() > 0)
        {
            appayarlog ayarlog = results.get(0);
            cozgizle = ayarlog.getcozgizle();
        }

        // The drawer is built before the list view is looked up; navigationinit explains why its
        // own views can only be found after inject.
        navigationinit();

        List<appayarlog> reklamresults = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if (reklamresults.size() > 0)
        {
            appayarlog ayarlog = reklamresults.get(0);
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id comes from the stored settings row rather than from code. loadAd
            // works asynchronously, so splashcikar checks isLoaded at click time instead of
            // assuming the ad is ready.
            mInterstitialAd.setAdUnitId(ayarlog.getInterstitial());
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(interstitialAdRequest);
        }

        listView    = (ListView) findViewById(R.id.liste);

        Intent datalar = getIntent();
        // All four extras are required. If any is missing, no request is made and the user goes
        // straight back to the category screen, with katdonid and katdonadi possibly still null.
        if (datalar.hasExtra("id") && datalar.hasExtra("baslik") && datalar.hasExtra("katdonid") && datalar.hasExtra("katdonadi"))
        {
            iddeger = datalar.getExtras().getString("id");
            baslik = datalar.getExtras().getString("baslik");
            katdonid = datalar.getExtras().getString("katdonid");
            katdonadi = datalar.getExtras().getString("katdonadi");
            setTitle(baslik);

            // With getstr "testliste" and iddeger "12", the query part ends in
            // get=testliste&id=12.
            url = "https://www.quizapi.example/mobileapps/yks/api/index.php?get=" + getstr + "&id="+iddeger;
            listdata = new ArrayList<>();
            queue = Volley.newRequestQueue(this);
            // Volley delivers both listeners on the main thread, so the callbacks can update views
            // directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            JSONArray dizi;
                            try {
                                // Expects an object holding an array under the getstr key; each
                                // element must carry id, ss and adi as strings.
                                dizi = response.getJSONArray(getstr);
                                for (int i = 0; i < dizi.length(); i++) {
                                    JSONObject nesne = dizi.getJSONObject(i);
                                    testsinifmodel model = new testsinifmodel();

                                    // Encoding to UTF-8 bytes and decoding them again yields a
                                    // string with the same text. The id becomes the lookup key for
                                    // both local tables.
                                    String id = new String(nesne.getString("id").getBytes("UTF-8"), "UTF-8");
                                    model.setId(new String(nesne.getString("id").getBytes("UTF-8"), "UTF-8"));
                                    model.setTip("test");

                                    // The state is decided in a fixed order. A testlog row with
                                    // this tid means finished and is checked first; otherwise a
                                    // sorulog row means started; otherwise the test is not solved.
                                    // A test with rows in both tables therefore shows as finished.
                                    List<testlog> results = testlog.find(testlog.class, "tid = ?", id);
                                    if (results.size() > 0)
                                    {
                                        // finished tests are left out when the setting contains "+"
                                        if(!cozgizle.contains("+")) {
                                            testlog ckrlog = results.get(0);

                                            // Only finished tests carry Ds and Ys, copied from the
                                            // stored log row. The other two branches set both to
                                            // empty strings.
                                            model.setSs(getString(R.string.list_tamam));
                                            model.setDs(ckrlog.getDs());
                                            model.setYs(ckrlog.getYs());
                                            model.setSorusayisi(new String(nesne.getString("ss").getBytes("UTF-8"), "UTF-8"));
                                            model.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));

                                            listdata.add(model);
                                        }
                                    }
                                    else
                                    {
                                        // Any sorulog row whose test column equals this id is
                                        // enough to count the test as started, regardless of how
                                        // many rows exist.
                                        List<sorulog> sorulogs = sorulog.find(sorulog.class, "test = ?", id);
                                        if (sorulogs.size() > 0) {
                                            model.setDs("");
                                            model.setSs(getString(R.string.list_yarim));
                                            model.setYs("");
                                            model.setSorusayisi(new String(nesne.getString("ss").getBytes("UTF-8"), "UTF-8"));
                                            model.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));

                                            listdata.add(model);
                                        } else {
                                            model.setDs("");
                                            model.setSs(getString(R.string.list_cozulmedi));
                                            model.setYs("");
                                            model.setSorusayisi(new String(nesne.getString("ss").getBytes("UTF-8"), "UTF-8"));
                                            model.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));

                                            listdata.add(model);
                                        }
                                    }
                                }
                                // The adapter is built once, after the loop, so entries appear in
                                // server order minus any skipped finished tests. An exception
                                // anywhere in the loop, such as a missing key, jumps to the catch
                                // before this point, so no adapter or click listener is set, and
                                // the catch warns.
                                listadapter    = new testsinifadapter(getApplicationContext(), R.layout.sinif_item, listdata);
                                listView.setAdapter(listadapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> listView, View arg1, int position, long id)
                                    {
                                        // Position indexes listdata directly; this holds because
                                        // the adapter wraps this same list.
                                        splashcikar(listdata.get(position).getAdi(),listdata.get(position).getId());
                                    }
                                });
                            } catch (Exception e) {
                                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP failures only show a warning toast; the list stays empty and
                    // nothing retries.
                    Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                }
            });
            // Adding to the queue starts the request, and onCreate returns before any response
            // arrives.
            queue.add(jsonObjectRequest);
        }
        else
        {
            backtomain();
        }
    }

    /**
     * Opens the test named adi with the given id. When the interstitial is ready it is shown and
     * navigation waits for onAdClosed; otherwise the same intent is started at once. Both paths
     * pass listdonid and listdonadi so testicerik can rebuild this list, and both finish this
     * activity.
     */
    void splashcikar(final String adi,final String id)
    {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
            // Only onAdClosed does any work; the other callbacks are left empty.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed()
                {
                    Intent intent = new Intent(getApplicationContext(),testicerik.class);
                    intent.putExtra("baslik",adi);
                    intent.putExtra("id",id);
                    intent.putExtra("katdonid",katdonid);
                    intent.putExtra("katdonadi",katdonadi);
                    intent.putExtra("listdonid",iddeger);
                    intent.putExtra("listdonadi",baslik);
                    startActivity(intent);

                    // finish() removes this list from the back stack, so returning to it relies on
                    // the listdon extras passed above.
                    finish();
                }
            });
        }
        else {

            Intent intent = new Intent(getApplicationContext(),testicerik.class);
            intent.putExtra("baslik",adi);
            intent.putExtra("id",id);
            intent.putExtra("katdonid",katdonid);
            intent.putExtra("katdonadi",katdonadi);
            intent.putExtra("listdonid",iddeger);
            intent.putExtra("listdonadi",baslik);
            startActivity(intent);

            finish();

        }
    }

    /**
     * Rebuilds the category screen instead of popping the stack. The parent's title and id are
     * passed under baslik and id, the same keys this screen receives, and then this activity
     * finishes.
     */
    void backtomain()
    {
        Intent intent = new Intent(this, testkategori.class);
        intent.putExtra("baslik", katdonadi);
        intent.putExtra("id", katdonid);
        startActivity(intent);

        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                backtomain();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so that back always lands on the category screen,
        // whatever lies beneath this activity.
        backtomain();
    }

    /**
     * Sets up the sliding drawer and its click targets, then hides the entries that the stored
     * config marks as disabled. Every destination entry starts its screen and finishes this one;
     * rating and sharing leave this screen open.
     */
    void navigationinit()
    {
        // inject() adds the menu layout to this activity, which is why the drawer views below are
        // looked up after it. The menu starts closed, and the content ignores touches while the
        // menu is open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        TextView navtest         = (TextView)findViewById(R.id.txt_test);
        TextView navkonu         = (TextView)findViewById(R.id.txt_konu);
        TextView navhaber        = (TextView)findViewById(R.id.txt_haber);
        TextView navduyuru       = (TextView)findViewById(R.id.txt_duyuru);
        TextView navpuanhes      = (TextView)findViewById(R.id.txt_puanhesaplama);
        TextView navsozluk       = (TextView)findViewById(R.id.txt_sozluk);
        TextView navfavori       = (TextView)findViewById(R.id.txt_favori);
        TextView navilet         = (TextView)findViewById(R.id.txt_iletisim);
        TextView navhakk         = (TextView)findViewById(R.id.txt_hakkimizda);
        TextView navpuanla       = (TextView)findViewById(R.id.txt_puanla);
        TextView navpaylas       = (TextView)findViewById(R.id.txt_paylas);
        TextView navdigerapp     = (TextView)findViewById(R.id.txt_digerapp);
        TextView navayarlar      = (TextView)findViewById(R.id.txt_ayar);
        TextView navcikisyap     = (TextView)findViewById(R.id.txt_cikisyap);

        LinearLayout layout_testler = (LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout layout_konular = (LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout layout_haberler = (LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout layout_duyurular = (LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout layout_puanhesaplama = (LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout layout_sozluk = (LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout layout_favorisorular = (LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout layout_iletisim = (LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout layout_hakkimizda = (LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout layout_bizidegerlendir = (LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout layout_paylas = (LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout layout_onerilenapp = (LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout layout_ayarlar = (LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout layout_cikisyap = (LinearLayout)findViewById(R.id.nav_main_cikisyap);

        View v_menu_sozluk              = findViewById(R.id.v_nav_main_sozluk);
        View v_menu_puanhesaplama       = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_menu_duyuru              = findViewById(R.id.v_nav_main_duyurular);
        View v_menu_haber               = findViewById(R.id.v_nav_main_haberler);
        View v_menu_konu                = findViewById(R.id.v_nav_main_konu);
        View v_menu_test                = findViewById(R.id.v_nav_main_testler);

        TextView navcozulentestler         = (TextView)findViewById(R.id.txt_cozulen);
        LinearLayout layout_cozulentestler = (LinearLayout)findViewById(R.id.main_cozulentestler);
        View v_menu_cozulentestler              = findViewById(R.id.v_main_cozulentestler);
        // This entry and the fixed destinations below start their screen with no extras and finish
        // this one, so back from there does not return to this list.
        layout_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });
        layout_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),testsinif.class);
                startActivity(intent);
                finish();
            }
        });
        layout_konular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),konusinif.class);
                startActivity(intent);
                finish();
            }
        });
        layout_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),haberler.class);
                startActivity(intent);
                finish();
            }
        });
        layout_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),duyurular.class);
                startActivity(intent);
                finish();
            }
        });
        layout_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });
        layout_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),sozluk.class);
                startActivity(intent);
                finish();
            }
        });
        layout_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),favorisorular.class);
                startActivity(intent);
                finish();
            }
        });
        layout_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),iletisim.class);
                startActivity(intent);
                finish();
            }
        });
        layout_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });
        layout_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Tries the store app through the market scheme first. If no activity handles it,
                // the ActivityNotFoundException branch opens the store web page for the same
                // package name.
                String urlstr = "market://details?id=" + getApplicationContext().getPackageName();
                Uri uri = Uri.parse(urlstr);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the history, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try
                {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        layout_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String appPackageName = getApplicationContext().getPackageName();
                String urlStr = "http://play.google.com/store/apps/details?id=" + appPackageName;
                // Shares a plain-text message, the main_share_text string followed by the store
                // page address, through a chooser. This screen stays open.
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = getString(R.string.main_share_text) + urlStr;
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }

        });
        layout_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),oneriler.class);
                startActivity(intent);
                finish();
            }
        });
        layout_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),ayarlar.class);
                startActivity(intent);
                finish();
            }
        });
        layout_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An exit dialog with three choices. Yes finishes this activity and sends the user
                // to the home screen. No only dismisses, since it has no listener. The neutral
                // button opens the store rating page, the same way as the drawer entry.
                new AlertDialog.Builder(testliste.this)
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
                                // The application context lets the toast still show after this
                                // activity has finished.
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                            }
                        }).setNegativeButton(getString(R.string.alert_exit_button_no), null).setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        String urlstr = "market://details?id=" + getApplicationContext().getPackageName();
                        Uri uri = Uri.parse(urlstr);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try
                        {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e)
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                }).show();
            }
        });

        // The config column holds JSON text such as {"config":[{"testler":"pasif", ...}]}, and
        // every object in the array is applied in turn.
        List<appayarlog> ayarresults = appayarlog.find(appayarlog.class, "aid = ?","1");
        if (ayarresults.size() > 0)
        {
            appayarlog appayarlog = ayarresults.get(0);

            String appayardurum = appayarlog.getconfig();

            JSONArray dizi;

            try
            {
                // A null or malformed config throws here and lands in the catch, so no entry is
                // hidden.
                JSONObject obj = new JSONObject(appayardurum);
                dizi = obj.getJSONArray("config");
                for (int i = 0; i < dizi.length(); i++)
                {
                    JSONObject nesne = dizi.getJSONObject(i);

                    // All six keys must exist in each object. A missing key throws, so entries
                    // hidden so far stay hidden and those after it stay visible.
                    String testler = new String(nesne.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(nesne.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler= new String(nesne.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(nesne.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(nesne.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama = new String(nesne.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // An entry is hidden only when its value contains the text pasif; for example
                    // "pasif" hides the tests entry, while an empty value or any other text leaves
                    // it unchanged. Hiding is one-way, and nothing here makes an entry visible
                    // again.
                    if (testler.length() > 0)
                    {
                        if(testler.contains("pasif"))
                        {
                            v_menu_test.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would keep the space, so zero-size layout params
                            // also collapse both the separator view and the row.
                            v_menu_test.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_testler.setVisibility(View.INVISIBLE);
                            layout_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (konular.length() > 0)
                    {
                        if(konular.contains("pasif"))
                        {
                            v_menu_konu.setVisibility(View.INVISIBLE);
                            v_menu_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_konular.setVisibility(View.INVISIBLE);
                            layout_konular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    // The remaining blocks repeat the same rule for haberler, duyurular, sozluk
                    // and puanhesaplama, each with its own row and separator view; the
                    // cozulentestler and other entries cannot be hidden this way.
                    if (haberler.length() > 0)
                    {
                        if(haberler.contains("pasif"))
                        {
                            v_menu_haber.setVisibility(View.INVISIBLE);
                            v_menu_haber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_haberler.setVisibility(View.INVISIBLE);
                            layout_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (duyurular.length() > 0)
                    {
                        if(duyurular.contains("pasif"))
                        {
                            v_menu_duyuru.setVisibility(View.INVISIBLE);
                            v_menu_duyuru.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_duyurular.setVisibility(View.INVISIBLE);
                            layout_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (sozluk.length() > 0)
                    {
                        if(sozluk.contains("pasif"))
                        {
                            v_menu_sozluk.setVisibility(View.INVISIBLE);
                            v_menu_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_sozluk.setVisibility(View.INVISIBLE);
                            layout_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (puanhesaplama.length() > 0)
                    {
                        if(puanhesaplama.contains("pasif"))
                        {
                            v_menu_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_menu_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            layout_puanhesaplama.setVisibility(View.INVISIBLE);
                            layout_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                }
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
