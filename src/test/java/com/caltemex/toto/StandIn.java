/*
 * Shares one AmapStandIn server among all test classes in the JVM through static state. start does
 * nothing if the server is running, down stops it so failure paths can be tried, and a later start
 * reuses the recorded port. await and listed pump the Robolectric main looper by hand, because
 * HttpCallback delivers every answer by posting there.
 */
package com.caltemex.toto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import stubs.AmapStandIn;

/**
 * Runs the AMap stand-in for the tests and points HttpService at it (before HttpService is first
 * used), and waits for what HttpCallback posts to the main looper.
 */
public final class StandIn {
    private static AmapStandIn server;
    private static int port;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = AmapStandIn.start(port);
            // Recorded on the first run. Later starts after down() pass this port back to
            // AmapStandIn.start, and toto.baseUrl is never rewritten.
            port = URI.create(server.baseUrl()).getPort();
            System.setProperty("toto.baseUrl", server.baseUrl());
        }
    }

    /** Stops the stand-in, so nothing listens at the base URL until start() runs it again there. */
    public static synchronized void down() {
        server.stop();
        server = null;
    }

    /** Runs what the answers post to the main looper until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // A fifteen-second budget per call; each pass idles the looper, checks done, then sleeps
        // 10 ms so background network threads can answer.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every Runnable already posted, such as HttpCallback deliveries, before done is
            // checked, so an answer posted during the sleep is seen on the next pass.
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the answers did not arrive within 15 s");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the list on the screen has its rows. */
    public static ListView listed(Activity activity, int list) throws InterruptedException {
        await(() -> {
            ListView lv = activity.findViewById(list);
            // An empty adapter keeps the wait going, so a list that stays empty ends in the 15 s
            // AssertionError.
            return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
        });
        // Looked up again because the lambda's local view is not visible here.
        return activity.findViewById(list);
    }
}
