/*
 * Shows a list of topic entries fetched from a remote JSON endpoint and sends each tap to either a
 * detail screen or a category screen. onCreate sets up the action bar icon, builds the sliding
 * side menu through navigationinit, then queues one Volley GET whose success callback fills
 * listdata, binds konusinifadapter to the ListView and installs the item click handler. The
 * adapter and the click handler read the same listdata, so a list position maps to the JSON
 * element parsed at that index. Back presses and the menu's exit entry show the same exit/rate
 * dialog, and the action bar home button opens or closes the side menu held in slidingRootNav.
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

import androidx.annotation.NonNull;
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

public class konusinif extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    /**
     * Used twice: as the value of the get query parameter in url and as the key of the JSON array
     * read from the response, so the server must return the array under this same name.
     */
    String getstr="konus";
    ListView listView;
    /**
     * Created only after the whole response is parsed; stays null if the request fails or parsing
     * throws first.
     */
    konusinifadapter listadapter;
    /**
     * Rows in the order the server sent them; both the adapter and onItemClick index into this
     * list by position. It is filled only inside the response callback, so it stays empty when the
     * request fails.
     */
    ArrayList<com.obvovan.ygs_lys.models.konusinif> listdata;

    String url;

    /**
     * Sliding menu built in navigationinit; onOptionsItemSelected dereferences it, so
     * navigationinit must run in onCreate before the home button can be handled.
     */
    SlidingRootNav slidingRootNav;


    /**
     * Order matters here: the layout is set first, the side menu wraps it, and the list is filled
     * later from the network callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konusinif);

        // The hamburger resource is decoded as a bitmap and rescaled to 100×100 pixels so the home
        // indicator has a fixed size; the cast needs the drawable to be a BitmapDrawable,
        // otherwise it throws ClassCastException.
        Bitmap bitmap= ((BitmapDrawable)getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        Drawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 100, 100, true));
        // SRC_ATOP paints white only where the icon is opaque, keeping its transparent background.
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Enabling home-as-up makes the indicator clickable; taps arrive in onOptionsItemSelected
        // as android.R.id.home, where they toggle the side menu instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        listView=findViewById(R.id.liste);

        List<appayarlog> logsayi = appayarlog.find(appayarlog.class, "aid = ?","1");
        if(logsayi.size()>0){
            appayarlog datalog=logsayi.get(0);
        }

        // Must follow setContentView, because the sliding menu wraps the inflated content and
        // navigationinit then finds the menu's views by id.
        navigationinit();

        setTitle(getString(R.string.title_konular));

        // With getstr set to konus the query string ends in get=konus, and the response is read
        // under the konus key.
        url="https://www.api.example/mobileapps/yks/api/index.php?get="+getstr;

        listdata=new ArrayList<>();

        // The success and error listeners run on the main thread, which is why they can update the
        // ListView and show toasts directly.
        requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing array, a missing field or a malformed element throws and
                            // jumps to the catch below, which warns: rows parsed before the
                            // failure stay in listdata, but no adapter or click handler is
                            // installed.
                            JSONArray jsonArray = response.getJSONArray(getstr);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject nesne = jsonArray.getJSONObject(i);

                                com.obvovan.ygs_lys.models.konusinif item=new com.obvovan.ygs_lys.models.konusinif();

                                // Encoding to UTF-8 bytes and decoding them with UTF-8 again
                                // yields the same text, so id is the server value as a string.
                                String id=new String(nesne.getString("id").getBytes("UTF-8"), "UTF-8");
                                String tip=new String(nesne.getString("tip").getBytes("UTF-8"), "UTF-8");

                                // Only entries whose tip contains konu are checked against the
                                // local read log; category entries always get an empty ss.
                                if(tip.contains("konu")){
                                    // Looks up stored konulog rows whose konuid equals this
                                    // entry's id; any match, even several duplicates, counts as
                                    // read and sets ss to the list_okundu string, otherwise ss is
                                    // empty.
                                    List<konulog> logokunmus = konulog.find(konulog.class, "konuid = ?",id);
                                    if(logokunmus.size()>0)
                                    {
                                        item.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));
                                        item.setSs(getString(R.string.list_okundu));
                                    }else{
                                        item.setSs("");
                                        item.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));
                                    }
                                }else{
                                    item.setAdi(new String(nesne.getString("adi").getBytes("UTF-8"), "UTF-8"));
                                    item.setSs("");
                                }

                                // id and tip are stored on every row because onItemClick needs
                                // them to choose and fill the next screen.
                                item.setId(id);
                                item.settip(new String(nesne.getString("tip").getBytes("UTF-8"), "UTF-8"));

                                listdata.add(item);
                            }
                            // The adapter is built once after the loop, so every row appears
                            // together; the application context is passed rather than the
                            // activity.
                            listadapter=new konusinifadapter(getApplicationContext(), R.layout.sinif_item, listdata);
                            listView.setAdapter(listadapter);

                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,View view,int position,long id) {

                                    // Repeats the same konu test used when the row was built:
                                    // topic rows open konudetay with title, id and fixed return
                                    // extras, all other rows open konukategori with title and id
                                    // only. Both branches finish this activity, so going back from
                                    // the next screen does not return here.
                                    if(listdata.get(position).gettip().contains("konu")){
                                        Intent i = new Intent(getApplicationContext(), konudetay.class);
                                        i.putExtra("baslik", listdata.get(position).getAdi());
                                        i.putExtra("id", listdata.get(position).getId());
                                        // The katdon and listdon extras are passed as id 0 with a
                                        // fixed label; how they are used is up to konudetay.
                                        i.putExtra("katdonid", "0");
                                        i.putExtra("katdonadi", "Sınıflar");
                                        i.putExtra("listdonid", "0");
                                        i.putExtra("listdonadi", "Sınıflar");
                                        startActivity(i);
                                        finish();
                                    }else{
                                        Intent i = new Intent(getApplicationContext(), konukategori.class);
                                        i.putExtra("baslik", listdata.get(position).getAdi());
                                        i.putExtra("id", listdata.get(position).getId());
                                        startActivity(i);
                                        finish();
                                    }
                                }
                            });

                        }catch (Exception e){
                            Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    // On any network or HTTP error the list stays empty and only a warning toast
                    // with the baglantihata string is shown; no retry is made.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Failure Callback
                        Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                    }
                });
// Add the request to the RequestQueue.
        requestQueue.add(getRequest);
    }

    /**
     * Builds the exit dialog with three outcomes: yes closes this activity and shows the home
     * screen, no only dismisses because its listener is null, and the neutral button opens this
     * app's store page.
     */
    void backtomain(){
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // finish() removes this screen, then ACTION_MAIN with CATEGORY_HOME starts
                        // the launcher so the app goes to the background; the toast uses the
                        // application context so it can still show after the activity is
                        // finishing.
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
                    public void onClick(DialogInterface dialog, int which) {
                        // The market scheme is handled by an installed store app; if no activity
                        // can handle it, ActivityNotFoundException triggers the fallback that
                        // opens the web store page for the same package name. NO_HISTORY keeps the
                        // store screen off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
                        // open it in its own task.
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
                })
                .show();
    }

    /**
     * Back never pops this screen directly; it always goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true consumes the home tap so the default up handling does not run;
        // slidingRootNav decides whether it is an open or a close from its current state.
        if (item.getItemId() == android.R.id.home) {
            if (slidingRootNav.isMenuOpened())
                slidingRootNav.closeMenu();
            else
                slidingRootNav.openMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //navigation
    void navigationinit(){
        // inject() places the current content view inside the sliding root and adds
        // menu_left_drawer next to it, so it must come after setContentView; the findViewById
        // lookups below reach the menu's views only because they follow this call.
        // withContentClickableWhenMenuOpened(false) makes the list ignore taps while the menu is
        // open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();
        TextView txttest=(TextView) findViewById(R.id.txt_test);
        TextView txtkonu=(TextView) findViewById(R.id.txt_konu);
        TextView txthaber=(TextView) findViewById(R.id.txt_haber);
        TextView txtduyuru=(TextView) findViewById(R.id.txt_duyuru);
        TextView txtpuanhesaplama=(TextView) findViewById(R.id.txt_puanhesaplama);
        TextView txtsozluk=(TextView) findViewById(R.id.txt_sozluk);
        TextView txtfavori=(TextView) findViewById(R.id.txt_favori);
        TextView txtiletisim=(TextView) findViewById(R.id.txt_iletisim);
        TextView txthakkimizda=(TextView) findViewById(R.id.txt_hakkimizda);
        TextView txtbizidegerlendir=(TextView) findViewById(R.id.txt_puanla);
        TextView txtpaylas=(TextView) findViewById(R.id.txt_paylas);
        TextView txtonerilenapp=(TextView) findViewById(R.id.txt_digerapp);
        TextView txtayarlar=(TextView) findViewById(R.id.txt_ayar);
        TextView txtcikisyap=(TextView) findViewById(R.id.txt_cikisyap);
        LinearLayout liytest=(LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout liykonu=(LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout liyhaber=(LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout liyduyuru=(LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout liypuanhesaplama=(LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout liysozluk=(LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout liyfavori=(LinearLayout) findViewById(R.id.nav_main_favorisorular);
        LinearLayout liyiletisim=(LinearLayout) findViewById(R.id.nav_main_iletisim);
        LinearLayout liyhakkimizda=(LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        LinearLayout liypuanla=(LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout liypaylas=(LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout liyonerilenapp=(LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        LinearLayout liyayar=(LinearLayout) findViewById(R.id.nav_main_ayarlar);
        LinearLayout liycikis=(LinearLayout) findViewById(R.id.nav_main_cikisyap);
        // Each v_ view pairs with one LinearLayout entry; the config block at the end collapses
        // the pair together. They are final because listeners and the config code use them.
        final View vsozluk=findViewById(R.id.v_nav_main_sozluk);
        final View vpuanhesaplama=findViewById(R.id.v_nav_main_puanhesaplama);
        final View vduyuru=findViewById(R.id.v_nav_main_duyurular);
        final View vhaber=findViewById(R.id.v_nav_main_haberler);
        final View vkonu=findViewById(R.id.v_nav_main_konu);
        final View vtest=findViewById(R.id.v_nav_main_testler);
        TextView txtcozulentestler=(TextView) findViewById(R.id.txt_cozulen);
        LinearLayout liycozulentestler=(LinearLayout) findViewById(R.id.main_cozulentestler);
        View vcozulentestler=findViewById(R.id.v_main_cozulentestler);

        //cozulen testler
        liycozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(i);
                finish();
            }
        });
        //testler
        liytest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), testsinif.class);
                startActivity(i);
                finish();
            }
        });
        //konular
        liykonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the topics entry from here starts a fresh copy of this same activity
                // and finishes the current one, so the list is fetched again.
                Intent i = new Intent(getApplicationContext(), konusinif.class);
                startActivity(i);
                finish();
            }
        });
        //haberler
        liyhaber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), haberler.class);
                startActivity(i);
                finish();
            }
        });
        //duyurular
        liyduyuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), duyurular.class);
                startActivity(i);
                finish();
            }
        });
        //paun hesaplama
        liypuanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(i);
                finish();
            }
        });
        //sözlük
        liysozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), sozluk.class);
                startActivity(i);
                finish();
            }
        });
        //favoriler
        liyfavori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(i);
                finish();
            }
        });
        //iletişim
        liyiletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), iletisim.class);
                startActivity(i);
                finish();
            }
        });
        //hakkimizda
        liyhakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(i);
                finish();
            }
        });
        //bizi değerlendir
        liypuanla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same store launch as the dialog's neutral button: the market scheme first, the
                // web page when no store app is installed. Unlike the other entries, this one and
                // share do not finish this activity.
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
        });
        //paylas
        liypaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Shares plain text made of the main_share_text string followed by the web store
                // link for this package; createChooser shows the app picker every time instead of
                // reusing a default target.
                String urlToShare = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getString(R.string.main_share_text) + urlToShare;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Paylaş"));
            }
        });
        //önerileenapp
        liyonerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), oneriler.class);
                startActivity(i);
                finish();
            }
        });
        //ayarlar
        liyayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(i);
                finish();
            }
        });
        //çıkış
        liycikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vieww) {
                // Same dialog as backtomain, built inline; konusinif.this is needed because inside
                // the listener this refers to the View.OnClickListener.
                new AlertDialog.Builder(konusinif.this)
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
                        })
                        .show();
            }
        });


        // hide menu entries that the stored config marks as "pasif"
        List<appayarlog> logsayi = appayarlog.find(appayarlog.class, "aid = ?","1");
        // Only the settings row with aid 1 is read; when it does not exist, every menu entry stays
        // visible.
        if(logsayi.size()>0){
            appayarlog datalog=logsayi.get(0);
            // The stored config is a JSON string holding a config array, and every element must
            // carry all six keys: getString throws on a missing key, which stops the loop at that
            // element while entries hidden by earlier elements stay hidden.
            String config=datalog.getconfig();
            try{
                JSONObject obj = new JSONObject(config);
                JSONArray jsonArray = obj.getJSONArray("config");


                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject explrObject = jsonArray.getJSONObject(i);

                    String testler=new String(explrObject.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular=new String(explrObject.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler=new String(explrObject.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular=new String(explrObject.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk=new String(explrObject.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama=new String(explrObject.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // An entry is hidden when its value contains pasif anywhere, so pasif hides it
                    // while an empty value or any text without it leaves it alone. Hiding sets
                    // INVISIBLE and also replaces the layout params with a 0×0 size so the row
                    // takes no space; the paired divider view is collapsed the same way. Nothing
                    // here makes an entry visible again, so with several config elements any
                    // single pasif wins.
                    if(testler.length()>0){
                        if(testler.contains("pasif")){
                            vtest.setVisibility(View.INVISIBLE);
                            vtest.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liytest.setVisibility(View.INVISIBLE);
                            liytest.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Hiding the topics entry only removes it from the menu; this screen keeps
                    // working when reached another way.
                    if(konular.length()>0){
                        if(konular.contains("pasif")){
                            vkonu.setVisibility(View.INVISIBLE);
                            vkonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liykonu.setVisibility(View.INVISIBLE);
                            liykonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(haberler.length()>0){
                        if(haberler.contains("pasif")){
                            vhaber.setVisibility(View.INVISIBLE);
                            vhaber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liyhaber.setVisibility(View.INVISIBLE);
                            liyhaber.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(duyurular.length()>0){
                        if(duyurular.contains("pasif")){
                            vduyuru.setVisibility(View.INVISIBLE);
                            vduyuru.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liyduyuru.setVisibility(View.INVISIBLE);
                            liyduyuru.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    if(sozluk.length()>0){
                        if(sozluk.contains("pasif")){
                            vsozluk.setVisibility(View.INVISIBLE);
                            vsozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liysozluk.setVisibility(View.INVISIBLE);
                            liysozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same rule for the score calculation entry and its paired view, the last of
                    // the six keys read from each element.
                    if(puanhesaplama.length()>0){
                        if(puanhesaplama.contains("pasif")){
                            vpuanhesaplama.setVisibility(View.INVISIBLE);
                            vpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            liypuanhesaplama.setVisibility(View.INVISIBLE);
                            liypuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }

            }catch (Exception e){}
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
