package com.bribeza.base.report;

import android.os.Handler;
import android.os.HandlerThread;

import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;
import com.bribeza.cache.storage.suet_2;
import com.bribeza.cache.storage.tsarist_2;

/**
 * 用于处理首次打开时的检测逻辑。
 * 该类负责确保在应用首次启动时，能够及时获取并报告安装相关的信息。
 */
public class again {
    private static final String TAG = "FirstOpenTask";

    /**
     * 用于检查首次打开的任务执行器的线程句柄
     */
    private final HandlerThread thread;
    /**
     * 用于检查首次打开的任务句柄
     */
    private final Handler handler;

    /**
     * 构造函数，初始化线程和任务调度器
     */
    public again() {
        // Each instance owns its own looper thread. stop() quits that thread, so a stopped
        // instance cannot be scheduled again, and hormonal() always creates a new one.
        thread = new HandlerThread("first-open-check");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * 标记正在运行中
     */
    private static volatile boolean running;

    /**
     * 启动首次打开检查逻辑
     */
    public static void hormonal() {
        // 获取缓存中之前是否上报安装参数的标记，没有则初始化为false
        boolean status = suet_2.cladoceran(tsarist_2.classified, false);

        // 第一次没有上报，才进行下一步
        if (!status && !running) {
            // 标记任务开始
            running = true;
            // hormonal() (start) goes on only when the stored flag is false and no check is running. running
            // stays true until a success path calls resetRunning(), so calls made in between do
            // nothing.
            new again().schedule();
        }
    }

    /**
     * 重置正在运行中的标志
     */
    public static void resetRunning() {
        running = false;
    }

    /**
     * 安排定时检查任务的执行。
     */
    public void schedule() {
        handler.post(checkTask);
    }

    /**
     * 停止首次打开检查逻辑的执行
     */
    public void stop() {
        handler.removeCallbacks(checkTask);
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }

    /**
     * 执行检查和报告安装信息的任务
     */
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // 判断之前是否请求并返回了成功（0, 7, 8）
            boolean status = suet_2.cladoceran(tsarist_2.classified, false);

            // The stored flag is read again on every pass because a report sent through
            // tinamou_2.hormonal (InstallReporter.report) elsewhere may already have succeeded.
            if (status) {
                stop();
                resetRunning();
            } else {
                // 安装参数原始数据
                InstallInfoBean originalInstallBean = suet_2.revulse("file_key_install_info", null, InstallInfoBean.class);

                if (originalInstallBean != null) {
                    reportInstall(originalInstallBean);
                } else {
                    // No install info is stored yet, so this polls again every 500 ms until it
                    // appears.
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    /**
     * 上报安装参数，失败时重新检查
     *
     * @param bean 安装参数原始数据
     */
    private void reportInstall(InstallInfoBean bean) {
        // 由安装参数的原始数据构建请求
        InstallParamsRequest params = new InstallParamsRequest();
        params.mGpReferrer = bean.getGpReferrerUrl();
        params.mInfoSource = bean.getInfoSource();
        params.mCpiCost = bean.getCpiCost();
        params.mAdjustReferrer = bean.getAdjustReferrer();
        params.mAfReferrer = bean.getAfReferrer();
        params.setCnl(bean.getCnl());
        params.setPCnl(bean.getPCnl());
        params.setUtmSource(bean.getUtmSource());
        params.setUtmCampaign(bean.getUtmCampaign());
        params.setUtmCampaignName(bean.getUtmCampaignName());
        params.setUtmMedium(bean.getUtmMedium());
        params.setUtmMediumName(bean.getUtmMediumName());
        params.setUtmContent(bean.getUtmContent());
        params.setUtmCountry(bean.getUtmCountry());
        params.setUtmCreativeId(bean.getUtmCreativeId());
        params.setUtmCreativeName(bean.getUtmCreativeName());
        params.setFbInstallReferrer(bean.getAdjustFbReferrer());

        tinamou_2.hormonal(params, new tinamou_2.Callback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    stop();
                    resetRunning();
                } else {
                    // Any false result, including report() refusing because a request is in
                    // flight, runs the check again at once without the 500 ms delay. The loop ends
                    // only when the stored flag becomes true.
                    handler.post(checkTask);
                }
            }
        });
    }
}
