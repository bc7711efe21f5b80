/*
 * Orders strings by their upper-cased first character, with letters A–Z before all other
 * characters; an empty string throws from charAt.
 */
package com.cyratra.longhomeforuser.utils.contactUtil;

import java.util.Comparator;

/**
 * 通讯录排序
 */
public class ContactComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        // For a single upper-case character the hash equals its code, e.g. "b" becomes "B", giving
        // 66.
        int c1 = (o1.charAt(0) + "").toUpperCase().hashCode();
        int c2 = (o2.charAt(0) + "").toUpperCase().hashCode();

        boolean firstNotLetter = (c1 < 65 || c1 > 90); //不是字母
        boolean secondNotLetter = (c2 < 65 || c2 > 90);

        if (firstNotLetter && !secondNotLetter) {
            return 1;
        } else if (!firstNotLetter && secondNotLetter) {
            return -1;
        } else {
            // When both are letters or both are not: "a" vs "C" gives 65 - 67 = -2.
            return c1 - c2; //相减
        }
    }

}
