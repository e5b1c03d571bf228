/*
 * Finds a tag pair by plain string search without any XML parsing, so it only suits flat markup
 * whose tags are known.
 */
package cn.com.dalvotec.xiangpi.util;

/**
 * Reads one element's text out of a small XML string.
 */
public class TagExtractor {

    /**
     * The text between the first startTag and the endTag after it, e.g. "AQAB" from
     * "<Exponent>AQAB</Exponent>"; "" when either tag is missing.
     */
    public static String extract(String text, String startTag, String endTag) {
        int start = text.indexOf(startTag);
        if (start < 0) {
            return "";
        }
        start += startTag.length();
        // The end tag is searched only after the start tag. An empty element also gives "", which
        // cannot be told apart from a missing tag.
        int end = text.indexOf(endTag, start);
        if (end < 0) {
            return "";
        }
        return text.substring(start, end);
    }
}
