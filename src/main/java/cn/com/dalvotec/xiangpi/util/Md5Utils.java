/*
 * Computes MD5 digests of byte arrays, and of UTF-8 strings as lowercase hex.
 */
package cn.com.dalvotec.xiangpi.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static final String TAG = Md5Utils.class.getSimpleName();

    public static MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * Creates a new MessageDigest on each call, so calls share no state; returns null only when
     * MD5 is unavailable.
     */
    public static byte[] md5(byte[] data) {
        try {
            MessageDigest m = getMessageDigest("MD5");
            m.update(data);
            return m.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5Hex(String value) throws UnsupportedEncodingException {
        byte[] datas = md5(value.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(datas.length * 2);
        int i;
        for (byte data : datas) {
            // Masking with 0xff turns a signed byte into a value from 0 to 255, and values below
            // 16 get a leading zero. So byte 10 gives "0a", byte -1 gives "ff", and the 16-byte
            // digest gives 32 characters.
            if (((i = (int) data) & 0xff) < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i & 0xff));
        }
        return sb.toString();
    }
}
