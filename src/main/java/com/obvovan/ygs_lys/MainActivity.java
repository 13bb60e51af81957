/*
 * Builds the app's home screen. It has a grid of tiles and a sliding side drawer, and their
 * entries open other screens, open the app's store listing, share a store link, or ask before
 * leaving for the launcher. onCreate sets things up in a fixed order: view lookups, touch and
 * click listeners on the tiles, getconfig, then the drawer. A stored settings row whose aid is "1"
 * holds JSON text, and the last object of its "config" array decides which of six sections are
 * collapsed. The drawer reads it synchronously while JSONAsyncTask handles the tiles, and both
 * fill the shared cfg_ fields. If no row exists or its text is "#", the loading page opens and
 * this activity finishes.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
{
    /**
     * Labels of the home tiles, bound by inits from activity_main; the label, icon and frame
     * groups use the same fourteen suffixes, one per tile.
     */
    TextView tv_testler,tv_konu,tv_haberler,tv_duyurular,tv_puanhesaplama,tv_sozluk,tv_favorisorular,
            tv_iletisim,tv_hakkimizda,tv_bizidegerlendir,tv_paylas,tv_onerilenapp,tv_ayarlar,tv_cikisyap;
    /**
     * Tile icons; setOnTouchListeners darkens the drawable of one of these while its matching
     * frame is pressed and clears it on release.
     */
    ImageView img_testler,img_konu,img_haberler,img_duyurular,img_puanhesaplama,img_sozluk,img_favorisorular,
            img_iletisim,img_hakkimizda,img_bizidegerlendir,img_paylas,img_onerilenapp,img_ayarlar,img_cikisyap;
    /**
     * Labels inside the drawer menu; they exist only after navigationinit has injected
     * menu_left_drawer, so they are null before that call.
     */
    TextView txt_test,txt_konu,txt_haber,txt_duyuru,txt_puanhesaplama,txt_sozluk,txt_favori,
            txt_iletisim,txt_hakkimizda,txt_puanla,txt_paylas,txt_digerapp,txt_ayar,txt_cikisyap;
    /**
     * Clickable tile containers: setOnClickListeners gives each its action, and JSONAsyncTask
     * collapses the six configurable ones when the config marks them.
     */
    FrameLayout frm_testler,frm_konu,frm_haberler,frm_duyurular,frm_puanhesaplama,frm_sozluk,frm_favorisorular,
            frm_iletisim,frm_hakkimizda,frm_bizidegerlendir,frm_paylas,frm_onerilenapp,frm_ayarlar,frm_cikisyap;
    /**
     * Per-section values taken from the last object of the "config" array; they stay null until a
     * parse reaches them, which is why every visibility check tests for null first.
     */
    String cfg_testler,cfg_konular,cfg_haberler,cfg_duyurular,cfg_sozluk,cfg_puanhesaplama;
    /**
     * Raw JSON text read from the settings row, or "#" when getconfig found no row; both parsers
     * and the write-back in onPostExecute read this field.
     */
    String configjsondata;
    /**
     * Views paired with the six configurable drawer rows; each one is collapsed together with its
     * row in navigationinit.
     */
    View v_nav_main_duyurular,v_nav_main_haberler,v_nav_main_konu,v_nav_main_puanhesaplama,v_nav_main_sozluk,v_nav_main_testler;
    /**
     * Drawer rows, found only after the menu layout is injected; each one opens a screen or runs
     * the rate, share or exit action.
     */
    LinearLayout nav_main_testler,nav_main_konu,nav_main_haberler,nav_main_duyurular,nav_main_puanhesaplama,nav_main_sozluk,
            nav_main_favorisorular,nav_main_iletisim,nav_main_hakkimizda,nav_main_bizidegerlendir,nav_main_paylas,
            nav_main_onerilenapp,nav_main_ayarlar,nav_main_cikisyap;
    /**
     * Starts push notifications before inflating the layout, then runs setup in an order that
     * matters. inits must come before the two listener methods because they dereference the frm_
     * and img_ fields, and navigationinit must inject the drawer before its rows can be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // OneSignal is set to show messages that arrive while the app is in front as ordinary
        // notifications, and to drop the subscription when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        
        // The layout must be set before inits, because findViewById returns null for views of a
        // layout that is not yet inflated.
        setContentView(R.layout.activity_main);

        inits();
        setOnTouchListeners();
        setOnClickListeners();
        // getconfig may open the loading page and call finish, but finish only schedules the
        // close, so navigationinit below still runs during this onCreate.
        getconfig();
        navigationinit();
    }

    /**
     * Injects the drawer, binds its views and listeners, then reads the stored config a first time
     * so the drawer's configurable rows are collapsed before it is ever opened.
     */
    void navigationinit()
    {
        // Wraps the activity content in a sliding drawer that starts closed and blocks taps on the
        // content while open. The drawer's views exist only after inject, so every lookup below
        // must stay after this call.
        new SlidingRootNavBuilder(this)
          .withMenuOpened(false)
          .withContentClickableWhenMenuOpened(false)
          .withMenuLayout(R.layout.menu_left_drawer)
          .inject();

        // Menu labels are looked up here rather than in inits, since menu_left_drawer is not part
        // of activity_main.
        txt_test = (TextView) findViewById(R.id.txt_test);
        txt_konu = (TextView) findViewById(R.id.txt_konu);
        txt_haber = (TextView) findViewById(R.id.txt_haber);
        txt_duyuru = (TextView) findViewById(R.id.txt_duyuru);
        txt_puanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        txt_sozluk = (TextView) findViewById(R.id.txt_sozluk);
        txt_favori = (TextView) findViewById(R.id.txt_favori);
        txt_iletisim = (TextView) findViewById(R.id.txt_iletisim);
        txt_hakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        txt_puanla = (TextView) findViewById(R.id.txt_puanla);
        txt_paylas = (TextView) findViewById(R.id.txt_paylas);
        txt_digerapp = (TextView) findViewById(R.id.txt_digerapp);
        txt_ayar = (TextView) findViewById(R.id.txt_ayar);
        txt_cikisyap = (TextView) findViewById(R.id.txt_cikisyap);

        nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        nav_main_konu = (LinearLayout) findViewById(R.id.nav_main_konu);
        nav_main_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        nav_main_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        nav_main_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        nav_main_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        nav_main_favorisorular = (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        nav_main_iletisim = (LinearLayout) findViewById(R.id.nav_main_iletisim);
        nav_main_hakkimizda = (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        nav_main_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        nav_main_paylas = (LinearLayout) findViewById(R.id.nav_main_paylas);
        nav_main_onerilenapp = (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        nav_main_ayarlar = (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        nav_main_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);

        // Companion views of the six rows that the config can hide; the other eight rows have none
        // and are never collapsed.
        v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen = (TextView) findViewById(R.id.txt_cozulen);

        LinearLayout main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);
        // Opens the solved-tests screen and finishes this one, so Back from there does not return
        // to this instance.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });

        // Each plain drawer row below follows the same pattern: build an explicit Intent for its
        // screen, start it, then finish this activity.
        nav_main_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), haberler.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });
        // Same steps as rateus: the market link is tried first, and the web store page is used if
        // no installed app handles it. This activity is not finished.
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Same steps as shareapp; the shared text is the share string resource followed by the
        // store link.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appLink = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                final String paylasmesaji = getString(R.string.main_share_text) + appLink;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, paylasmesaji);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });
        nav_main_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(intent);
                finish();
            }
        });
        nav_main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(intent);
                finish();
            }
        });
        // Shows the same dialog as exitapp, except that the neutral button repeats the rateus
        // steps inline instead of calling the method.
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(MainActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // finish closes this screen, and the HOME intent started next
                                // brings the launcher to the front, so the user lands on the
                                // device home screen.
                                MainActivity.this.finish();
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1)
                            {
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

        // Reads the settings row synchronously so the drawer is trimmed before it is first shown;
        // JSONAsyncTask parses the same JSON again for the tiles.
        String[] fltr = new String[] { "1" };
        List<appayarlog> result = appayarlog.find(appayarlog.class, "aid = ?", fltr);
        if(result.size()>0)
        {
            // Only the first row with aid "1" is used, even if the query returns more than one.
            appayarlog model = result.get(0);
            configjsondata = model.getconfig();
            try
            {
                JSONObject jsonObject = new JSONObject(configjsondata);
                // getJSONArray throws when "config" is missing or is not an array; the catch below
                // then ends the parse with the cfg_ fields unchanged.
                JSONArray configs = jsonObject.getJSONArray("config");

                // Each pass blanks all six fields and then overwrites them, so only the last
                // object in the array decides. For example, with
                // [{"testler":"pasif",…},{"testler":"",…}] the tests row stays visible.
                for (int i = 0; i < configs.length(); i++)
                {
                    JSONObject kontrol = configs.getJSONObject(i);
                    cfg_testler = "";cfg_konular = "";cfg_haberler = "";cfg_duyurular = "";cfg_sozluk = "";cfg_puanhesaplama = "";

                    // getString throws on a missing key, which leaves the later fields blank from
                    // the reset above. The UTF-8 encode and decode returns the same text for
                    // ordinary strings, and its checked UnsupportedEncodingException is one more
                    // reason the catch takes Exception.
                    cfg_testler = new String(String.valueOf(kontrol.getString("testler")).getBytes("UTF-8"),"UTF-8");
                    cfg_konular = new String(String.valueOf(kontrol.getString("konular")).getBytes("UTF-8"),"UTF-8");
                    cfg_haberler = new String(String.valueOf(kontrol.getString("haberler")).getBytes("UTF-8"),"UTF-8");
                    cfg_duyurular = new String(String.valueOf(kontrol.getString("duyurular")).getBytes("UTF-8"),"UTF-8");
                    cfg_sozluk = new String(String.valueOf(kontrol.getString("sozluk")).getBytes("UTF-8"),"UTF-8");
                    cfg_puanhesaplama = new String(String.valueOf(kontrol.getString("puanhesaplama")).getBytes("UTF-8"),"UTF-8");
                }
            }
            catch (Exception ex)
            { }
        }
        // Hide the menu entries that the stored config marks as passive
        if(cfg_testler!=null && cfg_testler.length()>0 && cfg_testler.contains("pasif"))
        {
            // INVISIBLE alone would keep the row's space in the menu, so the row's layout params
            // are also replaced with 0 by 0 to remove it. The match is a substring test, so any
            // value that contains pasif hides the row, and the same applies to the five blocks
            // below.
            v_nav_main_testler.setVisibility(View.INVISIBLE);
            v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_testler.setVisibility(View.INVISIBLE);
            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(cfg_konular!=null && cfg_konular.length()>0 && cfg_konular.contains("pasif"))
        {
            v_nav_main_konu.setVisibility(View.INVISIBLE);
            v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_konu.setVisibility(View.INVISIBLE);
            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(cfg_haberler!=null && cfg_haberler.length()>0 && cfg_haberler.contains("pasif"))
        {
            v_nav_main_haberler.setVisibility(View.INVISIBLE);
            v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_haberler.setVisibility(View.INVISIBLE);
            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(cfg_duyurular!=null && cfg_duyurular.length()>0 && cfg_duyurular.contains("pasif"))
        {
            v_nav_main_duyurular.setVisibility(View.INVISIBLE);
            v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_duyurular.setVisibility(View.INVISIBLE);
            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(cfg_sozluk!=null && cfg_sozluk.length()>0 && cfg_sozluk.contains("pasif"))
        {
            v_nav_main_sozluk.setVisibility(View.INVISIBLE);
            v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_sozluk.setVisibility(View.INVISIBLE);
            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
        if(cfg_puanhesaplama!=null && cfg_puanhesaplama.length()>0 && cfg_puanhesaplama.contains("pasif"))
        {
            v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
            v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
            nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }
    }
    /**
     * Binds the home-tile views from activity_main. setOnTouchListeners and setOnClickListeners
     * dereference these fields, so this must run before them.
     */
    void inits()
    {
        tv_testler = (TextView) findViewById(R.id.tv_testler);
        tv_konu = (TextView) findViewById(R.id.tv_konu);
        tv_haberler = (TextView) findViewById(R.id.tv_haberler);
        tv_duyurular = (TextView) findViewById(R.id.tv_duyurular);
        tv_puanhesaplama = (TextView) findViewById(R.id.tv_puanhesaplama);
        tv_sozluk = (TextView) findViewById(R.id.tv_sozluk);
        tv_favorisorular = (TextView) findViewById(R.id.tv_favorisorular);
        tv_iletisim = (TextView) findViewById(R.id.tv_iletisim);
        tv_hakkimizda = (TextView) findViewById(R.id.tv_hakkimizda);
        tv_bizidegerlendir = (TextView) findViewById(R.id.tv_bizidegerlendir);
        tv_paylas = (TextView) findViewById(R.id.tv_paylas);
        tv_onerilenapp = (TextView) findViewById(R.id.tv_onerilenapp);
        tv_ayarlar = (TextView) findViewById(R.id.tv_ayarlar);
        tv_cikisyap = (TextView) findViewById(R.id.tv_cikisyap);

        img_testler = (ImageView) findViewById(R.id.img_testler);
        img_konu = (ImageView) findViewById(R.id.img_konu);
        img_haberler = (ImageView) findViewById(R.id.img_haberler);
        img_duyurular = (ImageView) findViewById(R.id.img_duyurular);
        img_puanhesaplama = (ImageView) findViewById(R.id.img_puanhesaplama);
        img_sozluk = (ImageView) findViewById(R.id.img_sozluk);
        img_favorisorular = (ImageView) findViewById(R.id.img_favorisorular);
        img_iletisim = (ImageView) findViewById(R.id.img_iletisim);
        img_hakkimizda = (ImageView) findViewById(R.id.img_hakkimizda);
        img_bizidegerlendir = (ImageView) findViewById(R.id.img_bizidegerlendir);
        img_paylas = (ImageView) findViewById(R.id.img_paylas);
        img_onerilenapp = (ImageView) findViewById(R.id.img_onerilenapp);
        img_ayarlar = (ImageView) findViewById(R.id.img_ayarlar);
        img_cikisyap = (ImageView) findViewById(R.id.img_cikisyap);

        frm_testler = (FrameLayout) findViewById(R.id.frm_testler);
        frm_konu = (FrameLayout) findViewById(R.id.frm_konu);
        frm_haberler = (FrameLayout) findViewById(R.id.frm_haberler);
        frm_duyurular = (FrameLayout) findViewById(R.id.frm_duyurular);
        frm_puanhesaplama = (FrameLayout) findViewById(R.id.frm_puanhesaplama);
        frm_sozluk = (FrameLayout) findViewById(R.id.frm_sozluk);
        frm_favorisorular = (FrameLayout) findViewById(R.id.frm_favorisorular);
        frm_iletisim = (FrameLayout) findViewById(R.id.frm_iletisim);
        frm_hakkimizda = (FrameLayout) findViewById(R.id.frm_hakkimizda);
        frm_bizidegerlendir = (FrameLayout) findViewById(R.id.frm_bizidegerlendir);
        frm_paylas = (FrameLayout) findViewById(R.id.frm_paylas);
        frm_onerilenapp = (FrameLayout) findViewById(R.id.frm_onerilenapp);
        frm_ayarlar = (FrameLayout) findViewById(R.id.frm_ayarlar);
        frm_cikisyap = (FrameLayout) findViewById(R.id.frm_cikisyap);
    }
    /**
     * Gives each tile a pressed look. On ACTION_DOWN its icon gets a 0x44000000 SRC_ATOP filter,
     * which is black at alpha 0x44 = 68 of 255, about 27 percent, drawn only over the icon's
     * opaque pixels. ACTION_UP and ACTION_CANCEL clear the filter again.
     */
    void setOnTouchListeners()
    {
        frm_testler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_testler.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        // The filter changes the drawable, not the view, so invalidate is needed
                        // to redraw the icon straight away.
                        img_testler.invalidate();
                        break;
                    // CANCEL is handled together with UP so that a touch which turns into a
                    // scroll, or is taken by a parent, does not leave the icon darkened.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_testler.getDrawable().clearColorFilter();
                        img_testler.invalidate();
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener from setOnClickListeners fires; returning true would
                // suppress the click.
                return false;
            }
        });
        // Every remaining tile repeats the same handler, pairing each frame with the icon of the
        // same suffix.
        frm_konu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_konu.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_konu.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_konu.getDrawable().clearColorFilter();
                        img_konu.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_haberler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_haberler.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_haberler.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_haberler.getDrawable().clearColorFilter();
                        img_haberler.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_duyurular.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_duyurular.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_duyurular.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_duyurular.getDrawable().clearColorFilter();
                        img_duyurular.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_puanhesaplama.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_puanhesaplama.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_puanhesaplama.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_puanhesaplama.getDrawable().clearColorFilter();
                        img_puanhesaplama.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_sozluk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_sozluk.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_sozluk.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_sozluk.getDrawable().clearColorFilter();
                        img_sozluk.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_favorisorular.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_favorisorular.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_favorisorular.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_favorisorular.getDrawable().clearColorFilter();
                        img_favorisorular.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_iletisim.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_iletisim.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_iletisim.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_iletisim.getDrawable().clearColorFilter();
                        img_iletisim.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_hakkimizda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_hakkimizda.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_hakkimizda.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_hakkimizda.getDrawable().clearColorFilter();
                        img_hakkimizda.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_bizidegerlendir.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_bizidegerlendir.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_bizidegerlendir.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_bizidegerlendir.getDrawable().clearColorFilter();
                        img_bizidegerlendir.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_paylas.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_paylas.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_paylas.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_paylas.getDrawable().clearColorFilter();
                        img_paylas.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_onerilenapp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_onerilenapp.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_onerilenapp.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_onerilenapp.getDrawable().clearColorFilter();
                        img_onerilenapp.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_ayarlar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_ayarlar.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_ayarlar.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_ayarlar.getDrawable().clearColorFilter();
                        img_ayarlar.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
        frm_cikisyap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        img_cikisyap.getDrawable().setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
                        img_cikisyap.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        img_cikisyap.getDrawable().clearColorFilter();
                        img_cikisyap.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }
    /**
     * Gives each tile its action. Most tiles start a screen with an explicit Intent and finish
     * this activity, while the rate, share and exit tiles call rateus, shareapp and exitapp, which
     * do not finish it directly.
     */
    void setOnClickListeners()
    {
        frm_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, favorisorular.class);
                startActivity(i);
                // Finishing removes this instance, so Back from the opened screen does not return
                // here.
                finish();
            }
        });
        frm_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, testsinif.class);
                startActivity(i);
                finish();
            }
        });
        frm_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, konusinif.class);
                startActivity(i);
                finish();
            }
        });
        frm_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, haberler.class);
                startActivity(i);
                finish();
            }
        });
        frm_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, ayarlar.class);
                startActivity(i);
                finish();
            }
        });
        frm_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, duyurular.class);
                startActivity(i);
                finish();
            }
        });
        frm_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, puanhesaplama.class);
                startActivity(i);
                finish();
            }
        });
        frm_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, sozluk.class);
                startActivity(i);
                finish();
            }
        });
        frm_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, iletisim.class);
                startActivity(i);
                finish();
            }
        });
        frm_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, hakkimizda.class);
                startActivity(i);
                finish();
            }
        });
        // Rating keeps this screen alive underneath, unlike the navigation tiles above.
        frm_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateus();
            }
        });
        frm_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareapp();
            }
        });
        frm_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, oneriler.class);
                startActivity(i);
                finish();
            }
        });
        // The exit tile goes through the same confirmation dialog as the Back button.
        frm_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitapp();
            }
        });
    }
    /**
     * Asks before leaving. Yes closes this activity, shows the home screen and displays a short
     * success toast. No has a null listener and only dismisses the dialog. The third button opens
     * the store listing through rateus.
     */
    void exitapp()
    {
        new AlertDialog.Builder(MainActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The activity is finished first, then the launcher is brought to the
                        // front; the toast uses the application context.
                        MainActivity.this.finish();
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        rateus();
                    }
                })
                .show();
    }
    void rateus()
    {
        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store screen from history once the user leaves it, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it in a task of its own rather than on top of this activity.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles market links, startActivity throws
            // ActivityNotFoundException and the web address of the same listing is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }
    /**
     * Offers the store link as plain text through the system share chooser; this activity stays
     * open.
     */
    void shareapp()
    {
        String appLink = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The resource text and the link are joined with nothing in between, so any separating
        // space has to be part of the resource.
        final String paylasmesaji = getString(R.string.main_share_text) + appLink;
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
        sendIntent.putExtra(Intent.EXTRA_TEXT, paylasmesaji);
        // createChooser shows the picker titled Paylaş every time instead of using a remembered
        // default app.
        startActivity(Intent.createChooser(sendIntent, "Paylaş"));
    }
    /**
     * Looks up the settings row whose aid is "1" and uses only the first match; a missing row is
     * turned into "#" so that one check below covers both cases.
     */
    void getconfig()
    {
        String[] fltr = new String[] { "1" };
        List<appayarlog> result = appayarlog.find(appayarlog.class, "aid = ?", fltr);
        if(result.size()>0)
        {
            appayarlog model = result.get(0);
            configjsondata = model.getconfig();
        }
        else
            configjsondata = "#";

        // A value of "#", whether from a missing row or stored as the config itself, opens
        // loadingpage and finishes this activity without parsing anything.
        if(configjsondata.equals("#"))
        {
            Intent i = new Intent(MainActivity.this, loadingpage.class);
            startActivity(i);
            finish();
        }
        else
            new MainActivity.JSONAsyncTask().execute(configjsondata);
    }
    /**
     * Back never closes the screen directly; it always routes through the exitapp confirmation
     * dialog.
     */
    @Override
    public void onBackPressed()
    {
        exitapp();
    }
    /**
     * Parses the config in the background, then on the main thread writes it back to the settings
     * row and collapses the tiles it marks. The result is true only when every array element has
     * all six keys.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Adds nothing before the background work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        /**
         * The string passed to execute is ignored; the method reads the configjsondata field,
         * which holds the same text when started from getconfig. It writes the same cfg_ fields
         * that navigationinit fills on the main thread.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            try
            {
                JSONObject jsonObject = new JSONObject(configjsondata);
                JSONArray configs = jsonObject.getJSONArray("config");

                for (int i = 0; i < configs.length(); i++)
                {
                    JSONObject kontrol = configs.getJSONObject(i);
                    // Same rule as in navigationinit: the last object wins. A missing key throws,
                    // the catch returns false, and the fields are left partly blank.
                    cfg_testler = "";cfg_konular = "";cfg_haberler = "";cfg_duyurular = "";cfg_sozluk = "";cfg_puanhesaplama = "";

                    cfg_testler = new String(String.valueOf(kontrol.getString("testler")).getBytes("UTF-8"),"UTF-8");
                    cfg_konular = new String(String.valueOf(kontrol.getString("konular")).getBytes("UTF-8"),"UTF-8");
                    cfg_haberler = new String(String.valueOf(kontrol.getString("haberler")).getBytes("UTF-8"),"UTF-8");
                    cfg_duyurular = new String(String.valueOf(kontrol.getString("duyurular")).getBytes("UTF-8"),"UTF-8");
                    cfg_sozluk = new String(String.valueOf(kontrol.getString("sozluk")).getBytes("UTF-8"),"UTF-8");
                    cfg_puanhesaplama = new String(String.valueOf(kontrol.getString("puanhesaplama")).getBytes("UTF-8"),"UTF-8");
                }
                // An empty "config" array also returns true without touching the cfg_ fields, so
                // nothing is hidden unless they were already set.
                return true;
            }
            catch (Exception ex)
            {
                // Any failure, such as invalid JSON or a missing "config" key, skips both the
                // write-back and the hiding in onPostExecute.
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean basarili) {
            // Runs on the main thread, so the tile views can be changed here.
            if (basarili)
            {
                // Saves the text that getconfig read back into row aid '1' after each successful
                // parse, with configjsondata bound to the placeholder rather than pasted into the
                // SQL.
                appayarlog.executeQuery("UPDATE appayarlog SET config = ? WHERE aid='1'", configjsondata);

                if(cfg_testler!=null && cfg_testler.length()>0 && cfg_testler.contains("pasif"))
                {
                    // Same collapse as for the drawer rows: INVISIBLE plus 0 by 0 layout params,
                    // so a marked tile takes no space in the grid.
                    frm_testler.setVisibility(View.INVISIBLE);
                    frm_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
                if(cfg_konular!=null && cfg_konular.length()>0 && cfg_konular.contains("pasif"))
                {
                    frm_konu.setVisibility(View.INVISIBLE);
                    frm_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
                if(cfg_haberler!=null && cfg_haberler.length()>0 && cfg_haberler.contains("pasif"))
                {
                    frm_haberler.setVisibility(View.INVISIBLE);
                    frm_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
                if(cfg_duyurular!=null && cfg_duyurular.length()>0 && cfg_duyurular.contains("pasif"))
                {
                    frm_duyurular.setVisibility(View.INVISIBLE);
                    frm_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
                if(cfg_sozluk!=null && cfg_sozluk.length()>0 && cfg_sozluk.contains("pasif"))
                {
                    frm_sozluk.setVisibility(View.INVISIBLE);
                    frm_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
                if(cfg_puanhesaplama!=null && cfg_puanhesaplama.length()>0 && cfg_puanhesaplama.contains("pasif"))
                {
                    frm_puanhesaplama.setVisibility(View.INVISIBLE);
                    frm_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                }
            }
        }
    }
    /**
     * The lifecycle overrides below only call through to the superclass and add no behaviour.
     */
    @Override
    public void onPause()
    {
        super.onPause();

    }
    @Override
    public void onResume()
    {
        super.onResume();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
