/*
 * Static regex checks for the kinds of account text a login or form field may hold. Every check
 * returns false for null, and isPhoneNumber, isPhone and isValid are plain aliases of isValidPhone
 * and isNumeric.
 */
package cn.com.dalvotec.xiangpi.util;

import java.util.regex.Pattern;

/**
 * Checks what kind of account text a user typed.
 */
public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    /**
     * The domain needs at least one dot, so a domain without one is rejected.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * A lower-case x is accepted as the last character too; 16 digits match neither branch.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3-9, e.g. "13800138000".
     */
    public static boolean isValidPhone(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isValidPhone(text);
    }

    public static boolean isPhone(String text) {
        return isValidPhone(text);
    }

    /**
     * One or more digits and nothing else.
     */
    public static boolean isNumeric(String text) {
        // An empty string fails because at least one digit is required.
        return text != null && DIGITS.matcher(text).matches();
    }

    public static boolean isValid(String text) {
        return isNumeric(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a digit or X.
     */
    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
