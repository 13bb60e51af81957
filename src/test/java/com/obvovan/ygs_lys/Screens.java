package com.obvovan.ygs_lys;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;



import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import static org.junit.Assert.assertEquals;

/** Helpers of the news, announcements, dictionary and score tests. */
abstract class Screens extends AppTestBase {

    /** Waits for the list's answer and returns its row count. */
    static int rows(Activity screen) {
        ListView list = screen.findViewById(R.id.liste);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getCount();
    }

    /** The row view the list shows at this position. */
    static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.liste);
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    static void tap(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.liste);
        list.performItemClick(row(screen, position), position, position);
    }

    /** The page at this address, as the WebView would get it. */
    static String fetch(String url) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
