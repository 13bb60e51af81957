/*
 * Settings screen for the app: it loads the single settings row (aid 1) from the appayarlog table,
 * shows its '+'/'-' flags as switches, and writes every switch change straight back to that row
 * with an SQL UPDATE. onCreate sets the layout, then navigationinit wraps it in a sliding side
 * menu and hides menu entries that the stored JSON config marks "pasif", then inits fills and
 * wires the settings controls. Other rows reset the solved-test and read-topic history, open the
 * store page, or go to WelcomeActivity. The back key and the menu exit entry ask before leaving to
 * the home screen.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.obvovan.ygs_lys.Utils.FileUtils;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.konulog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity holding the settings UI and its side menu; all persistent state lives in the appayarlog
 * row with aid 1, and the fields below are only copies or view handles.
 */
public class ayarlar extends AppCompatActivity {
    SlidingRootNav slidingRootNav;
    /**
     * Raw setting strings copied from the settings row in inits; a flag counts as on when its text
     * contains '+', so "+" is on and "-" is off.
     */
    String cozgizle,bildirim,ses,tdcg,otomatikgecis,sorusure,sayac,config,secenekboyut;
    /**
     * Switches bound in inits; each one mirrors one flag column of the settings row.
     */
    Switch sw_bildirim,sw_sesler,sw_otomatikgecis,sw_tdcg,sw_sayac,sw_cozgizle;
    /**
     * Tappable rows of the settings layout; each gets its click action in inits.
     */
    LinearLayout ll_yedekle,ll_testcozuldu,ll_konuokundu,ll_bizidegerlendir,ll_surumbilgisi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before navigationinit, because the drawer builder injects
        // itself around the current content and the menu views are then looked up through this
        // activity.
        setContentView(R.layout.activity_ayarlar);
        // navigationinit must run before inits; it creates slidingRootNav, which the home button
        // handler in onOptionsItemSelected relies on.
        navigationinit();

