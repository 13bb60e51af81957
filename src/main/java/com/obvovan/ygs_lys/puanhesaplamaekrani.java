package com.obvovan.ygs_lys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.Utils.Config;

/**
 * Score calculator of one exam: titled with the "baslik" extra, it loads the exam's calculator
 * page (get=puanhesapla&id=<kod>, the "id" extra) in a WebView with JavaScript on, under the side
 * menu. Up and Back return to the puanhesaplama list; without id or baslik it returns at once.
 */
public class puanhesaplamaekrani extends AppCompatActivity {
    WebView webView;
    String iddeger;
    String baslik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puanhesaplamaekrani);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(this.getString(R.string.title_puanhesaplama));
        yanmenu.kur(this);

        Intent intent = getIntent();
        if (intent.hasExtra("id") && intent.hasExtra("baslik")) {
            iddeger = intent.getExtras().getString("id");
            baslik = intent.getExtras().getString("baslik");
            this.setTitle(baslik);

            webView = (WebView) findViewById(R.id.webview);
            // The calculator form runs on JavaScript.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // A plain client keeps the form's own navigation inside this WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(Config.geturl + "puanhesapla&id=" + iddeger);

        } else {
            backtomain();
        }
    }

    /**
     * Starts the list of exams again and finishes this screen; the list finished itself when it
     * opened this one.
     */
    void backtomain() {
        Intent i = new Intent(puanhesaplamaekrani.this, puanhesaplama.class);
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
