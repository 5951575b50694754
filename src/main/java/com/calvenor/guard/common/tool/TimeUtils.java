/*
 * Turns durations into display strings and numbers. The outputs are zero-padded clock forms,
 * minute or hour counts with a unit, and a value/unit pair. Most inputs are seconds. Several
 * helpers round a partial unit up, while the hour formatters round then truncate.
 * formatDurationLocalized chooses minutes or hours based on spark.tsarist_2.escapee.classified().
 */
package com.calvenor.guard.common.tool;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formatter;
import java.util.Locale;

import spark.tsarist_2;

public class TimeUtils {
    public static final int MILLIS_PER_SEC = 1000;
    /**
     * This is 3,600,000 ms.
     */
    public static final int MILLIS_PER_HOUR = 60 * 60 * MILLIS_PER_SEC;
    public static final int SECONDS_PER_HOUR = 60 * 60;
    public static final long MILLIS_PER_DAY = 86400000;
    public static final int SECONDS_PER_DAY = 86400;

    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;

    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * @param totalSeconds 秒数
     * @return hh:mm:ss
     */
    public static String formatSeconds(int totalSeconds) {
        // This delegates to formatHms, so negative input also becomes "00:00:00".
        return formatHms(totalSeconds);
    }

    /**
     * A partial hour is rounded up to one decimal and then cast to int, which truncates. For
     * example, 5400 s gives 1.5 → 1.5 → 1, and 7200 s gives 2. The "s" suffix is added only when
     * the count is above 1, so 0 uses the bare unit.
     */
    public static String formatHoursWithUnit(int totalSeconds, String unit) {
        double realHours = (double) totalSeconds / SECONDS_PER_HOUR;
        int showHours = (totalSeconds % SECONDS_PER_HOUR) > 0 ? (int) roundUpOneDecimal(realHours)
                : (int) realHours;
        return showHours + (showHours > 1 ? (unit + "s") : unit);
    }


    /**
     * new BigDecimal(double) takes the exact binary value, and UP rounds away from zero. So 1.01
     * becomes 1.1, and 1.1, whose binary value is slightly above 1.1, becomes 1.2.
     */
    public static double roundUpOneDecimal(double value) {
        // 创建一个 BigDecimal 对象
        BigDecimal bd = new BigDecimal(value);

        // 使用 setScale 方法来进行向上取整，保留一位小数
        bd = bd.setScale(1, RoundingMode.UP);

        // 获取结果并返回
        return bd.doubleValue();
    }


    /**
     * This rounds up to whole minutes, so 61 gives "2 mins" and 0 gives "0 mins". The unit is
     * always plural.
     */
    public static String formatMinutesCeil(int totalSeconds) {
        long mins = totalSeconds / SECONDS_PER_MINUTE;
        long secs = totalSeconds % SECONDS_PER_MINUTE;
        if (secs > 0) {
            mins += 1;
        }
        return mins + " mins";
    }

    /**
     * Any fraction rounds up, so 3601 gives "2" and 0 gives "0".
     */
    public static String ceilHours(int totalSeconds) {
        double realHours = (double) totalSeconds / SECONDS_PER_HOUR;
        return String.valueOf((int) Math.ceil(realHours));
    }

    /**
     * Hours are shown only when nonzero: 3725 gives "1:02:05" and 125 gives "02:05". Hours are not
     * padded and digits follow the default locale.
     */
    public static String formatElapsed(long elapsedSeconds) {
        StringBuilder strBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(strBuilder, Locale.getDefault());

        final long seconds = elapsedSeconds % 60;
        final long minutes = (elapsedSeconds / 60) % 60;
        final long hours = elapsedSeconds / 3600;

        strBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }


