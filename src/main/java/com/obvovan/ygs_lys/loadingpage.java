/*
 * Shows a loading screen at launch, makes sure the single settings row with aid 1 exists, and then
 * either leaves the app when there is no network or downloads the remote config. The config
 * response is written into that settings row, where other screens read it back, and one field in
 * it picks which activity opens next. onCreate must seed the row before getconfig runs, because
 * every write in the response handler is an UPDATE filtered on aid '1' and would change nothing
 * without that row.
 */
package com.obvovan.ygs_lys;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;
import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.dbmodel.appayarlog;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class loadingpage  extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    String url = "";
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push notification setup runs first on every launch; notifications that arrive while the
        // app is in the foreground are shown as system notifications rather than in-app dialogs.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        setContentView(R.layout.activity_loadingpage);
        // Looks up the settings row by the fixed key aid = 1; an empty result means a first launch
        // or a cleared database.
        List<appayarlog> listayar = appayarlog.find(appayarlog.class, "aid = ?", new String[]{"1"});
        if(listayar.size() <= 0) {
            // Seeds every column with its default so later screens can always read the row; the
            // config column starts empty and is filled by getconfig once the request succeeds.
            String insertayarquery = "INSERT INTO appayarlog (aid,otomatikgecis,cozgizle,bildirim,ses,sorusure,sayac,tdcg,config,secenekboyut,crateus,rateus)VALUES ('1','-','-','+','-','10','-','+','','10',"+ Config.def_crateus+",'goster');";
            appayarlog.executeQuery(insertayarquery);
        }
        // Without a connection the config cannot be fetched, so the activity closes itself and
        // sends the user to the home screen instead of opening a next page.
        if(isNetworkAvailable())
        {
            getconfig();
        }else{
            finish();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            Toasty.success(getApplicationContext(), getString(R.string.alert_no_connection), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo returns null when there is no network, which yields false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();

    }
    /**
     * Sends one asynchronous GET; the listener runs later on the main thread, after onCreate has
     * returned, so nothing that follows the call in onCreate can depend on the result.
     */
    void getconfig(){
        url ="https://www.examapp.example/mobileapps/yks/api/index.php?get=config";
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            String getconfig = response.toString();
                            // The whole response is stored as text before any field is read, so
                            // the raw config is saved even when a later key is missing and the
                            // catch ends the handler early; oneriler parses this column to decide
                            // which menu entries to hide.
                            String query = "UPDATE appayarlog SET config = ? WHERE aid='1'";
                            appayarlog.executeQuery(query, getconfig);
                            JSONArray configarray = response.getJSONArray("config");

                            // Only the first element of the config array is read here.
                            JSONObject jsonObject = configarray.getJSONObject(0);
                            // The UTF-8 encode and decode round trip gives back the same text;
                            // getBytes with a charset name declares UnsupportedEncodingException,
                            // which the catch below covers.
                            String acilissayfasi = new String(jsonObject.getString("acilis").getBytes("UTF-8"), "UTF-8");

                            String secenekboyut = new String(jsonObject.getString("secenekboyut").getBytes("UTF-8"), "UTF-8");
                            query = "UPDATE appayarlog SET secenekboyut = ? WHERE aid='1'";
                            appayarlog.executeQuery(query, secenekboyut);

                            String banner = new String(jsonObject.getString("banner").getBytes("UTF-8"), "UTF-8");
                            String nativeads = new String(jsonObject.getString("native").getBytes("UTF-8"), "UTF-8");
                            String interstitial = new String(jsonObject.getString("interstitial").getBytes("UTF-8"), "UTF-8");
                            query = "UPDATE appayarlog SET banner = ?,nativeads = ?, interstitial = ?  WHERE aid='1'";
                            // The three ad values are written in one update, bound to the
                            // placeholders in column order.
                            appayarlog.executeQuery(query, banner, nativeads, interstitial);

                            // The opening page is matched by substring and the first matching
                            // branch wins, so a value such as anamenu_testler opens MainActivity;
                            // a value that matches none of the names also falls back to
                            // MainActivity.
                            if(acilissayfasi.contains("anamenu"))
                            {
                                Intent i = new Intent(loadingpage.this, MainActivity.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("testler"))
                            {
                                Intent i = new Intent(loadingpage.this, testsinif.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("konular"))
                            {
                                Intent i = new Intent(loadingpage.this, konusinif.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("haberler"))
                            {
                                Intent i = new Intent(loadingpage.this, haberler.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("duyurular"))
                            {
                                Intent i = new Intent(loadingpage.this, duyurular.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("sozluk"))
                            {
                                Intent i = new Intent(loadingpage.this, sozluk.class);
                                startActivity(i);
                            }else if(acilissayfasi.contains("puanhesaplama"))
                            {
                                Intent i = new Intent(loadingpage.this, puanhesaplama.class);
                                startActivity(i);
                            }else
                            {
                                Intent i = new Intent(loadingpage.this, MainActivity.class);
                                startActivity(i);
                            }
                        }catch (Exception ex){
                            // A config that can't be read warns as a failed request does.
                            Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request only a warning toast appears and this screen stays open,
                // since no activity is started.
                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();
            }
        });
        // A new request queue is created for this call, and the request starts once it is added.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
