/*
 * Carries one int fixed at construction; it has the same shape as IntWrapperA but is a separate
 * type.
 */
package cn.com.dalvotec.xiangpi.event;

public class IntWrapperB {
    private int value;

    public IntWrapperB(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
