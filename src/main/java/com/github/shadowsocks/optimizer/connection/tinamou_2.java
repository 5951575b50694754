/*
 * Rates a server profile by how fast it answers one probe. measure opens a TCP socket to the
 * profile's host and port, tries to exempt it from the device VPN, sends a 16-byte query from
 * buildQuery and times the first read. toScore then turns reply bytes and elapsed milliseconds
 * into bytes per second. hormonal runs measureOnce roundCount times as tasks on the classified_2
 * executor, waits on a latch until every round has reported, and returns the mean. Failures score
 * 0 instead of throwing, so a bad round lowers the mean.
 */
package com.github.shadowsocks.optimizer.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.classified_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.utils.UtilsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class tinamou_2 {

    /**
     * Both limits are in milliseconds. A connect or read that exceeds them throws, and the catch
     * in measure turns that into a score of 0.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int READ_TIMEOUT_MS = 3000;
    /**
     * hormonal runs this many rounds, or ROUNDS_REDUCED when UtilsKt.tavel(context) is true.
     */
    private static final int ROUNDS_DEFAULT = 3;
    private static final int ROUNDS_REDUCED = 2;
    /**
     * The probe has four random bytes, then four password bytes XORed with them, then four more
     * random bytes, then the same four password bytes XORed with those.
     */
    private static final int QUERY_LENGTH = 16;
    private static final String TAG = "tinamou";

    @WorkerThread
    private static long measure(Context context, Profile profile) {
        // Every exit below goes through toScore. While cost is still 0, the BigDecimal divide
        // there throws and its catch yields 0, so the early exits score 0.
        ConnectionResult result = new ConnectionResult();
        result.profile = profile;
        result.cost = 0;
        result.replyLength = 0;

        // net connection
        ConnectivityManager manager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the next line treats
        // that as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean networkIsAvailable = network != null && network.isConnected();
        if (!networkIsAvailable) {
            result.replyLength = 0;
            result.cost = 0;
            return toScore(result);
        }
        if (profile == null) {
            result.replyLength = 0;
            result.cost = 0;
            return toScore(result);
        }

        String host = profile.getHost();
        int port = profile.getRemotePort();
        String pwd = profile.getPassword();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(pwd)) {
            result.replyLength = 0;
            result.cost = 0;
            return toScore(result);
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        // Creating the address tries to resolve host. If that fails, the address stays unresolved,
        // connect throws, and the catch below gives a score of 0.
        InetSocketAddress serverInetAddress = new InetSocketAddress(host, port);
        Socket mSocket = new Socket();
        long currentTime = System.currentTimeMillis();
        try {

            // 让测试连接绕过VPN
            mSocket.bind(new InetSocketAddress(0));
            try {
                // protectFromVpn is a hidden platform method, so it is found by reflection and
                // invoked with a null receiver as a static call.
                Class VpnService = Class.forName("android.net.NetworkUtils");
                Method protectMethod = VpnService.getDeclaredMethod("protectFromVpn", FileDescriptor.class);
                ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(mSocket);
                ParcelFileDescriptor dupPfd = null;
                try {
                    // Protection is applied through a duplicate descriptor that refers to the same
                    // socket. Once created, the duplicate is closed in the finally.
                    dupPfd = pfd.dup();
                    protectMethod.invoke(null, dupPfd.getFileDescriptor());
                } finally {
                    if (dupPfd != null) {
                        dupPfd.close();
                    }
                    // Before Android 10, fromSocket holds the socket's own descriptor, not a copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        pfd.close();
                    }
                }
            } catch (Throwable e) {
                // Android 15 has no hidden protectFromVpn: the probe then goes out unprotected.
            }

            // buildQuery throws for a null password or one with fewer than four ASCII bytes. That
            // throw jumps to the catch below, and the round scores 0.
            byte[] sendMsg = buildQuery(pwd);

            if (sendMsg == null || sendMsg.length < QUERY_LENGTH) {
                result.replyLength = 0;
                result.cost = System.currentTimeMillis() - currentTime;
                return toScore(result);
            }

            // Restarting the clock here keeps setup and protection out of cost, so cost covers
            // only connect, send and the first read.
            currentTime = System.currentTimeMillis();
            mSocket.connect(serverInetAddress, CONNECT_TIMEOUT_MS);
            mSocket.setSoTimeout(READ_TIMEOUT_MS);

            int tmp;

            // 读取输入输出流
            out = new BufferedOutputStream(mSocket.getOutputStream());
            in = new BufferedInputStream(mSocket.getInputStream(), 1024);
            // 开始发送数据
            for(tmp = 0; tmp < sendMsg.length; ++tmp) {
                // Bytes go into the buffer one at a time, and the flush below pushes the whole
                // query onto the socket.
                out.write(sendMsg[tmp]);
            }
            out.flush();

            // 接收返回数据
            byte[] recMsg = new byte[4096];
            // Only one read is made. Its count, from 1 up to 4096 bytes, is the reply length, and
            // anything the server sends after that is ignored.
            tmp = in.read(recMsg);

            // -1 means the server closed the stream without answering, which gives a zero-length
            // reply and so a score of 0.
            if (-1 != tmp) {
                result.replyLength += tmp;
                // For example, 700 bytes read 300 ms after the clock restarted score 700 * 1000 /
                // 300 = 2333 in toScore.
                result.cost = System.currentTimeMillis() - currentTime;
                return toScore(result);
            } else {
                result.replyLength = 0;
                result.cost = System.currentTimeMillis() - currentTime;
                return toScore(result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after a caught exception. The reply length of 0 gives a score of 0, either
        // directly or through the throw in toScore when cost is 0.
        result.replyLength = 0;
        result.cost = System.currentTimeMillis() - currentTime;
        return toScore(result);
    }

    @WorkerThread
    public static long hormonal(final Context context, final Profile profile) {

        long start = System.currentTimeMillis();
        // A copy-on-write list, so the adds from the task callbacks and the loop below need no
        // extra locking.
        final List<Long> scores = new CopyOnWriteArrayList<>();
        final int times = roundCount(context);
        // Each round counts the latch down once in either callback, so await returns after every
        // round has reported.
        final CountDownLatch latch = new CountDownLatch(times);
        for(int i = 0; i < times; i++) {
            classified_2.tinamou(context).escapee(
                    new Callable<Long>() {

                        @Override
                        public Long call()
                                throws Exception {
                            return measureOnce(context, profile);
                        }
                    },
                    new com.lzh.easythread.tinamou_2<Long>() {

                        @Override
                        public void again(Throwable error) {
                            // A failed round is recorded as 0, so it still counts in the average.
                            scores.add(0L);
                            error.printStackTrace();
                            latch.countDown();
                        }

                        @Override
                        public void onSuccess(Long score) {
                            scores.add(score);
                            latch.countDown();
                        }
                    });
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        long total = 0;
        for(long score : scores) {
            total += score;
        }
        // Integer mean of the round scores. For example, scores 4000, 0 and 2000 give 6000 / 3 =
        // 2000.
        long avg = total / scores.size();
        new StringBuilder().append("multiple connection test success, ip = ").append(profile.getHost())
                .append(", port = ").append(profile.getRemotePort()).append(", score = ").append(avg)
                .append(", times =").append(scores);
        long cost = System.currentTimeMillis() - start;
        new StringBuilder().append("multiple connection test cost time is ").append(cost);

        return avg;
    }

    private static int roundCount(Context context) {
        if (UtilsKt.tavel(context)) {
            return ROUNDS_REDUCED;
        } else {
            return ROUNDS_DEFAULT;
        }
    }

    /**
     * Returns a new 16-byte query or throws. Only the first four ASCII bytes of the password are
     * used, which is why a shorter password is rejected.
     */
    private static byte[] buildQuery(String pwd)
            throws Throwable {

        //如果密码不为空开始转换
        byte[] query = null;
        if (pwd != null) {
            query = new byte[QUERY_LENGTH];
            //两个随机数
            int first = 4;
            int second = 4;
            byte[] r1 = new byte[first];
            fillRandom(r1);
            byte[] r2 = new byte[second];
            fillRandom(r2);
            try {
                // Characters outside ASCII become '?' bytes here.
                byte[] tmp = pwd.getBytes("US-ASCII");
                if (tmp.length < 4) {
                    throw new Throwable("convertPwdToBytesToQuery error");
                }
                int i;
                for(i = 0; i < QUERY_LENGTH; ++i) {
                    // Example: with r1[0] = 0x10 and a password starting with 's' (0x73), query[0]
                    // is 0x10 and query[4] is 0x73 ^ 0x10 = 0x63. Bytes 8 to 15 repeat the pattern
                    // with r2.
                    if (i >= 0 && i < 4) {
                        query[i] = r1[i];
                    }
                    if (i >= 4 && i < 8) {
                        query[i] = (byte) (tmp[i - 4] ^ r1[i - 4]);
                    }
                    if (i >= 8 && i < 12) {
                        query[i] = r2[i - 8];
                    }
                    if (i >= 12 && i < 16) {
                        query[i] = (byte) (tmp[i - 12] ^ r2[i - 12]);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                throw new Throwable("convertPwdToBytesToQuery error");
            }

            //否则转换错误
        } else {
            throw new Throwable("convertPwdToBytesToQuery error");
        }
        return query;
    }

    // rate = bytes/s
    private static long toScore(ConnectionResult result) {
        long score = 0;
        try {
            BigDecimal _length = new BigDecimal(result.replyLength);
            BigDecimal _time = new BigDecimal(result.cost);
            // The score is replyLength times 1000 over cost in milliseconds, rounded half up to a
            // whole number because the dividend has scale 0. A zero cost makes divide throw, and
            // the catch leaves the score at 0.
            BigDecimal _score = _length.multiply(new BigDecimal(1000)).divide(_time, RoundingMode.HALF_UP);

            // A null profile throws here before score is set, so it also yields 0.
            new StringBuilder().append("server = ").append(result.profile.getFormattedAddress())
                    .append(" cost = ").append(result.cost).append(" replyLength = ").append(result.replyLength)
                    .append(" score = ").append(_score.longValue());
            score = _score.longValue();

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return score;
    }

    private static void fillRandom(byte[] array) {
        Random random = new Random();
        random.nextBytes(array);
    }

    /**
     * Runs a single measurement; hormonal calls it once per round.
     */
    static long measureOnce(Context context, Profile profile) {
        long first = measure(context, profile);
        return first;
    }
}
