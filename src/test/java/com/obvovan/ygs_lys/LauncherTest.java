package com.obvovan.ygs_lys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.appayarlog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class LauncherTest extends AppTestBase {

    @Test
    public void launcherSeedsTheSettingsRow() throws Exception {
        ApiServer.failAll(true); // the config answer would overwrite secenekboyut
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(loadingpage.class.getName(), launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        launch(type, launch);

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
        assertEquals(Integer.valueOf(5), row.getcrateus());
        assertEquals("goster", row.getrateus());
    }
}
