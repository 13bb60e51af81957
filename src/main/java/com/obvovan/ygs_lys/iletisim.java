/*
 * Runs the contact screen: a form with name, e-mail, subject and message fields whose send button
 * opens an e-mail app with those fields laid into a prepared message. onCreate sets the layout,
 * tints the up icon and calls navigationinit. navigationinit injects a sliding drawer into the
 * slidingRootNav field, which onOptionsItemSelected then opens or closes. The drawer entries open
 * other screens or the app store, share the app, or exit. Back, like the drawer's exit entry, asks
 * before leaving. Drawer entries for six sections are collapsed when the JSON config stored in the
 * appayarlog row with aid "1" marks them "pasif".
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import de.cketti.mailto.EmailIntentBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class iletisim extends AppCompatActivity {

    /**
     * Send button; its click listener, set in onCreate, reads the four EditText fields at click
     * time, so their contents are not cached anywhere.
     */
    Button gonder;
    EditText isim, email, konu, mesaj;
    /**
     * Set only by navigationinit, so onCreate must call navigationinit before any home-button
     * press reaches onOptionsItemSelected.
     */
    SlidingRootNav slidingRootNav;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim);

        // The hamburger drawable is rescaled to 100x100 pixels with filtering, then tinted;
        // SRC_ATOP paints white over the opaque pixels only, so the icon's shape and transparency
        // are kept.
        BitmapDrawable bitmap = (BitmapDrawable)getResources().getDrawable(R.drawable.nav_hamburger);
        Bitmap myLogo = bitmap.getBitmap();
        Bitmap newBitmap = Bitmap.createScaledBitmap(myLogo, 100, 100, true);
        Drawable d = new BitmapDrawable(getResources(), newBitmap);
        d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Showing the home-as-up button with the custom icon is what makes android.R.id.home
        // events reach onOptionsItemSelected, where they toggle the drawer instead of navigating
        // up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);

        // Runs after setContentView because it injects the drawer around the current content and
        // looks up views from the drawer layout.
        navigationinit();


        setTitle(getString(R.string.title_iletisim));

        String[] aid = {"1"};
        List<appayarlog> result = appayarlog.find(appayarlog.class, "aid = ?", aid);
        if (result.size() > 0 ){

            appayarlog appayarlog = result.get(0);
        }

        isim = (EditText)findViewById(R.id.isim);
        email = (EditText)findViewById(R.id.email);
        konu = (EditText)findViewById(R.id.konu);
        mesaj = (EditText)findViewById(R.id.mesaj);

        gonder = (Button)findViewById(R.id.gonder);



        // Nothing is validated: empty fields give an empty subject or blank lines in the body, and
        // the intent is started anyway.
        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is built as name, e-mail and message on separate lines, then an
                // "Uygulama:" line with the app title and a "Bağlantı:" line with the store web
                // link built from this package name; for example, fields N, E, M give
                // "N\nE\nM\nUygulama: …\nBağlantı: …".
                EmailIntentBuilder.from(iletisim.this)
                        .to("support@app.example")
                        .subject(konu.getText().toString())
                        .body(isim.getText().toString() + "\n" + email.getText().toString() + "\n" +mesaj.getText().toString() + "\nUygulama: " + getString(R.string.app_title) + "\nBağlantı: http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())
                        .start();




            }
        });

    }

    /**
     * Shows a three-button exit dialog. Yes leaves for the home screen, No has a null listener so
     * the dialog just dismisses, and the neutral button opens the store page for this package.
     */
    void backtomain(){

        new AlertDialog.Builder(iletisim.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() only marks the activity to close; the remaining lines of this
                        // handler still run, so the home intent and the toast are issued
                        // afterwards.
                        finish();
                        // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher. NEW_TASK
                        // lets it start in its own task, so the app is left in the background
                        // rather than killed.
                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);
                        // The application context is used so the toast can still be shown after
                        // this activity has been finished.
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The market: scheme is handled by an installed store app. If none can
                        // handle it, startActivity throws ActivityNotFoundException, and the catch
                        // opens the http store page instead.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store activity out of the back stack; NEW_DOCUMENT
                        // with MULTIPLE_TASK opens it as a separate task or document instead of on
                        // top of this screen.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }



                    }
                }).show();


    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour. The activity stays open until the user picks Yes in
        // the dialog.
        backtomain();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up button whose icon onCreate set. It toggles the drawer on
        // each press and returns true to consume the event. Any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (slidingRootNav.isMenuOpened()){
                    slidingRootNav.closeMenu();
                }else {
                    slidingRootNav.openMenu();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);


        }
    }

    void navigationinit(){

        // The drawer starts closed, and while it is open the content behind it does not take
        // clicks; inject() attaches the menu_left_drawer layout to this activity.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();


        TextView txtTest, txtKonu, txtHaber, txtDuyuru, txtPuanhesaplama, txtSozluk, txtFavori, txtIletisim, txtHakkimizda, txtPuanla, txtPaylas, txtDigerapp, txtAyar, txtCikisyap;
        txtTest = (TextView)findViewById(R.id.txt_test);
        txtKonu = (TextView)findViewById(R.id.txt_konu);
        txtHaber = (TextView)findViewById(R.id.txt_haber);
        txtDuyuru = (TextView)findViewById(R.id.txt_duyuru);
        txtPuanhesaplama = (TextView)findViewById(R.id.txt_puanhesaplama);
        txtSozluk = (TextView)findViewById(R.id.txt_sozluk);
        txtFavori = (TextView)findViewById(R.id.txt_favori);
        txtIletisim = (TextView)findViewById(R.id.txt_iletisim);
        txtHakkimizda = (TextView)findViewById(R.id.txt_hakkimizda);
        txtPuanla = (TextView)findViewById(R.id.txt_puanla);
        txtPaylas = (TextView)findViewById(R.id.txt_paylas);
        txtDigerapp = (TextView)findViewById(R.id.txt_digerapp);
        txtAyar = (TextView)findViewById(R.id.txt_ayar);
        txtCikisyap = (TextView)findViewById(R.id.txt_cikisyap);



        // Each nav_main_* layout is a clickable drawer row. Six of them are paired with a
        // v_nav_main_* view, and the config loop below collapses each pair together.
        LinearLayout navMainTestler, navMainKonu, navMainHaberler, navMainDuyurular, navMainPuanhesaplama, navMainSozluk, navMainFavorisorular, navMainIletisim, navMainHakkimizda, navMainBizidegerlendir, navMainPaylas, navMainOnerilenapp, navMainAyarlar, navMainCikisyap;
        View vNavMainTestler, vNavMainKonu, vNavMainHaberler, vNavMainDuyurular, vNavMainPuanhesaplama, vNavMainSozluk;
        navMainTestler = (LinearLayout)findViewById(R.id.nav_main_testler);
        navMainKonu = (LinearLayout)findViewById(R.id.nav_main_konu);
        navMainHaberler = (LinearLayout)findViewById(R.id.nav_main_haberler);
        navMainDuyurular = (LinearLayout)findViewById(R.id.nav_main_duyurular);
        navMainPuanhesaplama = (LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        navMainSozluk = (LinearLayout)findViewById(R.id.nav_main_sozluk);
        navMainFavorisorular = (LinearLayout)findViewById(R.id.nav_main_favorisorular);
        navMainIletisim = (LinearLayout)findViewById(R.id.nav_main_iletisim);
        navMainHakkimizda = (LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        navMainBizidegerlendir = (LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        navMainPaylas = (LinearLayout)findViewById(R.id.nav_main_paylas);
        navMainOnerilenapp = (LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        navMainAyarlar = (LinearLayout)findViewById(R.id.nav_main_ayarlar);
        navMainCikisyap = (LinearLayout)findViewById(R.id.nav_main_cikisyap);


        vNavMainSozluk = findViewById(R.id.v_nav_main_sozluk);
        vNavMainPuanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        vNavMainDuyurular = findViewById(R.id.v_nav_main_duyurular);
        vNavMainHaberler = findViewById(R.id.v_nav_main_haberler);
        vNavMainKonu = findViewById(R.id.v_nav_main_konu);
        vNavMainTestler = findViewById(R.id.v_nav_main_testler);

        TextView txtCozulen;
        txtCozulen = (TextView)findViewById(R.id.txt_cozulen);
        LinearLayout mainCozulentestler;
        View vMainCozulentestler;
        mainCozulentestler = (LinearLayout)findViewById(R.id.main_cozulentestler);
        vMainCozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Like the drawer entries below, this starts its target screen and then calls finish(), so
        // this screen does not stay underneath it in the back stack.
        mainCozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getApplicationContext(), cozulentestler.class    );
                startActivity(a);
                finish();

            }
        });



        navMainTestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), testsinif.class);
                startActivity(a);
                finish();
            }
        });

        navMainKonu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), konusinif.class);
                startActivity(a);
                finish();
            }
        });

        navMainHaberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(getApplicationContext(), haberler.class);
                startActivity(a);
                finish();
            }
        });

        navMainDuyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), duyurular.class);
                startActivity(a);
                finish();
            }
        });

        navMainPuanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(a);
                finish();
            }
        });


        navMainSozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), sozluk.class);
                startActivity(a);
                finish();
            }
        });


        navMainFavorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(a);
                finish();
            }
        });

        // The contact entry starts a fresh instance of this same activity and finishes the current
        // one, which rebuilds the screen and clears the form.
        navMainIletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), iletisim.class);
                startActivity(a);
                finish();
            }
        });

        navMainHakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(a);
                finish();
            }
        });

        // Uses the same market-then-web fallback as the neutral dialog button but does not finish
        // this activity, so Back from the store returns here.
        navMainBizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }

            }
        });

        // Shares plain text made of the main_share_text string followed by the store web link.
        // Intent.createChooser always shows the app picker with the "Paylaş" title, and this
        // screen stays open.
        navMainPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name comes from the running application, so the shared link always
                // points at whichever package this build is installed as.
                String appPackageName = getApplicationContext().getPackageName();
                String paylastext = "http://play.google.com/store/apps/details?id="+appPackageName;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                paylastext = getString(R.string.main_share_text)+ paylastext;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, paylastext);

                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });


        navMainOnerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), oneriler.class);
                startActivity(a);
                finish();
            }
        });


        // Settings is opened the same way as the other screens; the config read below is applied
        // only when this method runs, that is, when the activity is created.
        navMainAyarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent a = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(a);
                finish();
            }
        });

        navMainCikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){



                // Shows the same exit dialog as backtomain, with the same Yes, No and rate
                // actions, so exiting from the drawer and pressing Back behave the same way.
                new AlertDialog.Builder(iletisim.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The activity is finished before the home intent is sent; the
                                // remaining statements still execute because finish() does not
                                // return early.
                                finish();
                                Intent a = new Intent(Intent.ACTION_MAIN);
                                a.addCategory(Intent.CATEGORY_HOME);
                                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(a);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();

                            }
                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // As in backtomain, the market: URI is tried first and the http
                                // page is used when no app handles it.
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }



                            }
                        }).show();






            }
        });

        // hide the menu entries that the stored config marks as "pasif"
        String[] aid = {"1"};
        // If no row has aid "1", the if below is skipped and every drawer entry stays visible.
        List<appayarlog> result = appayarlog.find(appayarlog.class, "aid = ?", aid);

        if (result.size() > 0){
            appayarlog apl = result.get(0);

            // The stored config is expected to be a JSON object with a "config" array whose
            // elements carry the string keys testler, konular, haberler, duyurular, sozluk and
            // puanhesaplama.
            String json = apl.getconfig();
            try {

                // A null or malformed config string throws a JSONException here, which the catch
                // below swallows, leaving the whole menu visible.
                JSONObject obj = new JSONObject(json);
                JSONArray m_jArry = obj.getJSONArray("config");


                // Elements are applied in order and hiding is never reversed, so an entry marked
                // "pasif" in any element stays hidden. If an element lacks one of the six keys,
                // getString throws, and that element plus all later ones are skipped; entries
                // hidden by earlier elements stay hidden.
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    String testler = jo_inside.getString("testler");
                    // getBytes with a charset name can throw UnsupportedEncodingException, a
                    // checked exception; the same catch handles it. Re-decoding with the same
                    // charset gives back the original text for well-formed strings.
                    byte ptext1[]=testler.getBytes("UTF-8");
                    testler = new String(ptext1,"UTF-8");

                    String konular = jo_inside.getString("konular");
                    byte ptext2[]=konular.getBytes("UTF-8");
                    konular = new String(ptext2,"UTF-8");

                    String haberler = jo_inside.getString("haberler");
                    byte ptext3[]=haberler.getBytes("UTF-8");
                    haberler = new String(ptext3,"UTF-8");

                    String duyurular = jo_inside.getString("duyurular");
                    byte ptext4[]=duyurular.getBytes("UTF-8");
                    duyurular = new String(ptext4,"UTF-8");

                    String sozluk = jo_inside.getString("sozluk");
                    byte ptext5[]=sozluk.getBytes("UTF-8");
                    sozluk = new String(ptext5,"UTF-8");

                    String puanhesaplama = jo_inside.getString("puanhesaplama");
                    byte ptext6[]=puanhesaplama.getBytes("UTF-8");
                    puanhesaplama = new String(ptext6,"UTF-8");

                    // The check is a substring match, so a value such as "pasif" or any text
                    // containing it hides the entry; any other non-empty value leaves it shown.
                    if (testler.length() > 0 ){
                        if (testler.contains("pasif")){

                            // INVISIBLE alone would still reserve the row's space. Replacing the
                            // layout params with a 0x0 size also collapses it, so the entries
                            // below move up.
                            vNavMainTestler.setVisibility(View.INVISIBLE);
                            vNavMainTestler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainTestler.setVisibility(View.INVISIBLE);
                            navMainTestler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    // Same rule for the konular entry and its paired view.
                    if (konular.length() > 0 ){
                        if (konular.contains("pasif")){

                            vNavMainKonu.setVisibility(View.INVISIBLE);
                            vNavMainKonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainKonu.setVisibility(View.INVISIBLE);
                            navMainKonu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }


                    // Same rule for the haberler entry and its paired view.
                    if (haberler.length() > 0 ){
                        if (haberler.contains("pasif")){

                            vNavMainHaberler.setVisibility(View.INVISIBLE);
                            vNavMainHaberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainHaberler.setVisibility(View.INVISIBLE);
                            navMainHaberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    // Same rule for the duyurular entry and its paired view.
                    if (duyurular.length() > 0 ){
                        if (duyurular.contains("pasif")){

                            vNavMainDuyurular.setVisibility(View.INVISIBLE);
                            vNavMainDuyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainDuyurular.setVisibility(View.INVISIBLE);
                            navMainDuyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    // Same rule for the sozluk entry and its paired view.
                    if (sozluk.length() > 0 ){
                        if (sozluk.contains("pasif")){

                            vNavMainSozluk.setVisibility(View.INVISIBLE);
                            vNavMainSozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainSozluk.setVisibility(View.INVISIBLE);
                            navMainSozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                    // Same rule for the puanhesaplama entry and its paired view. The other drawer
                    // rows have no key in the config, so they are always shown.
                    if (puanhesaplama.length() > 0 ){
                        if (puanhesaplama.contains("pasif")){

                            vNavMainPuanhesaplama.setVisibility(View.INVISIBLE);
                            vNavMainPuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                            navMainPuanhesaplama.setVisibility(View.INVISIBLE);
                            navMainPuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

                        }
                    }

                }

            }catch (Exception e){


            }

        }

    }

}
