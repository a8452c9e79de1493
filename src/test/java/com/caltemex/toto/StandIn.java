package com.caltemex.toto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.URI;

import stubs.AmapStandIn;

/**
 * Runs the AMap stand-in for the tests and points HttpService at it (before HttpService is first
 * used), and waits for the answers that HttpCallback posts to the main looper.
 */
public final class StandIn {
    private static AmapStandIn server;
    private static int port;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = AmapStandIn.start(port);
            port = URI.create(server.baseUrl()).getPort();
            System.setProperty("toto.baseUrl", server.baseUrl());
        }
    }

    /** Stops the stand-in, so nothing listens at the base URL until start() runs it again there. */
    public static synchronized void down() {
        server.stop();
        server = null;
    }

    /** Waits until an answer is posted to the main looper, then runs it. */
    public static void awaitMain() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (shadowOf(getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer posted to the main looper within 15 s");
            }
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }
}
