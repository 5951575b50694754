/*
 * Checks server choice by tsarist_2.tsarist and latency scoring by tsarist_2.carnival, using real
 * loopback sockets for the probes. Each score is kept under the profile's formatted address:
 * afghanistani writes it and tavel reads it. Before each test the core is set up and
 * tsarist_2.again() runs. The tests expect the pick to be the best score within the highest weight
 * that has a nonzero score on a usable method. With no scores at all, the pick should be random
 * within the highest weight, and an empty list should give null.
 */
package com.github.shadowsocks.optimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;

import kotlin.jvm.internal.Reflection;

/**
 * Server choice (optimizer.tsarist_2, the selector) and the latency probe (connection.tinamou_2).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSelectorTest {

    private static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Core.ido.downsman(app, Reflection.getOrCreateKotlinClass(Activity.class), app.getPackageName());
        tsarist_2.again();
    }

    /**
     * Builds a Profile through Gson from JSON text named "host:port". Host and method are put into
     * the text without escaping, so they must hold no double quote.
     */
    static Profile profile(String host, int port, int weight, String method) {
        return new Gson().fromJson("{\"name\":\"" + host + ":" + port + "\",\"host\":\"" + host + "\",\"remote_port\":" + port
                + ",\"password\":\"secret\",\"method\":\"" + method + "\",\"mode\":\"tcp_only\",\"weight\":" + weight + "}", Profile.class);
    }

    /**
     * Stores the score before returning the profile, so the selector finds it by address. In these
     * tests a score of 0 stands for a server that gave no answer.
     */
    private static Profile scored(String host, int weight, String method, long score) {
        Profile p = profile(host, 8388, weight, method);
        tsarist_2.afghanistani(p.getFormattedAddress(), score);
        return p;
    }

    @Test
    public void picksTheBestScoreOfTheHighestWeightThatAnswered() {
        Profile silentTop = scored("a.example", 9, "aes-256-gcm", 0);
        Profile unsupported = scored("b.example", 9, "rc4-md5", 5000);
        Profile mid = scored("c.example", 5, "aes-256-gcm", 100);
        Profile best = scored("d.example", 5, "chacha20-ietf-poly1305", 300);
        Profile low = scored("e.example", 1, "aes-128-gcm", 900);

        // Of weight 9, a.example has score 0 and b.example uses rc4-md5, and both are expected to
        // be passed over. Of weight 5, d.example's 300 beats c.example's 100. e.example's 900
        // never counts, because weight 1 is lower.
        Profile pick = tsarist_2.tsarist(new ArrayList<>(Arrays.asList(silentTop, unsupported, mid, best, low)));

        assertEquals("d.example", pick.getHost());
        assertEquals(300, pick.getScore());
        // The pick is also expected to be stored, as read back through
        // MMKVStore.escapee.escapee().
        assertEquals("d.example", MMKVStore.escapee.escapee().getHost());
        assertNull(tsarist_2.tsarist(new ArrayList<>()));
    }

    @Test
    public void withoutScoresPicksAtRandomAmongTheHighestWeight() {
        Set<String> picked = new HashSet<>();
        // Sixty rounds: if the choice were an even coin flip between the two weight-9 hosts, the
        // odds of missing one of them are 2 in 2^60.
        for (int i = 0; i < 60; i++) {
            // The profiles are rebuilt each round with every score 0, so c.example, at weight 3,
            // must never come up.
            List<Profile> list = new ArrayList<>(Arrays.asList(scored("a.example", 9, "aes-256-gcm", 0),
                    scored("b.example", 9, "aes-256-gcm", 0), scored("c.example", 3, "aes-256-gcm", 0)));
            picked.add(tsarist_2.tsarist(list).getHost());
        }
        assertEquals(new HashSet<>(Arrays.asList("a.example", "b.example")), picked);
    }

    @Test
    public void probesScoreAnsweringServersAndTheChoiceFollows() throws Exception {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread answering = new Thread(() -> {
            // Each connection reads up to 16 bytes, waits 40 ms, then sends 100 bytes. Once the
            // server is closed, accept throws, the catch swallows it and the loop ends on
            // isClosed.
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    in.read(new byte[16]);
                    Thread.sleep(40);
                    OutputStream out = s.getOutputStream();
                    out.write(new byte[100]);
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        answering.start();
        // Binding and then closing gives a loopback port with no listener, for a probe that gets
        // no answer.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closedPort = closed.getLocalPort();
        closed.close();

        Profile up = profile(LOOPBACK, server.getLocalPort(), 5, "aes-256-gcm");
        Profile down = profile(LOOPBACK, closedPort, 5, "aes-256-gcm");
        // The probes run on their own thread. This thread idles the main looper every 5 ms until
        // they finish, so anything they post there can still run.
        FutureTask<Void> probes = new FutureTask<>(() -> tsarist_2.carnival(app, Arrays.asList(up, down)), null);
        new Thread(probes).start();
        while (!probes.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Rethrows any exception raised on the probe thread, which fails the test.
        probes.get();
        server.close();

        long score = tsarist_2.tavel(up.getFormattedAddress());
        // 100 bytes answered after at least 40 ms: at most 2500 bytes a second.
        assertTrue(String.valueOf(score), score > 0 && score <= 2500);
        assertEquals(0, tsarist_2.tavel(down.getFormattedAddress()));
        // down comes first and has the same weight, yet up, the only one with a score, is expected
        // to win.
        assertEquals(server.getLocalPort(), tsarist_2.tsarist(new ArrayList<>(Arrays.asList(down, up))).getRemotePort());
    }
}
