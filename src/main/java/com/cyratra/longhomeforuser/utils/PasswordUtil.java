/*
 * Static checks for password rules: whether an ASCII letter is present, whether a digit is
 * present, and whether the length falls in a range given as numeric strings.
 */
package com.cyratra.longhomeforuser.utils;

import android.text.TextUtils;

/**
 * 密码规则校验
 */
public class PasswordUtil {

    private PasswordUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否包含字母（大小写均可）
     */
    public static boolean checkContainCase(String password) {
        // matches() must cover the whole string, hence .* on both sides. Only ASCII letters count,
        // so "密码123" has no letter.
        return !TextUtils.isEmpty(password) && password.matches(".*[a-zA-Z].*");
    }

    /**
     * 是否包含数字
     */
    public static boolean checkContainDigit(String password) {
        return !TextUtils.isEmpty(password) && password.matches(".*[0-9].*");
    }

    /**
     * 长度是否在 min 到 max 之间（含两端），如 ("abc12345", "8", "16") → true
     */
    public static boolean checkPasswordLength(String password, String min, String max) {
        if (password == null) {
            return false;
        }
        int length = password.length();
        // The bounds arrive as strings and are parsed on every call, so a non-numeric bound throws
        // NumberFormatException. Length counts UTF-16 units.
        return length >= Integer.parseInt(min) && length <= Integer.parseInt(max);
    }
}
