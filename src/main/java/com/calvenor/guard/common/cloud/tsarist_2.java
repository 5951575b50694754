/*
 * Supplies the server list and keeps it current. suet returns the cached list, filling it first
 * from the stored copy of the last successful fetch and then from the encrypted "server_config"
 * value, so it never returns null. vidette decides whether to fetch. handleRemoteResponse stores
 * the reply, may run the optimizer over every profile, and then notifies ServerResponseDispatcher
 * and the listener. cladoceran queues a connection test for each profile, highest weight first,
 * and cachedResponse and requesting are static state shared by all of these.
 */
package com.calvenor.guard.common.cloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.shadowsocks.database.Profile;
import com.google.gson.GsonBuilder;
import com.calvenor.guard.common.R;
import com.calvenor.guard.common.regions.server.bean.ServerGroup;
import com.calvenor.guard.common.regions.server.bean.ServerResponse;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.util.councilwoman_2;
import com.bribeza.base.util.vitruvian_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class tsarist_2 {
    private static String tag = "tsarist";
    /**
     * In-memory list; once set, only handleRemoteResponse replaces it.
     */
    private static ServerResponse cachedResponse;
    /**
     * True while a fetch started by vidette is pending; handleRemoteResponse clears it first.
     */
    private static boolean requesting;

    /**
     * vidette and handleRemoteResponse call onResult with the current list each time they notify
     * ServerResponseDispatcher.
     */
    public interface ServerListener {
        void onResult(ServerResponse resp);
    }

    /**
     * Takes the first 16 characters of the bytes from cladoceran, decoded with the platform
     * charset. For example, a 20-character value gives its first 16, while null, empty or shorter
     * values give null.
     */
    @Nullable
    private static String readKey(Context context) {
        byte[] sApiKey = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.cladoceran(context);
        if (sApiKey == null) {
            return null;
        }
        String key = new String(sApiKey);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (key.length() < 16) {
            return null;
        }

        return key.substring(0, 16);
    }

    @Nullable
    private static String readServerConfig() {
        BaseApplication.elravan baseApplication = BaseApplication.elravan;
        Context context = baseApplication.escapee();
        String aesKey = readKey(context);

        if (TextUtils.isEmpty(aesKey)) {
            return null;
        }

        // The "server_config" text is Base64-decoded and handed with the key to suet, whose result
        // is what loadDefaultConfig parses as JSON.
        byte[] encrypted = Base64.decode(com.bribeza.base.util.ablactate_2.escapee(baseApplication.escapee(), "server_config").getBytes(), Base64.DEFAULT);
        return com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.suet(
                context, aesKey,
                encrypted
        );
    }

    /**
     * Load default service config
     */
    private static ServerResponse loadDefaultConfig() {
        ServerResponse defaultResponse = new ServerResponse();
        String configResponse = readServerConfig();
        try {
            // Gson returns null for a null string, so a missing key or config ends in the null
            // check below, and a parse error is caught. Either way the caller gets an empty
            // response tagged "default_cfg".
            defaultResponse = new GsonBuilder().setLenient().create().fromJson(configResponse,
                    ServerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            defaultResponse = new ServerResponse();
        }
        if (defaultResponse == null) {
            defaultResponse = new ServerResponse();
        }
        defaultResponse.setResponseSource("default_cfg");
        return defaultResponse;
    }

    // 将 elements 分成 num 组
    private static <T> List<List<T>> partition(List<T> elements, int num) {
        // Spreads the remainder over the first lists, one extra element each, with delta counting
        // how many lists have taken one. For example, 7 elements with num 3 give range 1 and
        // divide 2, producing [0,3), [3,5) and [5,7). num must be positive, and the results are
        // subList views backed by elements.
        List<List<T>> result = new ArrayList<>();
        int range = elements.size() % num;
        int divide = elements.size() / num;
        for(int delta = 0, i = 0 ; i < num; i++){
            List<T> subList;
            if(range > 0){
                subList = elements.subList(i * divide + delta, (i + 1) * divide + delta + 1);
                range--;
                delta++;
            }
            else {
                subList = elements.subList(i * divide + delta, (i + 1) * divide + delta);
            }
            result.add(subList);
        }
        return result;
    }

    private static void testConnection(Context context, Profile profile) {
        long ping = com.github.shadowsocks.optimizer.connection.tinamou_2.hormonal(context, profile);
        com.github.shadowsocks.optimizer.tsarist_2.afghanistani(profile.getFormattedAddress(), ping);
    }

    private static Integer runOptimizerTask(Context context) throws Exception {
        // Reads cachedResponse, so it must be set first; handleRemoteResponse assigns it before
        // starting this task. Gathers drarevan from every group.
        List<Profile> pros = new ArrayList<>();
        for (ServerGroup group :
                cachedResponse.serverGroups) {
            pros.addAll(group.drarevan);
        }
        com.github.shadowsocks.optimizer.tsarist_2.carnival(context, pros);
        return 0;
    }

    public static void cladoceran(Context context) {
        try {
            // This is the check vidette treats as the network being unavailable; here the tests
            // are skipped silently.
            if (com.bribeza.base.util.cladoceran_2.hormonal(context) == false) {
                return;
            }

            // Also skipped when monarchism.escapee_2.escapee() holds, the same condition under
            // which handleRemoteResponse skips the optimizer task.
            if (monarchism.escapee_2.escapee()) {
                return;
            }
            ServerResponse resp = suet();
            List<Profile> sList = new ArrayList<>();
            for (ServerGroup group : resp.serverGroups) {
                sList.addAll(group.drarevan);
            }


            com.github.shadowsocks.optimizer.tsarist_2.again();

            new StringBuilder().append("connection test size = ").append(sList.size());
            Collections.sort(sList);

            sList = weightedShuffle(sList);


            for (Iterator<Profile> it = sList.iterator(); it.hasNext(); ) {
                final Profile p = it.next();
                // Each profile becomes its own task on the executor from classified_2.tinamou,
                // submitted in the shuffled order. The method returns without waiting for them,
                // and any exception is printed and ends the queueing.
                com.github.shadowsocks.classified_2.tinamou(context).execute(() -> testConnection(context, p));
            }

            // 将所有服务器进行一次连接测试

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The buckets index weights directly, so every weight must be in 0..99; any other value
     * throws, and cladoceran's catch then stops all tests. Output runs from weight 99 down and is
     * random within one weight; for example, weights [5, 90, 5, 90] give both 90s in random order,
     * then both 5s.
     */
    private static List<Profile> weightedShuffle(List<Profile> profileList) {
        List<Profile> dst = new ArrayList<>(profileList.size());
        int[] buckets = new int[100];
        for (Profile p : profileList) {
            buckets[p.getWeight()]++;
        }


        for (int weightIndex = buckets.length - 1; weightIndex >= 0; weightIndex--) {
            if (buckets[weightIndex] <= 0) {
                continue;
            }
            List<Profile> tmpList = new ArrayList<>(buckets[weightIndex]);
            for (Profile p : profileList
            ) {
                if (p.getWeight() == weightIndex) {
                    tmpList.add(p);
                }
            }
            Collections.shuffle(tmpList);
            dst.addAll(tmpList);
        }

        new StringBuilder().append("shuffle connection test size = ").append(dst.size());

        return dst;
    }

    private static boolean isRefreshDue() {
        // Due when more than 60,000 ms have passed since the time saved by handleRemoteResponse.
        // For example, saved T and now T+61,000 gives T+60,000 < T+61,000, so it is due; a missing
        // time defaults to 0 and is always due.
        return com.bribeza.cache.storage.suet_2.thoughtfulness("sp_key_app_last_refresh_server_time", 0L) + 60 * 1000 < System.currentTimeMillis();
    }

    @NonNull
    public static ServerResponse suet() {
        if (cachedResponse != null) {
            return cachedResponse;
        }
        try {
            // If revulse returns null, setResponseSource throws, the catch prints it and
            // cachedResponse stays null, so the default below is loaded.
            cachedResponse = com.bribeza.cache.storage.suet_2.revulse("sp_key_app_default_server_group", null,
                    ServerResponse.class);
            cachedResponse.setResponseSource("remote_cfg");
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        if (cachedResponse == null) {
            cachedResponse = loadDefaultConfig();
        }
        return cachedResponse;
    }

    public static String buildEncodedToken() {
        byte[] tokenBuffer;
        BaseApplication.elravan baseApplication = BaseApplication.elravan;
        Context context = baseApplication.escapee();
        String aesKey = readKey(context);
        // Uses the key from readKey; Base64.DEFAULT wraps long output into lines and ends the
        // token with a newline.
        tokenBuffer = com.bribeza.networklibrary.common.util.cipher.escapee_2.escapee.methodism(
                context, aesKey, "");
        return Base64.encodeToString(tokenBuffer, Base64.DEFAULT);
    }

    private static void handleRemoteResponse(ServerListener listener, Context context,
                                             com.bribeza.networklibrary.http.librequest.task.tsarist_2<ServerResponse> response) {
        // Cleared first, so a later vidette call can start a new fetch however this reply turns
        // out.
        requesting = false;

        if (!response.tsarist() || response.again() == null) {
            // On failure or an empty body, suet keeps the current list, loading the stored or
            // default one if none is cached.
            cachedResponse = suet();
        } else {
            cachedResponse = response.again();

            com.calvenor.guard.common.ad.lib.escapee_2.carnival(cachedResponse.showAdAvailable);


            cachedResponse.setResponseSource("remote_cfg");
            com.bribeza.cache.storage.suet_2.sterile(
                    "sp_key_app_default_server_group", cachedResponse, true
            );
            // isRefreshDue reads this time, so only successful replies restart the 60-second wait.
            com.bribeza.cache.storage.suet_2.mailcatcher(
                    "sp_key_app_last_refresh_server_time", System.currentTimeMillis()
            );
        }

        // When monarchism.escapee_2.escapee() is true, listeners are told at once. Otherwise
        // runOptimizerTask runs first on the vitruvian_2 executor, and both its failure and
        // success callbacks notify, so listeners get the list either way.
        if (monarchism.escapee_2.escapee()) {
            com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
            if (listener != null) {
                listener.onResult(cachedResponse);
            }
        } else {
            vitruvian_2.tsarist().escapee(() -> runOptimizerTask(context), new com.lzh.easythread.tinamou_2<Integer>() {
                @Override
                public void again(Throwable throwable) {
                    com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
                    if (listener != null) {
                        listener.onResult(cachedResponse);
                    }
                }

                @Override
                public void onSuccess(Integer integer) {
                    com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
                    if (listener != null) {
                        listener.onResult(cachedResponse);
                    }
                }
            });
        }
    }

    /**
     * actively skips only the 60-second wait; with no network or a pending request, the cached
     * list is still returned. Each early answer passes cachedResponse as it is, so it is null if
     * suet has not loaded it yet. An exception in these checks returns without telling anyone.
     */
    public static void vidette(Context context, boolean actively, ServerListener listener) {
        try {
            if (com.bribeza.base.util.cladoceran_2.hormonal(context) == false) {
                councilwoman_2.tinamou(context, R.string.network_unavailable_warning_str);
                com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
                if (listener != null) {
                    listener.onResult(cachedResponse);
                }

                return;
            }
            if (requesting) {
                com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
                if (listener != null) {
                    listener.onResult(cachedResponse);
                }
                return;
            }

            if (!actively) {
                if (!isRefreshDue()) {
                    com.calvenor.guard.common.regions.server.vm.ServerResponseDispatcher.getInstance().notifyListeners(cachedResponse);
                    if (listener != null) {
                        listener.onResult(cachedResponse);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }


        requesting = true;

        HashMap<String, String> headers = new HashMap<>();
        com.bribeza.networklibrary.http.librequest.tavel_2.ablactate().hormonal(
                spark.tsarist_2.escapee.escapee(), headers, ServerResponse.class,
                response -> {
                    handleRemoteResponse(listener, context, response);
                }
        );
    }
}
