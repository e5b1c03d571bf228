/*
 * Carries one int fixed at construction, with only a getter to read it.
 */
package cn.com.dalvotec.xiangpi.event;

public class IntWrapperA {
    private int value;

    public IntWrapperA(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
