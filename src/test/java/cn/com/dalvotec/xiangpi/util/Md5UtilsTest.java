package cn.com.dalvotec.xiangpi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

    /** The login and register screens send this hash as the password: 32 lowercase hex digits, zero-padded. */
    @Test
    public void md5HexIsZeroPaddedLowercase() throws Exception {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5Hex("123456"));
        // 0x0b first byte: the leading zero must stay
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5Hex("a"));
    }
}
