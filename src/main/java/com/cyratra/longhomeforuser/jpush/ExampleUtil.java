/*
 * Checks strings bound for push tags and aliases. isEmpty counts null or whitespace-only text as
 * empty, while isValidTagAndAlias needs a non-null string that matches TAG_ALIAS in full.
 */
package com.cyratra.longhomeforuser.jpush;

import java.util.regex.Pattern;

/**
 * 极光推送工具
 */
public class ExampleUtil {
    // 有效的 tag / alias：字母、数字、下划线、汉字及 @!#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Null returns false before any matching is done. An empty string also fails, because the
     * pattern's + needs at least one character.
     */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
