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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.adapters.haberadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.models.haber;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News list: fetches get=haberler and shows each item through haberadapter. A tap opens the
 * article in haberdetay and finishes this list (haberdetay's Back starts a new one). The home
 * button toggles the side menu and Back asks before leaving the app, as on the other top-level
 * screens.
 */
public class haberler extends AppCompatActivity {

    SlidingRootNav abc;
    ListView listView;
    /**
     * Both the "get" value of the request and the key of the array read from its answer.
     */
    String getstr = "haberler";
    String url;
    ArrayList<haber> listdata;
    haberadapter listadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haberler);

        // nav_hamburger must be a bitmap resource for this cast; it is scaled to 100x100 pixels
        // and tinted white like on the sibling screens.
        Bitmap hamburgerImage = ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        Drawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(hamburgerImage, 100, 100, true));
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        setTitle(getString(R.string.title_haberler));

        // The menu is injected before the request, because onOptionsItemSelected uses abc.
        navigationinit();

        listView = (ListView) findViewById(R.id.liste);
        url = Config.geturl + getstr;
        listdata = new ArrayList<>();

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing key in any item throws into the catch, and the list stays empty.
                try {
                    JSONArray dizi = response.getJSONArray(getstr);
                    for (int i = 0; i < dizi.length(); i++) {
                        JSONObject nesne = dizi.getJSONObject(i);
                        haber h = new haber();
                        h.setId(new String(nesne.getString("id").getBytes("UTF-8"), "UTF-8"));
                        h.setBaslik(new String(nesne.getString("baslik").getBytes("UTF-8"), "UTF-8"));
                        h.setGorsel(new String(nesne.getString("gorsel").getBytes("UTF-8"), "UTF-8"));
                        h.setGoruntulenme(new String(nesne.getString("goruntulenme").getBytes("UTF-8"), "UTF-8"));
                        listdata.add(h);
                    }
                    listadapter = new haberadapter(getApplicationContext(), R.layout.haber_item, listdata);
                    listView.setAdapter(listadapter);

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(haberler.this, haberdetay.class);
                            intent.putExtra("id", listdata.get(i).getId());
                            intent.putExtra("baslik", listdata.get(i).getBaslik());
                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(request);
    }

    /**
     * Asks before leaving: Yes finishes this screen and shows the home screen, No only dismisses,
     * and the neutral button opens the store page.
     */
    void backtomain() {
        new AlertDialog.Builder(this)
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
                        puanla();
                    }
                })
                .show();
    }

    /**
     * Opens the store page through the market: scheme, or as a web page when no app handles it.
     */
    void puanla() {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button toggles the side menu instead of going up.
                if (abc.isMenuOpened()) {
                    abc.closeMenu();
                } else {
                    abc.openMenu();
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
     * Injects the side menu, points each row at its screen (starting it and finishing this one),
     * and hides the rows the stored config marks "pasif".
     */
    void navigationinit() {
        abc = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        LinearLayout nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);

        menugit((LinearLayout) findViewById(R.id.main_cozulentestler), cozulentestler.class);
        menugit(nav_main_testler, testsinif.class);
        menugit(nav_main_konu, konusinif.class);
        // This screen's own row starts a new list, which fetches the news again.
        menugit(nav_main_haberler, haberler.class);
        menugit(nav_main_duyurular, duyurular.class);
        menugit(nav_main_puanhesaplama, puanhesaplama.class);
        menugit(nav_main_sozluk, sozluk.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_favorisorular), favorisorular.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_iletisim), iletisim.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_hakkimizda), hakkimizda.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_onerilenapp), oneriler.class);
        menugit((LinearLayout) findViewById(R.id.nav_main_ayarlar), ayarlar.class);

        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                puanla();
            }
        });
        // Sharing does not finish this screen.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urls = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.main_share_text) + urls);
                startActivity(Intent.createChooser(share, "Paylaş"));
            }
        });
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backtomain();
            }
        });

        // Hide the menu entries that the stored config marks as "pasif"; with no settings row or
        // an unreadable config every entry stays visible.
        List<appayarlog> alist = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if (alist.size() > 0) {
            try {
                JSONArray dizi = new JSONObject(alist.get(0).getconfig()).getJSONArray("config");
                for (int i = 0; i < dizi.length(); i++) {
                    JSONObject e = dizi.getJSONObject(i);
                    menugizle(e.getString("testler"), findViewById(R.id.v_nav_main_testler), nav_main_testler);
                    menugizle(e.getString("konular"), findViewById(R.id.v_nav_main_konu), nav_main_konu);
                    menugizle(e.getString("haberler"), findViewById(R.id.v_nav_main_haberler), nav_main_haberler);
                    menugizle(e.getString("duyurular"), findViewById(R.id.v_nav_main_duyurular), nav_main_duyurular);
                    menugizle(e.getString("sozluk"), findViewById(R.id.v_nav_main_sozluk), nav_main_sozluk);
                    menugizle(e.getString("puanhesaplama"), findViewById(R.id.v_nav_main_puanhesaplama), nav_main_puanhesaplama);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * A menu row that starts ekran and finishes this screen.
     */
    void menugit(LinearLayout satir, final Class<?> ekran) {
        satir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ekran);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * A value containing "pasif" hides the row and its divider; the 0x0 LinearLayout params
     * collapse them so no gap remains.
     */
    void menugizle(String deger, View cizgi, View satir) {
        if (deger.length() > 0 && deger.contains("pasif")) {
            cizgi.setVisibility(View.INVISIBLE);
            cizgi.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            satir.setVisibility(View.INVISIBLE);
            satir.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }
}
