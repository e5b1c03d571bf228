/*
 * Holds the four values of a homework request, all given at once through the only constructor.
 * With no @SerializedName annotations, any JSON built from it by reflection uses the field names
 * hwId, clientId, tid and aws as keys.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * ClassName : HomeWorkRequestBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class HomeWorkRequestBean {

    private String hwId;
    private String clientId;
    private int tid;
    private String aws;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied
     * by the caller.
     */
    public HomeWorkRequestBean(String hwId, String clientId, int tid, String aws) {
        this.hwId = hwId;
        this.clientId = clientId;
        this.tid = tid;
        this.aws = aws;
    }

    public String getAws() {
        return aws;
    }

    public String getClientId() {
        return clientId;
    }

    public String getHwId() {
        return hwId;
    }

    public int getTid() {
        return tid;
    }

    public void setAws(String aws) {
        this.aws = aws;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setHwId(String hwId) {
        this.hwId = hwId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
