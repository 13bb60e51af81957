/*
 * Runs one multiple-choice test. It loads the test's questions from a web API by test id, shows
 * one at a time in a web view with five option buttons, and records each answer as a row keyed by
 * question id in the local sorulog table. The question list `sorular` and the index `soruid` are
 * shared by every handler. Each call to `sorucek` rebuilds the numbered strip through
 * `listeyenile`, which recounts the right and wrong totals `d` and `y` from the log. Settings
 * strings switch sound, auto-advance, a whole-test countdown and answer colouring on when they
 * contain "+". Finishing, whether by the last "next", auto-advance or the countdown, opens the
 * results screen with the counts and the extras needed to navigate back.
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
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.obvovan.ygs_lys.Utils.Config;
import com.obvovan.ygs_lys.Utils.OnSwipeTouchListener;
import com.obvovan.ygs_lys.Utils.RecyclerTouchListener;
import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.favorilog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity holds all test state in fields. Callbacks from Volley, timers, dialogs and touch
 * listeners all run on the main thread and read and write the same fields without further
 * coordination.
 */
public class testicerik extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue requestQueue;

    /**
     * Horizontal strip of question numbers. Tapping an item jumps to that question. Its adapter is
     * replaced on every `listeyenile` call.
     */
    RecyclerView sorulist;
    /**
     * Rebuilt from scratch by `listeyenile` each time a question is shown or answered, so it
     * always reflects the current log.
     */
    answeradapter adapter;
    /**
     * The five option buttons A–E, plus previous and next. The text of `ileri` also acts as state:
     * when it reads the finish label that `sorucek` sets on the last question, the next step ends
     * the test instead of advancing.
     */
    Button asikki, bsikki, csikki, dsikki, esikki, ileri, geri;
    /**
     * `sure` leaves the test when tapped. `sifirla` displays, and toggles, the favourite state of
     * the current question. `tamekran` opens the question in a full-screen popup.
     */
    TextView sorusayisi, dogrusayisi, yanlissayisi, sure, sifirla, tamekran;
    WebView webview;
    /**
     * Filled once, in the order of the API's array, when the response arrives. Every index-based
     * lookup in this class reads from it.
     */
    ArrayList<cstest> sorular;
    String url;
    /**
     * Wrong-answer count for this test. It is reset to zero and recounted by `listeyenile` through
     * `renklendir`, then passed to the results screen.
     */
    int y = 0;
    /**
     * Correct-answer count, maintained the same way as `y`.
     */
    int d = 0;
    AssetFileDescriptor afd;
    /**
     * Player for the right or wrong sound. Each new answer releases the previous player before
     * creating a new one, so at most one is kept.
     */
    MediaPlayer mp;
    /**
     * Index into `sorular` of the question on screen. `sonrakisoru` and the auto-advance timer
     * increase it, `oncekisoru` decreases it, and strip taps set it directly. `sorucek` reads the
     * question texts from this field rather than from its argument, so callers set it first.
     */
    int soruid = 0;
    /**
     * Auto-advance timer started after an answer. `sorucek` and `onDestroy` cancel it.
     */
    CountDownTimer gerisay;
    /**
     * The full-screen question popup. It is kept so that opening a new one can dismiss the old one
     * first.
     */
    PopupWindow windows;
    /**
     * Navigation extras from the intent, the current question's id, HTML, option texts and answer
     * key, and the settings strings. `stryanit` is the answer key that the option handlers test
     * with `contains`.
     */
    String iddeger, baslik,katdonid,katdonadi,listdonid,listdonadi, hatayanit, strid, questionjson, strsoru, strasikki, strbsikki, strcsikki, strdsikki, stresikki, stryanit, ses, otomatikgecis, sayac, sorusure, secenekboyuttxt, tdcg;
    /**
     * Countdown for the whole test. Cancelled before it is restarted, and again when leaving or
     * destroying the screen.
     */
    CountDownTimer cdt;
    TextView sorusuresayaci;
    RelativeLayout sorusuresayacirl;
    ImageView hatalisoru;

    //navdrawer
    SlidingRootNav slidingRootNav;

    /**
     * Reads settings, starts ads and the drawer, then requires six intent extras. With them it
     * binds the views, queues the question request and wires the listeners. The questions are only
     * shown once the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testicerik);

        // The settings are read from the row with aid 1. When that row is missing, the option text
        // size gets a default of 20 and the rest the values loadingpage stores.
        String[] aid = {"1"};
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", aid);
        if (appayarlar.size() > 0) {
            appayarlog appayar = appayarlar.get(0);
            secenekboyuttxt = appayar.getsecenekboyut();
            tdcg = appayar.gettdcg();
            ses = appayar.getses();
            otomatikgecis = appayar.getotomatikgecis();
            sayac = appayar.getsayac();
            sorusure = appayar.getsorusure();
        } else {
            secenekboyuttxt = "20";
            tdcg = Config.def_tdcg;
            ses = Config.def_ses;
            otomatikgecis = Config.def_otomatikgecis;
            sayac = Config.def_sayac;
            sorusure = Config.def_sorusure;
        }
        // Ads are set up before any content check, so they load even when the screen leaves
        // straight away for lack of extras.
        bannerreklam();
        navigationinit();
        setTitle(""); //actionbar basliginin bosaltilmasi
        Intent intent = getIntent();
        // All six extras must be present. If any is missing, the screen is left through
        // `backtomain` without building the test.
        if (intent.hasExtra("id") && intent.hasExtra("baslik") && intent.hasExtra("katdonid")  && intent.hasExtra("katdonadi")  && intent.hasExtra("listdonid")  && intent.hasExtra("listdonadi") ) {
            iddeger = intent.getExtras().getString("id");
            baslik = intent.getExtras().getString("baslik");
            katdonid = intent.getExtras().getString("katdonid");
            katdonadi = intent.getExtras().getString("katdonadi");
            listdonid = intent.getExtras().getString("listdonid");
            listdonadi = intent.getExtras().getString("listdonadi");

            // The title is shown without the `test_cozuldu` marker text and the two spaces that
            // follow it.
            setTitle(baslik.replace(getString(R.string.test_cozuldu)+"  ",""));
            try {


                tamekran = (TextView) findViewById(R.id.tamekran);
                sorusayisi = (TextView) findViewById(R.id.sorusayisi);
                sure = (TextView) findViewById(R.id.sure);
                dogrusayisi = (TextView) findViewById(R.id.dogrusayisi);
                yanlissayisi = (TextView) findViewById(R.id.yanlissayisi);
                sifirla = (TextView) findViewById(R.id.sifirla);
                webview = (WebView) findViewById(R.id.webview);
                sorulist = (RecyclerView) findViewById(R.id.sorulist);
                asikki = (Button) findViewById(R.id.asikki);
                bsikki = (Button) findViewById(R.id.bsikki);
                csikki = (Button) findViewById(R.id.csikki);
                dsikki = (Button) findViewById(R.id.dsikki);
                esikki = (Button) findViewById(R.id.esikki);
                geri = (Button) findViewById(R.id.geri);
                ileri = (Button) findViewById(R.id.ileri);
                // A non-numeric size setting throws on the first parse, so no button receives a
                // new size and all keep their layout size. Sizes are in scale-independent pixels.
                try {
                    asikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(secenekboyuttxt));
                    bsikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(secenekboyuttxt));
                    csikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(secenekboyuttxt));
                    dsikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(secenekboyuttxt));
                    esikki.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(secenekboyuttxt));
                } catch (Exception e) {

                }
                sorusuresayacirl = findViewById(R.id.sorusuresayacirl);
                sorusuresayaci = findViewById(R.id.sorusuresayaci);
                hatalisoru = findViewById(R.id.hatalisoru);
                // The counters stay blank until the first `listeyenile` call fills them in.
                sorusayisi.setText("");
                dogrusayisi.setText("");
                yanlissayisi.setText("");

                sorular = new ArrayList<>();
                // The test id is appended to the query as it came in the intent.
                url = "https://www.quizservice.example/mobileapps/yks/api/index.php?get=testsoru&id=" + iddeger;
                // Tapping the timer text leaves the test without confirmation, unlike the back
                // key.
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backtomain();
                    }
                });
                Log.e("site : ", url);
                // The queue is kept in a field so that `onDestroy` can stop its threads.
                requestQueue = Volley.newRequestQueue(this);
                // Expects a JSON object whose "testsoru" array holds one object per question, with
                // the keys id, secenek1 to secenek5, cevap and soru. `getString` throws when any
                // key is absent.
                JsonObjectRequest jsonObject1Request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // The Volley listener runs on the main thread. A missing field in any
                            // item throws, and the catch goes back as a failed request does.
                            JSONArray array = response.getJSONArray("testsoru");
                            // Each array item becomes one `cstest`. Each field is converted to
                            // UTF-8 bytes and back before it is stored.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                cstest test;
                                test = new cstest();
                                String id = object.getString("id");
                                test.setId(new String(id.getBytes("UTF-8"), "UTF-8"));
                                String option1 = object.getString("secenek1");
                                test.setOption1(new String(option1.getBytes("UTF-8"), "UTF-8"));
                                String option2 = object.getString("secenek2");
                                test.setOption2(new String(option2.getBytes("UTF-8"), "UTF-8"));
                                String option3 = object.getString("secenek3");
                                test.setOption3(new String(option3.getBytes("UTF-8"), "UTF-8"));
                                String option4 = object.getString("secenek4");
                                test.setOption4(new String(option4.getBytes("UTF-8"), "UTF-8"));
                                String option5 = object.getString("secenek5");
                                test.setOption5(new String(option5.getBytes("UTF-8"), "UTF-8"));
                                String answer = object.getString("cevap");
                                test.setAnswer(new String(answer.getBytes("UTF-8"), "UTF-8"));
                                String question = object.getString("soru");
                                test.setQuestion(new String(question.getBytes("UTF-8"), "UTF-8"));

                                // The array order sets the question order and the strip numbering,
                                // which runs from 1 to n.
                                sorular.add(test);
                            }

                            // When any question of this test already has a log row, the user
                            // chooses between starting over and continuing. Both paths show
                            // question `soruid`, which is still 0, and then start the countdown.
                            if (cozuldumu()) {
                                AlertDialog.Builder builder;
                                // On API 21 and above the dialog uses the material alert theme;
                                // below it, the default theme.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(testicerik.this, android.R.style.Theme_Material_Dialog_Alert);
                                } else {
                                    builder = new AlertDialog.Builder(testicerik.this);
                                }
                                builder.setTitle(getString(R.string.sc_title))
                                        .setMessage(getString(R.string.sc_msg))
                                        .setPositiveButton(getString(R.string.sc_bb), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // `sifirla` clears the log first, so that
                                                // `listeyenile` then counts from an empty state and
                                                // the strip shows no results.
                                                sifirla();
                                                listeyenile();
                                                sorucek(soruid);
                                                sayacaktiveet();
                                            }

                                        }).setNegativeButton(getString(R.string.sc_de), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Continuing keeps the stored answers, so the strip and
                                        // the counts show earlier results.
                                        listeyenile();
                                        sorucek(soruid);
                                        sayacaktiveet();
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                            } else {
                                // A test with no stored answers starts directly, without a dialog.
                                listeyenile();
                                sorucek(soruid);
                                sayacaktiveet();

                            }

                        } catch (Exception e) {
                            Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                            backtomain();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                        } else {
                            Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                        }
                        backtomain();
                    }
                });
                // The request is only queued here. Its listener runs later, after the click and
                // swipe listeners below have been set.
                requestQueue.add(jsonObject1Request);
                // The listeners are attached before any question exists, so they depend on the
                // response having filled `sorular` before the user touches them.
                tiklaefeckt();
                fonkbtnclick();
                listeadapteolayi();
                setOnTouchListeners();
            } catch (Exception e) {
                backtomain();
            }
        } else {
            backtomain();
        }
    }

    /**
     * Runs only when the `sayac` setting contains "+". The total time is `sorusure` seconds for
     * each question. For example, "30" with 20 questions gives 30 × 1000 × 20 = 600000 ms, shown
     * as 10:00.
     */
    void sayacaktiveet() {

        if (sayac.contains("+")) {
            try {
                // Cancelling any earlier countdown keeps a restart from leaving two timers
                // running.
                if (cdt != null) {
                    cdt.cancel();
                }
            } catch (Exception ee) {

            }

            // The timer row is shown only on this path. Without the "+" setting it keeps its
            // layout visibility.
            sorusuresayacirl.setVisibility(View.VISIBLE);
            sorusuresayaci.setVisibility(View.VISIBLE);

            cdt = new CountDownTimer((Integer.valueOf(sorusure) * 1000) * sorular.size(), 1000) {
                public void onTick(long millisUntilFinished) {

                    // Formats the remaining time as mm:ss by taking whole minutes and subtracting
                    // them as seconds. For example, 125000 ms gives 2 minutes and 125 − 120 = 5
                    // seconds, shown as "02:05".
                    sorusuresayaci.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                }

                // When time runs out, the test ends the same way as the last "next" press.
                // `listeyenile` runs first because it recounts `d` and `y` from the log before
                // they are sent.
                public void onFinish() {
                    Toasty.info(getApplicationContext(), getString(R.string.testicerik_suretamamlandimsg), Toast.LENGTH_SHORT).show();
                    listeyenile();
                    durdur();
                    finish();
                    // The results screen receives the question count, the test id and title, both
                    // counts, and the list and category extras it needs to navigate back.
                    Intent intent = new Intent(getApplicationContext(), testsonuc.class);
                    intent.putExtra("soru", String.valueOf(sorular.size()));
                    intent.putExtra("testid", String.valueOf(iddeger));
                    intent.putExtra("testbaslik", String.valueOf(baslik));
                    intent.putExtra("d", String.valueOf(d));
                    intent.putExtra("y", String.valueOf(y));
                    intent.putExtra("baslik", listdonadi);
                    intent.putExtra("id", listdonid);
                    intent.putExtra("katdonid", katdonid);
                    intent.putExtra("katdonadi", katdonadi);
                    startActivity(intent);
                }

            }.start();
        }
    }

    /**
     * Swiping right goes to the previous question and swiping left to the next, on both the
     * question web view and the top bar. `kontrol` gates each swipe.
     */
    void setOnTouchListeners() {

        webview.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeRight() {
                if (kontrol()) {
                    oncekisoru();
                }
            }
            public void onSwipeLeft() {
                if (kontrol()) {
                    sonrakisoru();
                }
            }

        });

        LinearLayout topll = (LinearLayout)findViewById(R.id.topll);
        topll.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeRight() {
                if (kontrol()) {
                    oncekisoru();
                }
            }
            public void onSwipeLeft() {
                if (kontrol()) {
                    sonrakisoru();
                }
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 digest of the string's bytes in the platform default charset:
     * 32 characters for the 16 digest bytes. Returns "" if the runtime has no MD5.
     */
    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending. For example, byte −1
                // becomes 255 and then "ff".
                String s = Integer.toHexString(bytes[i] & 0xFF);
                // Pads single hex digits to two characters. For example, byte 10 gives "a", which
                // becomes "0a", so every byte takes exactly two characters.
                while (s.length() < 2)
                    s = "0" + s;
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exception) {
        }
        return "";
    }

    public void onResume() {
        super.onResume();

    }
    public void onPause() {
        super.onPause();
    }


    /**
     * Stops both timers and releases the player so that no callback touches the finished activity.
     * Failures are swallowed so that the request queue is still stopped afterwards.
     */
    @Override
    public void onDestroy() {
        try {
            if (cdt != null) {
                cdt.cancel();
            }

            if (gerisay != null) {
                gerisay.cancel();
            }
            if (mp != null) {
                mp.release();
            }

        } catch (Exception e) {

        }


        // Stopping the queue ends its dispatcher threads. A question request still pending is then
        // not delivered.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Loads one native ad into the template view, using the ad unit id stored in the settings row
     * with aid 1. Without that row, no ad is requested.
     */
    private void refreshAd() {

        String[] aid = {"1"};
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", aid);
        if (appayarlar.size() > 0) {
            appayarlog appayar = appayarlar.get(0);
            String admobnativeads = appayar.getNativeads();
            AdLoader.Builder builder = new AdLoader.Builder(this, admobnativeads);

            // When the ad loads, the template gets a default style and then the ad. The template
            // is looked up only at that point.
            builder.forUnifiedNativeAd(unifiedNativeAd -> {
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);

            });

            AdLoader adLoader = builder.build();

            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            String deviceId = md5(android_id).toUpperCase();

            AdRequest adRequest = new AdRequest.Builder().build();


            adLoader.loadAd(adRequest);
        }
    }

    /**
     * The mobile ads SDK is initialized with the app id from resources before the native ad
     * request is made.
     */
    void bannerreklam() {
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        refreshAd();
    }

    /**
     * Lays the strip out horizontally. Both tap and long tap jump to the touched question.
     */
    void listeadapteolayi(){

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        sorulist.setLayoutManager(linearLayoutManager);
        sorulist.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), sorulist, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // `soruid` is set before `sorucek` runs because `sorucek` takes the question texts
                // from `soruid`, not from its argument.
                soruid = position;
                sorucek(position);

            }

            @Override
            public void onLongClick(View view, int position) {

                soruid = position;
                sorucek(position);

            }
        }));



    }

    /**
     * Shows the current question's HTML (`strsoru`) in a full-screen, focusable popup with pinch
     * zoom and no on-screen zoom buttons. A close icon dismisses it.
     */
    public void popupcikar() {

        // On the first call `windows` is still null. The exception from `dismiss` is swallowed,
        // which lets the same code close an older popup later.
        try {
            windows.dismiss();
        } catch (Exception e) {

        }
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.popup, null);
        // MATCH_PARENT in both directions with focusable set to true, so the popup covers the
        // screen and takes key input. Outside touches do not close it.
        windows = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        windows.setFocusable(true);
        windows.setTouchable(true);
        windows.setOutsideTouchable(false);
        showFilterWindow(getApplicationContext(),windows,view,0,0);
        final WebView webviewfull = (WebView) view.findViewById(R.id.webviewfull);
        ImageView kapat = (ImageView) view.findViewById(R.id.close);
        // A plain `WebViewClient` keeps any link taps inside this view instead of handing them to
        // another app.
        webviewfull.setWebViewClient(new WebViewClient());
        webviewfull.getSettings().setDefaultTextEncodingName("utf-8");
        webviewfull.getSettings().setLoadWithOverviewMode(false);
        webviewfull.getSettings().setUseWideViewPort(false);
        webviewfull.getSettings().setBuiltInZoomControls(true);
        webviewfull.getSettings().setDisplayZoomControls(false);
        webviewfull.loadDataWithBaseURL(null, strsoru, "text/html", "utf-8", null);
        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windows.dismiss();
            }
        });
    }
    /**
     * Below Android 7.0 the popup is shown centred with no offset. From 7.0 the vertical offset is
     * computed from the anchor's position on screen.
     */
    public  void showFilterWindow(Context context, PopupWindow popupWindow, View anchor, int offsetX, int offsetY) {
        // 7.0系统适配
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            return;
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);


        // The offset is the anchor's top on screen plus its height plus `offsetY`. For example, a
        // top of 300 px, a height of 100 and an offset of 0 give y = 400.
        int y = location[1] + anchor.getHeight() + offsetY;

        // Only on 7.1 is the popup height reduced to the display height minus y. For example, 1920
        // − 400 = 1520 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            popupWindow.setHeight(display.getHeight() - y);
        }
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, y);

    }
    /**
     * Wires the full-screen, favourite, error-report, next and previous controls. All of them act
     * on the question at `soruid`.
     */
    void fonkbtnclick() {

        tamekran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupcikar();
            }
        });


        ImageView favimg = (ImageView) findViewById(R.id.favimg);
        favimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the favourite state. An existing row for this question id is deleted,
                // and the label goes back to "add" in white. With no row, one is inserted and the
                // label becomes "remove" in yellow.
                List<favorilog> testfavori = favorilog.find(favorilog.class, "soruid = ?", sorular.get(soruid).getId());
                if (testfavori.size() > 0) {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg2), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("DELETE FROM favorilog WHERE soruid=?;", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_ekle));
                    sifirla.setTextColor(Color.parseColor("#FFFFFF"));
                    ImageView favimg = (ImageView) findViewById(R.id.favimg);
                    favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
                } else {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg1), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("INSERT INTO favorilog (soruid) VALUES (?);", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_cikar));
                    sifirla.setTextColor(Color.parseColor("#FFD600"));
                    ImageView favimg = (ImageView) findViewById(R.id.favimg);
                    favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
                }

            }
        });


        // Runs the same toggle as the star icon, so the icon and the label always change together
        // whichever one is tapped.
        sifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<favorilog> testfavori = favorilog.find(favorilog.class, "soruid = ?", sorular.get(soruid).getId());
                if (testfavori.size() > 0) {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg2), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("DELETE FROM favorilog WHERE soruid=?;", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_ekle));
                    ImageView favimg = (ImageView) findViewById(R.id.favimg);
                    favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
                    sifirla.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    Toasty.info(getApplicationContext(), getString(R.string.test_favori_ekle_msg1), Toast.LENGTH_SHORT).show();
                    favorilog.executeQuery("INSERT INTO favorilog (soruid) VALUES (?);", sorular.get(soruid).getId());
                    sifirla.setText(getText(R.string.fav_cikar));
                    ImageView favimg = (ImageView) findViewById(R.id.favimg);
                    favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
                    sifirla.setTextColor(Color.parseColor("#FFD600"));
                }


            }
        });

        // Asks for confirmation, then reports the current question. The id sent is `strid`, which
        // `sorucek` set for the question on screen.
        hatalisoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(testicerik.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(testicerik.this);
                }
                builder.setTitle(getString(R.string.alert_test_hatali_title))
                        .setMessage(getString(R.string.alert_test_hatali_msg))
                        .setPositiveButton(getString(R.string.alert_test_hatali_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The report is a GET request run on a background task, so the
                                // main thread does not wait on the network.
                                new hatabildir().execute("https://www.quizservice.example/mobileapps/yks/api/index.php?get=hatalisoru&id=" + strid);
                            }
                        })
                        .setNegativeButton(getString(R.string.alert_test_hatali_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });


        ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sonrakisoru();
            }
        });

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oncekisoru();
            }
        });

    }
    /**
     * Moves one question back. An index past the end is first brought back to the last question
     * and shown. At index 0 the user is warned instead of moving. `sorucek` then sets the next
     * button's label from the index it shows.
     */
    void oncekisoru() {
        if (soruid >= sorular.size()) {
            ileri.setText(getString(R.string.test_geri_text));
            soruid--;
            sorucek(soruid);
        }
        // The index is clamped to 0 and a warning shown, so the first question is never passed
        // going backwards.
        if (soruid <= 0) {
            soruid = 0;
            Toasty.warning(getApplicationContext(), getString(R.string.test_ilksoru), Toast.LENGTH_SHORT).show();
        } else {
            soruid--;
            if (soruid >= sorular.size()) {
                ileri.setText(getString(R.string.test_bitir_text));
                sorucek(soruid);
            } else {
                sorucek(soruid);
            }
        }
    }
    /**
     * Increments first, then checks the label. For example, with 10 questions, "next" at index 8
     * shows index 9, where `sorucek` sets the finish label because 9 ≥ 10 − 1. The following
     * "next" sees that label and opens the results.
     */
    void sonrakisoru() {

        soruid++;
        // The label is matched with `contains` against the localized finish text, so the finish
        // decision depends on that string resource.
        if (ileri.getText().toString().contains(getString(R.string.test_bitir_text))) {
            // The counts are refreshed before `finish()` so that the results screen receives the
            // current numbers.
            listeyenile();
            durdur();
            finish();
            Intent intent = new Intent(getApplicationContext(), testsonuc.class);
            intent.putExtra("soru", String.valueOf(sorular.size()));
            intent.putExtra("testid", String.valueOf(iddeger));
            intent.putExtra("testbaslik", String.valueOf(baslik));
            intent.putExtra("d", String.valueOf(d));
            intent.putExtra("y", String.valueOf(y));
            intent.putExtra("baslik", listdonadi);
            intent.putExtra("id", listdonid);
            intent.putExtra("katdonid", katdonid);
            intent.putExtra("katdonadi", katdonadi);
            startActivity(intent);
        } else {
            if (soruid >= sorular.size()) {
                sorucek(soruid);
            } else {
                sorucek(soruid);
            }
        }



    }
    /**
     * Recomputes everything from the log. It resets the counts, then builds one strip item per
     * question with its 1-based number and the colour key from `renklendir`, installs a new
     * adapter and scrolls to `soruid`.
     */
    void listeyenile() {
        // The reset must come before the loop. `renklendir` only increments the counts, so
        // skipping the reset would add each call's totals to the previous ones.
        d = 0;
        y = 0;
        String renk;
        ArrayList<answer> customlistview = new ArrayList<>();
        for (int i = 0; i < sorular.size(); i++) {

            renk = renklendir(i);
            String strView = String.valueOf(i + 1);
            customlistview.add(new answer(strView, renk));
        }
        adapter = new answeradapter(getApplicationContext(), customlistview);
        sorulist.setAdapter(adapter);
        try{
            // Scrolling to the current index keeps the highlighted question in view on the strip.
            sorulist.scrollToPosition(soruid);
        }catch (Exception ee){

        }

        // The counts are written after the loop, once every question has been checked.
        yanlissayisi.setText(String.valueOf(y));
        dogrusayisi.setText(String.valueOf(d));

    }
    /**
     * Returns the strip colour key for one question and, as a side effect, adds to `d` or `y`. A
     * log `tof` containing "+" counts as correct and "-" as wrong. No row, or neither sign, gives
     * the string "null".
     */
    public String renklendir(int id) {
        String renk = null;
        // With colouring on, right and wrong answers get the distinct keys "dogru" and "yanlis".
        // With it off, both get "tdcg", so the key does not reveal the outcome, although the
        // counts are still kept.
        if (tdcg.contains("+")) {
            List<sorulog> loglar = sorulog.find(sorulog.class, "id = ?", sorular.get(id).getId());
            if (loglar.size() > 0) {
                sorulog log = loglar.get(0);
                String tof = log.getTof();
                if (tof.contains("+")) {
                    renk = "dogru";
                    d++;
                } else if (tof.contains("-")) {
                    renk = "yanlis";
                    y++;
                } else {
                    renk = "null";
                }

            } else {
                renk = "null";
            }

        } else {
            List<sorulog> loglar = sorulog.find(sorulog.class, "id = ?", sorular.get(id).getId());
            if (loglar.size() > 0) {
                sorulog log = loglar.get(0);
                String tof = log.getTof();
                if (tof.contains("+")) {
                    renk = "tdcg";
                    d++;
                } else if (tof.contains("-")) {
                    renk = "tdcg";
                    y++;
                } else {
                    renk = "null";
                }

            } else {
                renk = "null";
            }

        }
        return renk;
    }

    /**
     * Records a correct answer. The chosen letter is stored as both the user's answer and the
     * correct answer, with `tof` '+' and the test id. The existing row is updated if there is one,
     * otherwise a row is inserted, so each question has at most one row.
     */
    void dogru(String secenek) {

        String secilensoruid = sorular.get(soruid).getId().toString();
        List<sorulog> selectedsor = sorulog.find(sorulog.class, "id = ?", secilensoruid);
        if (selectedsor.size() > 0) {
            sorulog.executeQuery("UPDATE sorulog SET test=?,uanswer=?,answer=?,tof='+' WHERE id=?", iddeger, secenek, secenek, secilensoruid);
        } else {
            sorulog.executeQuery("INSERT INTO sorulog (id,test,uanswer,answer,tof) VALUES (?,?,?,?,'+');", secilensoruid, iddeger, secenek, secenek);
        }
        // The sound plays only when the `ses` setting contains "+". Any failure opening the asset
        // or preparing the player is swallowed, and the answer still counts.
        if (ses.contains("+")) {
            try {
                afd = getAssets().openFd("dogru.mp3");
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
        // Auto-advance comes last, after the answer is stored, so the next `sorucek` already sees
        // this question's row.
        otomatikgecis();

    }

    /**
     * Records a wrong answer. The chosen letter goes to `uanswer` and the question's key to
     * `answer`, with `tof` '-'. `sorucek` later uses both columns to mark the two buttons.
     */
    void yanlis(String secenek) {
        String secilensoruid = sorular.get(soruid).getId().toString();
        String yanit = sorular.get(soruid).getAnswer().toString();
        List<sorulog> selectedsor = sorulog.find(sorulog.class, "id = ?", secilensoruid);

        if (selectedsor.size() > 0) {
            sorulog.executeQuery("UPDATE sorulog SET test=?,uanswer=?,answer=?,tof='-' WHERE id=?", iddeger, secenek, yanit, secilensoruid);
        } else {
            sorulog.executeQuery("INSERT INTO sorulog (id,test,uanswer,answer,tof) VALUES (?,?,?,?,'-');", secilensoruid, iddeger, secenek, yanit);
        }

        if (ses.contains("+")) {
            try {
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
        // The wrong-answer path also auto-advances, on the same delay as a correct answer.
        otomatikgecis();

    }

    /**
     * Stops and releases the player only when sound is on. Called before moving to the results
     * screen so that no sound carries over.
     */
    void durdur() {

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
     * With the setting on, the next question is shown after a delay read in seconds from a string
     * resource. That resource must parse as an integer, otherwise `Integer.valueOf` throws.
     * `onTick` does nothing, and only `onFinish` acts.
     */
    void otomatikgecis() {

        if (otomatikgecis.contains("+")) {
            final int geleceksure = Integer.valueOf(getString(R.string.test_gecis_suresi));
            gerisay = new CountDownTimer(geleceksure * 1000, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                // When the delay ends, it does what a "next" press does, including ending the test
                // when the label reads finish.
                public void onFinish() {
                    soruid++;

                    if (ileri.getText().toString().contains(getString(R.string.test_bitir_text))) {
                        listeyenile();
                        durdur();
                        finish();
                        Intent intent = new Intent(getApplicationContext(), testsonuc.class);
                        intent.putExtra("soru", String.valueOf(sorular.size()));
                        intent.putExtra("testid", String.valueOf(iddeger));
                        intent.putExtra("testbaslik", String.valueOf(baslik));
                        intent.putExtra("d", String.valueOf(d));
                        intent.putExtra("y", String.valueOf(y));
                        intent.putExtra("baslik", listdonadi);
                        intent.putExtra("id", listdonid);
                        intent.putExtra("katdonid", katdonid);
                        intent.putExtra("katdonadi", katdonadi);
                        startActivity(intent);
                    } else {
                        if (soruid >= sorular.size()) {
                            sorucek(soruid);
                        } else {
                            sorucek(soruid);
                        }
                    }


                }

            }.start();
        }


    }

    /**
     * Attaches the five option handlers. Each follows the same steps and differs only in its
     * letter.
     */
    void tiklaefeckt() {

        // A question that already has a log row only shows a warning and cannot be answered again.
        // Otherwise the answer is judged by `stryanit.contains` on the letter, so the letter may
        // appear anywhere in the key text.
        asikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(soruid).getId());
                if (soruloglist.size() > 0) {
                    Toasty.warning(getApplicationContext(), getString(R.string.sorucozuldu), Toast.LENGTH_SHORT).show();
                } else {

                    // With colouring on, the chosen button turns green or red, and on a wrong
                    // answer every letter found in the key is also turned green.
                    if (tdcg.contains("+")) {

                        if (stryanit.contains("A")) {
                            asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                            dogru("A");
                        } else {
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
                        // With colouring off, the chosen button only gets the neutral "clicked"
                        // style, so the screen does not show whether the answer was right.
                        asikki.setBackground(getResources().getDrawable(R.drawable.clickbuttonstyle));
                        if (stryanit.contains("A")) {
                            dogru("A");
                        } else {
                            yanlis("A");
                        }
                    }
                    // Disabling all five buttons blocks a second tap before the next `sorucek`,
                    // which enables them again.
                    asikki.setEnabled(false);
                    bsikki.setEnabled(false);
                    csikki.setEnabled(false);
                    dsikki.setEnabled(false);
                    esikki.setEnabled(false);
                }
            }
        });

        // Same steps as option A, with B as the chosen letter.
        bsikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(soruid).getId());
                if (soruloglist.size() > 0) {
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

        // Same steps as option A, with C as the chosen letter.
        csikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(soruid).getId());
                if (soruloglist.size() > 0) {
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

        // Same steps as option A, with D as the chosen letter.
        dsikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(soruid).getId());
                if (soruloglist.size() > 0) {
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

        // Same steps as option A, with E as the chosen letter.
        esikki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(soruid).getId());
                if (soruloglist.size() > 0) {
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

    /**
     * Shows a question. It sets the next button label, refreshes the strip, repaints the option
     * buttons from any stored answer, and loads the question and option texts. It also hides
     * unused D and E options and restores the favourite state. The counter and log lookup use
     * `id`, while the texts and favourite use `soruid`.
     */
    void sorucek(int id) {

        // Showing a question by any step drops a pending auto-advance, which would skip one.
        if (gerisay != null) {
            gerisay.cancel();
        }

        // The finish label appears when `id` is at or past the last index. For example, with 10
        // questions, index 9 gets "finish" and index 8 gets "next".
        if (id >= sorular.size() - 1) {
            ileri.setText(getString(R.string.test_bitir_text));
        } else {
            ileri.setText(getString(R.string.test_ileri_text));
        }

        // Calling `listeyenile` on every display keeps the strip and the counts in step with
        // answers just stored.
        listeyenile();

        // All five buttons return to the plain style before the stored answer is painted, so
        // colours from the previous question do not remain.
        asikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        bsikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        csikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        dsikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));
        esikki.setBackground(getResources().getDrawable(R.drawable.buttonstyle));

        List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(id).getId());
        if (soruloglist.size() > 0) {
            sorulog log = soruloglist.get(0);
            String yanit = log.getAnswer();
            String secimyanit = log.getUanswer();
            String dogruyanlis = log.getTof();
            // A stored answer is always shown with the correct letter in green, and on a wrong
            // answer the chosen letter in red, whatever the colouring setting. Unlike the click
            // handlers, these checks use exact `equals`.
            if (dogruyanlis.equals("+")) {

                if (yanit.equals("A")) {
                    asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("B")) {
                    bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("C")) {
                    csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("D")) {
                    dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("E")) {
                    esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }

            } else {

                if (yanit.equals("A")) {
                    asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("B")) {
                    bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("C")) {
                    csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("D")) {
                    dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if (yanit.equals("E")) {
                    esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }

                if (secimyanit.equals("A")) {
                    asikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if (secimyanit.equals("B")) {
                    bsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if (secimyanit.equals("C")) {
                    csikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if (secimyanit.equals("D")) {
                    dsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if (secimyanit.equals("E")) {
                    esikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
            }
        }

        // The buttons are enabled even for answered questions. The click handlers then refuse a
        // second answer by checking the log.
        asikki.setEnabled(true);
        bsikki.setEnabled(true);
        csikki.setEnabled(true);
        dsikki.setEnabled(true);
        esikki.setEnabled(true);

        // The counter is 1-based. For example, index 2 of 10 shows "3 / 10".
        String sayacdegeri = String.valueOf(id + 1);
        String sorusayisimiz = String.valueOf(sorular.size());
        sorusayisi.setText(sayacdegeri + " / " + sorusayisimiz);
        // The current texts are kept in fields because the click handlers (`stryanit`), the popup
        // (`strsoru`) and the error report (`strid`) read them later.
        strsoru = sorular.get(soruid).getQuestion().toString();
        strasikki = sorular.get(soruid).getOption1().toString();
        strbsikki = sorular.get(soruid).getOption2().toString();
        strcsikki = sorular.get(soruid).getOption3().toString();
        strdsikki = sorular.get(soruid).getOption4().toString();
        stresikki = sorular.get(soruid).getOption5().toString();
        stryanit = sorular.get(soruid).getAnswer().toString();
        strid = sorular.get(soruid).getId().toString();
        webview = (WebView) findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setLoadWithOverviewMode(false);
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        // With a null base URL, the HTML is rendered with no origin for resolving relative links.
        webview.loadDataWithBaseURL(null, strsoru, "text/html", "utf-8", null);

        asikki.setText(strasikki);
        bsikki.setText(strbsikki);
        csikki.setText(strcsikki);
        dsikki.setText(strdsikki);
        esikki.setText(stresikki);

        // Visible options get full width and the standard margin on every side. Hidden ones get a
        // 1×1 size so that they take almost no space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dimen = (int) getResources().getDimension(R.dimen.button_margin);
        params.setMargins(dimen, dimen, dimen, dimen);
        // this marker in an option means the option is not used and its button is hidden
        if (stresikki.contains(Config.secenekyokkod)) {
            esikki.setVisibility(View.INVISIBLE);
            esikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        } else {
            esikki.setVisibility(View.VISIBLE);
            esikki.setLayoutParams(params);
        }

        // Option D is hidden by the same marker. Options A to C are always shown.
        if (strdsikki.contains(Config.secenekyokkod)) {
            dsikki.setVisibility(View.INVISIBLE);
            dsikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        } else {
            dsikki.setVisibility(View.VISIBLE);
            dsikki.setLayoutParams(params);
        }

        // After each load, the web view is sized to its content.
        webview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (soruid > 1) {
            int page = (soruid + 1) % 10;
        }

        // The favourite icon and label are set again for each question from the favourite table,
        // keyed by question id.
        List<favorilog> testfavori = favorilog.find(favorilog.class, "soruid = ?", sorular.get(soruid).getId());
        if (testfavori.size() > 0) {
            sifirla.setText(getText(R.string.fav_cikar));
            ImageView favimg = (ImageView) findViewById(R.id.favimg);
            favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_add));
            sifirla.setTextColor(Color.parseColor("#FFD600"));
        } else {
            sifirla.setText(getText(R.string.fav_ekle));
            sifirla.setTextColor(Color.parseColor("#FFFFFF"));
            ImageView favimg = (ImageView) findViewById(R.id.favimg);
            favimg.setImageDrawable(getResources().getDrawable(R.drawable.test_btn_fav_rmv));
        }

    }

    /**
     * Deletes the stored answer of every question in this test, which is used by the "start over"
     * choice. Questions without a row are skipped.
     */
    void sifirla() {


            for (int i = 0; i < sorular.size(); i++) {
                List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(i).getId());
                if (soruloglist.size() > 0) {
                    sorulog.executeQuery("DELETE FROM sorulog WHERE id=?", sorular.get(i).getId());

                }
            }

    }

    /**
     * Returns true as soon as one question of the test has a log row. An empty list returns false.
     */
    boolean cozuldumu() {

        boolean cozumseviyesi = false;
        for (int i = 0; i < sorular.size(); i++) {
            List<sorulog> soruloglist = sorulog.find(sorulog.class, "id = ?", sorular.get(i).getId());
            if (soruloglist.size() > 0) {
                cozumseviyesi = true;
                break;
            }
        }

        return cozumseviyesi;
    }
      /**
       * Opens the solved-tests list and closes this screen.
       */
      void cozulendonus(){
        Intent intent = new Intent(this, cozulentestler.class);
        startActivity(intent);
        finish();
    }
    /**
     * Cancels the test countdown, then returns to the screen chosen by the extras. "cozulen" leads
     * to the solved list, a `katdonid` of "0" to the class list, and a `listdonid` of "0" to the
     * category. Any other combination leads to the test list. For example, "5" and "0" open
     * `testkategori` with id "5".
     */
    void backtomain() {

        try {
            if (cdt != null) {
                cdt.cancel();
            }
        } catch (Exception e) {

        }

        if(katdonid.equals("cozulen")){
            cozulendonus();
        } else {
            if (katdonid.equals("0")) {
                Intent intent = new Intent(this, testsinif.class);
                startActivity(intent);
                finish();
            } else {
                if (listdonid.equals("0")) { //tumtestler
                    // If starting the category screen throws, the class list is opened instead, so
                    // the user is never left without a screen.
                    try {
                        Intent intent = new Intent(this, testkategori.class);
                        intent.putExtra("baslik", katdonadi);
                        intent.putExtra("id", katdonid);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Intent intent = new Intent(getApplicationContext(), testsinif.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(this, testliste.class);
                    intent.putExtra("baslik", listdonadi);
                    intent.putExtra("id", listdonid);
                    intent.putExtra("katdonid", katdonid);
                    intent.putExtra("katdonadi", katdonadi);
                    startActivity(intent);
                    finish();
                }
            }
        }

    }

    /**
     * The action bar's home arrow leaves without confirmation, the same as tapping the timer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backtomain();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key asks first. The dialog cannot be cancelled from outside, and "no" keeps the
     * test running.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.test_cikis_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.test_cikis_ok), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        backtomain();
                    }
                })
                .setNegativeButton(getString(R.string.test_cikis_no), null)
                .show();
    }

    /**
     * Builds the sliding drawer. Each item opens its screen and finishes this one, except rate and
     * share. The sections named in the stored config are then hidden.
     */
    void navigationinit() {

        // `inject` wraps this activity's content in the drawer, which starts closed. The content
        // does not take clicks while the menu is open.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .inject();
        TextView navtest = (TextView) findViewById(R.id.txt_test);
        TextView navkonu = (TextView) findViewById(R.id.txt_konu);
        TextView navhaber = (TextView) findViewById(R.id.txt_haber);
        TextView navduyuru = (TextView) findViewById(R.id.txt_duyuru);
        TextView navpuanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView navsozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView navfavori = (TextView) findViewById(R.id.txt_favori);
        TextView navinfo = (TextView) findViewById(R.id.txt_iletisim);
        TextView navhakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView navbizdegerlendirin = (TextView) findViewById(R.id.txt_puanla);
        TextView navpaylas = (TextView) findViewById(R.id.txt_paylas);
        TextView navdigerapps = (TextView) findViewById(R.id.txt_digerapp);
        TextView navayarlar = (TextView) findViewById(R.id.txt_ayar);
        TextView cikisyap = (TextView) findViewById(R.id.txt_cikisyap);
        LinearLayout navtestll = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout navkonull = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout navhaberll = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout navduyurull = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout navpuanhesaplamall = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout navsozlukll = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout navfavorill = (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        LinearLayout navinfoll = (LinearLayout) findViewById(R.id.nav_main_iletisim);
        LinearLayout navhakkimizdall = (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        LinearLayout navbizdegerlendirinll = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout navpaylasll = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout navdigerappsll = (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        LinearLayout navayarlarll = (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        LinearLayout cikisyapll = (LinearLayout) findViewById(R.id.nav_main_cikisyap);

        View navviewsozluk = findViewById(R.id.v_nav_main_sozluk);
        View navviewpuanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View navviewdyr = findViewById(R.id.v_nav_main_duyurular);
        View navviewhbr = findViewById(R.id.v_nav_main_haberler);
        View navviewkonu = findViewById(R.id.v_nav_main_konu);
        View navviewtest = findViewById(R.id.v_nav_main_testler);
        TextView textviewcozulentestler = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout cozulentestlerll = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View cozulentestlerview = findViewById(R.id.v_main_cozulentestler);

        // The drawer entries all follow the same pattern: start the target screen, then `finish()`
        // so that the test does not stay on the back stack.
        cozulentestlerll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), cozulentestler.class);
                startActivity(intent);
                finish();
            }
        });

        navtestll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), testsinif.class);
                startActivity(intent);
                finish();
            }
        });

        navkonull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), konusinif.class);
                startActivity(intent);
                finish();
            }
        });

        navhaberll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), haberler.class);
                startActivity(intent);
                finish();
            }
        });

        navduyurull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), duyurular.class);
                startActivity(intent);
                finish();
            }
        });

        navpuanhesaplamall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), puanhesaplama.class);
                startActivity(intent);
                finish();
            }
        });

        navsozlukll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), sozluk.class);
                startActivity(intent);
                finish();
            }
        });

        navfavorill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), favorisorular.class);
                startActivity(intent);
                finish();
            }
        });

        navinfoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), iletisim.class);
                startActivity(intent);
                finish();
            }
        });

        navhakkimizdall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), hakkimizda.class);
                startActivity(intent);
                finish();
            }
        });

        navbizdegerlendirinll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market URI first. If no app handles it, an
                // `ActivityNotFoundException` falls back to the store's web page.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in its own new task and keep it out of the history.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });

        navpaylasll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a text made of the share message followed by the store link, offered
                // through a chooser.
                String link = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareBody = getString(R.string.main_share_text) + link;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));
            }
        });

        navdigerappsll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), oneriler.class);
                startActivity(intent);
                finish();
            }
        });

        navayarlarll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ayarlar.class);
                startActivity(intent);
                finish();
            }
        });

        cikisyapll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exiting finishes this screen and brings up the home screen with a new-task
                // intent. The neutral button opens the rating page, with the same fallback as the
                // drawer entry.
                new AlertDialog.Builder(testicerik.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() { //evet secildi
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startMain);
                                Toasty.success(getApplicationContext(), getString(R.string.message_exiting), Toast.LENGTH_SHORT).show();
                            }
                        }).setNegativeButton(getString(R.string.alert_exit_button_no), null)
                        .setNeutralButton(getString(R.string.alert_exit_button_rateus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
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

        // The config is a JSON string stored in the settings row, of the form {"config":[{...}]}
        // with six string keys per object. A missing key or invalid JSON throws, and the rest is
        // skipped silently, leaving sections visible.
        String[] aid = {"1"};
        List<appayarlog> appayarlar = appayarlog.find(appayarlog.class, "aid = ?", aid);
        if (appayarlar.size() > 0) {
            appayarlog appayar = appayarlar.get(0);
            String config = appayar.getconfig();
            try{
                JSONObject obj = new JSONObject(config);
                JSONArray configarray = obj.getJSONArray("config");
                for(int i = 0; i < configarray.length(); i++){
                    JSONObject object1 = configarray.getJSONObject(i);
                    String testl = object1.getString("testler");
                    String testll = new String(testl.getBytes("UTF-8"), "UTF-8");
                    String konul = object1.getString("konular");
                    String konull = new String(konul.getBytes("UTF-8"), "UTF-8");
                    String haberl = object1.getString("haberler");
                    String haberll = new String(haberl.getBytes("UTF-8"), "UTF-8");
                    String duyurul = object1.getString("duyurular");
                    String duyurull = new String(duyurul.getBytes("UTF-8"), "UTF-8");
                    String sozlukl = object1.getString("sozluk");
                    String sozlukll = new String(sozlukl.getBytes("UTF-8"), "UTF-8");
                    String puanhesaplamal = object1.getString("puanhesaplama");
                    String puanhesaplamall = new String(puanhesaplamal.getBytes("UTF-8"), "UTF-8");
                    // A section is hidden only when its value is non-empty and contains "pasif".
                    // Each object in the array is applied in turn.
                    if(testll.length() > 0){
                        if(testll.contains("pasif")){
                            navviewtest.setVisibility(View.INVISIBLE);
                            // INVISIBLE alone would keep the item's space, so the 0×0 layout
                            // params also collapse both the divider and the row.
                            navviewtest.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navtestll.setVisibility(View.INVISIBLE);
                            navtestll.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                    if(konull.length() > 0){
                        if(konull.contains("pasif")){
                            navviewkonu.setVisibility(View.INVISIBLE);
                            navviewkonu.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navkonull.setVisibility(View.INVISIBLE);
                            navkonull.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                    if(haberll.length() > 0){
                        if(haberll.contains("pasif")){
                            navviewhbr.setVisibility(View.INVISIBLE);
                            navviewhbr.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navhaberll.setVisibility(View.INVISIBLE);
                            navhaberll.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                    if(duyurull.length() > 0){
                        if(duyurull.contains("pasif")){
                            navviewdyr.setVisibility(View.INVISIBLE);
                            navviewdyr.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navduyurull.setVisibility(View.INVISIBLE);
                            navduyurull.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                    if(sozlukll.length() > 0){
                        if(sozlukll.contains("pasif")){
                            navviewsozluk.setVisibility(View.INVISIBLE);
                            navviewsozluk.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navsozlukll.setVisibility(View.INVISIBLE);
                            navsozlukll.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                    if(puanhesaplamall.length() > 0){
                        if(puanhesaplamall.contains("pasif")){
                            navviewpuanhesaplama.setVisibility(View.INVISIBLE);
                            navviewpuanhesaplama.setLayoutParams(new LinearLayout.LayoutParams(  0, 0));
                            navpuanhesaplamall.setVisibility(View.INVISIBLE);
                            navpuanhesaplamall.setLayoutParams( new LinearLayout.LayoutParams(  0, 0));
                        }
                    }
                }
            } catch (Exception eee){

            }
        }

    }

    /**
     * Sends the error report off the main thread. `doInBackground` reads the whole response body
     * and returns true, or false on an `IOException`. `onPostExecute` then shows a success or
     * connection-error toast on the main thread.
     */
    class hatabildir extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                URL uurl = new URL(params[0]);
                Charset charset = Charset.forName("UTF-8");
                // Try-with-resources closes the reader, and so the stream, whether reading ends
                // normally or throws.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(uurl.openStream(), charset))) {
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        hatayanit += line;
                    }
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean uygun) {
            if (uygun) {
                Toasty.success(getApplicationContext(), getString(R.string.alert_test_hatali_result), Toast.LENGTH_SHORT).show();
            } else {
                Toasty.error(getApplicationContext(), getString(R.string.baglantihata), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gate for the swipe handlers. It returns true, so every swipe navigates.
     */
    boolean kontrol(){

        return true;
    }
    
}
