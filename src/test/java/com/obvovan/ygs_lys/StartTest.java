/*
 * Checks loadingpage, the first screen. With a network it fetches the config, stores it in the
 * appayarlog row with aid 1 and starts the screen named by the config's acilis value. Without a
 * network it sends the user to the device home screen, and on a server error it warns and stays.
 */
package com.obvovan.ygs_lys;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.obvovan.stubs.ApiServer;
import com.obvovan.ygs_lys.dbmodel.appayarlog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start: loadingpage fetches the config, stores it and opens the configured screen. */
public class StartTest extends AppTestBase {

    static loadingpage start() {
        return launch(loadingpage.class, new Intent(RuntimeEnvironment.getApplication(), loadingpage.class));
    }

    static appayarlog settings() {
        return appayarlog.find(appayarlog.class, "aid = ?", "1").get(0);
    }

    @Test
    public void opensHomeAndStoresTheConfig() throws Exception {
        Intent next = nextStarted(start());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        appayarlog row = settings();
        // The raw config is stored as JSON text; its first config entry names the opening screen.
        JSONObject config = new JSONObject(row.getconfig()).getJSONArray("config").getJSONObject(0);
        assertEquals("anamenu", config.getString("acilis"));
        // The config also fills the option size and the three ad unit fields of the row.
        assertEquals("12", row.getsecenekboyut());
        assertEquals("ornek-banner-reklam", row.getBanner());
        assertEquals("ornek-native-reklam", row.getNativeads());
        assertEquals("ornek-gecis-reklam", row.getInterstitial());
    }

    @Test
    public void opensTheConfiguredFirstScreen() throws Exception {
        // Changing acilis to testler makes loadingpage start testsinif instead of MainActivity.
        opensAt("testler");

        Intent next = nextStarted(start());
        assertEquals(testsinif.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkLeavesToTheHomeScreen() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen leaves at once.
        shadowOf(manager).setActiveNetworkInfo(null);

        loadingpage page = start();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.alert_no_connection), ShadowToast.getTextOfLatestToast());
        // No request is sent when there is no network.
        assertTrue(ApiServer.requests().isEmpty());
    }

    @Test
    public void serverErrorWarnsAndStays() {
        ApiServer.failAll(true);
        loadingpage page = start();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(page.getString(R.string.baglantihata), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
        // The option size keeps its stored 10, against 12 after a successful start, so a failed
        // fetch stores nothing.
        assertEquals("10", settings().getsecenekboyut());
    }
}
