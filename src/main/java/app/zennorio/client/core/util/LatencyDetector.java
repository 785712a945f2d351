/*
 * Each call starts one background thread that tries the addresses in order. Each try is a plain
 * TCP connect with a 3-second timeout, and the fastest success is kept. The callback runs on the
 * main handler only if at least one address connected; otherwise it is never called.
 */
package app.zennorio.client.core.util;

import com.netease.android.cloudgame.application.CGApp;
import com.netease.android.cloudgame.network.SimpleHttp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import app.zennorio.client.core.log.Logger;

/**
 * Measures the connect time to each region address ("host:port") off the main thread and hands
 * the lowest, in milliseconds, back on the main thread. Unreachable regions are left out.
 */
public final class LatencyDetector {
    public void detect(List<String> addresses, SimpleHttp.Callback<Long> callback) {
        new Thread(() -> {
            long lowest = Long.MAX_VALUE;
            for (String address : addresses) {
                int colon = address.lastIndexOf(':');
                long start = System.nanoTime();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 3000);
                    // Nanoseconds divided by 1,000,000 give whole milliseconds, truncated: a 12.8
                    // ms connect counts as 12.
                    lowest = Math.min(lowest, (System.nanoTime() - start) / 1000000);
                } catch (IOException e) {
                    Logger.warn("LatencyDetector", address + " unreachable: " + e);
                }
            }
            // lowest is still Long.MAX_VALUE only when no connect succeeded.
            if (lowest < Long.MAX_VALUE) {
                // Copied into a final local because lowest is reassigned, and a lambda can only
                // capture a variable that never changes.
                long latency = lowest;
                CGApp.getMainHandler().post(() -> callback.onResult(latency));
            }
        }).start();
    }
}
