/*
 * The id and name of one school, plus isEnable, which is an int rather than a boolean, so callers
 * compare its value.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One school of a school list.
 */
public class SchoolBean {

    private int id;

    private String name;

    private int isEnable;

    public int getId() {
        return id;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public String getName() {
        return name;
    }
}
