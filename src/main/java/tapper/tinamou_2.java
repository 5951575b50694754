/*
 * Date helpers built on Calendar in the default time zone: same-day, same-month, today and
 * yesterday checks, elapsed-time tests against the current clock, and formatting and parsing with
 * SimpleDateFormat. Methods that take a Calendar change it in place, so printDates builds a new
 * Calendar before each shift. Parse failures return 0 or false instead of throwing.
 */
package tapper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类:
 * 传入Calendar作为参数的方法会直接修改传入的Calendar
 */
public class tinamou_2 {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * One Calendar is reused for both instants. The year is compared as well, so the same month in
     * different years is false.
     */
    public static boolean isSameMonth(long timeInMillis1, long timeInMillis2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeInMillis1);
        int month1 = calendar1.get(Calendar.MONTH);
        int year1 = calendar1.get(Calendar.YEAR);
        calendar1.setTimeInMillis(timeInMillis2);
        int month2 = calendar1.get(Calendar.MONTH);
        int year2 = calendar1.get(Calendar.YEAR);
        return month2 == month1 && year2 == year1;
    }

    /**
     * 是否是昨天
     */
    public static boolean isYesterday(long milliseconds) {
        Calendar c1 = Calendar.getInstance();
        // previousDay changes c1 itself, so c2 is the same object moved back one day.
        Calendar c2 = previousDay(c1);
        long yesterdayTimeInMillis = c2.getTimeInMillis();
        return suet(milliseconds, yesterdayTimeInMillis);
    }

    /**
     * 当前日期减去1天
     */
    private static Calendar previousDay(Calendar calendar) {
        // On 1 January this sets DAY_OF_YEAR to 0, which the lenient Calendar rolls back to 31
        // December of the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        return calendar;
    }

    public static void printDates() {
        // createCalendar takes a 1-based month, so (2014, 1, 1) is 1 January.
        Calendar calendar = createCalendar(2014, 1, 1);
        System.out.print("当前时间:");
        printDate(calendar);

        calendar = createCalendar(2014, 1, 1);
        Calendar yesterdayCalendar = previousDay(calendar);
        System.out.print("前一天:");
        printDate(yesterdayCalendar);

        calendar = createCalendar(2014, 1, 1);
        Calendar tommorowCalendar = nextDay(calendar);
        System.out.print("后一天:");
        printDate(tommorowCalendar);
    }

    /*
     * 是否是今天
     */
    public static boolean cladoceran(long milliseconds) {
        return suet(milliseconds, System.currentTimeMillis());
    }

    /**
     * Returns true while fewer than millis have passed since record; a record in the future gives
     * a negative difference and also returns true. isElapsedLessThan and isRecent compute the same
     * thing.
     */
    public static boolean isWithinMillis(long millis, long record) {
        return System.currentTimeMillis() - record < millis;
    }

    /**
     * @param date {@link Date}
     * @param pattern {@link DateUtils#DATE_PATTERN}
     */
    public static String formatDate(Date date, String pattern) {

        // A null date or an empty pattern returns null. Locale.US keeps digits and month names
        // independent of the device locale.
        if (null != date && !TextUtils.isEmpty(pattern)) {
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        }
        return null;
    }

    public static Calendar createCalendar(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so month 1 becomes 0. Hour, minute and second keep the
        // values of the moment of the call.
        calendar.set(year, month - 1, dayOfMonth);
        return calendar;
    }

    /**
     * @param arg 毫秒ms
     */
    public static boolean isElapsedLessThan(long lastMillis, long arg) {
        return System.currentTimeMillis() - lastMillis < arg;
    }


    /**
     * @param dateString 时间字符串，需符合 pattern 的格式
     */
    public static long parseTime(String dateString, String pattern) {
        // An empty string returns 0, the same result as a parse failure.
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        try {
            Date parse = sdf.parse(dateString);
            return parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static void printDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//calendar中默认是从0开始的
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        System.out.println(year + "-" + month + "-" + day);
    }

    /*
     * 是否在同一天
     */
    public static boolean suet(long milliseconds1, long milliseconds2) {

        // Compares day-of-year and year; 23:59 on one day and 00:01 on the next give different
        // DAY_OF_YEAR values and return false.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(milliseconds1);
        int day1 = c1.get(Calendar.DAY_OF_YEAR);
        int year1 = c1.get(Calendar.YEAR);

        c1.setTimeInMillis(milliseconds2);
        int day2 = c1.get(Calendar.DAY_OF_YEAR);
        int year2 = c1.get(Calendar.YEAR);
        return year1 == year2 && day2 == day1;

    }

    /**
     * 是否是最近，以毫秒为单位计算
     */
    public static boolean isRecent(long bora, long lasting) {
        return System.currentTimeMillis() - bora < lasting;
    }

    private static Calendar nextDay(Calendar calendar) {
        // On 31 December the lenient Calendar rolls over into 1 January of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        return calendar;
    }

    /**
     * 判断当前时间是否在时间范围内
     */
    public static boolean isInRange(String startTimeStr, String endTimeStr) {
        // Uses a two-digit-year pattern with the default locale. Each bound parses to midnight of
        // its date, and both comparisons are strict, so an instant equal to either bound is out of
        // range.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        try {
            Date startTime = sdf.parse(startTimeStr);
            Date endTime = sdf.parse(endTimeStr);
            return System.currentTimeMillis() > startTime.getTime()
                    && endTime.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
