/*
 * Thin wrappers over android.util.Base64 that keep the flags of both directions in one place.
 */
package cn.com.dalvotec.xiangpi.util;

import android.util.Base64;

/**
 * Standard Base64 for RsaEncryptor's key and cipher text.
 */
public class Base64Coder {

    /**
     * No line breaks; null gives null.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * DEFAULT decoding also accepts text that contains line breaks.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
