/*
 * Plain read-only tree node: id is 0 and name is null until the fields are filled.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One node of the resource library tree: an edition, a book or a chapter.
 */
public class ZYKEditionBean {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
