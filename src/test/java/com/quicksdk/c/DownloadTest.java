/*
 * Runs the object under test against a local HTTP server on the loopback address that serves 1.5
 * MiB of seeded random bytes. The tests check the message codes posted to a main-looper handler
 * and the files left in the product folder. Each test launches the game activity, builds the
 * object with that handler, and waits for a log line before asserting. A query string on the URL
 * makes the server pause after the first 64 KiB until the latch is released, which lets the cancel
 * test act while bytes are still due.
 */
package com.quicksdk.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.cocos2dx.javascript.Game;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * 1536 × 1024 = 1,572,864 bytes, far past the 64 KiB sent before any pause, so a pause always
     * falls inside the body.
     */
    private final byte[] body = new byte[1536 * 1024];
    /**
     * A thread-safe list, so the handler can add codes while the test thread reads them.
     */
    private final List<Integer> messages = new CopyOnWriteArrayList<>();
    /**
     * Held at one until the cancel test or tearDown counts it down. Only requests with a query
     * wait on it.
     */
    private final CountDownLatch rest = new CountDownLatch(1);
    private String error;
    private HttpServer server;
    private a downloader;
    private File folder;

    @Before
    public void setUp() throws IOException {
        // The fixed seed 7 gives the same body every run, so a failed byte comparison can be
        // reproduced.
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port, and url() reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, 64 * 1024);
                out.flush();
                // Only a request with a query, such as ?hold, stops here. A plain URL is served in
                // one go.
                if (exchange.getRequestURI().getQuery() != null) {
                    rest.await();
                }
                out.write(body, 64 * 1024, body.length - 64 * 1024);
            } catch (IOException | InterruptedException cancelled) {
                exchange.close();
            }
        });
        server.start();
        Activity activity = Game.launch().get();
        // Each message stores its obj as error before its what is recorded, so error always holds
        // the obj of the latest message. Returning true marks the message handled.
        downloader = new a(activity, new Handler(Looper.getMainLooper(), message -> {
            error = (String) message.obj;
            return messages.add(message.what);
        }));
        // The expected file path is built from this folder, so assertions look in the same place
        // for game.apk and stray files.
        folder = new File(downloader.d());
    }

    @After
    public void tearDown() {
        // Releasing the latch first frees any server handler still parked on it before the server
        // stops.
        rest.countDown();
        server.stop(0);
    }

    private String url(String query) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk" + query;
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 s, running the main looper each round so posted
     * messages reach the handler. The last idle and the assertion fail the test on a timeout.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Game.idle();
        }
        Game.idle();
        assertTrue(done.getAsBoolean());
    }

    /** Waits until the download thread has ended, then takes its messages. */
    private void finish() throws InterruptedException {
        // The test relies on a log line tagged "BaseLib U" containing "download finish" once the
        // worker thread ends.
        await(() -> Game.logs("BaseLib U").contains("download finish"));
    }

    private int last() {
        return messages.get(messages.size() - 1);
    }

    @Test
    public void downloadSavesTheServedBytesInTheProductFolder() throws Exception {
        assertTrue(folder.getPath().endsWith("/gameApk/YOUR_QUICKSDK_PRODUCT_CODE"));
        downloader.a(url(""), "game.apk");
        finish();
        // The expected sequence is 2 first, 3 just before the end and 5 last, with the saved file
        // equal to the served body byte for byte.
        assertEquals(5, last());
        assertEquals(2, (int) messages.get(0));
        assertEquals(3, (int) messages.get(messages.size() - 2));
        assertEquals(1, downloader.c());
        assertArrayEquals(body, Files.readAllBytes(new File(folder, "game.apk").toPath()));
    }

    @Test
    public void cancelEndsTheDownloadAndLeavesNoFile() throws Exception {
        // ?hold stalls the server after 64 KiB, so the cancel below lands while the rest is still
        // unsent. Counting down afterwards lets the server side finish.
        downloader.a(url("?hold"), "game.apk");
        // The cancel is issued only after message 3 has arrived.
        await(() -> messages.contains(3));
        downloader.a();
        rest.countDown();
        finish();
        assertEquals(6, last());
        assertArrayEquals(new String[0], folder.list());
    }

    @Test
    public void aNameThatLeavesTheFolderIsRefused() throws Exception {
        // "../x.apk" would resolve beside the folder rather than inside it. The test expects code
        // 4, an error text starting "invalid file name", and no file in the parent.
        downloader.a(url(""), "../x.apk");
        finish();
        assertEquals(4, last());
        assertTrue(error.startsWith("invalid file name"));
        assertFalse(new File(folder.getParentFile(), "x.apk").exists());
    }

    @Test
    public void aUrlWithNoServerBehindItIsAnErrorThatKeepsTheFolder() throws Exception {
        // With the server stopped, nothing listens on the port, so the connection fails. Code 4 is
        // still expected and the folder must remain.
        server.stop(0);
        downloader.a(url(""), "game.apk");
        finish();
        assertEquals(4, last());
        assertTrue(folder.isDirectory());
    }
}
