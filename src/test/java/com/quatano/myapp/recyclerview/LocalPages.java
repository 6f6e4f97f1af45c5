/*
 * A static block starts an HttpServer on a free loopback port that answers from PAGES by path. It
 * installs a URL handler that sends every https address to the same path on that server, noting in
 * FETCHERS which thread opened it. serve fills PAGES, open builds a screen around a served list,
 * and await uses FETCHERS to wait for a background fetch and then run the main looper.
 */
package com.quatano.myapp.recyclerview;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;

/**
 * Serves pages on 127.0.0.1 and sends every https address there, so that the splash's fixed
 * https://config-host.example address reaches them with no change to the app.
 */
public final class LocalPages {

    public static final String HOST = "https://config-host.example";

    /**
     * Keyed by path without query; concurrent because server threads read it while tests write it.
     */
    private static final Map<String, byte[]> PAGES = new ConcurrentHashMap<>();
    /**
     * Keyed by url.getFile(), so any query is part of the key; await removes entries.
     */
    private static final Map<String, Thread> FETCHERS = new ConcurrentHashMap<>();

    static {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] page = PAGES.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (page != null) out.write(page);
                }
            });
            server.start();
            String local = "http://127.0.0.1:" + server.getAddress().getPort();
            // Other protocols get null and so fall to the JDK's own handlers, which is why the
            // rerouted http address does not loop back here; a JVM accepts this factory only once.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    FETCHERS.put(url.getFile(), Thread.currentThread());
                    return new URL(local + url.getFile()).openConnection();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private LocalPages() {
    }

    /** Serves body at path and returns the page's https address. */
    public static String serve(String path, byte[] body) {
        PAGES.put(path, body);
        return HOST + path;
    }

    public static String serve(String path, String body) {
        return serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a list screen, with the Title extra and a Url extra that points at the list served. */
    public static <T extends Activity> T open(Class<T> screen, String title, String list) {
        // Every call reuses /lista.json, replacing the previous list.
        Intent intent = new Intent().putExtra("Title", title).putExtra("Url", serve("/lista.json", list));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        await("/lista.json");
        return activity;
    }

    /** Checks that path was fetched off the main thread, waits for that thread, runs its posts. */
    public static void await(String path) {
        // Polls up to 100 × 20 ms, that is 2 s, for the fetch to start; if none does, fetcher is
        // null and isAlive throws.
        for (int i = 0; i < 100 && !FETCHERS.containsKey(path); i++) {
            LockSupport.parkNanos(20_000_000);
        }
        Thread fetcher = FETCHERS.remove(path);
        assertNotSame("fetched on the main thread", Thread.currentThread(), fetcher);
        while (fetcher.isAlive()) {
            LockSupport.parkNanos(20_000_000);
        }
        // idle runs the posts the fetcher queued, such as runOnUiThread calls.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
