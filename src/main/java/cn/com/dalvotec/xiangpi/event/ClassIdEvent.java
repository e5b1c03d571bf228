/*
 * Carries one class id, read through getValue; with no constructor or setter here, it stays 0.
 */
package cn.com.dalvotec.xiangpi.event;

/**
 * The class id the homework screen (WorkActivity) is to show. Nothing in the app posts it.
 */
public class ClassIdEvent {

    private int value;

    public int getValue() {
        return value;
    }
}
