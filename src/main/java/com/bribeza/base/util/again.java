/*
 * Keeps process-wide static state: the current BaseActivity, stored by setCurrentActivity and read
 * by getCurrentActivity and again(), which reports whether it is still live. It also declares
 * listener interfaces for app foreground/background changes and activity destruction, and cannot
 * be instantiated.
 */
package com.bribeza.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.bribeza.base.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;

/**
 * <pre>
 *     desc  : Activity 相关工具类
 * </pre>
 */
public class again {

    private static final String PERMISSION_ACTIVITY_CLASS = "com.blankj.utilcode.util.PermissionUtils$PermissionActivity";
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;
    private static BaseActivity sCurrentActivity;

    /**
     * Throws so that reflection cannot create an instance either.
     */
    private again() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断当前 Activity 对于外部而言是否活跃的
     */
    public static boolean again() {
        return sCurrentActivity != null && !sCurrentActivity.isFinishing();
    }


    /**
     * 获取 application
     */
    private static Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static BaseActivity getCurrentActivity() {
        return sCurrentActivity;
    }

    public static void setCurrentActivity(BaseActivity activity) {
        sCurrentActivity = activity;
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    public interface OnActivityDestroyedListener {
        void onActivityDestroyed(Activity activity);
    }

}
