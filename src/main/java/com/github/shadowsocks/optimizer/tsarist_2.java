/*
 * Chooses a server profile from measured speeds. carnival measures every profile at once on the
 * classified_2 executor, sets each result on its profile and copies all scores into the shared
 * SCORES map keyed by formatted address. tsarist later writes those scores back onto the profiles
 * it is given, drops modes and methods that SsMode and SsEncMethod lack, and walks weights from
 * high to low looking for the best positive score. Scores must be in SCORES before tsarist runs;
 * otherwise every score is 0 and a random profile of the highest weight is chosen.
 */
package com.github.shadowsocks.optimizer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.github.shadowsocks.classified_2;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.SsEncMethod;
import com.github.shadowsocks.database.SsMode;
import com.github.shadowsocks.preference.MMKVStore;
import com.lzh.easythread.tinamou_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class tsarist_2 {

    private static final String TAG = tsarist_2.class.getSimpleName();

    /**
     * Weights index an array of this size, so only weights 0 to 99 are counted. A profile with any
     * other weight throws there, is skipped, and never matches a loop step.
     */
    public static final int WEIGHT_COUNT = 100;
    public static final int TEST_TIMEOUT_MS = 2000;

    /**
     * Static and concurrent: scores written here stay across calls until again clears them.
     */
    private static Map<String, Long> SCORES = new ConcurrentHashMap<>();

    /**
     * 为每一个地址保存一个速度(分数)
     */
    public static void afghanistani(String formattedUrl, long score) {
        // A later score for the same address replaces the earlier one. ConcurrentHashMap throws on
        // a null address.
        SCORES.put(formattedUrl, score);
    }

    /**
     * 清空分数
     */
    public static void again() {
        SCORES.clear();
    }

    /**
     * 网速测试
     * 并发测试每一个地址, 并记录各自的分数
     */
    @WorkerThread
    @Nullable
    public static void carnival(final Context context, final List<Profile> profiles) {
        // Returns at once, without waiting or touching SCORES, for a null context or a null or
        // empty list.
        if (context == null || profiles == null || profiles.size() <= 0) return;

        long start = System.currentTimeMillis();

        // One count per profile. Each task counts down in whichever callback runs, so await ends
        // when every test has reported.
        final CountDownLatch latch = new CountDownLatch(profiles.size());

        //并发测试所有地址, 等待全部完成
        int size = profiles.size();
        new StringBuilder().append("connection test size ").append(size);
        for(int i = 0; i < size; i++) {
            final Profile profile = profiles.get(i);
            classified_2.tinamou(context).escapee(
                    //在子线程中进行网络测试
                    new Callable<Long>() {

                        @Override
                        public Long call()
                                throws Exception {
                            return testProfile(context, profile);
                        }
                    },
                    //测试结果回调
                    new tinamou_2<Long>() {

                        @Override
                        public void onSuccess(Long score) {
                            //获取到网络测试结果后保存结果
                            profile.setScore(score);
                            latch.countDown();
                        }

                        @Override
                        public void again(Throwable error) {
                            error.printStackTrace();
                            latch.countDown();
                        }
                    });
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        for(Profile profile : profiles) {
            // Runs after every test has reported. If two profiles share an address, the later one
            // in the list sets the stored score.
            afghanistani(profile.getFormattedAddress(), profile.getScore());
        }

        long cost = System.currentTimeMillis() - start;
        new StringBuilder().append("connection test cost time is ").append(cost);
    }

    /**
     * 网络测试结果排序
     * 按分数从高到低排序
     */
    private static int compareByScoreDesc(Profile a, Profile b) {
        // b is compared with a, so higher scores sort first; with scores 10 and 30, the 30 profile
        // comes ahead.
        return Long.valueOf(b.getScore())
                .compareTo(a.getScore());
    }

    /**
     * 选最优
     */
    @Nullable
    private static Profile pickBest(List<Profile> servers) {
        //排序
        Collections.sort(servers, new Comparator<Profile>() {
            @Override
            public int compare(Profile lhs, Profile rhs) {
                return compareByScoreDesc(lhs, rhs);
            }
        });

        // The list is never empty here, because tsarist builds it only for weights that have at
        // least one profile.
        Profile best = servers.get(0);

        //分数不大于0说明测试没有成功, 返回null
        if (best == null || best.getScore() <= 0) {
            return null;
        }

        return best;
    }

    /**
     * 筛选过滤不支持的模式和方法
     */
    private static void filterUnsupported(@NonNull List<Profile> profiles) {
        // Supported strings come from every SsMode and SsEncMethod constant. A profile whose mode
        // or method is not among them is removed in place from the caller's list.
        List<SsMode> supportedModes = Arrays.asList(SsMode.values());
        List<String> supportModes = new ArrayList<>();
        for(SsMode SsMode : supportedModes) {
            supportModes.add(SsMode.getMode());
        }

        List<SsEncMethod> supportedMethodes = Arrays.asList(SsEncMethod.values());
        List<String> supportMethodes = new ArrayList<>();
        for(SsEncMethod SsEncMethod : supportedMethodes) {
            supportMethodes.add(SsEncMethod.getMethod());
        }

        Iterator<Profile> iterator = profiles.iterator();
        while (iterator.hasNext()) {
            Profile profile = iterator.next();

            if (!supportModes.contains(profile.getMode())) {
                iterator.remove();
                continue;
            }

            if (!supportMethodes.contains(profile.getMethod())) {
                iterator.remove();
            }
        }
    }

    private static Long testProfile(Context context, Profile profile)
            throws Exception {

        return com.github.shadowsocks.optimizer.connection.tinamou_2.hormonal(context, profile);
    }

    public static long tavel(String formattedUrl) {
        // Addresses that were never scored, or were cleared by again, read as 0.
        Long score = SCORES.get(formattedUrl);
        if (score == null) {
            return 0;
        } else {
            return score;
        }
    }

    /**
     * 选择最优服务器
     * 按优先级(权重)从高到低, 在同一优先级中选择分数最高的.
     * 如果都没有有效分数, 则从最高优先级中随机选一个.
     */
    @Nullable
    public static Profile tsarist(final List<Profile> profiles) {
        Profile bestProfile = null;
        List<Profile> availableProfiles = null;
        if (profiles == null || profiles.size() <= 0) return bestProfile;

        //用保存的分数更新每个代理
        for(Profile profile : profiles) {
            // Scores on the given profiles are overwritten with the stored ones, so untested
            // addresses drop to 0.
            profile.setScore(tavel(profile.getFormattedAddress()));
        }
        // Sorts the caller's list by Profile's own ordering. This sort and the filter below both
        // change the list passed in.
        Collections.sort(profiles);

        //过滤那些目前客户端还不支持的代理
        filterUnsupported(profiles);

        //统计每个优先级代理数量
        int[] weightCountArray = new int[WEIGHT_COUNT];
        for(Profile profile : profiles) {
            try {
                ++(weightCountArray[profile.getWeight()]);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        //我们按照优先级从高到低(也即数组从大到小)遍历
        for(int weight = weightCountArray.length - 1; weight >= 0; --weight) {
            if (weightCountArray[weight] > 0) {
                List<Profile> ps = new ArrayList<>(weightCountArray[weight]);

                //找出当前优先级的所有代理
                for(Profile profile : profiles) {
                    if (profile.getWeight() == weight) {
                        ps.add(profile);
                    }
                }

                //记住最高优先级的那一批, 作为备用
                if (availableProfiles == null) {
                    availableProfiles = ps;
                }

                //通过访问速度测试选出这一批中最快的代理
                bestProfile = pickBest(ps);

                //找到了就退出, 否则继续看下一个优先级
                if (bestProfile != null) {
                    break;
                }
            }
        }

        if (bestProfile == null) {
            if (availableProfiles == null) {
                // This is null only when no profile is left with a weight from 0 to 99, for
                // example after the filter removed them all.
                return null;
            }
            //没有测试成功的代理时, 从最高优先级中随机选一个
            bestProfile = availableProfiles.get(availableProfiles.size() > 1 ? new Random().nextInt(availableProfiles.size()) : 0);
        }
        new StringBuilder().append("final best server, url = ").append(bestProfile.getFormattedAddress())
                .append(", country = ").append(bestProfile.getIsoCode())
                .append(", score = ").append(bestProfile.getScore())
                .append(", weight = ").append(bestProfile.getWeight())
                .append(", gip = ").append(bestProfile.getGip());

        //保存
        MMKVStore.escapee.methodism(bestProfile);

        return bestProfile;
    }
}
