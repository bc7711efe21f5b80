/*
 * String helpers for display and input. They mask phone and ID numbers, turn 0–9999 into Chinese
 * numerals, and join lists or arrays with commas. They also compare dotted version numbers,
 * convert dp to pixels and check mobile numbers. Every method is static and independent; only
 * dp2px reads shared state, the context held by UtilsMainModule.
 */
package com.cyratra.longhomeforuser.utils;

import android.text.TextUtils;
import android.util.TypedValue;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * Indexed by digit value, so index 7 is 七. Index 0 also serves as the 零 written for skipped
     * zeros.
     */
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private StringUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 手机号中间四位隐藏，如 13812345678 → 138****5678；不足 7 位原样返回
     */
    public static String phoneHide(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three and last four characters at any length ≥ 7; e.g. "1234567" gives
        // "123****4567", which still shows every digit.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 身份证号只显示前 6 位和后 4 位，如 110101199001011234 → 110101********1234；不足 11 位原样返回
     */
    public static String idCardHide(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() < 11) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 6));
        // Writes length − 10 stars, so the output keeps the input's length; an 11-character input
        // gets one star.
        for (int i = 6; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * 阿拉伯数字转中文序号，如 "1" → "一"，"12" → "十二"，"25" → "二十五"；不是数字时原样返回
     */
    public static String toChinese(String num) {
        int n;
        try {
            // trim allows surrounding spaces. A null or non-numeric input ends in the catch and
            // comes back unchanged, as do values outside 0–9999, since only four units exist.
            n = Integer.parseInt(num.trim());
        } catch (Exception e) {
            return num;
        }
        if (n < 0 || n > 9999) {
            return num;
        }
        if (n < 10) {
            return CHINESE_DIGITS[n];
        }
        String[] units = {"", "十", "百", "千"};
        String digits = String.valueOf(n);
        StringBuilder sb = new StringBuilder();
        // zero records one or more skipped zeros, and a single 零 is written only when a later
        // non-zero digit follows, so trailing zeros vanish. Traces: 105 → 一百零五, 1001 → 一千零一, 1200
        // → 一千二百.
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(CHINESE_DIGITS[0]);
                zero = false;
            }
            // 10–19 read as 十、十一 … 十九, not 一十
            if (!(d == 1 && unit == 1 && i == 0)) {
                // Only a leading 1 in the tens place drops its digit; in 110 the tens 1 is not
                // first, giving 一百一十.
                sb.append(CHINESE_DIGITS[d]);
            }
            sb.append(units[unit]);
        }
        return sb.toString();
    }

    /**
     * 集合转逗号分隔的字符串，如 [a, b] → "a,b"；空集合为 ""
     */
    public static String listToString(List<String> list) {
        // Unlike listToString1, empty entries are kept, so [a, "", b] gives "a,,b".
        return join(list, ",");
    }

    /**
     * 集合转逗号分隔的字符串，跳过空项，如 [a, "", b] → "a,b"；空集合为 ""
     */
    public static String listToString1(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            // A comma goes in only once something has been written, so skipped items at the start
            // leave no leading comma. A list of only empty items gives "".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 数组转逗号分隔的字符串，如 {"a", "b"} → "a,b"
     */
    public static String arrayToStrWithComma(String[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // A null element is written as "null", the way StringBuilder.append prints it.
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /**
     * Shared by listToString. The separator goes before every item except the first; a null list
     * gives "" and a null item is written as "null".
     */
    private static String join(List<String> list, String separator) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * 版本号逐段按数字比较，如 "1.10" 大于 "1.9"；段中的非数字字符不计，缺的段按 0 算。
     * 返回负数、0 或正数，分别表示 a 低于、等于或高于 b
     */
    public static int compareVersion(String a, String b) {
        // split takes a regex, hence the escaped dot. Trace "1.10" vs "1.9": segment 0 is 1 = 1,
        // segment 1 is 10 > 9, so 1 is returned. "2.0" vs "2" compares 0 with the missing segment
        // read as 0 and gives 0, while "1.2-beta" reads its second segment as 2.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) {
                return m < n ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Scales by the display density of the UtilsMainModule context; e.g. 10 dp at density 3 gives
     * 30.0, not rounded.
     */
    public static float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                UtilsMainModule.getContext().getResources().getDisplayMetrics());
    }

    /**
     * 是否为 11 位大陆手机号（1 开头，第二位 3–9）
     */
    public static boolean isMobile(String phone) {
        // Pattern.matches requires the whole string to match, so spaces, a leading +86 or a
        // twelfth digit all fail.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
