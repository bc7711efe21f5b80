/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as hex.
 */
package com.cyratra.longhomeforuser.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 摘要
 */
public class SHA256Util {

    private SHA256Util() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 字符串（UTF-8）的 SHA-256，64 位小写十六进制
     */
    public static String getSHA256StrJava(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // b & 0xff turns the signed byte into 0–255 so negative bytes don't print as
                // ffffffxx. One-digit results get a leading zero, e.g. 0x0a gives "a" then "0a",
                // so 32 bytes always give 64 characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run. It
            // rethrows unchecked instead of returning null.
            throw new IllegalStateException(e);
        }
    }
}
