/*
 * Runs a quiz over the user's favourite questions: favorilog supplies the question ids, one Volley
 * GET fetches those questions into sorular, and the screen walks them by the zero-based index
 * soruid. On open, the favorisorulog table of answered questions is emptied and the settings row
 * is read; tdcg, ses and otomatikgecis switch answer colouring, sound and auto-advance by whether
 * they contain "+". sorucek draws the question at soruid, caches its fields in the str* fields and
 * rebuilds the numbered strip through listeyenile, which recounts right and wrong answers from
 * favorisorulog. An option tap records the answer through dogru or yanlis, which may play a sound
 * and start the gerisay timer that presses ileri. navigationinit builds the side drawer and hides
 * the entries that the stored config marks "pasif".
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.Utils.RecyclerTouchListener;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.favorilog;
import com.obvovan.ygs_lys.dbmodel.favorisorulog;
import com.obvovan.ygs_lys.models.answer;
import com.obvovan.ygs_lys.models.cstest;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class favorisorular extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;
    /**
     * Side drawer built in navigationinit; the toolbar home item opens or closes it.
     */
    SlidingRootNav slidingRootNav;
    /**
     * ses, tdcg and otomatikgecis are setting flags tested with contains("+"). The str* fields
     * hold the current question's text, options, answer letter and id as copied by sorucek, and
     * the option handlers, the popup and the error report read them from there. idler is the
     * comma-joined id list sent to the server, and hatayanit collects the error-report reply.
     */
    String url, ses, tdcg, otomatikgecis, secenekboyuttxt = "", idler, hatayanit, strasikki, strbsikki, strcsikki, strdsikki, stresikki, strsoru, stryanit, strid;
    /**
     * tamekran opens the question in a full-screen popup, sure opens the exit dialog, sifirla
     * toggles the favourite and shows its state, and the other three show position and the right
     * and wrong totals.
     */
    TextView tamekran,sure, sorusayisi, yanlissayisi, dogrusayisi, sifirla;
    ImageView hatalisoru;
    RecyclerView sorulist;
    /**
     * Right and wrong totals: listeyenile resets both to zero and renklendir adds one per answered
     * question, so they hold true values right after listeyenile runs.
     */
    int dogruSayac = 0;
    int yanlisSayac = 0;
    /**
     * Zero-based index of the shown question in sorular, not a question id; ileri, geri and strip
     * taps change it before calling sorucek.
     */
    int soruid = 0;
    TextView sorusuresayaci;
    RelativeLayout sorusuresayacirl;
    /**
     * Player for the answer sounds; dogru and yanlis release the previous one and make a new one,
     * and onDestroy releases the last.
     */
    MediaPlayer mp;
    AssetFileDescriptor afd;
    WebView webview;
    Button ileri, geri, asikki, bsikki, csikki, dsikki, esikki;
    answeradapter adapter;
    CountDownTimer cdt, gerisay;
    /**
     * Questions in the order the server returned them; a strip cell's position and soruid both
     * index into this list.
     */
    ArrayList<cstest> sorular;
    /**
     * The full-screen question popup; popupcikar dismisses the previous one before making a new
     * one.
     */
    PopupWindow windows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorisorular);

        //local db cozulmuş temizle
        favorisorulog.executeQuery("DELETE FROM favorisorulog");

        // Settings live in a single appayarlog row with aid 1. When that row is missing, the option
        // text size gets a default, and tdcg, ses and otomatikgecis the values loadingpage stores.
        String[] cevaparray = {"1"};
        // Looks up the settings row by aid "1"; on a match, the stored option text size and the
        // three flags are taken from it.
        List<appayarlog> appayarlist = appayarlog.find(appayarlog.class, "aid = ?", cevaparray);
        if (appayarlist.size() > 0) {
            appayarlog a = appayarlist.get(0);
            this.secenekboyuttxt = a.getsecenekboyut();
            tdcg = a.gettdcg();
            ses = a.getses();
            otomatikgecis = a.getotomatikgecis();
        } else {
            // Default option text size in sp, parsed further down.
            secenekboyuttxt = "20";
            tdcg = Config.def_tdcg;
            ses = Config.def_ses;
            otomatikgecis = Config.def_otomatikgecis;
        }

        //navigation
        navigationinit();

        //action bar title
        setTitle(getString(R.string.test_favori_title));

        // Any exception while finding views or wiring handlers ends at loadingpage and finishes
        // this screen.
        try {
            //toolbar click
            tamekran = findViewById(R.id.tamekran);
            sorusayisi = findViewById(R.id.sorusayisi);
            sure = findViewById(R.id.sure);
            dogrusayisi = findViewById(R.id.dogrusayisi);
            yanlissayisi = findViewById(R.id.yanlissayisi);
            sifirla = findViewById(R.id.sifirla);

            //diğer buttonlar
            webview = (WebView) findViewById(R.id.webview);
            sorulist = (RecyclerView) findViewById(R.id.sorulist);
            asikki = (Button) findViewById(R.id.asikki);
            bsikki = (Button) findViewById(R.id.bsikki);
            csikki = (Button) findViewById(R.id.csikki);
            dsikki = (Button) findViewById(R.id.dsikki);
            esikki = (Button) findViewById(R.id.esikki);
            geri = (Button) findViewById(R.id.geri);
            ileri = (Button) findViewById(R.id.ileri);

            sorusuresayacirl = findViewById(R.id.sorusuresayacirl);
            sorusuresayaci = findViewById(R.id.sorusuresayaci);

            hatalisoru = (ImageView) findViewById(R.id.hatalisoru);

            //yazı başlangıç değer varsayalım
            sorusayisi.setText("");
            // The counters stay blank until listeyenile writes numbers once the questions arrive.
            dogrusayisi.setText("");
            yanlissayisi.setText("");

            //seceneklerin örnek başlanıç için
            try {
                // A size that is not a whole number throws here, and the options keep the text
                // size set in the layout.
                int secenekb = Integer.parseInt(secenekboyuttxt);

                asikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, secenekb);
                bsikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, secenekb);
                csikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, secenekb);
                dsikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, secenekb);
                esikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, secenekb);
            } catch (Exception ignored) {
            }

            //model tanıtımı ve veri url ayarlanıyor
            sorular = new ArrayList<>();

            // idler stays empty when no favourite exists.
            idler = "";
            // GROUP BY soruid gives one row per question id, so an id saved twice is sent once:
            // rows for 12, 12 and 40 give "12,40," which is trimmed below to "12,40".
            List<favorilog> favorilist = favorilog.find(favorilog.class,"1=1 GROUP BY soruid");
            if (favorilist.size() > 0) {
                for (int i = 0; i < favorilist.size(); i++) {
                    favorilog model = favorilist.get(i);
                    idler = idler+model.getSoruid()+",";
                }
                try {
                    // Drops the trailing comma; the list is non-empty here, so idler has at least
                    // one character.
                    idler = idler.substring(0, idler.length() - 1);
                } catch (Exception e) {
                    Log.e("ex", e.getMessage());
                    idler = "";
                }
            }

            // With no favourites the URL ends in "id=" with nothing after it; whatever comes back
            // is handled by the listeners below.
            url = "https://www.soruapp.example/mobileapps/yks/api/index.php?get=favorisorular&id=" + idler;
            requestQueue = Volley.newRequestQueue(this);
            // Volley calls these listeners on the main thread, so they touch views directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Expects a "favorisorular" array of objects. Each object has id, soru,
                        // secenek1 to secenek5 and cevap. A missing key throws, and the catch
                        // below then leads to loadingpage as a failed request does.
                        JSONArray jsonArray = response.getJSONArray("favorisorular");
                        // An empty array adds nothing; sorucek(0) below then throws on
                        // sorular.get, and the catch sends the user to loadingpage.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject result = jsonArray.getJSONObject(i);

                            cstest item = new cstest();
                            // Encoding to UTF-8 and decoding with the same charset leaves
                            // well-formed text as it was.
                            item.setQuestion(new String(result.getString("soru").getBytes("UTF-8"), "UTF-8"));
                            item.setId(new String(result.getString("id").getBytes("UTF-8"), "UTF-8"));
                            item.setOption1(new String(result.getString("secenek1").getBytes("UTF-8"), "UTF-8"));
                            item.setOption2(new String(result.getString("secenek2").getBytes("UTF-8"), "UTF-8"));
                            item.setOption3(new String(result.getString("secenek3").getBytes("UTF-8"), "UTF-8"));
                            item.setOption4(new String(result.getString("secenek4").getBytes("UTF-8"), "UTF-8"));
                            item.setOption5(new String(result.getString("secenek5").getBytes("UTF-8"), "UTF-8"));
                            item.setAnswer(new String(result.getString("cevap").getBytes("UTF-8"), "UTF-8"));
                            // Append order sets each question's index, so the strip and soruid
                            // follow the response order.
                            sorular.add(item);
                        }
                        // listeyenile builds the strip, then sorucek shows the question at soruid,
                        // which is 0 on first load; sorucek calls listeyenile again itself.
                        listeyenile();
                        sorucek(soruid);
                    } catch (Exception e) {
                        // Reached for a missing key, a bad value or an empty array; the user is
                        // sent back to loadingpage.
                        Toasty.error(getApplicationContext(), getString(R.string.test_favori_yok_msg), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(favorisorular.this, loadingpage.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network failure or an error status also sends the user back to
                    // loadingpage.
                    Toasty.error(getApplicationContext(), getString(R.string.test_favori_yok_msg), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(favorisorular.this, loadingpage.class);
                    startActivity(intent);
                    finish();
                }
            });
            // The request runs in the background, so the handlers below are wired while sorular is
            // still empty.
            requestQueue.add(jsonObjectRequest);


            //tıklanmalar aktif ediliyor
            tiklaefeckt();

            //buttonlar için functionlar
            fonkbtnclick();

            //listeadaptere olayı aktif
            listeadapteolayi();
        } catch (Exception ignore) {
            // Also reached if a view id is absent from the layout and a call on the resulting null
            // view throws.
            Intent intent = new Intent(this, loadingpage.class);
            startActivity(intent);
            finish();
        }

    }


    @Override
    public void onDestroy() {
        // A failure inside this block is swallowed, so the queue stop and super.onDestroy below
        // still run.
        try {
            if (cdt != null) {
                // Cancelling keeps a timer from finishing after the screen is gone; gerisay would
                // otherwise press ileri on a destroyed screen.
                cdt.cancel();
            }
            if (gerisay != null) {
                gerisay.cancel();
            }
            if (mp != null) {
                mp.release();
            }
        } catch (Exception ignore) {
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //listeadaptere olayı aktiv
    void listeadapteolayi() {
        // The strip scrolls sideways, and a tap or a long tap on a cell jumps to that question. A
        // cell's position matches the index in sorular because listeyenile builds one cell per
        // question in list order.
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sorulist.setLayoutManager(HorizontalLayout);
        sorulist.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), sorulist, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                soruid = position;
                sorucek(soruid);
            }

            @Override
            public void onLongClick(View view, int position) {
                soruid = position;
                sorucek(soruid);
            }
        }));
    }

    //buttonlar için functionlar
    void fonkbtnclick() {
        // Opens the current question's HTML in the full-screen popup.
        tamekran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupcikar();
            }
        });
        // Asks the same exit question as the back key.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backtomain();
            }
        });

        // The star icon and sifirla run the same toggle on favorilog for the current question, and
        // both update the label and the icon so the two stay in step. Removing a favourite leaves
        // the question in sorular; it drops out when the list is next loaded.
        ImageView img = findViewById(R.id.favimg);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] cevaparray = {sorular.get(soruid).getId()};
                // Looks up the current question's id in favorilog to decide between adding and
                // removing.
                List<favorilog> favorilist = favorilog.find(favorilog.class, "soruid = ?",cevaparray);
                // Already a favourite: its row is deleted, and the add label shows in white with
                // the remove icon.
                if (favorilist.size() > 0) {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg2), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("DELETE FROM favorilog WHERE soruid=?;", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_ekle));
                    sifirla.setTextColor(Color.parseColor("#FFFFFF"));
                    ImageView img = findViewById(R.id.favimg);
                    img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
                } else {
                    // Not a favourite yet: a row is inserted, and the remove label shows in yellow
                    // with the add icon.
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg1), Toast.LENGTH_SHORT).show();
                    //soru yok ekleyelim başlangıç için
                    favorilog.executeQuery("INSERT INTO favorilog (soruid) VALUES (?);", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_cikar));
                    sifirla.setTextColor(Color.parseColor("#FFD600"));
                    ImageView img = findViewById(R.id.favimg);
                    img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
                }
            }
        });

        // Same toggle as the star icon above.
        sifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] cevaparray = {sorular.get(soruid).getId()};
                List<favorilog> favorilist = favorilog.find(favorilog.class, "soruid = ?",cevaparray);
                if (favorilist.size() > 0) {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg2), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("DELETE FROM favorilog WHERE soruid=?;", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_ekle));
                    sifirla.setTextColor(Color.parseColor("#FFFFFF"));
                    ImageView img = findViewById(R.id.favimg);
                    img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
                } else {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg1), Toast.LENGTH_SHORT).show();
                    //soru yok ekleyelim başlangıç için
                    favorilog.executeQuery("INSERT INTO favorilog (soruid) VALUES (?);", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_cikar));
                    sifirla.setTextColor(Color.parseColor("#FFD600"));
                    ImageView img = findViewById(R.id.favimg);
                    img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
                }
            }
        });

        // Asks for confirmation before reporting the current question as faulty.
        hatalisoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                // From Lollipop on, the dialog uses the Material alert theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(favorisorular.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(favorisorular.this);
                }
                builder.setTitle(getString(R.string.alert_test_hatali_title))
                        .setMessage(getString(R.string.alert_test_hatali_msg))
                        .setPositiveButton(getString(R.string.alert_test_hatali_yes), new DialogInterface.OnClickListener() {
                            // The report is a GET carrying the question id from strid, run off the
                            // main thread by hatabildir.
                            public void onClick(DialogInterface dialog, int which) {
                                //hatalısını kaydet ve cevap ver
                                new hatabildir().execute("https://www.soruapp.example/mobileapps/yks/api/index.php?get=hatalisoru&id=" + strid);
                            }
                        })
                        .setNegativeButton(getString(R.string.alert_test_hatali_no), new DialogInterface.OnClickListener() {
                            // No action; the dialog just closes.
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // soruid moves first, so on the finish branch it already points one past the last
                // question.
                soruid = soruid + 1;
                // sorucek sets the finish text on the last question. With 3 questions, on index 2
                // the button reads finish and a press leaves the screen; on index 1 a press moves
                // to index 2.
                if(ileri.getText().toString().contains(getString(R.string.test_bitir_text))){
                    listeyenile();

                    // Stops the answer sound before the screen ends; the toast uses the
                    // application context, so it still shows after finish.
                    durdur();
                    finish();
                    Toasty.info(getApplicationContext(), getString(R.string.test_favoti_msg), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), loadingpage.class);
                    startActivity(intent);
                }else if (soruid >= sorular.size()) {
                    sorucek(soruid);
                } else {
                    sorucek(soruid);
                }
            }
        });
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taken when soruid is at or past the end. The code then falls into the check
                // below and steps back again: with 5 questions and soruid 5, sorucek runs for 4
                // and then for 3.
                if (soruid >= sorular.size()) {
                    ileri.setText(getString(R.string.test_ileri_text));
                    soruid = soruid - 1;
                    sorucek(soruid);
                }
                // On the first question the index stays 0 and a warning shows; otherwise it steps
                // back one, for instance from 2 to 1.
                if (soruid <= 0) {
                    soruid = 0;
                    Toasty.warning(getApplicationContext(), getString(R.string.test_ilksoru), Toast.LENGTH_SHORT).show();
                } else {
                    soruid = soruid - 1;

                    if (soruid >= sorular.size()) {
                        ileri.setText(getString(R.string.test_bitir_text));
                        sorucek(soruid);
                    } else {
                        sorucek(soruid);
                    }
                }
            }
        });


    }

    //listeyi yenile
    void listeyenile() {
        // renklendir adds to both totals, so they restart from zero on each rebuild; without this
        // they would grow on every question change.
        dogruSayac = 0;
        yanlisSayac = 0;
        // One cell per question, labelled from 1, with its colour tag from renklendir.
        ArrayList<answer> cevaplist = new ArrayList<>();
        for (int i = 0; i < sorular.size(); i++) {
            cevaplist.add(new answer(String.valueOf(i + 1), renklendir(i)));
        }
        // A new adapter is made on each call; sorucek calls this method on every question change.
        adapter = new answeradapter(getApplicationContext(), cevaplist);
        sorulist.setAdapter(adapter);
        try {
            // Keeps the current question's cell in view; a failing scroll is ignored.
            sorulist.scrollToPosition(soruid);
        } catch (Exception ignored) {
        }

        yanlissayisi.setText(String.valueOf(yanlisSayac));
        dogrusayisi.setText(String.valueOf(dogruSayac));
    }

    //liste yeniden renkli hale gelsin
    public String renklendir(int position) {
        // Returns the colour tag for one question and counts it. With tdcg containing "+", a right
        // answer gives "dogru" and a wrong one "yanlis"; otherwise both give "tdcg", which does
        // not tell them apart. An unanswered question, or a tof with neither mark, gives the text
        // "null", not a Java null. For five questions with two right and one wrong under "+", the
        // tags are dogru, dogru, yanlis, null, null and the totals 2 and 1.
        String renk = "";
        String[] cevaparray = {sorular.get(position).getId()};
        if (tdcg.contains("+")) {
            List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?", cevaparray);
            if (cozulmuslist.size() > 0) {
                favorisorulog f = cozulmuslist.get(0);
                String tof = f.getTof();
                // tof holds "+" or "-" as written by dogru and yanlis.
                if (tof.contains("+")) {
                    dogruSayac += 1;
                    renk = "dogru";
                } else if (tof.contains("-")) {
                    yanlisSayac += 1;
                    renk = "yanlis";
                } else {
                    renk = "null";
                }
            } else {
                renk = "null";
            }
        } else {
            // The totals still count here, so the header numbers show even when the strip does not
            // tell right from wrong.
            List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?", cevaparray);
            if (cozulmuslist.size() > 0) {
                favorisorulog f = cozulmuslist.get(0);
                String tof = f.getTof();
                if (tof.contains("+")) {
                    dogruSayac += 1;
                    renk = "tdcg";
                } else if (tof.contains("-")) {
                    yanlisSayac += 1;
                    renk = "tdcg";
                } else {
                    renk = "null";
                }
            } else {
                renk = "null";
            }
        }
        return renk;
    }


    //doğru cevap verme
    void dogru(String secilen) {
        //db de soru varmı varsa yoksa eklede
        String soruid = sorular.get(favorisorular.this.soruid).getId().toString();
        // The local soruid is the question's id from the server, shadowing the index field of the
        // same name.
        String[] cevaparray = {soruid};
        List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?", cevaparray);
        // An existing row is overwritten, else one is inserted. For a right answer the chosen
        // letter is also the correct one, so uanswer and answer get the same value.
        if (cozulmuslist.size() > 0) {
            favorisorulog.executeQuery("UPDATE favorisorulog SET test='favori',uanswer=?,answer=?,tof='+' WHERE id=?", secilen, secilen, soruid);
        } else {
            favorisorulog.executeQuery("INSERT INTO favorisorulog (id,test,uanswer,answer,tof) VALUES (?,'favori',?,?,'+');", soruid, secilen, secilen);
        }
        // Sound plays when ses has "+"; any failure to open or play is ignored and the answer
        // stays saved.
        if (ses.contains("+")) {
            try {
                //Mp3 dosyasını oynattıralım
                afd = getAssets().openFd("dogru.mp3");
                // A new MediaPlayer replaces mp on every answer; the last one is freed first.
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                // Plays just the asset's byte range, given by offset and length within the
                // packaged file.
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mp.prepare();
                mp.start();
                // The descriptor is closed once the player has been prepared and started.
                afd.close();
            } catch (Exception e) {

            }
        }
        // May start the timer that moves on to the next question.
        otomatikgecis();
    }

    //yanlış cevap verme
    void yanlis(String secilen) {
        // Unlike dogru, the answer column gets the question's correct letter while uanswer keeps
        // the chosen one.
        String soruid = sorular.get(favorisorular.this.soruid).getId().toString();
        String cevap = sorular.get(favorisorular.this.soruid).getAnswer().toString();
        String[] cevaparray = {soruid};
        List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?", cevaparray);
        if (cozulmuslist.size() > 0) {
            // tof '-' marks the row wrong for the count in renklendir.
            favorisorulog.executeQuery("UPDATE favorisorulog SET test='favori',uanswer=?,answer=?,tof='-' WHERE id=?", secilen, cevap, soruid);
        } else {
            favorisorulog.executeQuery("INSERT INTO favorisorulog (id,test,uanswer,answer,tof) VALUES (?,'favori',?,?,'-');", soruid, secilen, cevap);
        }

        if (ses.contains("+")) {
            try {
                //Mp3 dosyasını oynattıralım
                afd = getAssets().openFd("yanlis.mp3");
                // The last answer's player is freed before the next one is made.
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mp.prepare();
                mp.start();
                afd.close();
            } catch (Exception e) {

            }
        }
        // Auto-advance runs after a wrong answer too.
        otomatikgecis();
    }

    /**
     * Stops and frees the sound player; the finish press on ileri calls it before leaving. Nothing
     * happens unless ses contains "+".
     */
    void durdur() {
        //ses durdur eğer çalıyorsa
        if (ses.contains("+")) {
            try {
                if (mp != null) {
                    mp.stop();
                    mp.release();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Wires the five option buttons. Each tap follows the same steps, shown here for A: refuse a
     * question already in favorisorulog, colour the buttons by tdcg, record the answer through
     * dogru or yanlis, then disable the options until sorucek shows a question again.
     */
    void tiklaefeckt() {
        asikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cevaplanmışmı kontrolü yapalım
                String[] cevaparray = {sorular.get(soruid).getId()};
                // favorisorulog is emptied when the screen opens, so this check stops a second
                // answer when the user comes back to a question in the same visit; sorucek
                // re-enables the buttons on return, so the disabling below does not cover that
                // case.
                List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?",cevaparray);
                if (cozulmuslist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    if (tdcg.contains("+")) {
                        // stryanit is the current answer letter cached by sorucek.
                        if (stryanit.contains("A")) {
                            asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("A");
                        } else {
                            // Wrong: the chosen option turns red and each option whose letter is
                            // in stryanit turns green. With stryanit "C" and a tap on A,
                            // yanlis("A") runs, A turns red and C green.
                            yanlis("A");
                            asikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                            if (stryanit.contains("B")) {
                                bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("C")) {
                                csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("D")) {
                                dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("E")) {
                                esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                        }
                    } else {
                        // With tdcg lacking "+", the chosen option gets a neutral pressed style
                        // and the correct one is not revealed.
                        asikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("A")) {
                            dogru("A");
                        } else {
                            yanlis("A");
                        }
                    }
                    // Blocks more taps on this question until sorucek re-enables them.
                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });
        // Same steps as A, with B as the chosen letter.
        bsikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cevaplanmışmı kontrolü yapalım
                String[] cevaparray = {sorular.get(soruid).getId()};
                List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?",cevaparray);
                if (cozulmuslist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    if (tdcg.contains("+")) {
                        if (stryanit.contains("B")) {
                            bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("B");
                        } else {
                            yanlis("B");
                            bsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                            if (stryanit.contains("A")) {
                                asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("C")) {
                                csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("D")) {
                                dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("E")) {
                                esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                        }
                    } else {

                        bsikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("B")) {
                            dogru("B");
                        } else {
                            yanlis("B");
                        }
                    }
                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });
        // Same steps as A, with C as the chosen letter.
        csikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cevaplanmışmı kontrolü yapalım
                String[] cevaparray = {sorular.get(soruid).getId()};
                List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?",cevaparray);
                if (cozulmuslist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    if (tdcg.contains("+")) {
                        if (stryanit.contains("C")) {
                            csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("C");
                        } else {
                            yanlis("C");
                            csikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                            if (stryanit.contains("A")) {
                                asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("B")) {
                                bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("D")) {
                                dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("E")) {
                                esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                        }
                    } else {

                        csikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("C")) {
                            dogru("C");
                        } else {
                            yanlis("C");
                        }
                    }

                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });
        // Same steps as A, with D as the chosen letter.
        dsikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cevaplanmışmı kontrolü yapalım
                String[] cevaparray = {sorular.get(soruid).getId()};
                List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?",cevaparray);
                if (cozulmuslist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    if (tdcg.contains("+")) {
                        if (stryanit.contains("D")) {
                            dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("D");
                        } else {
                            yanlis("D");
                            dsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                            if (stryanit.contains("A")) {
                                asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("B")) {
                                bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("C")) {
                                csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("E")) {
                                esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                        }
                    } else {

                        dsikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("D")) {
                            dogru("D");
                        } else {
                            yanlis("D");
                        }
                    }

                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });
        // Same steps as A, with E as the chosen letter.
        esikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cevaplanmışmı kontrolü yapalım
                String[] cevaparray = {sorular.get(soruid).getId()};
                List<favorisorulog> cozulmuslist = favorisorulog.find(favorisorulog.class, "id = ?",cevaparray);
                if (cozulmuslist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    if (tdcg.contains("+")) {
                        if (stryanit.contains("E")) {
                            esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("E");
                        } else {
                            yanlis("E");
                            esikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                            if (stryanit.contains("A")) {
                                asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("B")) {
                                bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("C")) {
                                csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                            if (stryanit.contains("D")) {
                                dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            }
                        }
                    } else {

                        esikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("E")) {
                            dogru("E");
                        } else {
                            yanlis("E");
                        }
                    }
                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });


    }

    //popup aç
    public void popupcikar() {
        //OPEN POPUP
        try {
            // The first call has no popup yet; the exception from the null field is swallowed.
            windows.dismiss();
        } catch (Exception e) {

        }
        {
            // Inflated without a parent; the popup gives it the full screen size.
            View layout = getLayoutInflater().inflate(R.layout.popup, null);

            // initializing the popup window
            windows = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            // The popup takes focus and touches, and touches outside it are not set to close it;
            // the close icon below dismisses it.
            windows.setFocusable(true);

            windows.setTouchable(true);
            windows.setOutsideTouchable(false);

            // Placed by showFilterWindow with the popup's own layout as anchor and no offset.
            showFilterWindow(getApplicationContext(), windows, layout, 0, 0);


            //objects here
            WebView webviewfull = (WebView) layout.findViewById(R.id.webviewfull);
            ImageView close = (ImageView) layout.findViewById(R.id.close);

            // A plain WebViewClient keeps link loads inside this view.
            webviewfull.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webviewfull.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            webviewfull.getSettings().setLoadWithOverviewMode(false);
            webviewfull.getSettings().setUseWideViewPort(false);
            webviewfull.getSettings().setBuiltInZoomControls(true);
            webviewfull.getSettings().setDisplayZoomControls(false);
            // strsoru is loaded as it is, without the black font wrapper the main view adds;
            // JavaScript is not turned on here.
            webviewfull.loadDataWithBaseURL(null, strsoru, "text/html", "utf-8", null);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    windows.dismiss();
                }
            });
        }
    }
    //popup methods are here

    public void showFilterWindow(Context context, PopupWindow windows, View anchor, int offsetx, int offsety){
        // Before Android N the popup is centred with no offset. From N on, y is the anchor's
        // bottom edge on screen plus offsety: an anchor top at 100 with height 200 and offsety 0
        // gives y 300.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            windows.showAtLocation(anchor, Gravity.CENTER,0,0);
        }else{
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int y = location[1] + anchor.getHeight() + offsety;
            // On N_MR1 the height is cut to the display height minus y, so a display 1920 tall
            // with y 300 gives 1620.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                windows.setHeight(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - y);
            }
            windows.showAtLocation(anchor, Gravity.CENTER,0,y);
        }
    }

    /**
     * Shows the question at the field soruid; sorusira sets the counter text and the ileri label,
     * and each caller passes soruid itself.
     */
    void sorucek(int sorusira) {

        // Showing a question by any step drops a pending auto-advance, which would skip one.
        if (gerisay != null) {
            gerisay.cancel();
        }

        // The last question gets the finish text: with 4 questions, index 3 qualifies. An empty
        // list gives size minus 1 = -1, so index 0 also qualifies.
        if (sorusira >= sorular.size() - 1) {
            ileri.setText(getString(R.string.test_bitir_text));
        } else {
            ileri.setText(getString(R.string.test_ileri_text));
        }
        // Rebuilds the strip and the totals on each question change.
        listeyenile();
        // Re-enables and restyles the options that the last answer disabled and coloured.
        asikki.setEnabled(true);
        bsikki.setEnabled(true);
        csikki.setEnabled(true);
        dsikki.setEnabled(true);
        esikki.setEnabled(true);

        asikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        bsikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        csikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        dsikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        esikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));

        webview = (WebView) findViewById(R.id.webview);
        //sorular güncelleniyor
        webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript is on for the main question view.
        webview.setWebViewClient(new WebViewClient());

        webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        // The counter shows position over total: index 0 of 7 reads "1 / 7".
        WebSettings webSettings = webview.getSettings();

        //soru sayısı güncelleniyor
        sorusayisi.setText(String.valueOf(sorusira + 1) + " / " + String.valueOf(sorular.size()));


        webSettings.setDefaultTextEncodingName("utf-8");

        //webview da gösterilen genel sorular yerlerde
        strsoru = sorular.get(soruid).getQuestion().toString();
        // These cached values are read later by the option handlers, the popup and the error
        // report.
        strasikki = sorular.get(soruid).getOption1().toString();
        strbsikki = sorular.get(soruid).getOption2().toString();
        strcsikki = sorular.get(soruid).getOption3().toString();
        strdsikki = sorular.get(soruid).getOption4().toString();
        stresikki = sorular.get(soruid).getOption5().toString();
        stryanit = sorular.get(soruid).getAnswer().toString();
        strid = sorular.get(soruid).getId().toString();

        webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The question HTML is wrapped in a black font tag on a white background.
        webview.loadDataWithBaseURL(null, "<font color='#000'>" + strsoru + "</font>", "text/html", "utf-8", null);
        webview.getSettings().setLoadWithOverviewMode(false);
        webview.getSettings().setUseWideViewPort(false);
        asikki.setText(strasikki);
        bsikki.setText(strbsikki);
        csikki.setText(strcsikki);
        dsikki.setText(strdsikki);
        esikki.setText(stresikki);

        // Sets the favourite label and icon from favorilog, matching the states the two toggles
        // write.
        String[] cevaparray = {strid};
        List<favorilog> favorilist = favorilog.find(favorilog.class, "soruid = ?",cevaparray);
        if (favorilist.size() > 0) {
            sifirla.setText(getText(R.string.fav_cikar));
            sifirla.setTextColor(Color.parseColor("#FFD600"));
            ImageView img = findViewById(R.id.favimg);
            img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
        } else {
            sifirla.setText(getText(R.string.fav_ekle));
            sifirla.setTextColor(Color.parseColor("#FFFFFF"));
            ImageView img = findViewById(R.id.favimg);
            img.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
        }


        // Layout for a visible option, with button_margin on all four sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int margin = (int) getResources().getDimension(R.dimen.button_margin);
        params.setMargins(margin, margin, margin, margin);

        // An option text containing Config.secenekyokkod marks a missing option: the button is
        // hidden and shrunk to 1x1 so it takes almost no room. E and D are the ones checked; A to
        // C are shown for every question.
        if (stresikki.contains(Config.secenekyokkod)) {
            esikki.setVisibility(View.INVISIBLE);
            esikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        } else {
            esikki.setVisibility(View.VISIBLE);
            esikki.setLayoutParams(params);
        }
        if (strdsikki.contains(Config.secenekyokkod)) {
            dsikki.setVisibility(View.INVISIBLE);
            dsikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        } else {
            dsikki.setVisibility(View.VISIBLE);
            dsikki.setLayoutParams(params);
        }


        // The question view is set to wrap its content in both directions.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        webview.setLayoutParams(params2);
    }

    /**
     * When otomatikgecis contains "+", ileri is pressed after the delay in seconds held by the
     * test_gecis_suresi string: the next question, or on the last one the end of the favourites.
     */
    void otomatikgecis() {
        if (otomatikgecis.contains("+")) {
            // The delay string is read in seconds: "3" gives 3000 ms with 1000 ms ticks. onTick
            // does nothing, so the end is what counts. Each answer makes a new timer, and sorucek
            // cancels a pending one when another question is shown.
            gerisay = new CountDownTimer(Integer.valueOf(getString(R.string.test_gecis_suresi)) * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Runs ileri's click handler, so on the last question the finish branch
                    // applies.
                    ileri.performClick();
                }
            }.start();
        }
    }

    /**
     * Sends the error report off the main thread and reports the outcome in a toast.
     */
    class hatabildir extends AsyncTask<String, Void, Boolean> {


        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads the whole reply into hatayanit, line by line with no separator between lines.
         */
        protected Boolean doInBackground(String... args){


            URL url = null;
            try {
                // A bad URL throws MalformedURLException, a kind of IOException, so it is also
                // caught below.
                url = new URL(args[0]);
                Charset charset = Charset.forName("UTF-8");
                // The reader, and with it the connection's stream, is closed on every path.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), charset))) {
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        hatayanit = hatayanit + line;
                    }
                }
                // True once the reply has been read to the end, whatever its content.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // false makes onPostExecute show the connection error.
                return false;
            }
        }

        /**
         * The success toast shows only when doInBackground returned true; else a connection error.
         */
        protected void onPostExecute(Boolean result) {

            if (result) {
                Toasty.success(getApplicationContext(), getString(R.string.alert_test_hatali_result),Toast.LENGTH_SHORT).show();
            } else {
                Toasty.error(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Confirms leaving the app. Yes finishes this screen and opens the home screen, No closes the
     * dialog, and the neutral button opens the app's store page.
     */
    void backtomain() {
        try {
            if (cdt != null) {
                cdt.cancel();
            }
        } catch (Exception ignored) {
        }
        try {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(getString(R.string.alert_exit_title))
                    .setMessage(getString(R.string.alert_exit_message))
                    .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            finish();
                            // ACTION_MAIN with CATEGORY_HOME opens the launcher; NEW_TASK starts
                            // it in its own task.
                            Intent myIntent = new Intent(Intent.ACTION_MAIN);
                            myIntent.addCategory(Intent.CATEGORY_HOME);
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(myIntent);
                            Toasty.success(getApplicationContext(), getString(R.string.message_exiting),Toast.LENGTH_SHORT).show();
                        }

                    })
                    .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                    .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The market scheme opens the store app; when no app handles it,
                            // ActivityNotFoundException leads to the web page instead.
                            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                            }
                        }
                    })
                    .show();
        } catch (Exception ex) {
            // If the dialog cannot be shown, the user goes to loadingpage instead.
            Intent intent = new Intent(this, loadingpage.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item toggles the drawer; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            if (slidingRootNav.isMenuOpened()) {
                slidingRootNav.closeMenu();
            } else {
                slidingRootNav.openMenu();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    //geri tuşuna basıldığında çıkacakları seç
    @Override
    public void onBackPressed() {
        // The back key asks the exit question instead of closing this screen.
        backtomain();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void navigationinit(){
        // The drawer starts closed, and the content ignores taps while it is open.
        slidingRootNav = new SlidingRootNavBuilder(this).withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();

        TextView txt_test, txt_konu, txt_haber, txt_duyuru, txt_puanhesaplama, txt_sozluk, txt_iletisim, txt_favori, txt_puanla, txt_hakkimizda, txt_paylas, txt_digerapp, txt_ayar, txt_cikisyap;

        //all navigator layer researchs and on click events
        txt_test = findViewById(R.id.txt_test);
        txt_konu = findViewById(R.id.txt_konu);
        txt_haber = findViewById(R.id.txt_haber);
        txt_duyuru = findViewById(R.id.txt_duyuru);
        txt_puanhesaplama = findViewById(R.id.txt_puanhesaplama);
        txt_sozluk = findViewById(R.id.txt_sozluk);
        txt_favori = findViewById(R.id.txt_favori);
        txt_iletisim = findViewById(R.id.txt_iletisim);
        txt_hakkimizda = findViewById(R.id.txt_hakkimizda);
        txt_puanla = findViewById(R.id.txt_puanla);
        txt_paylas = findViewById(R.id.txt_paylas);
        txt_digerapp = findViewById(R.id.txt_digerapp);
        txt_ayar = findViewById(R.id.txt_ayar);
        txt_cikisyap = findViewById(R.id.txt_cikisyap);
        //main
        LinearLayout main_test = findViewById(R.id.nav_main_testler);
        LinearLayout main_konu = findViewById(R.id.nav_main_konu);
        LinearLayout main_haber = findViewById(R.id.nav_main_haberler);
        LinearLayout main_duyuru = findViewById(R.id.nav_main_duyurular);
        LinearLayout main_puanhesaplama = findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout main_sozluk = findViewById(R.id.nav_main_sozluk);
        LinearLayout main_favori = findViewById(R.id.nav_main_favorisorular);
        LinearLayout main_iletisim = findViewById(R.id.nav_main_iletisim);
        LinearLayout main_hakkimizda = findViewById(R.id.nav_main_hakkimizda);
        LinearLayout main_puanla = findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout main_paylas = findViewById(R.id.nav_main_paylas);
        LinearLayout main_onerilenapp = findViewById(R.id.nav_main_onerilenapp);
        LinearLayout main_ayar = findViewById(R.id.nav_main_ayarlar);
        LinearLayout main_cikis = findViewById(R.id.nav_main_cikisyap);

        View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView main_cozulen = findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler = findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);
        // Each drawer entry opens its screen and finishes this one, so this screen does not stay
        // behind it; the favourites entry starts a fresh copy of this screen.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });
        main_test.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(intent);
                finish();
            }
        });

        main_konu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(intent);
                finish();
            }
        });

        main_haber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), haberler.class);
                startActivity(intent);
                finish();
            }
        });

        main_duyuru.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(intent);
                finish();
            }
        });

        main_puanhesaplama.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });

        main_sozluk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(intent);
                finish();
            }
        });
        main_favori.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(intent);
                finish();
            }
        });
        main_iletisim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(intent);
                finish();
            }
        });

        main_hakkimizda.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });

        main_puanla.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Store app first, web page if no app handles the market link.
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        main_paylas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shares a store link as plain text through the system chooser; this screen stays
                // open.
                String appPackageName = getApplicationContext().getPackageName();
                String text = "http://play.google.com/store/apps/details?id=" + appPackageName;
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                String txtSubject = getString(R.string.main_share_text) + text;

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, txtSubject);

                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });

        main_onerilenapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(intent);
                finish();
            }
        });

        main_ayar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(intent);
                finish();

            }
        });

        main_cikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit dialog as backtomain, without the timer cancel.
                new AlertDialog.Builder(favorisorular.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                finish();
                                Intent myIntent = new Intent(Intent.ACTION_MAIN);
                                myIntent.addCategory(Intent.CATEGORY_HOME);
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(myIntent);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting),Toast.LENGTH_SHORT).show();
                            }

                        })
                        .setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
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

        //diğer butonlar
        String[] cevaparray = {"1"};
        // The drawer config is JSON from the same settings row; with no row it stays empty, the
        // JSONObject parse throws, and every entry stays visible.
        List<appayarlog> appayarlist = appayarlog.find(appayarlog.class, "aid = ?", cevaparray);
        String config = "";
        if (appayarlist.size() > 0) {
            appayarlog a = appayarlist.get(0);
            config = a.getconfig();
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            // Expected shape: a "config" array of objects with testler, konular, haberler,
            // duyurular, sozluk and puanhesaplama. A missing key throws, and the entries not yet
            // checked stay as laid out.
            JSONArray jsonArray = jsonObject.getJSONArray("config");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject result = jsonArray.getJSONObject(i);
                String testler = new String(result.getString("testler").getBytes("UTF-8"), "UTF-8");
                String konular = new String(result.getString("konular").getBytes("UTF-8"), "UTF-8");
                String haberler = new String(result.getString("haberler").getBytes("UTF-8"), "UTF-8");
                String duyurular = new String(result.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                String sozluk = new String(result.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                String puanhesaplama = new String(result.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");
                // A value containing "pasif" hides the entry and its divider and shrinks both to
                // 0x0, so no gap remains; any other value leaves them as laid out. For instance
                // testler "pasif" removes the tests entry.
                if (testler.length() > 0) {
                    if (testler.contains("pasif")) {
                        v_nav_main_testler.setVisibility(View.INVISIBLE);
                        v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_test.setVisibility(View.INVISIBLE);
                        main_test.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
                if (konular.length() > 0) {
                    if (konular.contains("pasif")) {
                        v_nav_main_konu.setVisibility(View.INVISIBLE);
                        v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_konu.setVisibility(View.INVISIBLE);
                        main_konu.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
                if (haberler.length() > 0) {
                    if (haberler.contains("pasif")) {
                        v_nav_main_haberler.setVisibility(View.INVISIBLE);
                        v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_haber.setVisibility(View.INVISIBLE);
                        main_haber.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
                if (duyurular.length() > 0) {
                    if (duyurular.contains("pasif")) {
                        v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                        v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_duyuru.setVisibility(View.INVISIBLE);
                        main_duyuru.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
                if (sozluk.length() > 0) {
                    if (sozluk.contains("pasif")) {
                        v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                        v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_sozluk.setVisibility(View.INVISIBLE);
                        main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
                if (puanhesaplama.length() > 0) {
                    if (puanhesaplama.contains("pasif")) {
                        v_nav_main_puanhesaplama.setVisibility(View.INVISIBLE);
                        v_nav_main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                        main_puanhesaplama.setVisibility(View.INVISIBLE);
                        main_puanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(0,0));
                    }
                }
            }
        }catch (Exception e){

        }
    }
}
