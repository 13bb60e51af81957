package com.obvovan.ygs_lys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.dbmodel.konulog;

import java.util.List;

/**
 * Shows one topic's text (get=okukonu&id=) in a WebView, with the side menu, and marks the topic
 * read by recording a konulog row once. It is opened by konusinif, konukategori and konuliste
 * with the extras baslik, id, katdonid, katdonadi, listdonid, listdonadi; Up and Back go back to
 * the list it came from: listdonid not "0" to konuliste, else katdonid not "0" to konukategori,
 * else konusinif. Without id or baslik it goes back at once.
 */
public class konudetay extends AppCompatActivity {
    WebView webView;
    String iddeger;
    String baslik;
    /**
     * "0" unless the opening list passed another value, so a missing extra leads back to
     * konusinif.
     */
    String katdonid = "0", katdonadi = "0", listdonid = "0", listdonadi = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView layout that haberdetay also reuses.
        setContentView(R.layout.activity_puanhesaplamaekrani);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(this.getString(R.string.title_konular));
        yanmenu.kur(this);

        Intent intent = getIntent();
        if (intent.hasExtra("katdonid")) katdonid = intent.getExtras().getString("katdonid");
        if (intent.hasExtra("katdonadi")) katdonadi = intent.getExtras().getString("katdonadi");
        if (intent.hasExtra("listdonid")) listdonid = intent.getExtras().getString("listdonid");
        if (intent.hasExtra("listdonadi")) listdonadi = intent.getExtras().getString("listdonadi");

        if (intent.hasExtra("id") && intent.hasExtra("baslik")) {
            iddeger = intent.getExtras().getString("id");
            baslik = intent.getExtras().getString("baslik");
            this.setTitle(baslik);

            // The topic counts as read from its first opening; the lists look it up by konuid.
            List<konulog> okunan = konulog.find(konulog.class, "konuid = ?", iddeger);
            if (okunan.size() == 0) {
                new konulog(iddeger).save();
            }

            webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {
                // Links inside the topic are opened by an external app, as in haberdetay.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            });
            webView.loadUrl(Config.geturl + "okukonu&id=" + iddeger);

        } else {
            backtomain();
        }
    }

    /**
     * Starts the list the topic was opened from and finishes this screen, the way
     * testicerik.backtomain does for tests.
     */
    void backtomain() {
        Intent i;
        if (!listdonid.equals("0")) {
            i = new Intent(konudetay.this, konuliste.class);
            i.putExtra("baslik", listdonadi);
            i.putExtra("id", listdonid);
            i.putExtra("katdonid", katdonid);
            i.putExtra("katdonadi", katdonadi);
        } else if (!katdonid.equals("0")) {
            i = new Intent(konudetay.this, konukategori.class);
            i.putExtra("baslik", katdonadi);
            i.putExtra("id", katdonid);
        } else {
            i = new Intent(konudetay.this, konusinif.class);
        }
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                backtomain();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
        super.onDestroy();
    }
}
