/*
 * Calendar helpers for a calendar page: zero-padding numbers, counting the days in a month,
 * reading the current year and month, and finding the weekday of a "yyyy-MM-dd" string. Every
 * method builds its own Calendar in the default time zone, so an instance holds no state between
 * calls.
 */
package com.cyratra.longhomeforuser.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历页用的日期工具
 */
public class DateUtils {

    /**
     * 小于 10 的数补零，如 3 → "03"，12 → "12"
     */
    public String LessThanTen(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * 某年某月（1–12）的天数，闰年二月为 29
     */
    public int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's day and time so that setting the year and month can't roll over
        // from a day like the 31st into the next month; e.g. year 2024, month 2 sets Calendar
        // month 1 and gives a maximum of 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前月份，1–12
     */
    public int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * "yyyy-MM-dd" 是星期几：1 为星期日，2 为星期一 … 7 为星期六；解析失败返回 0
     */
    public int getWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
