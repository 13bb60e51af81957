package com.obvovan.ygs_lys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvovan.ygs_lys.dbmodel.appayarlog;
import com.obvovan.ygs_lys.dbmodel.sorulog;
import com.obvovan.ygs_lys.dbmodel.testlog;
import com.obvovan.ygs_lys.models.testsinifmodel;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Walks the tests area the way the app joins it: loadingpage, then each Intent a screen starts. */
abstract class FlowBase extends AppTestBase {

    /** A device always has an ANDROID_ID; testicerik hashes it when it asks for an ad. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** Starts the activity an Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The Intent loadingpage starts with a config that opens the tests. */
    static Intent launcherToTests() throws Exception {
        opensAt("testler");
        return nextStarted(launch(loadingpage.class, new Intent(RuntimeEnvironment.getApplication(), loadingpage.class)));
    }

    static testsinif openTests() throws Exception {
        return start(launcherToTests());
    }

    /**
     * Settings changed before the launch, as the settings screen stores them: the row loadingpage
     * would insert, then the changes (column, value pairs); loadingpage keeps an existing row.
     */
    static void settings(String... changes) {
        if (appayarlog.find(appayarlog.class, "aid = ?", "1").isEmpty()) {
            appayarlog.executeQuery("INSERT INTO appayarlog (aid,otomatikgecis,cozgizle,bildirim,ses,sorusure,sayac,tdcg,config,secenekboyut,crateus,rateus)"
                    + "VALUES ('1','-','-','+','-','10','-','+','','10',5,'goster');");
        }
        for (int i = 0; i < changes.length; i += 2) {
            appayarlog.executeQuery("UPDATE appayarlog SET " + changes[i] + "=? WHERE aid='1'", changes[i + 1]);
        }
    }

    /** A finished test, as testsonuc stores it. */
    static void solved(String tid, String title, String ds, String ys) {
        testlog.executeQuery("INSERT INTO testlog (tid,title,ds,ys,tarih,cozulme) VALUES (?,?,?,?,?,1);", tid, title, ds, ys, "01-01-2024");
    }

    /** An answered question, as testicerik stores it. */
    static void answered(String qid, String test, String pick, String right) {
        sorulog.executeQuery("INSERT INTO sorulog (id,test,uanswer,answer,tof) VALUES (?,?,?,?,?);", qid, test, pick, right, pick.equals(right) ? "+" : "-");
    }

    /** The list of a list screen once its answer has arrived. */
    static ListView list(Activity a) {
        ListView list = a.findViewById(R.id.liste);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    static int row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((testsinifmodel) list.getAdapter().getItem(i)).getAdi().equals(title)) return i;
        }
        return -1;
    }

    /** The row view the adapter draws for a title. */
    static View rowView(ListView list, String title) {
        int i = row(list, title);
        if (i < 0) fail("no row " + title);
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a row and returns the Intent the screen starts. */
    static Intent tap(Activity a, String title) {
        ListView list = list(a);
        int i = row(list, title);
        if (i < 0) fail("no row " + title);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return nextStarted(a);
    }

    /** Opens a test through the lists, tapping the titles in turn from testsinif. */
    static testicerik openTest(String... titles) throws Exception {
        Activity screen = openTests();
        for (String title : titles) screen = start(tap(screen, title));
        testicerik t = (testicerik) screen;
        idleUntil(() -> t.sorular.size() > 0 && (t.stryanit != null || ShadowAlertDialog.getLatestAlertDialog() != null));
        return t;
    }

    /** Presses next until the test finishes and returns the Intent of its result. */
    static Intent finish(testicerik t) {
        while (shadowOf(t).peekNextStartedActivity() == null) t.ileri.performClick();
        return nextStarted(t);
    }

    /** The launcher's main menu, then its solved-tests entry. */
    static cozulentestler openSolved() {
        Activity main = launch(loadingpage.class, new Intent(RuntimeEnvironment.getApplication(), loadingpage.class));
        main = start(nextStarted(main));
        main.findViewById(R.id.main_cozulentestler).performClick();
        return start(nextStarted(main));
    }

    /** The drawable resource a view's background was made from. */
    static int bg(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button and runs what it starts. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        idleUntil(() -> true);
    }

    static void assertExtras(Intent i, String... keyValues) {
        for (int k = 0; k < keyValues.length; k += 2) {
            assertEquals(keyValues[k], keyValues[k + 1], i.getStringExtra(keyValues[k]));
        }
    }
}
