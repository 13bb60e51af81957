/*
 * Shows a summary of the tests solved on this device, together with a list of those tests.
 * onCreate reads the local testlog rows grouped by tid, adds up their correct and wrong counts
 * into the totals header, and joins the ids into a comma-separated list. It sends that list in one
 * Volley GET request and turns each returned item into a row whose score comes from the local log
 * again. Tapping a row opens cevapanahtari and closes this screen. navigationinit builds the
 * sliding drawer and hides entries according to the stored app config, and back presses go through
 * an exit dialog.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvovan.ygs_lys.adapters.testsinifadapter;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.obvovan.ygs_lys.models.testsinifmodel;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class cozulentestler extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
/**
 * Created by navigationinit, which onCreate calls; onOptionsItemSelected dereferences it, so the
 * home button only works once onCreate has reached that call.
 */
SlidingRootNav slidingRootNav;
    /**
     * One model per item of the server response, in response order, so a list position indexes
     * straight into it in the click listener.
     */
    ArrayList<testsinifmodel> listdata;
    testsinifadapter listadapter;
    ListView listView;
    /**
     * Built once in onCreate from getstr and idler, and kept only for the request and the log
     * line.
     */
    String url;
    TextView txtsayi,txttoplamds,txttoplamys,txtby,txtts;
    /**
     * Running sum of correct answers over the grouped log rows; an int field, so it starts at 0
     * and is only added to in onCreate.
     */
    int ds;
    /**
     * Used twice: as the get query value and as the key of the JSON array read back from the
     * response.
     */
    String getstr="aratestliste";
    /**
     * Counts every grouped log row, including rows whose counts failed to parse, so it can exceed
     * the number of rows that fed ds and ys.
     */
    int say=0;
    /**
     * Comma-separated tids sent as the id parameter; it stays empty when there are no log rows.
     */
    String idler="";
    /**
     * Running sum of wrong answers, filled in the same loop as ds.
     */
    int ys=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cozulentestler);

        // Scales the drawer icon to 100x100 px and tints it white with SRC_ATOP, so only the
        // opaque pixels take the colour, before it replaces the up arrow.
        Bitmap b=((BitmapDrawable) getResources().getDrawable(R.drawable.nav_hamburger)).getBitmap();
        Bitmap bMapScaled = Bitmap.createScaledBitmap(b, 100, 100, true);
        Drawable icon = new BitmapDrawable(getResources(), bMapScaled);
        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // Enabling home-as-up makes the toolbar icon send android.R.id.home to
        // onOptionsItemSelected, where it opens or closes the drawer instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        // Runs after setContentView because the drawer wraps the content that is already set, and
        // the menu views it looks up by id only exist after inject.
        navigationinit();
        setTitle(getString(R.string.main_cozulentestler));
        txtsayi=(TextView)findViewById(R.id.txtsayi);
        txttoplamds=(TextView)findViewById(R.id.txttoplamds);
        txttoplamys=(TextView)findViewById(R.id.txttoplamys);
        txtby=(TextView)findViewById(R.id.txtby);
        txtts=(TextView)findViewById(R.id.txtts);
        listView=(ListView)findViewById(R.id.liste);
