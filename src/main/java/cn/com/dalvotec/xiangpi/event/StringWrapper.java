/*
 * Carries one String fixed at construction, with only a getter to read it.
 */
package cn.com.dalvotec.xiangpi.event;

public class StringWrapper {
    private String text;

    public StringWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
