/*
 * Checks loadingpage, the activity the launcher entry starts. With every request to the stub
 * server failing, it must still insert the settings row with aid 1 and its default values. When
 * the config answer lacks acilis, it must show the connection-error toast and start no screen.
 * Each test sets up ApiServer before launching, because loadingpage reads its data during the
 * launch.
 */
package com.obvovan.ygs_lys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.appayarlog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTestBase {

    @Test
    public void launcherSeedsTheSettingsRow() throws Exception {
        ApiServer.failAll(true); // the config answer would overwrite secenekboyut
        Context context = RuntimeEnvironment.getApplication();
        // The Intent comes from the package manager, so this also checks that the launcher entry
        // points at loadingpage.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(loadingpage.class.getName(), launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        launch(type, launch);

        // Exactly one row with aid 1 must exist after the launch, so a second insert of the same
        // row would fail the size check.
        List<appayarlog> rows = appayarlog.find(appayarlog.class, "aid = ?", "1");
        assertEquals(1, rows.size());
        appayarlog row = rows.get(0);
        assertEquals("-", row.getotomatikgecis());
        assertEquals("-", row.getcozgizle());
        assertEquals("+", row.getbildirim());
        assertEquals("-", row.getses());
        assertEquals("10", row.getsorusure());
        assertEquals("-", row.getsayac());
        assertEquals("+", row.gettdcg());
        assertEquals("10", row.getsecenekboyut());
        // crateus is read back as an Integer, while every other column checked here is a string.
        assertEquals(Integer.valueOf(5), row.getcrateus());
        assertEquals("goster", row.getrateus());
    }

    @Test
    public void aConfigThatCantBeReadWarns() throws Exception {
        JSONObject data = ApiServer.data();
        data.getJSONObject("config").remove("acilis");
        ApiServer.setData(data);
        loadingpage l = launch(loadingpage.class, new Intent(RuntimeEnvironment.getApplication(), loadingpage.class));
        // The toast only appears once the config answer has been handled, so the test waits for it
        // before reading its text.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(l.getString(R.string.baglantihata), ShadowToast.getTextOfLatestToast());
        // A config that can't be read must leave loadingpage where it is, with no next screen
        // started.
        assertEquals(null, shadowOf(l).getNextStartedActivity());
    }
}
