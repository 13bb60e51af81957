package com.obvovan.ygs_lys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Version screen opened from the settings' version row (ayarlar passes the extra "emre", which is
 * not read here): shows the app's title and the version name of the installed package. Up and
 * Back start ayarlar again and finish this screen, since ayarlar finished itself.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_ayarlar));

        TextView tv_uygulamaadi = (TextView) findViewById(R.id.tv_uygulamaadi);
        TextView tv_surum = (TextView) findViewById(R.id.tv_surum);
        tv_uygulamaadi.setText(getString(R.string.app_title));

        // The version name comes from the manifest of the installed package.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_surum.setText(packageInfo.versionName);
        } catch (Exception e) {

        }
    }

    void backtomain() {
        Intent i = new Intent(WelcomeActivity.this, ayarlar.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backtomain();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backtomain();
    }
}
