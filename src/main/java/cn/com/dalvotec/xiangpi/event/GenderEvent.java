/*
 * Carries one int, set once in the constructor and read by subscribers through getValue.
 */
package cn.com.dalvotec.xiangpi.event;

/**
 * Carries the gender just saved: 1 or 0, as ChooseGenderDialog sends it.
 */
public class GenderEvent {

    private int value;

    public GenderEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
