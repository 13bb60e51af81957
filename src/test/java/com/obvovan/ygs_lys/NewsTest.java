/*
 * Walks the news screens: the haberler list, opened through the launcher with the config set to
 * open on haberler, and the haberdetay article it starts. The article must show the server's page
 * and keep outside links in the app. Back and the up arrow must lead to a new list. The list must
 * offer the side menu and the exit dialog, and warn when its request fails. Each step takes the
 * Intent a screen asked for and starts its target, so what passes between screens is checked
 * through that Intent's extras.
 */
package com.obvovan.ygs_lys;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvovan.stubs.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends Screens {

    @Test
    public void newsListFromTheLauncherOpensAnArticle() throws Exception {
        haberler list = openedAt("haberler", haberler.class);
        assertEquals(list.getString(R.string.title_haberler), list.getTitle().toString());
        // The stub data holds three news items, and row 1 is the second of them.
        assertEquals(3, rows(list));
        android.view.View second = row(list, 1);
        assertEquals("Yeni deneme sınavları eklendi", ((TextView) second.findViewById(R.id.title)).getText().toString());
        // The view count is shown exactly as the stub data gives it.
        assertEquals("87", ((TextView) second.findViewById(R.id.goruntulenmesayisi)).getText().toString());
        ImageView img = second.findViewById(R.id.img);
        // The row's picture arrives after the row is drawn, so the test waits for it.
        idleUntil(() -> img.getDrawable() != null);

        tap(list, 1);
        Intent article = nextStarted(list);
        assertEquals(haberdetay.class.getName(), article.getComponent().getClassName());
        // The id travels as a string, "2" for the row at index 1, together with the title. The
        // list closes once it has asked for the article.
        assertEquals("2", article.getStringExtra("id"));
        assertEquals("Yeni deneme sınavları eklendi", article.getStringExtra("baslik"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void articleShowsTheServersPageAndBackAndUpReturnToTheList() throws Exception {
        haberler list = openedAt("haberler", haberler.class);
        rows(list);
        tap(list, 2);
        // Row 2 is the third item, and the article's title is the one that row shows.
        haberdetay article = next(list, haberdetay.class);
        assertEquals("Sınav günü için öneriler", article.getTitle().toString());
        String url = shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page address carries the item's id: 3 for index 2, just as index 1 gave "2" above.
        assertTrue(url, url.endsWith("index.php?get=okuhaber&id=3"));
        assertTrue(fetch(url).contains("Sınavdan önceki gece erken uyuyun"));
        shadowOf(article.getApplication()).checkActivities(true); // no app here takes a link
        WebView web = article.findViewById(R.id.webview);
        // Returning true means the article handles the outside link itself. With no app able to
        // take it, it shows content_not_found instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.quizapp.example/"));
        assertEquals(article.getString(R.string.content_not_found), ShadowToast.getTextOfLatestToast());

        article.onBackPressed();
        assertTrue(article.isFinishing());
        // The list closed when the article opened, so back must start a new list rather than
        // return to an old one.
        haberler again = next(article, haberler.class);
        assertEquals(3, rows(again));
        tap(again, 0);
        haberdetay first = next(again, haberdetay.class);
        // The up arrow must close the article and start a new list, just as back does.
        shadowOf(first).clickMenuItem(android.R.id.home);
        assertTrue(first.isFinishing());
        next(first, haberler.class);
    }

    @Test
    public void listHasTheSideMenuAndBackAsksBeforeLeaving() throws Exception {
        haberler list = openedAt("haberler", haberler.class);
        assertFalse(list.findViewById(R.id.nav_main_duyurular).isShown());
        // The home menu item toggles the side menu: the first press shows its rows and the second
        // hides them.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.findViewById(R.id.nav_main_duyurular).isShown());
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertFalse(list.findViewById(R.id.nav_main_duyurular).isShown());

        list.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.alert_exit_message), shadowOf(exit).getMessage().toString());
        // Yes must close the list and start the device's home screen.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(list::isFinishing);
        assertTrue(nextStarted(list).hasCategory(Intent.CATEGORY_HOME));

        haberler other = openedAt("haberler", haberler.class);
        // A side-menu row for another section must close the list and open that section's screen.
        other.findViewById(R.id.nav_main_duyurular).performClick();
        assertTrue(other.isFinishing());
        next(other, duyurular.class);
    }

    @Test
    public void failingNewsRequestWarns() throws Exception {
        haberler list = openedAt("haberler", haberler.class);
        list.findViewById(R.id.nav_main_haberler).performClick();
        // Failing is switched on after the list asks for itself again but before the new list is
        // started, so only the new list's request fails.
        ApiServer.failAll(true);
        haberler failing = next(list, haberler.class);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(failing.getString(R.string.baglantihata), ShadowToast.getTextOfLatestToast());
    }
}
