/*
 * Holds one int, fixed at construction and returned by getValue.
 */
package cn.com.dalvotec.xiangpi.view;

public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
