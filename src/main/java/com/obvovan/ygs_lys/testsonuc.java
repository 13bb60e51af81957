/*
 * Shows the result screen after a test is solved. It reads the scores and navigation context from
 * the launching Intent, records the solve in the testlog table and shows the correct, wrong and
 * total counts. It may also ask for a store rating based on a visit counter kept in the appayarlog
 * row with aid 1. That same row supplies the native ad unit id and a JSON config that can hide
 * entries of the sliding side menu built in navigationinit. The id, baslik, katdonid and katdonadi
 * fields are kept for the life of the screen. backtomain uses them to choose which list screen to
 * return to, and gotocevap uses them so the answer-key screen gets the same context.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class testsonuc extends AppCompatActivity {

    /**
     * Copied from the Intent extras in onCreate, only when all nine extras are present; otherwise
     * they stay null.
     */
    String id, baslik, katdonid, katdonadi, soru, testid, testbaslik, d, y;
    TextView tv_toplamsoru, tv_testadi, tv_dogru, tv_yanlis, tv_sure;
    Button anamenu, cevapanahtari;

    SlidingRootNav slidingRootNav;
    /**
     * Visit counter and rating flag read from the settings row; a rateus value of "never" turns
     * the rating prompt off for good.
     */
    Integer crateus;
    String rateus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before navigationinit, because the drawer builder wraps the
        // content view that is already in place.
        setContentView(R.layout.activity_testsonuc);


        // The counter is raised before it is read back, so the first visit after a stored value of
        // 9 reads 10 and triggers the rate prompt below.
        // A screen recreated with its saved state (e.g. on rotation) counts no new visit.
        if (savedInstanceState == null) {
            appayarlog.executeQuery("UPDATE appayarlog SET crateus=crateus+1 WHERE aid='1'");
        }

        // The settings row is read after the increment above, so crateus already includes this
        // visit when the prompt check runs.
        String[] qarr = new String[]{"1"};
        List<appayarlog> alist = appayarlog.find(appayarlog.class,"aid = ?",qarr);
        if (alist.size() > 0){
            appayarlog ayarlar = alist.get(0);
            crateus = ayarlar.getcrateus();
            rateus = ayarlar.getrateus();
        }

        setTitle(getString(R.string.title_test_sonuc));

        navigationinit();


        // The prompt shows only when the flag is not "never" and the counter is a multiple of 10.
        // For example, 20 % 10 = 0 shows it, while 23 % 10 = 3 does not. The negative button only
        // closes the dialog, so the prompt comes back at the next multiple of 10.
        if (!rateus.equals("never")){
            if (crateus % 10 == 0){
                new AlertDialog.Builder(this).setMessage(getString(R.string.alertrateustxt)).setNegativeButton(getString(R.string.alertrateusbtnno), null)
                        .setPositiveButton(getString(R.string.alertrateusbtndsa), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Storing "never" makes the check at the top of this block fail on
                                // every later visit, so the prompt stops for good.
                                appayarlog.executeQuery("UPDATE appayarlog SET rateus='never' WHERE aid='1'");
                            }
                        }).setNeutralButton(getString(R.string.alertrateusbtnyes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: scheme opens the store app's page for this package. If no
                        // activity handles it, the ActivityNotFoundException branch opens the same
                        // page through the web URL instead.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT
                        // together with MULTIPLE_TASK opens it in a task of its own, apart from
                        // this app's task.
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
        }

        // The up arrow shown here is handled in onOptionsItemSelected, which routes it through
        // backtomain.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_testadi = (TextView) findViewById(R.id.tv_testadi);
        tv_dogru = (TextView) findViewById(R.id.tv_dogru);
        tv_yanlis = (TextView) findViewById(R.id.tv_yanlis);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_toplamsoru = (TextView) findViewById(R.id.tv_toplamsoru);
        anamenu = (Button) findViewById(R.id.anamenu);
        cevapanahtari= (Button) findViewById(R.id.cevapanahtari);

        Intent alinangelen = getIntent();
        // If any one of the nine extras is missing, the whole block is skipped: no testlog row is
        // written and the text views keep whatever the layout gave them.
        if (alinangelen.hasExtra("id") && alinangelen.hasExtra("baslik") && alinangelen.hasExtra("katdonid") && alinangelen.hasExtra("katdonadi") &&
                alinangelen.hasExtra("soru") && alinangelen.hasExtra("testid") && alinangelen.hasExtra("testbaslik") &&
                alinangelen.hasExtra("d") && alinangelen.hasExtra("y")

        ){
            id= alinangelen.getExtras().getString("id");
            baslik = alinangelen.getExtras().getString("baslik");
            katdonid = alinangelen.getExtras().getString("katdonid");
            katdonadi = alinangelen.getExtras().getString("katdonadi");

            soru= alinangelen.getExtras().getString("soru");
            testid = alinangelen.getExtras().getString("testid");
            testbaslik = alinangelen.getExtras().getString("testbaslik");
            d = alinangelen.getExtras().getString("d");
            y = alinangelen.getExtras().getString("y");


            // The solve date is stored as text with a two-digit day, a two-digit month and a
            // four-digit year, joined by hyphens.
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String tarih = df.format(new Date());
            // The test id is the only key used to find an existing log row.
            String[] qarra = new String[]{testid};
            // One testlog row per test id: a repeat solve bumps cozulme and replaces the last
            // scores and date, a first solve inserts a row with cozulme 1. A recreated screen
            // (saved state present) has saved this solve already.
            List<testlog> testloglist = testlog.find(testlog.class,"tid = ?",qarra);
            if (savedInstanceState == null && testloglist.size() > 0){
                // The placeholders are bound in order: tarih, d, y, then testid in the WHERE
                // clause. The scores replace the old ones rather than being added to them.
                testlog.executeQuery("UPDATE testlog SET cozulme=cozulme+1 , tarih=? ," +
                        "ds=?, ys=? WHERE tid=? ", tarih, d, y, testid);
            } else if (savedInstanceState == null){
                // The five placeholders take tid, title, ds, ys and tarih in that order; cozulme
                // is fixed at 1 for a first solve.
                testlog.executeQuery("INSERT INTO testlog (tid,title,ds,ys,tarih,cozulme) VALUES " +
                        "(?,?,?,?,?,1);", testid, testbaslik, d, y, tarih);
            }


            // d, y and soru are shown exactly as passed, after their labels; no counting or
            // arithmetic is done here.
            tv_dogru.setText(getString(R.string.test_sonuc_ds) + " " + d);
            tv_yanlis.setText(getString(R.string.test_sonuc_ys)+ " " + y);
            tv_toplamsoru.setText(getString(R.string.test_sonuc_ts) + " " + soru);


            // A value of "0" in katdonid or id blanks the title and subtitle labels. Otherwise
            // each label shows its text with the test_cozuldu string removed; for example, a
            // baslik of "Deneme" followed by that marker shows as "Deneme".
            if (katdonid.equals("0") || id.equals("0")){
                tv_testadi.setText("");
                tv_sure.setText("");
            } else{
                tv_testadi.setText(baslik.replace(getString(R.string.test_cozuldu),""));
                tv_sure.setText(testbaslik.replace(getString(R.string.test_cozuldu),""));
            }

        }

            // This button and the back and up actions all go through backtomain, so all three
            // return to the same screen.
            anamenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backtomain();
                }
            });

        cevapanahtari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotocevap();
            }
        });


        // The native ad unit id comes from the same settings row. If the row does not exist, no ad
        // is requested and the template view keeps its layout state.
        String[] qarr1 = new String[]{"1"};
        List<appayarlog> alist1 = appayarlog.find(appayarlog.class,"aid = ?",qarr1);
        if (alist1.size() > 0) {
            appayarlog ayarlar = alist1.get(0);
            String nativeid = ayarlar.getNativeads();

            // The listener runs once the ad has loaded. An ad that fails to load leaves the
            // template untouched, since no failure handler is attached.
            AdLoader adLoader=  new AdLoader.Builder(testsonuc.this, nativeid)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                            // Default template styling; the TemplateView with id my_template is
                            // looked up in the layout only when an ad arrives.
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                            TemplateView template = findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .build();
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);
        }

    }

    /**
     * Forwards the scores together with the four navigation fields, so the answer-key screen gets
     * the same context that backtomain uses here. String.valueOf turns a null field into the text
     * "null", while soru, baslik, id, katdonid and katdonadi pass null through unchanged.
     */
    void gotocevap(){
        Intent intent = new Intent(getApplicationContext(), cevapanahtari.class);
        intent.putExtra("soru", soru);
        intent.putExtra("testid",String.valueOf(testid));
        intent.putExtra("testbaslik", String.valueOf(testbaslik));
        intent.putExtra("d",String.valueOf(d));
        intent.putExtra("y",String.valueOf(y));

        intent.putExtra("baslik",baslik);
        intent.putExtra("id",id);
        intent.putExtra("katdonid",katdonid);
        intent.putExtra("katdonadi",katdonadi);
        startActivity(intent);
    }


    /**
     * The checks run in a fixed order and the first match wins. katdonid "cozulen" goes to the
     * solved-tests list. katdonid "0" goes to the class list, even when id is also "0". katdonid
     * "5" with id "0" goes to the category list. Any other pair goes to the test list.
     */
    void backtomain(){
        if (katdonid.equals("cozulen")){
            cozulendonus();
        }
        else  if (katdonid.equals("0")){
            siniflaradonus();
        }
        else   if (id.equals("0")){
            kategorileredonus();
        }
        else{
            normaldonus();
        }
    }


    /**
     * Each return helper starts its target and then finishes this screen, so the result screen is
     * not left on the back stack.
     */
    void cozulendonus(){
        Intent intent = new Intent(this, cozulentestler.class);
        startActivity(intent);
        finish();
    }

    void siniflaradonus(){
        Intent intent = new Intent(this, testsinif.class);
        startActivity(intent);
        finish();
    }

    /**
     * katdonadi and katdonid are passed to the category screen as its title and id. If starting it
     * throws any exception, the class list opens instead.
     */
    void kategorileredonus(){
        try {
            Intent intent = new Intent(this, testkategori.class);
            intent.putExtra("baslik",katdonadi);
            intent.putExtra("id",katdonid);
            startActivity(intent);
            finish();
        } catch(Exception e){
            startActivity(new Intent(getApplicationContext(), testsinif.class));
            finish();
        }
    }

    /**
     * The test list gets its own id and title, plus the category pair so it can go one level
     * further back later.
     */
    void normaldonus(){
        try {
            Intent intent = new Intent(this, testliste.class);
            intent.putExtra("baslik",baslik);
            intent.putExtra("id",id);
            intent.putExtra("katdonid",katdonid);
            intent.putExtra("katdonadi",katdonadi);
            startActivity(intent);
            finish();
        } catch(Exception e){
            startActivity(new Intent(getApplicationContext(), testsinif.class));
            finish();
        }
    }

    /**
     * System back takes the same route as the main-menu button, instead of the default pop of the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }

    //geri butonu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                backtomain();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void navigationinit(){

        // The menu starts closed, and the content ignores taps while the menu is open. inject
        // places the menu layout into the activity, and only after that can the menu views below
        // be found by id.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();



        // These TextView lookups are not used further in this method.
        TextView txt_test = findViewById(R.id.txt_test);
        TextView txt_konu = findViewById(R.id.txt_konu);
        TextView txt_haber = findViewById(R.id.txt_haber);
        TextView txt_duyuru = findViewById(R.id.txt_duyuru);
        TextView txt_puanhesaplama = findViewById(R.id.txt_puanhesaplama);
        TextView txt_sozluk = findViewById(R.id.txt_sozluk);

        TextView txt_favori = findViewById(R.id.txt_favori);
        TextView txt_iletisim = findViewById(R.id.txt_iletisim);
        TextView txt_hakkimizda = findViewById(R.id.txt_hakkimizda);
        TextView txt_puanla = findViewById(R.id.txt_puanla);
        TextView txt_paylas = findViewById(R.id.txt_paylas);
        TextView txt_digerapp = findViewById(R.id.txt_digerapp);
        TextView txt_ayar = findViewById(R.id.txt_ayar);
        TextView txt_cikisyap = findViewById(R.id.txt_cikisyap);

        // Each LinearLayout is one menu row. The v_ views below are the matching row-level views
        // that the config block hides together with their rows.
        LinearLayout nav_main_testler = findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_favorisorular = findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_main_iletisim = findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_main_hakkimizda = findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_main_bizidegerlendir = findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_onerilenapp = findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_main_ayarlar = findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_main_cikisyap = findViewById(R.id.nav_main_cikisyap);

        View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler = findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);

        // set listeners
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });




        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), haberler.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });

        // The same store-opening steps as the rating prompt: the market: link first, then the web
        // URL if no app can handle it.
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Sends plain text made of main_share_text followed by the store web link. The chooser
        // lets the user pick the app that receives it, and this screen stays open.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String playstorelink = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                String shareBody = getString(R.string.main_share_text) + playstorelink;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });

        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(intent);
                finish();
            }
        });

        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The exit dialog has three buttons. Yes leaves to the home screen, no only closes
                // the dialog, and the neutral button opens the store page.
                new AlertDialog.Builder(testsonuc.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish ends only this screen. Starting the HOME category with
                                // NEW_TASK then brings up the launcher, so the app moves to the
                                // background and is not killed.
                                finish();
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startMain);
                                // The toast is built from the application context, because this
                                // activity has already been told to finish.
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting),
                                        Toast.LENGTH_SHORT).show();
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


        //bu kısmı en sonda olacak şekilde ayarla
        String[] qarr = new String[]{"1"};
        // config must hold a JSON object with a "config" array. Each element must give all six
        // keys: testler, konular, haberler, duyurular, sozluk and puanhesaplama. A missing key or
        // bad JSON throws into the empty catch below. Rows hidden before that point stay hidden,
        // and the rest stay visible.
        List<appayarlog> alist = appayarlog.find(appayarlog.class,"aid = ?",qarr);
        if (alist.size() > 0) {
            appayarlog ayarlar = alist.get(0);
            String config = ayarlar.getconfig();
            try {
                // Example: {"config":[{"testler":"pasif","konular":"aktif",...}]} hides only the
                // tests row and its matching view.
                JSONArray configArray = new JSONObject(config).getJSONArray("config");
                for (int c = 0; c < configArray.length(); c++) {
                    JSONObject icilk = configArray.getJSONObject(c);

                    String testler = new String(icilk.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular = new String(icilk.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler = new String(icilk.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular = new String(icilk.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(icilk.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama = new String(icilk.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // An empty value skips the check, and any value that contains "pasif" as a
                    // substring counts as off. Array elements are processed in turn, so a later
                    // element can hide more rows but never shows one that is already hidden.
                    if (testler.length() > 0) {
                        if (testler.contains("pasif")) {
                            // INVISIBLE alone would still reserve the row's space. Replacing the
                            // layout params with a 0 by 0 size also removes the gap.
                            v_nav_main_testler.setVisibility(View.INVISIBLE);
                            v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_testler.setVisibility(View.INVISIBLE);
                            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (konular.length() > 0) {
                        if (konular.contains("pasif")) {
                            v_nav_main_konu.setVisibility(View.INVISIBLE);
                            v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_konu.setVisibility(View.INVISIBLE);
                            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (haberler.length() > 0) {
                        if (haberler.contains("pasif")) {
                            v_nav_main_haberler.setVisibility(View.INVISIBLE);
                            v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_haberler.setVisibility(View.INVISIBLE);
                            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (duyurular.length() > 0) {
                        if (duyurular.contains("pasif")) {
                            v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                            v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_duyurular.setVisibility(View.INVISIBLE);
                            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (sozluk.length() > 0) {
                        if (sozluk.contains("pasif")) {
                            v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                            v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_sozluk.setVisibility(View.INVISIBLE);
                            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                    if (puanhesaplama.length() > 0) {
                        if (puanhesaplama.contains("pasif")) {
                            v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }

                }
            } catch (Exception ex) {

            }
        }

    }
}
