/*
 * Estimates TCP connect latency to a server by running six connection probes through classified_2
 * and averaging them. Each probe, in connectOnce, opens a socket that is excluded from the VPN and
 * times only the connect call. testServer blocks on a latch until all six callbacks report. It
 * counts any failure, timeout or absent network as 2000 ms, divides the sum by the number of
 * results, and passes the address and average to tsarist_2.afghanistani.
 */
package com.github.shadowsocks.optimizer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.classified_2;
import com.lzh.easythread.tinamou_2;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class ServerLatencyTester {

    private static final String TAG = tsarist_2.class.getSimpleName();
    private static final int TEST_COUNT = 6;

    @WorkerThread
    private static long connectOnce(Context context, String serverIp, int serverPort) {
        boolean connected;
        final ConnectivityManager conn_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo active_network = conn_manager.getActiveNetworkInfo();
        connected = active_network != null && active_network.isConnected();

        if (connected) {
            Socket socket = null;
            try {
                socket = new Socket();
                // Binding to port 0 picks an ephemeral local port before the descriptor is taken
                // from the socket.
                socket.bind(new InetSocketAddress(0));
                // Keep the probe socket outside the VPN tunnel
                Class<?> VpnService = Class.forName("android.net.NetworkUtils");
                // The hidden method is looked up reflectively. If the lookup or the call throws,
                // the catch below closes the socket and reports 2000 ms.
                Method method = VpnService.getDeclaredMethod("protectFromVpn", FileDescriptor.class);

                ParcelFileDescriptor fd = ParcelFileDescriptor.fromSocket(socket);
                // protectFromVpn receives a duplicate, which is closed afterwards, so the original
                // socket descriptor stays open for the connect.
                ParcelFileDescriptor dup = fd.dup();
                try {
                    FileDescriptor fdx = dup.getFileDescriptor();
                    method.invoke(null, fdx);
                } finally {
                    dup.close();
                    // Before Android 10, fromSocket holds the socket's own descriptor, not a copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fd.close();
                    }
                }

                long currentStartTime = System.currentTimeMillis();
                // The 2000 ms connect timeout matches the failure value, so slow probes and failed
                // probes score alike.
                socket.connect(new InetSocketAddress(serverIp, serverPort), 2000);
                long connectTime = System.currentTimeMillis() - currentStartTime;
                socket.close();
                return connectTime;
            } catch (Throwable t) {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception ignored) {
                    }
                }
                return 2000L;
            }
        }

        return 2000L;
    }

    /**
     * 测试远程服务器的连接时间
     *
     * @return 连接时间。如果连接失败，或者超时，都返回 2000 ms
     */
    @WorkerThread
    public static long testServer(final Context context, final String serverIp, final int serverPort) {
        final List<Long> times = new CopyOnWriteArrayList<>();
        final CountDownLatch latch = new CountDownLatch(TEST_COUNT);
        for (int i = 0; i < TEST_COUNT; i++) {
            classified_2
                    .tinamou(context)
                    .escapee(new Callable<Long>() {
                        @Override
                        public Long call() throws Exception {
                            return connectOnce(context, serverIp, serverPort);
                        }
                    }, new tinamou_2<Long>() {
                        @Override
                        public void again(Throwable e) {
                            times.add(2000L);
                            e.printStackTrace();
                            latch.countDown();
                        }

                        @Override
                        public void onSuccess(Long value) {
                            times.add(value);
                            latch.countDown();
                        }
                    });
        }
        try {
            // Blocks the worker until each of the six callbacks has counted down.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller and reports the failure value.
            Thread.currentThread().interrupt();
            return 2000L;
        }

        long time = 0L;
        for (long tempTime : times) {
            time += tempTime;
        }
        // Integer division truncates: probes of 100, 110, 120, 130 and 140 plus a failed 2000 sum
        // to 2600, giving 433 ms.
        time = time / times.size();
        tsarist_2.afghanistani(serverIp + ":" + serverPort, time);
        return time;
    }
}
