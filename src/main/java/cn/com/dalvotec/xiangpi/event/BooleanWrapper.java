/*
 * Carries one boolean set at construction, with no setter to change it.
 */
package cn.com.dalvotec.xiangpi.event;

public class BooleanWrapper {
    private boolean flag;

    public BooleanWrapper(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
