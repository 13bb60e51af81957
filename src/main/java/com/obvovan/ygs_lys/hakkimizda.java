/*
 * Shows an about page by loading a remote HTML page into a WebView, and sends every link the page
 * follows to an outside app instead. onCreate swaps the action-bar home icon for a white
 * hamburger, builds the sliding side menu through navigationinit, and then sets up and loads the
 * WebView; the home button opens and closes that menu. Most menu rows start another activity and
 * finish this one, while the rate and share rows leave it open. Rows are hidden when the stored
 * JSON config of the record with aid 1 marks them "pasif". The WebView follows the activity
 * lifecycle, and back press opens an exit dialog instead of closing.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class hakkimizda extends AppCompatActivity {

    /**
     * Created in navigationinit and read in onOptionsItemSelected, so onCreate must call
     * navigationinit before the home button can be handled.
     */
    SlidingRootNav slidingRootNav;
    /**
     * Assigned in onCreate and set to null in onDestroy; onPause and onResume use it without a
     * null check, so they rely on onCreate having run.
     */
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hakkimizda);


        //region Actionbar Menu Button Changed
        Bitmap originBmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        // Scales to a fixed 100x100 pixels whatever the screen density, so the icon's physical
        // size changes from device to device.
        Bitmap resized = Bitmap.createScaledBitmap(originBmp, 100, 100, true);
        final Drawable upArrow = new BitmapDrawable(getResources(),resized);
        // SRC_ATOP paints white only where the bitmap already has pixels, so the hamburger keeps
        // its transparent background and shape.
        upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // Turning on home-as-up makes the indicator clickable; its clicks arrive as
        // android.R.id.home in onOptionsItemSelected, which toggles the side menu instead of going
        // up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        //endregion

        navigationinit();
        setTitle(getString(R.string.title_hakkimizda)); //Sayfa başlığı

        String[] selectionArgs={"1"};
        List<appayarlog> appayarlogs = appayarlog.find(appayarlog.class,"aid = ?",selectionArgs);
        if (appayarlogs.size()>0)
        {
            appayarlog ayar = appayarlogs.get(0);

        }

        webView = findViewById(R.id.webview);
        // The focus flags let the page's inputs take focus and bring up the soft keyboard.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.getSettings().setSaveFormData(true);
        // JavaScript, DOM storage and the web database are enabled so that scripts in the remote
        // page can run and store data; the app cache is switched off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        // Scrollbars are drawn over the content inside the padding, so they take no layout width
        // from the page.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new WebViewClient() {

            // Every link is opened outside the app; with no app for it, a toast says so
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Uri.parse accepts any scheme, so mailto, tel and store links are also handed to
                // whatever app claims ACTION_VIEW for them.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                }
                // Returning true tells the WebView not to load the URL itself, so the about page
                // stays loaded even when no app could open the link.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }

        });
        // The get=hakkimizda query selects the page to show. shouldOverrideUrlLoading is not
        // called for this first load, so only later navigations are redirected out of the app.
        webView.loadUrl("https://www.app-host.example/mobileapps/yks/api/index.php?get=hakkimizda");


    }

    //region Exit Activity

    void backtomain(){
        // Three-way exit dialog: yes leaves to the home screen, no (null listener) just closes the
        // dialog, and the neutral button opens the store listing. The exit row in navigationinit
        // builds the same dialog inline, so any change here must be made there as well.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish removes this activity first. The HOME-category intent then brings
                        // the launcher forward, and NEW_TASK starts it in its own task rather than
                        // on top of this one.
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Uses the application context because the activity is already finishing
                        // when the toast is shown.
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                    }

                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the market scheme first so that an installed store app handles it;
                        // if no app does, the catch below opens the same listing as a web page.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack, and
                        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task, so
                        // returning leaves this app where it was.
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key always shows the exit dialog and never closes the
        // activity directly.
        backtomain();
    }

    //endregion



    //region Resume-Pause-Destroy Custom

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause. pauseTimers stops layout, parsing and
        // JavaScript timers for every WebView in the process, not only this one, and onResume must
        // undo it.
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The mirror of onPause: super runs first, then the global timers and this WebView are
        // resumed.
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }


    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy to release the page's resources; the field is then
        // cleared so that no later call can reach the destroyed view.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
    //endregion

    //region Navigation
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, and it toggles the menu from its current state; any
        // other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (slidingRootNav.isMenuOpened()) {
                    slidingRootNav.closeMenu();
                } else {
                    slidingRootNav.openMenu();
                }

                return true;

            }
            default:
                return super.onOptionsItemSelected(item);
        }

    }


    /**
     * Wraps the content view set in onCreate with menu_left_drawer. The menu starts closed, and
     * the content ignores taps while the menu is open. The method then binds a listener to each
     * menu row and finally hides rows according to the stored config.
     */
    void navigationinit(){
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)

                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();
        TextView txttesler = (TextView) findViewById(R.id.txt_test);
        TextView txtkonular = (TextView) findViewById(R.id.txt_konu);
        TextView txthaberler = (TextView) findViewById(R.id.txt_haber);
        TextView txtduyurular = (TextView) findViewById(R.id.txt_duyuru);
        TextView txtpuanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView txtsozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView txtfavorilerim = (TextView) findViewById(R.id.txt_favori);
        TextView txtiletisim = (TextView) findViewById(R.id.txt_iletisim);
        TextView txthakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView txtbizidegerlendir = (TextView) findViewById(R.id.txt_puanla);
        TextView txtpaylas = (TextView) findViewById(R.id.txt_paylas);
        TextView txtonerilenapps = (TextView) findViewById(R.id.txt_digerapp);
        TextView txtayarlar = (TextView) findViewById(R.id.txt_ayar);
        TextView txtcikisyap = (TextView) findViewById(R.id.txt_cikisyap);
        // The LinearLayout rows are the click targets; each one gets a listener below.
        LinearLayout nav_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout nav_konular = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout nav_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout nav_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_favorilerim = (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_iletisim = (LinearLayout) findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_hakkimizda = (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_sharebuton = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout nav_onerilenapps = (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_ayarlar = (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);
        // These six companion views are hidden together with their matching rows in the config
        // block at the end of this method.
        final View v_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        final View v_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        final View v_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        final View v_main_haberler = findViewById(R.id.v_nav_main_haberler);
        final View v_main_konular = findViewById(R.id.v_nav_main_konu);
        final View v_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView basarilar = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Opens cozulentestler and finishes this activity, so only the new screen is left in the
        // back stack; the rows below follow the same start-then-finish pattern.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cozulentestler = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(cozulentestler);
                finish();
            }
        });


        nav_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent testsinif = new Intent(getApplicationContext(), testsinif.class);
                startActivity(testsinif);
                finish();
            }
        });

        nav_konular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent konusinif = new Intent(getApplicationContext(), konusinif.class);
                startActivity(konusinif);
                finish();
            }
        });

        nav_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent haberler = new Intent(getApplicationContext(), haberler.class);
                startActivity(haberler);
                finish();
            }
        });

        nav_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent duyurular = new Intent(getApplicationContext(), duyurular.class);
                startActivity(duyurular);
                finish();
            }
        });

        nav_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent puanhesaplama = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(puanhesaplama);
                finish();
            }
        });

        nav_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sozluk = new Intent(getApplicationContext(), sozluk.class);
                startActivity(sozluk);
                finish();
            }
        });

        nav_favorilerim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent favorisorular = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(favorisorular);
                finish();
            }
        });

        nav_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iletisim = new Intent(getApplicationContext(), iletisim.class);
                startActivity(iletisim);
                finish();
            }
        });

        nav_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new instance of this same activity and finishes the current one, so the
                // result is a fresh reload of the about page.
                Intent hakkimizda = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(hakkimizda);
                finish();
            }
        });

        nav_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same market-then-web fallback as the rate button in the exit dialog. It does not
                // call finish, so this activity stays open under the store.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        nav_sharebuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the main_share_text string followed by the web store link for
                // this package. The fixed literal is used both as the subject and as the chooser
                // title.
                String appUrl="http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sharemenu = new Intent(android.content.Intent.ACTION_SEND);
                sharemenu.setType("text/plain");

                String shareBody = getString(R.string.main_share_text) + appUrl;
                String shareSub = "Paylaş";
                sharemenu.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                sharemenu.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show the app picker every time, even when a
                // default share target is set.
                startActivity(Intent.createChooser(sharemenu, shareSub));
            }
        });

        nav_onerilenapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent onerilenapps = new Intent(getApplicationContext(), oneriler.class);
                startActivity(onerilenapps);
                finish();
            }
        });

        nav_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ayarlar = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(ayarlar);
                finish();
            }
        });

        nav_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hakkimizda.this is needed here because a bare this would refer to the click
                // listener, which cannot serve as the dialog's context.
                new AlertDialog.Builder(hakkimizda.this)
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
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(myAppLinkToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        })
                        .show();
            }
        });
        //endregion

        //region Sistem ayarına göre menü öğelerini gizleme
        String[] selectionArgs={"1"};
        // Reads the settings record with aid 1. If there is no such record, the block is skipped
        // and every menu row stays visible.
        List<appayarlog> appayarlogs = appayarlog.find(appayarlog.class,"aid = ?",selectionArgs);
        if (appayarlogs.size()>0)
        {
            appayarlog ayar = appayarlogs.get(0);
            // The config is expected to be a JSON object with a "config" array whose elements
            // carry the six string keys read below.
            String config=ayar.getconfig();
            try {
                 // Any exception in the catch below is swallowed: malformed JSON, a null config,
                 // or a missing key, since getString throws when a key is absent. The loop simply
                 // stops at that point, and rows already hidden stay hidden.
                 JSONObject json = new JSONObject(config);
                JSONArray arr = json.getJSONArray("config");
                // Each array element is applied in turn and can only hide rows, never show them
                // again. With elements {"testler":"pasif"} and {"testler":"aktif"}, the tests row
                // ends up hidden.
                for(int i=0; i<arr.length();i++){
                    JSONObject jsonObject = arr.getJSONObject(i);

                    String stestler=new String(jsonObject.getString("testler").getBytes("UTF-8"),"UTF-8");
                    String skonular=new String(jsonObject.getString("konular").getBytes("UTF-8"),"UTF-8");
                    String shaberler=new String(jsonObject.getString("haberler").getBytes("UTF-8"),"UTF-8");
                    String sduyuruler=new String(jsonObject.getString("duyurular").getBytes("UTF-8"),"UTF-8");
                    String ssozluk=new String(jsonObject.getString("sozluk").getBytes("UTF-8"),"UTF-8");
                    String spuanhesaplama=new String(jsonObject.getString("puanhesaplama").getBytes("UTF-8"),"UTF-8");

                    // A row is hidden when its value contains "pasif" anywhere. For example,
                    // "pasif" and "pasif-x" both hide it, while an empty string or any other value
                    // leaves it visible.
                    if (stestler.length()>0){
                        if(stestler.contains("pasif")){
                            // INVISIBLE alone would leave an empty gap in the menu. Replacing the
                            // layout params with 0x0 LinearLayout params collapses the space the
                            // row took up.
                            v_main_testler.setVisibility(View.INVISIBLE);
                            v_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            nav_testler.setVisibility(View.INVISIBLE);
                            nav_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    // The same contains-"pasif" rule is applied to the topics row and its
                    // companion view.
                    if (skonular.length()>0){
                        if(skonular.contains("pasif")){
                            v_main_konular.setVisibility(View.INVISIBLE);
                            v_main_konular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            nav_konular.setVisibility(View.INVISIBLE);
                            nav_konular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (shaberler.length()>0){
                        if(shaberler.contains("pasif")){

                            v_main_haberler.setVisibility(View.INVISIBLE);
                            v_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            nav_haberler.setVisibility(View.INVISIBLE);
                            nav_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    // The value of the "duyurular" key is stored in sduyuruler and controls the
                    // announcements row and its companion view.
                    if (sduyuruler.length()>0){
                        if(sduyuruler.contains("pasif")){

                            v_main_duyurular.setVisibility(View.INVISIBLE);
                            v_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


                            nav_duyurular.setVisibility(View.INVISIBLE);
                            nav_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (ssozluk.length()>0){
                        if(ssozluk.contains("pasif")){

                            v_main_sozluk.setVisibility(View.INVISIBLE);
                            v_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


                            nav_sozluk.setVisibility(View.INVISIBLE);
                            nav_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    // This is the last of the six keys; rows not tied to one of them, such as
                    // favorites, contact, about, rate, share, suggested apps, settings, exit and
                    // the solved-tests entry, are never hidden here.
                    if (spuanhesaplama.length()>0){
                        if(spuanhesaplama.contains("pasif")){

                            v_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));


                            nav_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                }
            } catch (Exception e) {
            }




        }
        //endregion
    }
}
