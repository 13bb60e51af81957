package com.obvovan.ygs_lys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.obvovan.ygs_lys.models.haber;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News list: fetches get=haberler and shows each item through haberadapter. A tap opens the
 * article in haberdetay and finishes this list (haberdetay's Back starts a new one). The home
 * button toggles the side menu and Back asks before leaving the app, as on the other top-level
 * screens.
 */
public class haberler extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    SlidingRootNav slidingRootNav;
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

        // The menu is injected before the request, because onOptionsItemSelected uses
        // slidingRootNav.
        slidingRootNav = yanmenu.kur(this);

        listView = (ListView) findViewById(R.id.liste);
        url = Config.geturl + getstr;
        listdata = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(this);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button toggles the side menu instead of going up.
                if (slidingRootNav.isMenuOpened()) {
                    slidingRootNav.closeMenu();
                } else {
                    slidingRootNav.openMenu();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        yanmenu.cikisyap(this);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
