/*
 * Unlike most of the beans it has setters, so code can build a year and month pair itself. The
 * setters store any int, so callers must keep month within 1 to 12.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * A year and month (1 to 12) that has homework.
 */
public class WorkMonthDataBean {

    private int year;

    private int month;

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
