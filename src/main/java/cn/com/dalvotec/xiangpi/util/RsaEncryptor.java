/*
 * Encrypts strings with an RSA public key given in XML form and returns the result as Base64 text.
 * encrypt builds the key on each call, encodes the input as UTF-8, encrypts it with PKCS#1 v1.5
 * padding, and Base64-encodes the cipher bytes. A key in AppConfig.serverKey, when set, replaces
 * the built-in one.
 */
package cn.com.dalvotec.xiangpi.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import cn.com.dalvotec.xiangpi.app.AppConfig;

public class RsaEncryptor {
    // 这个是服务端的公钥，加密的时候用
    private static String serverPublicKey =
            "<RSAKeyValue>"
                    + "<Modulus>saQBBGWEou4oDHEoYiOi6+tJcurqsUrT7NfG18AtlGJDRLe+IL1jEHR5qOwbS8QOaHa28f8LinN25CHEQGvHuyLWJ2SEFcXp8lRSJ0UT0tkxNp/"
                    + "+DeGSRqV1VQYwBDvlG6GU/qE0XLWOXijdwopZDXeoC1wO05nM26F7maG8HVU=</Modulus>"
                    + "<Exponent>AQAB</Exponent>"
                    + "</RSAKeyValue>";

    // 加密字符串并进行Base64编码
    public static String encrypt(String un) {
        // A new key is parsed on each call, so a change to AppConfig.serverKey takes effect on the
        // next call.
        PublicKey publicKey = buildPublicKey();
        String eun = "";
        try {
            eun = Base64Coder.encode(encryptBytes(un.getBytes("utf-8"), publicKey));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return eun;
    }

    // 加载公钥
    public static PublicKey buildPublicKey() {
        byte[] bModule;
        byte[] bExp;
        PublicKey PUBKEY = null;
        String keyXml = serverPublicKey.replaceAll("\r", "");
        if (AppConfig.serverKey != null) {
            keyXml = AppConfig.serverKey;
        }
        // Line breaks are removed before the Modulus and Exponent tag contents are extracted.
        keyXml = keyXml.replaceAll("\n", "");
        String moduleStr = TagExtractor.extract(keyXml, "<Modulus>", "</Modulus>");
        String expStr = TagExtractor.extract(keyXml, "<Exponent>", "</Exponent>");

        bModule = Base64Coder.decode(moduleStr);
        bExp = Base64Coder.decode(expStr);

        // Signum 1 reads the decoded bytes as an unsigned big-endian number, so a leading byte
        // above 0x7F does not make the value negative.
        BigInteger biModule = new BigInteger(1, bModule);
        BigInteger biExp = new BigInteger(1, bExp);

        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(biModule, biExp);
        KeyFactory fact = null;
        // Returns null if the key factory rejects the spec.
        try {
            fact = KeyFactory.getInstance("RSA");
            PUBKEY = fact.generatePublic(keySpec);
            return PUBKEY;
        } catch (Exception e) {
            // do nothing
        }
        return null;
    }

    // 加密
    public static byte[] encryptBytes(byte[] data, PublicKey pubKey) {
        Cipher cipher;
        byte[] cipherMsg = null;
        try {
            // PKCS#1 v1.5 padding limits input to the modulus length minus 11 bytes, for example
            // 117 bytes with a 1024-bit key. Longer input, a null key or any other failure leaves
            // cipherMsg null, and that is what the method returns.
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            cipherMsg = cipher.doFinal(data);
            return cipherMsg;
        } catch (Exception e) {
            // do nothing
        }
        return cipherMsg;
    }
}
