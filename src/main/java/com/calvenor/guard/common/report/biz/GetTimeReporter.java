/*
 * Sends "ud_get_time" events to tsarist_2.ablactate, each with a scene name and an action code
 * from the ACTION constants. The show_container and remind methods send only those two keys,
 * always with ACTION_CLICK. The get_free and get_video methods also add a source, "guide" when the
 * static fromGuide flag is set and "home" otherwise. fromGuide is never reset here, so whoever
 * sets it must clear it, or later events keep the guide source.
 */
package com.calvenor.guard.common.report.biz;

import android.content.Context;
import android.os.Bundle;

import peltato.tsarist_2;

public class GetTimeReporter {
    private static final int ACTION_CLICK = 1;
    private static final int ACTION_VIDEO = 2;
    private static final int ACTION_FREE = 3;
    public static final String SOURCE_HOME = "home";
    public static final String SOURCE_GUIDE = "guide";
    /**
     * Global and mutable; read at the moment each get_free or get_video bundle is built.
     */
    public static boolean fromGuide = false;

    public static void reportShowContainer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "show_container");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_CLICK);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportClickRemind(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "click_remind");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_CLICK);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportShowRemind(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "show_remind");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_CLICK);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    /**
     * Scene and action pairs: reportGetFreeClick is get_free with 1, reportGetFreeAlt get_free
     * with 2, reportGetFree get_free with 3, reportGetVideoAlt get_video with 2,
     * reportGetVideoFree get_video with 3 and reportGetVideo get_video with 1.
     */
    public static void reportGetFreeClick(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_free");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_CLICK);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportGetFreeAlt(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_free");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_VIDEO);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportGetFree(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_free");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_FREE);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportGetVideoAlt(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_video");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_VIDEO);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportGetVideoFree(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_video");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_FREE);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    public static void reportGetVideo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(GetTimeKeys.KEY_SCENES, "get_video");
        bundle.putInt(GetTimeKeys.KEY_ACTION, ACTION_CLICK);
        bundle.putString(GetTimeKeys.KEY_SOURCE, fromGuide? SOURCE_GUIDE : SOURCE_HOME);
        tsarist_2.ablactate(context, "ud_get_time", bundle);
    }

    /**
     * Keys have package access, so only classes in this package can use them.
     */
    public static class GetTimeKeys extends bloater.escapee_2.tinamou_2 {
        static final String KEY_SCENES = "get_time_scenes";
        static final String KEY_ACTION = "get_action";
        static final String KEY_SOURCE = "get_time_source";
    }
}
