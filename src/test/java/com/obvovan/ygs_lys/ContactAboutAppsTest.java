/*
 * Opens the contact form, the about page and the suggested-apps list from the home screen, and
 * checks what each hands to other apps. The form becomes a SENDTO mailto Intent. The about page
 * loads a page from the server whose links leave the app. The apps list loads its rows and images
 * from the server and opens a store page on tap. The last test switches the server to failing and
 * expects the connection-error toast with no adapter set.
 */
package com.obvovan.ygs_lys;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvovan.stubs.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.obvovan.ygs_lys.SettingsTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact form, about page and suggested apps, each opened from the home screen. */
public class ContactAboutAppsTest extends AppTestBase {

    @Test
    public void contactSendsTheFormAsAnEmail() {
        iletisim a = openFromHome(R.id.frm_iletisim, iletisim.class);
        ((EditText) a.findViewById(R.id.isim)).setText("Ayşe Yılmaz");
        ((EditText) a.findViewById(R.id.email)).setText("ayse@example.org");
        ((EditText) a.findViewById(R.id.konu)).setText("Soru hatası");
        ((EditText) a.findViewById(R.id.mesaj)).setText("Test 101, soru 3 yanlış.");
        a.findViewById(R.id.gonder).performClick();

        // The Intent is read at once, without idling, because the click starts it directly.
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // mailto:to?subject=..&body=.. (MailTo.parse would cut the body at its encoded '=')
        String[] mailto = mail.getDataString().split("[?&]");
        // Exactly three pieces means the subject and body hold no raw '?' or '&'; each piece is
        // decoded before it is compared.
        assertEquals(3, mailto.length);
        assertEquals("mailto:support@app.example", mailto[0]);
        assertEquals("subject=Soru hatası", Uri.decode(mailto[1]));
        // The body joins name, email, message, app title and store link with CRLF separators, in
        // that order.
        assertEquals("body=Ayşe Yılmaz\r\nayse@example.org\r\nTest 101, soru 3 yanlış.\r\nUygulama: "
                + a.getString(R.string.app_title)
                + "\r\nBağlantı: http://play.google.com/store/apps/details?id=com.obvovan.ygs_lys", Uri.decode(mailto[2]));
    }

    @Test
    public void aboutLoadsThePageAndOpensLinksOutside() throws Exception {
        hakkimizda a = openFromHome(R.id.frm_hakkimizda, hakkimizda.class);
        WebView web = a.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mobileapps/yks/api/index.php?get=hakkimizda"));
        // Fetching the loaded URL directly confirms that the server answers that path with the
        // about page.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Hakkımızda"));
        }

        String link = "https://www.quizapp.example/";
        // Returning true means the WebView does not navigate by itself. The link goes out as
        // ACTION_VIEW with no component, so the system picks the app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(link, out.getDataString());
        assertNull(out.getComponent());

        shadowOf(a.getApplication()).checkActivities(true); // no app here takes the link
        // When no activity can take the link it is still consumed, and the content_not_found toast
        // appears instead of a crash.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@quizapp.example"));
        assertEquals(a.getString(R.string.content_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestedAppsListWithImagesAndATapOpensTheLink() {
        oneriler a = openFromHome(R.id.frm_onerilenapp, oneriler.class);
        ListView list = a.findViewById(R.id.liste);
        // The images arrive after the rows, so the wait covers both drawables to avoid reading
        // half-loaded rows.
        idleUntil(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(0).findViewById(R.id.img)).getDrawable() != null
                && ((ImageView) list.getChildAt(1).findViewById(R.id.img)).getDrawable() != null);
        assertEquals("Kelime Oyunu", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Matematik Alıştırmaları", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertTrue(ApiServer.requests().contains("get=oneriler"));

        // Tapping row 1 opens that app's store page with ACTION_VIEW.
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.matematik", open.getDataString());
    }

    @Test
    public void suggestedAppsWarnWhenTheServerFails() {
        oneriler a = openFromHome(R.id.frm_onerilenapp, oneriler.class);
        // Failure is switched on after the first list has loaded, so only the reopened screen b
        // meets the failing server.
        ApiServer.failAll(true);
        a.findViewById(R.id.nav_main_onerilenapp).performClick(); // the menu opens the list again
        // The menu starts a fresh oneriler, which is launched here from its Intent.
        oneriler b = launch(oneriler.class, nextStarted(a));
        idleUntil(() -> a.getString(R.string.baglantihata).equals(ShadowToast.getTextOfLatestToast()));
        // On failure no adapter is set at all, not even an empty one.
        assertNull(((ListView) b.findViewById(R.id.liste)).getAdapter());
    }
}
