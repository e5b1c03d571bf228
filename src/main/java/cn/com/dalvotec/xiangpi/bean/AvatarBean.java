/*
 * Maps an avatar response from JSON: key a is the success flag, b a message, c an integer version
 * and d a path string.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class AvatarBean {
    @SerializedName("a")
    private boolean isSucceed;
    @SerializedName("b")
    private String message;
    /**
     * A primitive int, so a missing key c leaves version at 0 rather than null.
     */
    @SerializedName("c")
    private int version;
    @SerializedName("d")
    private String path;

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(boolean sucessful) {
        isSucceed = sucessful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