// Cleared before the loop so the list holds only the ids read in this pass.
idler="";
        // The GROUP BY clause appended to the always-true 1=1 condition yields one row per
        // distinct tid, so a test logged several times is counted once here.
        List<testlog> testits = testlog.find(testlog.class, "1=1 GROUP BY tid");
        // With no rows, the totals stay 0, say stays 0 and idler stays empty, so the request goes
        // out with an empty id.
        if (testits.size() > 0) {
            for (int i = 0; i < testits.size(); i++) {
                testlog testlog = testits.get(i);
                String id = testlog.getTid();
                // Each count is parsed on its own line, so if ds parses but ys does not, the
                // correct count is still added. For example "7" and "x" add 7 to ds and nothing to
                // ys, while the id is still listed and counted.
                try {
                    int dsx=Integer.parseInt(testlog.getDs());
                    ds = ds+dsx;
                    int ysx=Integer.parseInt(testlog.getYs());
                    ys = ys+ysx;
                } catch (Exception e) {

                }
                // Every id is followed by a comma; the trailing one is stripped after the loop.
                idler=idler+id+",";
                say++;
            }
            // Drops the final comma, turning for example "12,15," into "12,15"; on an exception
            // the list is reset to empty.
            try {
                idler = idler.substring(0, idler.length() - 1);
            }catch (Exception e){
                Log.e("ex",e.getMessage());
                idler="";
            }
        }

        // Each label is padded with spaces on both sides and followed by its number.
        txttoplamds.setText("   "+getString(R.string.cozulentestler_toplam_dogru)+"   "+ String.valueOf(ds)+"  ");
        txttoplamys.setText("   "+getString(R.string.cozulentestler_toplam_yanlis)+"   "+ String.valueOf(ys)+"  ");
        // The solved question total is just ds plus ys, so a row whose ys failed to parse adds
        // only its correct answers.
        txtts.setText("   "+getString(R.string.cozulentestler_toplamds_sorusayisi)+"   "+ String.valueOf(ds+ys)+"  ");

        txtsayi.setText("   "+getString(R.string.cozulentestler_toplam_testsayisi)+"   "+ String.valueOf(say)+"  ");
        // Overall success is ds/(ds+ys)*100 in double arithmetic; ds=30 and ys=10 give 30/40*100 =
        // 75, shown as "%75.00" after the label.
        double dsc=Double.parseDouble(String.valueOf(ds));
        double topds=dsc/(Double.parseDouble(String.valueOf(ys))+dsc)*100;

        // With no answers at all, 0.0/0.0 gives NaN rather than an exception, so the plain label
        // without a figure is shown instead.
        if (Double.isNaN(topds)){
            txtby.setText(getString(R.string.cozulentestler_genelbasari));
        }
        else
        txtby.setText("   "+getString(R.string.cozulentestler_genelbasari1)+" %"+String.format("%.2f", topds)+"  ");
        // The id list goes into the query unencoded; digits and commas need no escaping, but other
        // characters in a tid would pass through as they are.
        url = "https://api.example/mobileapps/yks/api/index.php?get=" + getstr+"&id="+idler;
        Log.e("e_json_data_url",url);


        listdata=new ArrayList<>();
        // The queue is kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        // A GET with no body; Volley delivers both listeners on the main thread, so they may touch
        // views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Expects the response to hold an array under the same key as the get
                            // parameter; a missing key throws into the silent catch below, and the
                            // list then gets no adapter.
                            JSONArray m_jArry = response.getJSONArray(getstr);
                            for (int i = 0; i < m_jArry.length(); i++) {
                                JSONObject m_jJobjectd = m_jArry.getJSONObject(i);
                                testsinifmodel model = new testsinifmodel();
                                // Encoding to UTF-8 bytes and decoding them again returns the same
                                // string, so id, adi and ss reach the model unchanged.
                                String id = new String(m_jJobjectd.getString("id").getBytes("UTF-8"), "UTF-8");
                                model.setAdi(new String(m_jJobjectd.getString("adi").getBytes("UTF-8"), "UTF-8"));
                                model.setId(id);
                                // The server's "ss" value goes into the question-count field;
                                // setSs further down is a different field that holds the score
                                // text shown per row.
                                model.setSorusayisi(new String(m_jJobjectd.getString("ss").getBytes("UTF-8"), "UTF-8"));
                                // Marks the row as coming from the solved-tests list for the
                                // adapter.
                                model.setTip("cozulen");



                                // Looks up the local log again for each returned id and uses the
                                // first matching row.
                                List<testlog> testlogs = testlog.find(testlog.class, "tid = ?", id);
                                // When no local row matches, ds, ys and the score text stay at
                                // whatever the model holds by default.
                                if (testlogs.size() > 0) {
                                   testlog tk = testlogs.get(0);
                                   model.setDs(tk.getDs());
                                   model.setYs(tk.getYs());
                                   // Set first as a fallback and then replaced by the percentage
                                   // once both counts parse.
                                   model.setSs(getString(R.string.list_tamam));
                                    try {
                                        double dsd = Double.parseDouble(tk.getDs());
                                        double ysx = Double.parseDouble(tk.getYs());
                                        // Per-test success, for example ds "8" and ys "2" give
                                        // 8/10*100 = 80, stored as "%80.00".
                                        double bs = (dsd / (ysx + dsd)) * 100;
                                        // 0 correct and 0 wrong divide 0 by 0 into NaN, which is
                                        // shown as "%0".
                                        if (Double.isNaN(bs)){
                                            model.setSs("%0");
                                        }
                                        else
                                        model.setSs("%" + String.format("%.2f", bs));
                                    } catch (Exception e) {
                                        model.setSs(getString(R.string.list_tamam));
                                    }
                                }








                                listdata.add(model);
                            }

                            // The adapter is built once, after the whole array is read, so an
                            // exception part-way through leaves the list with no rows at all.
                            listadapter=new testsinifadapter(getApplicationContext(),R.layout.sinif_item,listdata);
                            listView.setAdapter(listadapter);
                            // position comes from the same adapter that was built over listdata,
                            // so it indexes the matching model.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // Passes the test title and id, with "cozulen" as both the
                                    // category id and the category name, so the answer-key screen
                                    // knows it was opened from this list.
                                    Intent i = new Intent(getApplicationContext(),cevapanahtari.class);
                                    i.putExtra("baslik", listdata.get(position).getAdi());
                                    i.putExtra("id",listdata.get(position).getId());
                                    i.putExtra("katdonid","cozulen");
                                    i.putExtra("katdonadi","cozulen");


                                    startActivity(i);
                                    // This screen is closed once the answer key starts, so it is
                                    // not left on the back stack behind it.
                                    finish();



                                }
                            });



                        }catch (Exception e){



                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only a warning toast is shown; the totals header is
                // already filled from the local data, but the list stays empty.
                Toasty.warning(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_LONG).show();

            }
        });
        // Adding the request to the queue is what starts it; everything after this in onCreate
        // runs before the response arrives.
        requestQueue.add(jsonObjectRequest);











    }

    /**
     * Shows the exit dialog. Yes leaves for the home screen, No only dismisses it (its listener is
     * null), and the neutral button opens the app's store page.
     */
    void  backtomain(){
        AlertDialog.Builder builder = new AlertDialog.Builder(cozulentestler.this);
        builder.setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.alert_exit_title))
                .setMessage(getString(R.string.alert_exit_message))
                .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {





                        // finish closes this screen, then a MAIN intent in the HOME category,
                        // started with NEW_TASK, brings the launcher to the front.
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
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the store app's market: scheme first; on a device with no handler
                        // for it, startActivity throws ActivityNotFoundException and the web store
                        // page is opened instead.
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store page off the back stack, while NEW_DOCUMENT
                        // together with MULTIPLE_TASK opens it as a separate task entry.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button toggles the drawer, closing it when it is open and opening it
            // otherwise, and returning true marks the click as handled.
            case android.R.id.home:
                if (slidingRootNav.isMenuOpened())
                    slidingRootNav.closeMenu();
                else
                    slidingRootNav.openMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * The default back behaviour is never run; each back press shows the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        backtomain();
    }

    /**
     * Builds the drawer, binds one click handler per entry, then hides the entries switched off in
     * the stored config.
     */
    void navigationinit(){
//NAVİGATİON DRAWER
        slidingRootNav= new SlidingRootNavBuilder(this).withMenuOpened(false).withContentClickableWhenMenuOpened(false).withMenuLayout(R.layout.menu_left_drawer).inject();
        // Several of these labels are looked up but never changed further down.
        final TextView txttest,txthaber,txtfavori,txthakkimizda,txtuygulamapaylas,txtuygulamaoneri,txtuygulamapuanla,txtayar,txtcikis,txtsorusor,txtpuanhesapla,txtsozluk,txtduyuru,txtkonu;
        txttest=(TextView)findViewById(R.id.txt_test);
        txtkonu=(TextView)findViewById(R.id.txt_konu);
        txthaber=(TextView)findViewById(R.id.txt_haber);
        txtduyuru=(TextView)findViewById(R.id.txt_duyuru);
        txtpuanhesapla=(TextView)findViewById(R.id.txt_puanhesaplama);
        txtsozluk=(TextView)findViewById(R.id.txt_sozluk);
        txtfavori=(TextView)findViewById(R.id.txt_favori);
        txtsorusor=(TextView)findViewById(R.id.txt_iletisim);
        txthakkimizda=(TextView)findViewById(R.id.txt_hakkimizda);
        txtuygulamapuanla=(TextView)findViewById(R.id.txt_puanla);
        txtuygulamapaylas=(TextView)findViewById(R.id.txt_paylas);
        txtuygulamaoneri=(TextView)findViewById(R.id.txt_digerapp);
        txtayar=(TextView)findViewById(R.id.txt_ayar);
        txtcikis=(TextView)findViewById(R.id.txt_cikisyap);
        LinearLayout nav_main_testler=(LinearLayout)findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu=(LinearLayout)findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler=(LinearLayout)findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular=(LinearLayout)findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama=(LinearLayout)findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk=(LinearLayout)findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_favori=(LinearLayout)findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_main_sorusor=(LinearLayout)findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_main_hakkimizda=(LinearLayout)findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_main_bizidegerlendirin=(LinearLayout)findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas=(LinearLayout)findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_onerilenapp=(LinearLayout)findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_main_ayarlar=(LinearLayout)findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_main_cikisyap=(LinearLayout)findViewById(R.id.nav_main_cikisyap);

        View v_main_sozluk=findViewById(R.id.v_nav_main_sozluk);
        View v_main_puanhesaplama=findViewById(R.id.v_nav_main_puanhesaplama);
        View v_main_duyurular=findViewById(R.id.v_nav_main_duyurular);
        View v_main_haberler=findViewById(R.id.v_nav_main_haberler);
        View v_main_konu=findViewById(R.id.v_nav_main_konu);
        View v_main_testler=findViewById(R.id.v_nav_main_testler);



        // The solved-tests entry starts a new copy of this screen and closes the current one,
        // which reloads the data from scratch.
        TextView txt_cozulentest=(TextView)findViewById(R.id.txt_cozulen);
        LinearLayout nav_main_cozulentest=(LinearLayout)findViewById(R.id.main_cozulentestler);
        View v_main_cozulentest=findViewById(R.id.v_main_cozulentestler);

        nav_main_cozulentest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(intent);
                finish();


            }
        });



        // Each navigation entry below follows the same pattern: start the target screen from the
        // application context, then finish this one so only one drawer screen stays in the back
        // stack.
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
        nav_main_favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(intent);
                finish();

            }
        });
        nav_main_sorusor.setOnClickListener(new View.OnClickListener() {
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
        // The rate entry opens the store page without finishing this screen, using the same
        // fallback as the exit dialog.
        nav_main_bizidegerlendirin.setOnClickListener(new View.OnClickListener() {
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
        // Sharing sends a plain-text message made of the share text followed by the app's web
        // store link through a chooser, and this screen stays open behind it.
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareLink;
                shareLink = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareText=getString(R.string.main_share_text)+shareLink;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT,shareText);
                startActivity(Intent.createChooser(sendIntent,"Paylaş"));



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
        // Repeats the backtomain dialog for the drawer's exit entry, with the same three buttons
        // and the same actions.
        nav_main_cikisyap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(cozulentestler.this);
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {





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
                            public void onClick(DialogInterface dialog, int which) {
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



        // The app config is read from the appayarlog row with aid "1"; without such a row, every
        // drawer entry stays visible.
        String[] aid = {"1"};
        List<appayarlog> appayarlogs = appayarlog.find(appayarlog.class, "aid = ?", aid);
        if (appayarlogs.size() > 0) {
            appayarlog appayar = appayarlogs.get(0);
            // The stored text is expected to look like {"config":[{...}]}, each object carrying
            // six string keys. A missing key throws, and the catch skips the rest, so entries not
            // yet handled stay visible.
            String json = appayar.getconfig();
            try {
                JSONObject dataJsonObj = new JSONObject(json);
                JSONArray m_jArry = dataJsonObj.getJSONArray("config");//json den configi parçaladık
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject m_jJobjectd = m_jArry.getJSONObject(i);
                    String testler_cfg=new String(m_jJobjectd.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String konular_cfg=new String(m_jJobjectd.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String haberler_cfg=new String(m_jJobjectd.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String duyurular_cfg=new String(m_jJobjectd.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String sozluk_cfg=new String(m_jJobjectd.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String puanhesaplama_cfg=new String(m_jJobjectd.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");


                    // An entry is hidden when its value contains "pasif"; an empty value or any
                    // other value leaves it shown.
                    if (testler_cfg.length()>0){

                        if (testler_cfg.contains("pasif")){

                            // INVISIBLE alone would keep the row's space, so the separator and the
                            // row are also given 0x0 layout params to collapse them.
                            v_main_testler.setVisibility(View.INVISIBLE);
                            v_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_testler.setVisibility(View.INVISIBLE);
                            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }

                    // Same hiding rule for the topics entry and its separator.
                    if (konular_cfg.length()>0){

                        if (konular_cfg.contains("pasif")){

                            v_main_konu.setVisibility(View.INVISIBLE);
                            v_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_konu.setVisibility(View.INVISIBLE);
                            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }

                    // Same hiding rule for the news entry and its separator.
                    if (haberler_cfg.length()>0){

                        if (haberler_cfg.contains("pasif")){

                            v_main_haberler.setVisibility(View.INVISIBLE);
                            v_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_haberler.setVisibility(View.INVISIBLE);
                            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }


                    // Same hiding rule for the announcements entry and its separator.
                    if (duyurular_cfg.length()>0){

                        if (duyurular_cfg.contains("pasif")){

                            v_main_duyurular.setVisibility(View.INVISIBLE);
                            v_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_duyurular.setVisibility(View.INVISIBLE);
                            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }

                    // Same hiding rule for the dictionary entry and its separator.
                    if (sozluk_cfg.length()>0){

                        if (sozluk_cfg.contains("pasif")){

                            v_main_sozluk.setVisibility(View.INVISIBLE);
                            v_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_sozluk.setVisibility(View.INVISIBLE);
                            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }


                    // Same hiding rule for the score calculation entry and its separator.
                    if (puanhesaplama_cfg.length()>0){

                        if (puanhesaplama_cfg.contains("pasif")){

                            v_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            v_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                            nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        }
                    }


                }
            }//try sonu
            catch (Exception e) {
            }//catch sonu

        }//if sonu
    }

    @Override
    protected void onDestroy() {
        // The queue is null only if onCreate stopped before creating it, so this guard keeps
        // onDestroy from throwing in that case.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
