/*
 * Checks the remote config that the app fetches at startup and the comment dialog on the 我的 page
 * that uses it. Each test gets a fresh config server before it and stops it after, and a second
 * teardown wipes the static RemoteConfig fields, so values from one test cannot make the next one
 * pass. fetched() treats message3 turning non-null as the sign that a fetch has finished. The last
 * two tests swap the server for an empty answer or for none at all and call fetchAppFuncList
 * directly.
 */
package dordevio.com.babyfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import configserver.ConfigServer;
import dordevio.com.babyfood.config.RemoteConfig;

/**
 * The remote config fetched when the app starts, and the 我的 page's comment dialog it drives. The
 * app starts at launch, after the config server, which starts in each test with the TLS provider
 * that the app's requests use.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RemoteConfigTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ConfigServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @After
    public void clearConfig() {
        // RemoteConfig keeps its values in static fields, which outlive a single test.
        RemoteConfig.openValue = null;
        RemoteConfig.targetPackage = null;
        RemoteConfig.message1 = null;
        RemoteConfig.message2 = null;
        RemoteConfig.message3 = null;
    }

    /**
     * Waits up to 250 frames for message3, one of the fields a successful fetch sets.
     */
    private static boolean fetched(Screen screen) {
        return screen.waitFor(() -> RemoteConfig.message3 != null);
    }

    @Test
    public void appStartFetchesTheConfig() {
        assertTrue(fetched(Screen.launch()));
        // These values are the ones the config server returns; the fetch copies them into the
        // static fields unchanged, and openValue is kept as the string "1" while openCode becomes
        // the int 1.
        assertEquals("1", RemoteConfig.openValue);
        assertEquals("com.dordevio.babyfood", RemoteConfig.targetPackage);
        assertEquals("喜欢宝宝辅食吗？", RemoteConfig.message1);
        assertEquals("去评价", RemoteConfig.message3);
        assertEquals("以后再说", RemoteConfig.message4);
        assertEquals("", RemoteConfig.detailUrl);
        assertEquals(1, RemoteConfig.openCode);
        assertEquals("每次只添加一种新食材", RemoteConfig.tipsText);
    }

    @Test
    public void commentShowsRemoteDialogWhoseButtonOpensTheMarket() {
        Screen screen = Screen.launch();
        assertTrue(fetched(screen));
        assertTrue(screen.waitFor(() -> Screen.dialog() == null));
        screen.tap("我的");
        // With a fetched config the comment entry opens an AlertDialog whose title and button come
        // from the remote messages.
        screen.tap("comment");
        assertTrue(Screen.dialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(screen.texts().contains("给我们一个好评，帮助更多的爸爸妈妈找到宝宝食谱。"));
        assertTrue(screen.texts().contains("喜欢宝宝辅食吗？"));

        // The button (message3) opens the store page of targetPackage, tied to the Play Store app
        // by its package.
        screen.tap("去评价");
        Intent market = screen.nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dordevio.babyfood", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void emptyAnswerLeavesAnEmptyListForLaterUsers() throws Exception {
        // A server that answers 200 with no body (length -1): the parsed list must come out empty
        // rather than the fetch failing.
        server.stop(0);
        server = ConfigServer.create();
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        RemoteConfig.fetchAppFuncList();
        // The fetch finishes off the main thread, so the test sleeps instead of checking at once.
        Thread.sleep(1000);
        assertTrue(RemoteConfig.appFuncItems.isEmpty());
    }

    @Test
    public void withoutServerNothingIsSetAndCommentShowsNothing() throws Exception {
        Screen screen = Screen.launch();
        assertTrue(fetched(screen));
        // With the server gone, a fresh fetch must leave the cleared fields null.
        server.stop(0);
        try {
            clearConfig();
            RemoteConfig.fetchAppFuncList();
            Thread.sleep(1000);
            assertNull(RemoteConfig.openValue);
            assertNull(RemoteConfig.message1);

            assertTrue(screen.waitFor(() -> Screen.dialog() == null));
            screen.tap("我的");
            screen.tap("comment");
            // Without a config the comment tap shows no dialog, yet the page still shows the
            // version.
            assertNull(Screen.dialog());
            assertEquals("1.0", ((TextView) screen.find("version")).getText().toString());
        } finally {
            // Restarted so that the @After stop has a running server to stop.
            server = ConfigServer.start();
        }
    }
}
