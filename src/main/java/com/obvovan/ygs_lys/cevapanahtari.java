/*
 * Shows the answer key for one test, one question at a time. onCreate reads the launch extras and
 * picks one of two modes by the "katdonid" extra. In the "cozulen" mode only "id" and "baslik" are
 * needed. In the other mode nine extras are kept so backtomain can hand them back to testsonuc.
 * Both modes fetch the test's questions with Volley into `sorular`, then call listeyenile,
 * listeadapteolayi and sorucek in that order. The shared index `soruid` is changed by the
 * ileri/geri buttons and by taps on the numbered strip, and each change is followed by a sorucek
 * call that redraws everything. Stored sorulog rows decide how buttons and strip items are
 * coloured, and navigationinit builds a sliding side menu whose entries can be hidden by a stored
 * config.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.models.answer;
import com.obvovan.ygs_lys.models.cstest;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity state is kept in fields rather than locals because the Volley callback, the click
 * listeners and the helper methods all read and write the same values after onCreate returns.
 */
public class cevapanahtari extends AppCompatActivity {
    // The screen's request queue; its threads are stopped when the screen is destroyed.
    RequestQueue queue;
    WebView webview;
    RecyclerView sorulist;
    answeradapter adapter;
    Button asikki,bsikki,csikki,dsikki,esikki,geri,ileri;
    /**
     * Launch extras plus the text of the question currently shown; the str* fields are refilled by
     * sorucek on every render and are only valid after it has run at least once.
     */
    String id,url,baslik,katdonid,katdonadi,testid,testbaslik,stresikki,strdsikki,strcsikki,strbsikki,strasikki,strsoru,stryanit, strid,soru,d,y;
    SlidingRootNav slidingRootNav;
    /**
     * Questions in server order; a list index here is also the item position in the number strip
     * and the value soruid takes.
     */
    ArrayList<cstest> sorular;
    /**
     * Index of the question on screen, starting at 0; setBaslik adds 1 to it for the title.
     */
    int soruid = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cevapanahtari);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_cevap_anahtari));
        String alid = "1";
        List<appayarlog> appayar = appayarlog.find(appayarlog.class, "aid = ?",alid);
        if(appayar.size()>0){
            appayarlog app=appayar.get(0);
        }
        // Builds the side menu before the extras are checked, so the menu works even when neither
        // launch branch matches and the screen stays empty; it runs after setContentView because
        // the menu views are looked up by id.
        navigationinit();
        Intent in = getIntent();
        if(in.hasExtra("katdonid")){
            if(in.getExtras().getString("katdonid").equals("cozulen")){
                // Without both extras nothing below runs: no views are bound, no request is made
                // and the screen shows only its empty layout.
                if(in.hasExtra("id") && in.hasExtra("baslik")){
                    id = in.getExtras().getString("id");
                    baslik = in.getExtras().getString("baslik");
                    katdonid = in.getExtras().getString("katdonid");
                    webview = (WebView) findViewById(R.id.webview);
                    sorulist =(RecyclerView)findViewById(R.id.sorulist);
                    asikki = (Button)findViewById(R.id.asikki);
                    bsikki = (Button)findViewById(R.id.bsikki);
                    csikki = (Button)findViewById(R.id.csikki);
                    dsikki = (Button)findViewById(R.id.dsikki);
                    esikki = (Button)findViewById(R.id.esikki);
                    geri = (Button)findViewById(R.id.geri);
                    ileri = (Button)findViewById(R.id.ileri);
                    sorular = new ArrayList<cstest>();
                    setTitle(baslik);
                    // In this mode the test to fetch is identified by the "id" extra.
                    url = "https://www.quizapp.example/mobileapps/yks/api/index.php?get=testsoru&id="+id;
                    queue = Volley.newRequestQueue(this);
                    // Volley calls these listeners back on the main thread, so they may touch
                    // views directly.
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Expects a "testsoru" array whose objects carry soru, id,
                                // secenek1 to secenek5 and cevap; a missing key throws
                                // JSONException; the catch then says the content was not found and
                                // goes back, as a failed request does.
                                JSONArray cestest = response.getJSONArray("testsoru");
                                for(int i=0;i<cestest.length();i++){
                                    JSONObject objecttest = cestest.getJSONObject(i);
                                    cstest ts = new cstest();
                                    // Encoding to UTF-8 bytes and decoding them with the same
                                    // charset gives back an equal string, so each value is stored
                                    // as received.
                                    ts.setQuestion(new String(objecttest.getString("soru").getBytes("UTF-8"), "UTF-8"));
                                    ts.setId(new String(objecttest.getString("id").getBytes("UTF-8"), "UTF-8"));
                                    ts.setOption1(new String(objecttest.getString("secenek1").getBytes("UTF-8"), "UTF-8"));
                                    ts.setOption2(new String(objecttest.getString("secenek2").getBytes("UTF-8"), "UTF-8"));
                                    ts.setOption3(new String(objecttest.getString("secenek3").getBytes("UTF-8"), "UTF-8"));
                                    ts.setOption4(new String(objecttest.getString("secenek4").getBytes("UTF-8"), "UTF-8"));
                                    ts.setOption5(new String(objecttest.getString("secenek5").getBytes("UTF-8"), "UTF-8"));
                                    ts.setAnswer(new String(objecttest.getString("cevap").getBytes("UTF-8"), "UTF-8"));
                                    sorular.add(ts);
                                }
                                // Order matters: the adapter must exist before the strip gets its
                                // layout manager and listener, and `sorular` must be full before
                                // sorucek reads element soruid; with an empty array sorucek throws
                                // on get(0) and the catch goes back.
                                listeyenile();
                                listeadapteolayi();
                                sorucek(soruid);
                                if(katdonid.equals("cozulen")){
                                    listeadapteolayi();
                                }
                            }catch (Exception ex){
                                Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                                backtomain();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On any network or parse failure reported by Volley, a toast is shown
                            // and the user is sent back as if they had pressed back.
                            Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                            backtomain();
                        }
                    });
                    queue.add(request);

                    // Moves one question forward and redraws; the warning appears on the last
                    // question (soruid at size - 1), and any exception from sorucek is swallowed here.
                    ileri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (soruid >= sorular.size() - 1) {
                                    Toasty.warning(getApplicationContext(), getString(R.string.test_sonsoru), Toast.LENGTH_SHORT).show();
                                } else {
                                    soruid++;
                                    sorucek(soruid);
                                }
                            } catch (Exception ex) {

                            }
                        }
                    });

                    // Moves one question back; at index 0 the index is pinned to 0 and a warning
                    // is shown instead, e.g. soruid 3 becomes 2 and question 3 of the strip is
                    // drawn.
                    geri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (soruid <= 0) {
                                soruid = 0;
                                Toasty.warning(getApplicationContext(), getString(R.string.test_ilksoru), Toast.LENGTH_SHORT).show();
                            } else {
                                soruid--;
                                // If the index is still at or past the list size after stepping
                                // back, ileri's label changes to the finish text before the
                                // redraw.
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
            }else if(in.hasExtra("id") && in.hasExtra("baslik") && in.hasExtra("katdonid") && in.hasExtra("katdonadi") && in.hasExtra("soru") && in.hasExtra("testid") && in.hasExtra("testbaslik") && in.hasExtra("d") && in.hasExtra("y") ){
                id = in.getExtras().getString("id");
                baslik = in.getExtras().getString("baslik");
                katdonid = in.getExtras().getString("katdonid");
                katdonadi = in.getExtras().getString("katdonadi");
                soru = in.getExtras().getString("soru");
                testid = in.getExtras().getString("testid");
                testbaslik = in.getExtras().getString("testbaslik");
                d = in.getExtras().getString("d");
                y = in.getExtras().getString("y");
                webview = (WebView) findViewById(R.id.webview);
                sorulist =(RecyclerView)findViewById(R.id.sorulist);
                asikki = (Button)findViewById(R.id.asikki);
                bsikki = (Button)findViewById(R.id.bsikki);
                csikki = (Button)findViewById(R.id.csikki);
                dsikki = (Button)findViewById(R.id.dsikki);
                esikki = (Button)findViewById(R.id.esikki);
                geri = (Button)findViewById(R.id.geri);
                ileri = (Button)findViewById(R.id.ileri);
                sorular = new ArrayList<cstest>();

                // In this mode the test to fetch is identified by "testid", while "id" is only
                // passed back later.
                url = "https://www.quizapp.example/mobileapps/yks/api/index.php?get=testsoru&id="+testid;
                queue = Volley.newRequestQueue(this);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Same parsing as the other branch: each array object becomes one
                            // cstest appended in order, and any missing key aborts the loop
                            // and goes back.
                            JSONArray cestest = response.getJSONArray("testsoru");
                            for(int i=0;i<cestest.length();i++){
                                JSONObject objecttest = cestest.getJSONObject(i);
                                cstest ts = new cstest();
                                ts.setQuestion(new String(objecttest.getString("soru").getBytes("UTF-8"), "UTF-8"));
                                ts.setId(new String(objecttest.getString("id").getBytes("UTF-8"), "UTF-8"));
                                ts.setOption1(new String(objecttest.getString("secenek1").getBytes("UTF-8"), "UTF-8"));
                                ts.setOption2(new String(objecttest.getString("secenek2").getBytes("UTF-8"), "UTF-8"));
                                ts.setOption3(new String(objecttest.getString("secenek3").getBytes("UTF-8"), "UTF-8"));
                                ts.setOption4(new String(objecttest.getString("secenek4").getBytes("UTF-8"), "UTF-8"));
                                ts.setOption5(new String(objecttest.getString("secenek5").getBytes("UTF-8"), "UTF-8"));
                                ts.setAnswer(new String(objecttest.getString("cevap").getBytes("UTF-8"), "UTF-8"));
                                sorular.add(ts);
                            }
                            // Same required order as in the first branch: build the strip, wire
                            // its taps, then draw question soruid.
                            listeyenile();
                            listeadapteolayi();
                            sorucek(soruid);
                            // katdonid never equals "cozulen" in this branch, so this extra call
                            // does not run here.
                            if(katdonid.equals("cozulen")){
                                listeadapteolayi();
                            }
                        }catch (Exception ex){
                            Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                            backtomain();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed fetch in this mode returns to testsonuc with the stored extras
                        // through backtomain.
                        Toasty.error(getApplicationContext(), getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
                        backtomain();
                    }
                });
                queue.add(request);

                // Same forward step as the first branch: warn on the last question, otherwise
                // increment and redraw.
                ileri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (soruid >= sorular.size() - 1) {
                                Toasty.warning(getApplicationContext(), getString(R.string.test_sonsoru), Toast.LENGTH_SHORT).show();
                            } else {
                                soruid++;
                                sorucek(soruid);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                // Same backward step as the first branch, pinned at index 0.
                geri.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                });
            }
        }
    }
    /**
     * Title shows the 1-based position and total, so with soruid 0 and 20 questions the title is
     * "1/20 " followed by baslik or by
     * the answer-key title.
     */
    void setBaslik(){
        try{
            // The "cozulen" mode shows the test name from the extras, and the other mode shows the
            // generic answer-key title.
            if(katdonid.equals("cozulen")){
                setTitle(String.valueOf(soruid+1)+"/"+sorular.size()+" "+baslik);
            }else {
                setTitle(String.valueOf(soruid+1)+"/"+sorular.size()+" "+getString(R.string.title_cevap_anahtari));
            }
        }catch (Exception ex){
            // If katdonid is null or building the text fails, only the answer-key title is shown.
            setTitle(getString(R.string.title_cevap_anahtari));
        }
    }
    /**
     * Lays the strip out horizontally and makes both a tap and a long press jump to the tapped
     * number; the position equals the index in `sorular` because listeyenile adds one item per
     * question in list order.
     */
    void listeadapteolayi(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        sorulist.setLayoutManager(layoutManager);
        sorulist.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), sorulist, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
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
    /**
     * Rebuilds the whole strip from scratch on each call with labels "1".."n" and a colour key per
     * question. sorucek calls this before every render, so markers reflect the latest sorulog
     * rows. This costs one database query per question each time.
     */
    void listeyenile(){
        ArrayList<answer>liste = new ArrayList<answer>();
        for(int i=0;i<sorular.size();i++){
            answer answer = new answer(String.valueOf(i+1),renklendir(i));
            liste.add(answer);
        }
        // A new adapter replaces the old one instead of updating it.
        adapter = new answeradapter(getApplicationContext(),liste);
        sorulist.setAdapter(adapter);
        try {
            // Keeps the current question's number in view after the adapter swap; any failure is
            // ignored.
            sorulist.scrollToPosition(soruid);
        }catch (Exception ex){

        }
    }
    /**
     * Returns a colour key for one question from its sorulog row matched on the question id. A tof
     * containing "+" gives "dogru", "-" gives "yanlis", and anything else or no row gives the
     * literal text "null", not a null reference.
     */
    public String renklendir(int position){
        List<sorulog> loglar = sorulog.find(sorulog.class,"id = ?",sorular.get(position).getId());
        if(loglar.size()>0){
            sorulog log = loglar.get(0);
            String tof = log.getTof();
            // "+" is tested first, so a tof containing both signs yields "dogru".
            if(tof.contains("+")){
                return "dogru";
            }else if(tof.contains("-")){
                return "yanlis";
            } else  {
                return "null";
            }
        }else {
            return "null";
        }
    }
    /**
     * Redraws everything for one question: strip, buttons, question HTML, hidden options, title
     * and colours. The texts come from sorular.get(soruid) while the log lookup uses position;
     * every caller passes soruid, so both refer to the same question.
     */
    void sorucek(int position) {
        // Refreshing the strip first lets its markers and scroll position follow the new index.
        listeyenile();
        // Buttons are reused across questions, so enabled state and neutral style are reset before
        // this question's colours are applied; otherwise the previous question's green/red would
        // remain.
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
        // The WebView is looked up and configured again on each render, with JavaScript on, links
        // kept inside the view and a white background.
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Throws IndexOutOfBoundsException when soruid is outside 0..size-1; the ileri and
        // onResponse callers wrap this in try/catch.
        strsoru = sorular.get(soruid).getQuestion().toString();
        strasikki = sorular.get(soruid).getOption1().toString();
        strbsikki = sorular.get(soruid).getOption2().toString();
        strcsikki = sorular.get(soruid).getOption3().toString();
        strdsikki = sorular.get(soruid).getOption4().toString();
        stresikki = sorular.get(soruid).getOption5().toString();
        stryanit = sorular.get(soruid).getAnswer().toString();
        strid = sorular.get(soruid).getId().toString();
        webview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        final String mimeType = "text/html";
        final String encoding = "utf-8";
        // Question text is treated as HTML and wrapped in a black font tag; a null base URL means
        // relative links in it do not resolve to any site.
        webview.loadDataWithBaseURL(null,"<font color='#000'>"+strsoru+"</font>",mimeType,encoding, null);
        webview.getSettings().setLoadWithOverviewMode(false);
        webview.getSettings().setUseWideViewPort(false);
        asikki.setText(strasikki);
        bsikki.setText(strbsikki);
        csikki.setText(strcsikki);
        dsikki.setText(strdsikki);
        esikki.setText(stresikki);

        // Margins for a visible D or E button, built fresh per render from the button_margin
        // dimension on all four sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int margin = (int) getResources().getDimension(R.dimen.button_margin);
        layoutParams.setMargins(margin, margin, margin, margin);
        // An option whose text contains this fixed marker is hidden and shrunk to 1x1 so the
        // remaining buttons close up; only D and E are checked, so A to C are always shown.
        if(stresikki.contains(Config.secenekyokkod)){
            esikki.setVisibility(View.INVISIBLE);
            esikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        }else {
            // Both branches set visibility and size explicitly, because a button hidden for an
            // earlier question must be restored when the current one uses it.
            esikki.setVisibility(View.VISIBLE);
            esikki.setLayoutParams(layoutParams);
        }
        if(strdsikki.contains(Config.secenekyokkod)){
            dsikki.setVisibility(View.INVISIBLE);
            dsikki.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
        }else {
            dsikki.setVisibility(View.VISIBLE);
            dsikki.setLayoutParams(layoutParams);
        }
        // Runs after `sorular` and soruid are final for this render so the count in the title is
        // correct.
        setBaslik();
        // With a stored log, colours come from the log's answer letters instead of the server's
        // cevap field.
        List<sorulog> loglar = sorulog.find(sorulog.class,"id = ?",sorular.get(position).getId());
        if(loglar.size()>0){
            sorulog log = loglar.get(0);
            String dogrucevap = log.getAnswer();
            String secilencevap = log.getUanswer();
            String tof = log.getTof();
            // Here tof must equal "+" exactly, whereas renklendir only checks containment, so a
            // tof such as "+x" marks the strip green but takes the else path below.
            if(tof.equals("+")){
                // When correctly answered only the right option turns green; letters are compared
                // case-sensitively, so a value outside "A" to "E" leaves every button neutral.
                if(dogrucevap.equals("A")){
                    asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("B")){
                    bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("C")){
                    csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("D")){
                    dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("E")){
                    esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
            }else {
                //doğru cevap
                if(dogrucevap.equals("A")){
                    asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("B")){
                    bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("C")){
                    csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("D")){
                    dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                if(dogrucevap.equals("E")){
                    esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
                }
                //yanlış cevap
                if(secilencevap.equals("A")){
                    asikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if(secilencevap.equals("B")){
                    bsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if(secilencevap.equals("C")){
                    csikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if(secilencevap.equals("D")){
                    dsikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
                if(secilencevap.equals("E")){
                    esikki.setBackground(getResources().getDrawable(R.drawable.falsebuttonstyle));
                }
            }
        }else {
            //doğru cevap
            if(stryanit.equals("A")){
                asikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
            }
            if(stryanit.equals("B")){
                bsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
            }
            if(stryanit.equals("C")){
                csikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
            }
            if(stryanit.equals("D")){
                dsikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
            }
            if(stryanit.equals("E")){
                esikki.setBackground(getResources().getDrawable(R.drawable.truebuttonstyle));
            }
        }
    }
    /**
     * Leaves the answer key. The "cozulen" mode goes to the solved-tests list. The other mode
     * reopens testsonuc with the stored extras. String.valueOf turns a null testid, testbaslik, d
     * or y into the text "null", while soru, baslik, id, katdonid and katdonadi are passed as they
     * are.
     */
    void backtomain(){
        if(katdonid.equals("cozulen")){
            cozulendonus();
        }else {
            try {
                Intent intent=new Intent(getApplicationContext(),testsonuc.class);
                intent.putExtra("soru",soru);
                intent.putExtra("testid",String.valueOf(testid));
                intent.putExtra("testbaslik",String.valueOf(testbaslik));
                intent.putExtra("d",String.valueOf(d));
                intent.putExtra("y",String.valueOf(y));
                intent.putExtra("baslik",baslik);
                intent.putExtra("id",id);
                intent.putExtra("katdonid",katdonid);
                intent.putExtra("katdonadi",katdonadi);
                // On this path the activity is not finished, so it stays on the back stack beneath
                // testsonuc.
                startActivity(intent);
            } catch (Exception ex) {
                // If building or starting the result intent throws, the user lands on testsinif
                // instead and this screen is closed.
                startActivity(new Intent(getApplicationContext(), testsinif.class));
                finish();
            }
        }
    }
    /**
     * Opens cozulentestler and finishes this screen so back does not return here.
     */
    void cozulendonus(){
        startActivity(new Intent(this, cozulentestler.class));
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow leaves the screen the same way as the back button.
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
    void navigationinit() {
        // inject wraps the content view with the menu layout, so the menu's views below can only
        // be found by id after this call; the menu starts closed and content taps are blocked
        // while it is open.
        slidingRootNav = new SlidingRootNavBuilder(this).withMenuOpened(false).withContentClickableWhenMenuOpened(false).withMenuLayout(R.layout.menu_left_drawer).inject();
        //side menu
        TextView txt_test = (TextView) findViewById(R.id.txt_test);
        TextView txt_konu = (TextView) findViewById(R.id.txt_konu);
        TextView txt_haber = (TextView) findViewById(R.id.txt_haber);
        TextView txt_duyuru = (TextView) findViewById(R.id.txt_duyuru);
        TextView txt_puanhesaplama = (TextView) findViewById(R.id.txt_puanhesaplama);
        TextView txt_sozluk = (TextView) findViewById(R.id.txt_sozluk);
        TextView txt_favori = (TextView) findViewById(R.id.txt_favori);
        TextView txt_iletisim = (TextView) findViewById(R.id.txt_iletisim);
        TextView txt_hakkimizda = (TextView) findViewById(R.id.txt_hakkimizda);
        TextView txt_puanla = (TextView) findViewById(R.id.txt_puanla);
        TextView txt_paylas = (TextView) findViewById(R.id.txt_paylas);
        TextView txt_digerapp = (TextView) findViewById(R.id.txt_digerapp);
        TextView txt_ayar = (TextView) findViewById(R.id.txt_ayar);
        TextView txt_cikisyap = (TextView) findViewById(R.id.txt_cikisyap);

        LinearLayout nav_main_testler = (LinearLayout) findViewById(R.id.nav_main_testler);
        LinearLayout nav_main_konu = (LinearLayout) findViewById(R.id.nav_main_konu);
        LinearLayout nav_main_haberler = (LinearLayout) findViewById(R.id.nav_main_haberler);
        LinearLayout nav_main_duyurular = (LinearLayout) findViewById(R.id.nav_main_duyurular);
        LinearLayout nav_main_puanhesaplama = (LinearLayout) findViewById(R.id.nav_main_puanhesaplama);
        LinearLayout nav_main_sozluk = (LinearLayout) findViewById(R.id.nav_main_sozluk);
        LinearLayout nav_main_favorisorular = (LinearLayout) findViewById(R.id.nav_main_favorisorular);
        LinearLayout nav_main_iletisim = (LinearLayout) findViewById(R.id.nav_main_iletisim);
        LinearLayout nav_main_hakkimizda = (LinearLayout) findViewById(R.id.nav_main_hakkimizda);
        LinearLayout nav_main_bizidegerlendir = (LinearLayout) findViewById(R.id.nav_main_bizidegerlendir);
        LinearLayout nav_main_paylas = (LinearLayout) findViewById(R.id.nav_main_paylas);
        LinearLayout nav_main_onerilenapp = (LinearLayout) findViewById(R.id.nav_main_onerilenapp);
        LinearLayout nav_main_ayarlar = (LinearLayout) findViewById(R.id.nav_main_ayarlar);
        LinearLayout nav_main_cikisyap = (LinearLayout) findViewById(R.id.nav_main_cikisyap);

        View v_nav_main_sozluk = findViewById(R.id.v_nav_main_sozluk);
        View v_nav_main_puanhesaplama = findViewById(R.id.v_nav_main_puanhesaplama);
        View v_nav_main_duyurular = findViewById(R.id.v_nav_main_duyurular);
        View v_nav_main_haberler = findViewById(R.id.v_nav_main_haberler);
        View v_nav_main_konu = findViewById(R.id.v_nav_main_konu);
        View v_nav_main_testler = findViewById(R.id.v_nav_main_testler);

        TextView txt_cozulen = (TextView) findViewById(R.id.txt_cozulen);
        LinearLayout main_cozulentestler = (LinearLayout) findViewById(R.id.main_cozulentestler);
        View v_main_cozulentestler = findViewById(R.id.v_main_cozulentestler);
        // Each plain menu entry starts its screen and finishes this one, so the answer key is not
        // kept behind it.
        main_cozulentestler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),cozulentestler.class);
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
        nav_main_bizidegerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app through the market scheme and falls back to the store's web
                // page when no app handles it.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store opens as a separate task and is not kept in the history, so returning
                // goes back to this app.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                }
            }
        });
        nav_main_paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a store link as plain text through the system chooser, appended to the
                // localized share message.
                String url = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String paylasmesaji = getString(R.string.main_share_text) + url;
                intent.putExtra(Intent.EXTRA_SUBJECT, "Paylaş");
                intent.putExtra(Intent.EXTRA_TEXT, paylasmesaji);
                startActivity(Intent.createChooser(intent, "Paylaş"));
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
                new AlertDialog.Builder(cevapanahtari.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.alert_exit_title))
                        .setMessage(getString(R.string.alert_exit_message))
                        .setPositiveButton(getString(R.string.alert_exit_button_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes this screen and then sends the user to the home screen;
                                // the app process itself is not ended here.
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
                                // The dialog's neutral button repeats the menu's rating action
                                // with the same web fallback.
                                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                }
                            }
                        })
                        .show();
            }
        });

        String alid = "1";
        // Reads the config row with aid "1"; its stored JSON must hold a "config" array whose
        // objects name six menu features.
        List<appayarlog> config = appayarlog.find(appayarlog.class, "aid = ?", alid);
        if (config.size() > 0) {
            appayarlog appay = config.get(0);
            String configstr = appay.getconfig();
            try {
                JSONObject jsonobject = new JSONObject(configstr);
                JSONArray jarray = jsonobject.getJSONArray("config");

                // Any array item whose value for a feature contains "pasif" hides that entry;
                // nothing here ever shows an entry again, so one matching item is enough.
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject object = jarray.getJSONObject(i);
                    // A missing key throws JSONException; the catch below stops the loop, and
                    // entries already hidden stay hidden while later ones stay shown.
                    String gtestler = new String(object.getString("testler").getBytes("UTF-8"), "UTF-8");
                    String gkonular = new String(object.getString("konular").getBytes("UTF-8"), "UTF-8");
                    String ghaberler = new String(object.getString("haberler").getBytes("UTF-8"), "UTF-8");
                    String gduyurular = new String(object.getString("duyurular").getBytes("UTF-8"), "UTF-8");
                    String gsozluk = new String(object.getString("sozluk").getBytes("UTF-8"), "UTF-8");
                    String gpuanhesaplama = new String(object.getString("puanhesaplama").getBytes("UTF-8"), "UTF-8");

                    // An empty value is skipped, which leaves the entry visible.
                    if(gtestler.length()>0){
                        if (gtestler.contains("pasif")) {
                            // Both the divider view and the entry row are made invisible and given
                            // 0x0 layout params, so they take no space and the rest of the menu
                            // closes up.
                            v_nav_main_testler.setVisibility(View.INVISIBLE);
                            v_nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_testler.setVisibility(View.INVISIBLE);
                            nav_main_testler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same hiding rule for the topics entry and its divider.
                    if(gkonular.length()>0){
                        if (gkonular.contains("pasif")) {
                            v_nav_main_konu.setVisibility(View.INVISIBLE);
                            v_nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_konu.setVisibility(View.INVISIBLE);
                            nav_main_konu.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same hiding rule for the news entry and its divider.
                    if(ghaberler.length()>0){
                        if (ghaberler.contains("pasif")) {
                            v_nav_main_haberler.setVisibility(View.INVISIBLE);
                            v_nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_haberler.setVisibility(View.INVISIBLE);
                            nav_main_haberler.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same hiding rule for the announcements entry and its divider.
                    if(gduyurular.length()>0){
                        if (gduyurular.contains("pasif")) {
                            v_nav_main_duyurular.setVisibility(View.INVISIBLE);
                            v_nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_duyurular.setVisibility(View.INVISIBLE);
                            nav_main_duyurular.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same hiding rule for the dictionary entry and its divider.
                    if(gsozluk.length()>0){
                        if (gsozluk.contains("pasif")) {
                            v_nav_main_sozluk.setVisibility(View.INVISIBLE);
                            v_nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                            nav_main_sozluk.setVisibility(View.INVISIBLE);
                            nav_main_sozluk.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                        }
                    }
                    // Same hiding rule for the score calculation entry and its divider.
                    if(gpuanhesaplama.length()>0){
                        if (gpuanhesaplama.contains("pasif")) {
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

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
