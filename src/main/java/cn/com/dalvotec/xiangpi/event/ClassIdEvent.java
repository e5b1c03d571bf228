package cn.com.dalvotec.xiangpi.event;

/**
 * Carries the class id the homework screen is to show.
 */
public class ClassIdEvent {

    private int value;

    public ClassIdEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