        List<appayarlog> temp = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if(temp.size()>0){
            appayarlog myapp = temp.get(0);
        }
        inits();
    }
    /**
     * Builds the action bar icon, copies the stored flags into fields, sets each switch from them,
     * and only then attaches the listeners that persist changes.
     */
    void inits(){
        // The hamburger drawable is cast to BitmapDrawable so its pixels can be resized; a
        // drawable of another type would make this cast throw.
        Bitmap b = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        // Scales the icon to a fixed 100 by 100 pixels, whatever the screen density, with
        // filtering on to smooth the result.
        Bitmap bitmapResize = Bitmap.createScaledBitmap(b, 100, 100, true);
        Drawable d = new BitmapDrawable(this.getResources(), bitmapResize);
        int intColor = 0xffffffff;
        // SRC_ATOP paints the opaque white colour only where the icon already has pixels, so the
        // shape and its transparency stay and only the colour becomes white.
        d.setColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
        // Turning on the up button makes the tinted icon appear on the left; its taps arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(d);
        setTitle(getString(R.string.title_ayarlar));
        // Precondition: the row with aid 1 must exist, because the flag fields are only filled
        // inside this branch and are dereferenced unchecked further down.
        List<appayarlog> temp = appayarlog.find(appayarlog.class, "aid = ?", "1");
        if(temp.size()>0){
            appayarlog myapp = temp.get(0);
            cozgizle = myapp.getcozgizle();
            bildirim = myapp.getbildirim();
            ses = myapp.getses();
            sorusure = myapp.getsorusure();
            sayac = myapp.getsayac();
            tdcg = myapp.gettdcg();
            otomatikgecis = myapp.getotomatikgecis();
            config = myapp.getconfig();
            secenekboyut = myapp.getsecenekboyut();
        }
        sw_bildirim = (Switch) findViewById(R.id.sw_bildirim);
        sw_sesler = (Switch) findViewById(R.id.sw_sesler);
        sw_sayac = (Switch) findViewById(R.id.sw_sayac);
        sw_tdcg = (Switch) findViewById(R.id.sw_tdcg);
        sw_otomatikgecis = (Switch) findViewById(R.id.sw_otomatikgecis);
        sw_cozgizle = (Switch) findViewById(R.id.sw_cozgizle);
        ll_yedekle = (LinearLayout) findViewById(R.id.ll_yedekle);
        ll_testcozuldu = (LinearLayout) findViewById(R.id.ll_testcozuldu);
        ll_konuokundu = (LinearLayout) findViewById(R.id.ll_konuokundu);
        ll_bizidegerlendir = (LinearLayout) findViewById(R.id.ll_bizidegerlendir);
        ll_surumbilgisi = (LinearLayout) findViewById(R.id.ll_surumbilgisi);
        // Each switch is set from its flag before any listener is attached, so restoring the saved
        // state here fires no listener and writes nothing to the database.
        if(cozgizle.contains("+")){
            sw_cozgizle.setChecked(true);
        }else{
            sw_cozgizle.setChecked(false);
        }
        if(bildirim.contains("+")){
            sw_bildirim.setChecked(true);
        }else{
            sw_bildirim.setChecked(false);
        }
        if(ses.contains("+")){
            sw_sesler.setChecked(true);
        }else{
            sw_sesler.setChecked(false);
        }
        if(sayac.contains("+")){
            sw_sayac.setChecked(true);
        }else{
            sw_sayac.setChecked(false);
        }
        if(tdcg.contains("+")){
            sw_tdcg.setChecked(true);
        }else{
            sw_tdcg.setChecked(false);
        }
        if(otomatikgecis.contains("+")){
            sw_otomatikgecis.setChecked(true);
        }else{
            sw_otomatikgecis.setChecked(false);
        }
        // From here on, every user toggle is written at once with an UPDATE on the row with aid 1;
        // there is no save button and no batching.
        sw_cozgizle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    appayarlog.executeQuery("UPDATE appayarlog SET cozgizle ='+' WHERE aid='1'");
                }else{
                    appayarlog.executeQuery("UPDATE appayarlog SET cozgizle ='-' WHERE aid='1'");
                }
            }
        });
        // Besides storing the flag, this switch turns the push notification subscription of the
        // OneSignal SDK on or off, keeping the stored flag and the service in step.
        sw_bildirim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    OneSignal.setSubscription(true);
                    appayarlog.executeQuery("UPDATE appayarlog SET bildirim ='+' WHERE aid='1'");
                }else{
                    OneSignal.setSubscription(false);
                    appayarlog.executeQuery("UPDATE appayarlog SET bildirim ='-' WHERE aid='1'");
                }
            }
        });
        sw_sesler.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    appayarlog.executeQuery("UPDATE appayarlog SET ses ='+' WHERE aid='1'");
                }else{
                    appayarlog.executeQuery("UPDATE appayarlog SET ses ='-' WHERE aid='1'");
                }
            }
        });
        // Turning the counter on does not store '+' right away; a dialog first asks for a
        // per-question time, and the flag is written only once the input is accepted.
        sw_sayac.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    // Built fresh for each dialog so the dialog's button handlers read the text
                    // the user typed in this dialog only.
                    final EditText sure_edit = new EditText(ayarlar.this);
                    // The signed number input type lets a minus sign be typed, so negative values
                    // reach the check below and are rejected there.
                    sure_edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    sure_edit.setHint(getString(R.string.ayarlar_sure_hint));
                    sure_edit.setSelected(true);
                    // The dialog cannot be dismissed by back or by an outside tap, so one of its
                    // two buttons always runs and the switch never stays on without a stored time.
                    new AlertDialog.Builder(ayarlar.this).setTitle(getString(R.string.ayarlar_sure_title)).setMessage(getString(R.string.ayarlar_sure_msg)).setView(sure_edit).setCancelable(false)
                            .setPositiveButton(getString(R.string.ayarlar_sure_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Takes the typed text; the parsed number is only used for the
                                    // range check, while the raw text is what gets stored.
                                    String ss = sure_edit.getText().toString();
                                    // Empty or unparsable input counts as too short
                                    int sure;
                                    try {
                                        // Text that does not fit in an int, e.g. "99999999999",
                                        // also throws NumberFormatException here, so it ends as 0
                                        // and is rejected like empty input.
                                        sure = Integer.parseInt(ss);
                                    } catch (NumberFormatException e) {
                                        sure = 0;
                                    }
                                    // Times under 5 are refused: "3" gives sure 3, shows the error
                                    // toast, and resets the stored time to '10' with the counter
                                    // off; "30" passes and is stored.
                                    if(sure<5){
                                        Toast.makeText(ayarlar.this,getString(R.string.ayarlar_sure_err1),Toast.LENGTH_SHORT).show();
                                        // Turning the switch off here fires its own listener
                                        // again, which takes the else branch below and repeats the
                                        // same two UPDATE statements.
                                        sw_sayac.setChecked(false);
                                        appayarlog.executeQuery("UPDATE appayarlog SET sorusure ='10' WHERE aid='1'");
                                        appayarlog.executeQuery("UPDATE appayarlog SET sayac ='-' WHERE aid='1'");
                                    }else{
                                        // Stores the text exactly as typed, not the parsed number,
                                        // so "030" passes as 30 but is saved as '030'.
                                        appayarlog.executeQuery("UPDATE appayarlog SET sorusure ='"+ss+"' WHERE aid='1'");
                                        appayarlog.executeQuery("UPDATE appayarlog SET sayac ='+' WHERE aid='1'");
                                    }
                                }
                            }).setNegativeButton(getString(R.string.ayarlar_sure_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling behaves like an invalid entry: the switch goes back off,
                            // the time returns to the default '10' and the counter flag is
                            // cleared.
                            sw_sayac.setChecked(false);
                            appayarlog.executeQuery("UPDATE appayarlog SET sorusure ='10' WHERE aid='1'");
                            appayarlog.executeQuery("UPDATE appayarlog SET sayac ='-' WHERE aid='1'");
                        }
                    }).create().show();
                   
                }else{
                    // Switching the counter off always restores the default question time of '10'
                    // together with the '-' flag.
                    appayarlog.executeQuery("UPDATE appayarlog SET sorusure ='10' WHERE aid='1'");
                    appayarlog.executeQuery("UPDATE appayarlog SET sayac ='-' WHERE aid='1'");
                }
            }
        });
        // Plain on/off flag: the switch state maps directly to '+' or '-' in the tdcg column.
        sw_tdcg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    appayarlog.executeQuery("UPDATE appayarlog SET tdcg ='+' WHERE aid='1'");
                }else{
                    appayarlog.executeQuery("UPDATE appayarlog SET tdcg ='-' WHERE aid='1'");
                }
            }
        });
        // Plain on/off flag: the switch state maps directly to '+' or '-' in the otomatikgecis
        // column.
        sw_otomatikgecis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    appayarlog.executeQuery("UPDATE appayarlog SET otomatikgecis ='+' WHERE aid='1'");
                }else{
                    appayarlog.executeQuery("UPDATE appayarlog SET otomatikgecis ='-' WHERE aid='1'");
                }
            }
        });

        // Resetting solved tests asks for confirmation first, then deletes every row from both
        // sorulog and testlog.
        ll_testcozuldu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ayarlar.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_test_sifirla))
                        .setMessage(getString(R.string.alert_test_sifirla_msg))
                        .setPositiveButton(getString(R.string.alert_test_sifirla_yes), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Both tables are emptied with no condition, so all stored
                                // question and test records go, not just those of one test.
                                sorulog.executeQuery("DELETE FROM sorulog");
                                testlog.executeQuery("DELETE FROM testlog");
                                Toasty.info(getApplicationContext(), getString(R.string.alert_test_sifirla_result), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_test_sifirla_no), null)
                        .show();
            }
        });
        // Resetting read topics asks for confirmation, then deletes every row of konulog;
        // cancelling does nothing because the negative button has no listener.
        ll_konuokundu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ayarlar.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_konu_sifirla))
                        .setMessage(getString(R.string.alert_konu_sifirla_msg))
                        .setPositiveButton(getString(R.string.alert_konu_sifirla_yes), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                konulog.executeQuery("DELETE FROM konulog");
                                Toasty.info(getApplicationContext(), getString(R.string.alert_konu_sifirla_result), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_konu_sifirla_no), null)
                        .show();
            }
        });
        // Opens this app's page in an installed store app through the market scheme, built from
        // the package name at run time.
        ll_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task rather than on top
                // of this activity.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // When no activity can handle the market scheme, startActivity throws
                // ActivityNotFoundException and the same page is opened through the web URL
                // instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        // The version row opens WelcomeActivity, passing one extra key with an empty value, and
        // finishes this screen, so back does not return here.
        ll_surumbilgisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(),WelcomeActivity.class);
                ia.putExtra("emre","");
                startActivity(ia);
                finish();
            }
        });
        ll_yedekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All the app's data is the Sugar database named in the manifest; its copy goes to
                // a file of the same name in the app's external files folder.
                File yedek = new File(getExternalFilesDir(null), "ygs_lys.db");
                try {
                    FileUtils.copyFile(getDatabasePath("ygs_lys.db"), yedek);
                    Toasty.success(getApplicationContext(), getString(R.string.yedekle_result, yedek.getPath()), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toasty.error(getApplicationContext(), getString(R.string.yedekle_hata), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Exit prompt shared by the back key: yes leaves to the home screen, no closes the dialog, and
     * the neutral button opens the store page with the same web fallback as elsewhere.
     */
    void backtomain(){
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is finished first and then the home screen is started, so
                        // the app ends up in the background with this screen gone rather than
                        // hidden.
                        finish();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        // NEW_TASK lets the launcher's home activity start in its own task rather
                        // than in this app's task.
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        // Shown through the application context because this activity is already
                        // finishing when the toast appears.
                        Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                    }

                })
                .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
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
                })
                .show();
    }
    @Override
    public void onBackPressed() {
        // Back never simply closes this screen; it always goes through the exit confirmation.
        backtomain();
    }
    /**
     * Only the home button is handled here: it toggles the side menu, and every other item goes to
     * the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                // Reads the drawer's current state so the same button both opens and closes the
                // menu.
                if(slidingRootNav.isMenuOpened()){
                    slidingRootNav.closeMenu();
                }else{
                    slidingRootNav.openMenu();
                }
                // Returning true marks the home tap as consumed, so the default up navigation does
                // not also run.
                return true;
            }
            default:{
                return super.onOptionsItemSelected(item);
            }
        }
    }
    /**
     * Wraps the activity in a sliding side menu, wires each menu entry to its screen, then hides
     * entries that the stored config disables.
     */
    void navigationinit(){
        // inject puts the menu layout around the content view; after this the menu's views can be
        // found by id through this activity, which the lookups below depend on.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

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

        LinearLayout nav_testler = findViewById(R.id.nav_main_testler);
        LinearLayout nav_konu = findViewById(R.id.nav_main_konu);
        LinearLayout nav_haberler = findViewById(R.id.nav_main_haberler);
        LinearLayout nav_duyurular = findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_puanhesaplama = findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_sozluk = findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_favorisorular = findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_iletisim = findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_hakkimizda = findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_bizidegerlendir = findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_paylas = findViewById(R.id.nav_main_paylas);
        LinearLayout nav_onerilenapp = findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_ayarlar = findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_cikisyap = findViewById(R.id.nav_main_cikisyap);

        // Separator views that sit next to the menu entries; each one is hidden together with its
        // entry when the config disables it.
        View v_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_puan = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_duyuru = findViewById(R.id.v_nav_main_duyurular);
        View v_haber = findViewById(R.id.v_nav_main_haberler);
        View v_konu = findViewById(R.id.v_nav_main_konu);
        View v_test = findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen = findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler = findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);

        // Every menu entry below follows the same pattern: start the target activity, then finish
        // this one so screens are not stacked on each other.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(ia);
                finish();
            }
        });
        nav_testler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), testsinif.class);
                startActivity(ia);
                finish();
            }
        });
        nav_konu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), konusinif.class);
                startActivity(ia);
                finish();
            }
        });
        nav_haberler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), haberler.class);
                startActivity(ia);
                finish();
            }
        });
        nav_duyurular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), duyurular.class);
                startActivity(ia);
                finish();
            }
        });
        nav_puanhesaplama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(ia);
                finish();
            }
        });
        nav_sozluk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), sozluk.class);
                startActivity(ia);
                finish();
            }
        });
        nav_favorisorular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(ia);
                finish();
            }
        });
        nav_iletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), iletisim.class);
                startActivity(ia);
                finish();
            }
        });
        nav_hakkimizda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(ia);
                finish();
            }
        });
        // Same store opening logic as the settings rate row: market scheme first, web URL when no
        // store app can handle it.
        nav_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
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
        // Shares a text made of the localized share message followed by the web store link; the
        // system chooser lets the user pick the receiving app.
        nav_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getApplicationContext().getPackageName();
                // The link uses the running package name, so it points to whichever build is
                // installed.
                String appurl = "http://play.google.com/store/apps/details?id=" + appPackageName;
                Intent inte=new Intent(Intent.ACTION_SEND);
                inte.setType("text/plain");
                String body=getString(R.string.main_share_text)+appurl;
                String sub="Paylaş";
                inte.putExtra(Intent.EXTRA_SUBJECT,sub);
                inte.putExtra(Intent.EXTRA_TEXT,body);
                startActivity(Intent.createChooser(inte,"Paylaş"));
            }
        });
        nav_onerilenapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), oneriler.class);
                startActivity(ia);
                finish();
            }
        });
        // Even from this screen, the settings entry starts a new instance and finishes the current
        // one, which reloads all switches from the database.
        nav_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ia = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(ia);
                finish();
            }
        });
        // Same confirmation as backtomain, repeated here for the menu exit entry; it behaves the
        // same way for all three buttons.
        nav_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(ayarlar.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // As in backtomain, this activity finishes before the home intent
                                // is sent.
                                finish();
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startMain);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Store page through the market scheme, with the web URL used when
                                // no store app is installed.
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
                        })
                        .show();
            }
        });
        // Hide the menu entries that the stored config marks as "pasif"
        List<appayarlog> temp = appayarlog.find(appayarlog.class, "aid = ?", "1");
        // Only runs when the settings row exists; when it is missing, no entry is hidden and the
        // menu shows everything.
        if(temp.size()>0) {
            appayarlog data = temp.get(0);
            // The config column holds JSON text such as {"config":[{"testler":"pasif", ...}]};
            // each array element names one state per menu section.
            String items = data.getconfig();
            // Any failure here, such as invalid JSON, a missing "config" array or a missing key in
            // an element, throws, is caught and ignored, and stops the loop; entries hidden before
            // the failure stay hidden.
            try {
                JSONObject jo = new JSONObject(items);
                JSONArray ja = jo.getJSONArray("config");
                // Every element of the array is applied in turn, so a section disabled by any
                // element stays hidden even if a later one does not disable it.
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject as = ja.getJSONObject(i);
                    // getString needs all six keys in each element; a missing one throws and ends
                    // the processing through the catch below.
                    // Re-encodes the value as UTF-8 and decodes it again; the result is only
                    // searched for "pasif" below.
                    String test = new String(as.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konu = new String(as.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haber = new String(as.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyuru = new String(as.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk = new String(as.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puan = new String(as.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");
                    // A section is hidden when its value contains "pasif" anywhere, so "pasif" and
                    // "pasif-2" both hide it, while an empty or other value leaves it shown.
                    if(test.length()>0){
                        if(test.contains("pasif")){
                            v_test.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would still reserve the view's space; setting width
                            // and height to 0 makes the hidden entry and its separator take no
                            // room in the menu.
                            v_test.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_testler.setVisibility(View.INVISIBLE);
                            nav_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                    // Same hiding rule for the topics entry and its separator.
                    if(konu.length()>0){
                        if(konu.contains("pasif")){
                            v_konu.setVisibility(View.INVISIBLE);
                            v_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_konu.setVisibility(View.INVISIBLE);
                            nav_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                    // Same hiding rule for the news entry and its separator.
                    if(haber.length()>0){
                        if(haber.contains("pasif")){
                            v_haber.setVisibility(View.INVISIBLE);
                            v_haber.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_haberler.setVisibility(View.INVISIBLE);
                            nav_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                    // Same hiding rule for the announcements entry and its separator.
                    if(duyuru.length()>0){
                        if(duyuru.contains("pasif")){
                            v_duyuru.setVisibility(View.INVISIBLE);
                            v_duyuru.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_duyurular.setVisibility(View.INVISIBLE);
                            nav_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                    // Same hiding rule for the dictionary entry and its separator.
                    if(sozluk.length()>0){
                        if(sozluk.contains("pasif")){
                            v_sozluk.setVisibility(View.INVISIBLE);
                            v_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_sozluk.setVisibility(View.INVISIBLE);
                            nav_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                    // Same hiding rule for the score calculation entry and its separator.
                    if(puan.length()>0){
                        if(puan.contains("pasif")){
                            v_puan.setVisibility(View.INVISIBLE);
                            v_puan.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                            nav_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }
                }
            }catch (Exception ignored){

            }
        }
    }
}
