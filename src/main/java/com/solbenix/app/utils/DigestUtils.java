/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 hex digits.
 */
package com.solbenix.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    /**
     * 密码摘要：MD5，32位小写十六进制
     */
    public static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // Masking with 0xff gives the unsigned value 0 to 255, and %02x pads it to two
                // digits, so 5 becomes 05 and -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
