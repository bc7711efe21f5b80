/*
 * Parses, formats and compares dates and times given as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"
 * strings in the default time zone. Each call builds a new SimpleDateFormat, since that class
 * keeps mutable parse state and is not thread-safe. A failed parse is printed and mapped to a
 * fixed fallback for that method: now, false, 0 or "".
 */
package com.cyratra.longhomeforuser.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    private TimeUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * "yyyy-MM-dd"；解析时也接受不补零的 "2020-3-7"
     */
    private static SimpleDateFormat dayFormat() {
        // A fresh instance per call keeps concurrent callers from sharing one formatter. The
        // format is lenient, so "2020-02-30" parses as 1 March 2020.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    private static SimpleDateFormat dateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    /**
     * 日期格式化为 "yyyy-MM-dd"
     */
    public static String getDay(Date date) {
        return dayFormat().format(date);
    }

    /**
     * "yyyy-MM-dd"（月、日可不补零）转 Date，解析失败返回当前时间
     */
    public static Date strToDate(String day) {
        try {
            return dayFormat().parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * 开始日期不晚于结束日期时返回 true（同一天也为 true）。两个参数都是 "yyyy-MM-dd"，月、日可不补零。
     * 有一个解析不了时返回 false。
     */
    public static boolean compareTwoTime(String startDay, String endDay) {
        try {
            Date start = dayFormat().parse(startDay);
            Date end = dayFormat().parse(endDay);
            // !after lets equal dates pass; e.g. "2020-3-7" and "2020-03-07" parse to the same
            // instant and give true. A null argument makes parse throw, and the catch turns that
            // into false.
            return !start.after(end);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 两个 "yyyy-MM-dd" 日期相隔的天数（绝对值），如 2020-01-01 与 2020-02-01 相隔 31 天；解析失败返回 0
     */
    public static long getDistanceDays(String day1, String day2) {
        try {
            // Both dates parse to local midnight, and the gap is divided by one day as a double.
            // Trace: 2020-01-01 and 2020-02-01 are 2,678,400,000 ms apart, divided by 86,400,000
            // that is 31.0.
            long t1 = dayFormat().parse(day1).getTime();
            long t2 = dayFormat().parse(day2).getTime();
            // Rounded so a daylight-saving hour does not cut a day off.
            return Math.round(Math.abs(t2 - t1) / (24d * 60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 一天中的时刻 "HH:mm:ss" 或 "HH:mm" 转为当天零点起的毫秒数，如 "08:30" → 30600000；解析失败返回 0
     */
    public static long dataT(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Splits on colons rather than using SimpleDateFormat, so hours above 23 are accepted
            // ("25:00" gives 90,000,000). A missing minute or second counts as 0, and parts after
            // the third are ignored. Trace "08:30": (8 × 60 + 30) × 60 = 30,600 s, which is
            // 30,600,000 ms.
            String[] parts = time.trim().split(":");
            long hour = Long.parseLong(parts[0].trim());
            long minute = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 0;
            long second = parts.length > 2 ? Long.parseLong(parts[2].trim()) : 0;
            return ((hour * 60 + minute) * 60 + second) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳；解析失败返回 0
     */
    public static long dataOne(String time) {
        try {
            // Gives epoch milliseconds for the time in the default time zone. parse reads from the
            // start and ignores trailing text such as ".123".
            return dateTimeFormat().parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 两个毫秒时间戳之差（第一个减第二个），单位毫秒
     */
    public static double getTimeDifferenceMillis(long time1, long time2) {
        // The long difference is widened to double; a negative result means time1 is earlier.
        return time1 - time2;
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间之间的时长，如 "1小时20分钟"、"45分钟"；有一个为空或解析不了时返回 ""
     */
    public static String getTimeDifference(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return "";
        }
        try {
            // Only the absolute difference is used, so swapping start and end gives the same text,
            // and integer division drops seconds. Trace: 08:00:00 to 09:20:59 is 4,859,000 ms → 80
            // minutes → "1小时20分钟"; exactly two hours gives "2小时0分钟".
            long diff = dateTimeFormat().parse(endTime).getTime() - dateTimeFormat().parse(startTime).getTime();
            long minutes = Math.abs(diff) / (60 * 1000);
            long hours = minutes / 60;
            minutes = minutes % 60;
            if (hours > 0) {
                return hours + "小时" + minutes + "分钟";
            }
            return minutes + "分钟";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
