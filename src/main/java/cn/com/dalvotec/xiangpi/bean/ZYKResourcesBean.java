/*
 * Read-only description of one chapter resource file, exposed through four getters.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One resource file of a chapter. time is "date time", with a space between.
 */
public class ZYKResourcesBean {

    private int id;

    private String title;

    private String time;

    private String fileExt;

    public String getFileExt() {
        return fileExt;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned unparsed, with date and time still joined by the space, so a caller wanting either
     * part must split it.
     */
    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