    /**
     * @param totalSeconds 秒数
     * @return hh:mm:ss
     */
    @Nullable
    public static String formatHms(int totalSeconds) {
        // Negative input is clamped, giving "00:00:00".
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        // Hours are not capped at 24, so 90000 gives "25:00:00". Hours of 10 or more print without
        // padding.
        int hours = totalSeconds / SECONDS_PER_HOUR;
        int minutes = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        int seconds = totalSeconds % SECONDS_PER_MINUTE;
        return (hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours))
                + ":" + (minutes < 10 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes))
                + ":" + (seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds));
    }

    /**
     * @param totalSeconds 秒数
     * @return hh:mm:ss
     */
    @Nullable
    public static String formatDuration(int totalSeconds) {
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        // Above one day the call goes through formatSeconds, which also ends in formatHms, so the
        // output is the same clock form as below one day.
        if (totalSeconds > SECONDS_PER_DAY) {
            return formatSeconds(totalSeconds);
        }
        return formatHms(totalSeconds);
    }

    /**
     * When classified() is true, the value is divided by 60 and labelled mins; otherwise it is
     * divided by 3600 and labelled hours. Both branches use the same round-then-truncate step, so
     * 150 in the first branch gives 2.5 → 2 → "2 mins".
     */
    public static String formatDurationLocalized(int milliSeconds) {
        String result;
        if (tsarist_2.escapee.classified()) {
            double realHours = (double) milliSeconds / SECONDS_PER_MINUTE;
            int showHours = (milliSeconds % SECONDS_PER_MINUTE) > 0 ? (int) roundUpOneDecimal(realHours)
                    : (int) realHours;
            result = showHours + (showHours > 1 ? " mins" : " min");
            return result;
        } else {
            double realHours = (double) milliSeconds / SECONDS_PER_HOUR;
            int showHours = (milliSeconds % SECONDS_PER_HOUR) > 0 ? (int) roundUpOneDecimal(realHours)
                    : (int) realHours;
            result = showHours + (showHours > 1 ? " hours" : " hour");
            return result;
        }
    }

    /**
     * Zero returns 0. Otherwise this returns whole minutes plus one, so exact multiples also gain
     * a minute: 1 gives 1 and 60000 gives 2.
     */
    public static int millisToMinutes(long millis) {
        if (millis == 0) {
            return 0;
        } else {
            return  (int)((long)1 + (millis / (long)60000));
        }
    }

    /**
     * All steps truncate. Up to 120 minutes the unit is "mins", up to 24 hours it is "Hours", and
     * beyond that it is "days". For example, 7259 s gives (120, mins), 7260 s gives (2, Hours),
     * and 90000 s gives (1, days).
     */
    public static Pair<Integer, String> valueWithUnit(int timeSeconds) {
        int mins = timeSeconds / 60;
        if (mins <= 120) {
            return new Pair<>(mins, "mins");
        } else {
            int hours = mins / 60;
            if (hours <= 24) {
                return new Pair<>(hours, "Hours");
            } else {
                int days = hours / 24;
                return new Pair<>(days, "days");
            }
        }
    }

    /**
     * This is the same ceiling as formatMinutesCeil, returned as a number: 61 gives 2.
     */
    public static long ceilMinutesLong(int totalSeconds) {
        long mins = totalSeconds / SECONDS_PER_MINUTE;
        long secs = totalSeconds % SECONDS_PER_MINUTE;
        if (secs > 0) {
            mins += 1;
        }
        return mins;
    }
    /**
     * This produces the same string as formatMinutesCeil for every input.
     */
    public static String formatMinutesCeilAlt(int totalSeconds) {
        long mins = totalSeconds / SECONDS_PER_MINUTE;
        long secs = totalSeconds % SECONDS_PER_MINUTE;
        if (secs > 0) {
            mins += 1;
        }
        return mins + " mins";
    }

    /**
     * Only zero yields null. Other values use formatHms padding with two spaces on each side of
     * each colon, e.g. 65 gives "00  :  01  :  05".
     */
    public static @Nullable
    String formatHmsSpaced(int totalSeconds) {
        if (totalSeconds == 0) {
            return null;
        }
        int hours = totalSeconds / SECONDS_PER_HOUR;
        int minutes = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        int seconds = totalSeconds % SECONDS_PER_MINUTE;
        return (hours < 10 ? "0" + String.valueOf(hours) : String.valueOf(hours))
                + "  :  " + (minutes < 10 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes))
                + "  :  " + (seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds));
    }


    /**
     * @return 不足一天显示 hh:mm:ss的格式, 超过1天显示最大单位xx Days
     */
    private static String formatDays(int totalSeconds) {
        // Up to and including exactly one day, this uses the clock form, so 86400 gives
        // "24:00:00". Above that it returns whole days plus one, so 90000 gives "2 Days".
        if (totalSeconds < SECONDS_PER_DAY || totalSeconds == SECONDS_PER_DAY) {
            return formatHms(totalSeconds);
        } else {
            long day = totalSeconds / SECONDS_PER_DAY;
            int hour = totalSeconds % SECONDS_PER_DAY / SECONDS_PER_HOUR;
            int minute = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
            return String.valueOf(day + 1) + " Days";
        }
    }
}
