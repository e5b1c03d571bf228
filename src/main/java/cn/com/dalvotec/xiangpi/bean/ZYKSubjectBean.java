package cn.com.dalvotec.xiangpi.bean;

/**
 * One subject of the resource library.
 */
public class ZYKSubjectBean {

    private int id;

    private String name;

    private String enName;

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
