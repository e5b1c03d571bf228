/*
 * Per-month entry holding a homework count and a WorkMonthDataBean. Having no SerializedName, it
 * is read by Gson through the keys homeWorkCount and data.
 */
package cn.com.dalvotec.xiangpi.bean;

public class WorkMonthBean {

    private int               homeWorkCount;
    private WorkMonthDataBean data;

    public WorkMonthDataBean getData() {

        return data;
    }

    public int getHomeWorkCount() {

        return homeWorkCount;
    }

    public void setData( WorkMonthDataBean data ) {

        this.data = data;
    }

    public void setHomeWorkCount( int homeWorkCount ) {

        this.homeWorkCount = homeWorkCount;
    }

}
