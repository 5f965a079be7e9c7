/*
 * These Robolectric tests cover the drawer's share, store and developer entries and the update
 * check against the store page. The first test installs activity handlers step by step and reads
 * the intents the drawer starts. The second serves a generated store page from a JDK HttpServer on
 * loopback and points the store.url system property at it. It then runs CheckForUpdateTask
 * directly through check(), swapping the served page between runs, and restores the property
 * afterwards.
 */
package com.garmevan.jwreport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.utils.getversion.CheckForUpdateTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sharing the app, the store and developer pages and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {

    @Test
    public void drawerSharesTheAppAndOpensTheStoreAndDeveloperPages() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();

        // With no app to take it, the user is told and nothing starts.
        Screens.drawer(tabs, R.id.drawer_share);
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertEquals(tabs.getString(R.string.error_action_not_performed), Screens.dialogMessage());

        // Handlers for plain-text sends and for web views let share, store and developer intents
        // resolve.
        Screens.installHandler(Intent.ACTION_SEND, "text/plain");
        Screens.installHandler(Intent.ACTION_VIEW, null, "http", "https");
        Screens.drawer(tabs, R.id.drawer_share);
        // The share intent arrives wrapped in a chooser, and the real intent sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ministry Pad", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": " + Utils.getStoreUrl()));

        Screens.drawer(tabs, R.id.drawer_store);
        assertEquals(Uri.parse(Utils.getStoreUrl()), shadowOf(tabs).getNextStartedActivity().getData());
        Screens.drawer(tabs, R.id.drawer_developer);
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
                shadowOf(tabs).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMainScreenTellsOfANewerVersionOnTheStorePage() throws Exception {
        // An AtomicReference lets each check see the page swapped in just before it, with no
        // server restart.
        AtomicReference<String> page = new AtomicReference<>(storePage("9.9.9", 8));
        HttpServer server = serve(page);
        // The previous value is saved so the finally block can restore or clear it and later tests
        // keep their setting.
        String previous = System.getProperty("store.url");
        // Port 0 at creation lets the system choose a free port, read back here to build the URL.
        System.setProperty("store.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/store");
        try {
            Screens.openMainScreen();
            // The check runs in the background, so the test waits until its dialog exists.
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("Version 9.9.9 is available in the store.", Screens.dialogMessage());

            // Nothing is reported for the same version, a version that is no number, a page
            // without it, or a store that cannot be reached.
            page.set(storePage("1.0", 8));
            assertNull(check());
            page.set(storePage("Varies with device", 8));
            assertNull(check());
            // With 7 details the version is the seventh span; the check reports it when it is the
            // eighth, as in the passing case, but not here.
            page.set(storePage("9.9.9", 7));
            assertNull(check());
            System.setProperty("store.url", "http://127.0.0.1:1/");
            assertNull(check());
        } finally {
            server.stop(0);
            if (previous == null) System.clearProperty("store.url");
            else System.setProperty("store.url", previous);
        }
    }

    /** A store page whose version is the last of count details. */
    private static String storePage(String version, int count) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"hAyfc\">");
        // count - 1 filler spans come first and the version span last; for example, count 8 gives
        // seven "detail" spans and then the version.
        for (int i = 1; i < count; i++) html.append("<span class=\"htlgb\">detail</span>");
        return html.append("<span class=\"htlgb\">").append(version).append("</span></div></body></html>").toString();
    }

    private static HttpServer serve(AtomicReference<String> page) throws Exception {
        // The server binds only to loopback on a system-chosen port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The page is read on each request, so swaps made between checks take effect.
            byte[] body = page.get().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The response length is the byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the update check and returns the version it reports. */
    private static String check() throws Exception {
        // A one-element array lets the lambda store its result, and "none" marks "not called yet"
        // apart from a null result, which means nothing to report.
        String[] result = {"none"};
        new CheckForUpdateTask(version -> result[0] = version).execute();
        Screens.waitFor(() -> !"none".equals(result[0]));
        return result[0];
    }
}
