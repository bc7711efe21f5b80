/*
 * Spells a name in lowercase pinyin without tones using pinyin4j, one character at a time, copying
 * anything else unchanged.
 */
package com.cyratra.longhomeforuser.utils.contactUtil;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 通讯录拼音
 */
public class ContactUtils {

    private ContactUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 汉字转小写无声调拼音，其他字符原样保留，如 "张三a" → "zhangsana"；多音字取第一个读音
     */
    public static String getPingYin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // A new output format is set up on each call; WITH_V writes ü as v, e.g. 绿 → lv.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        // The name is trimmed first, so outer spaces vanish while inner ones are kept.
        for (char c : name.trim().toCharArray()) {
            String[] pinyin = null;
            // Only the basic CJK range U+4E00–U+9FA5 is looked up; other characters, including
            // those outside that range, are copied as they are.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null or empty result, whether from a failed lookup or a format error, falls back
            // to the character itself.
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
