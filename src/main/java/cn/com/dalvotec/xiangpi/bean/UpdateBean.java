/*
 * Holds an app update record for Gson, with each field bound to a one-letter JSON key. Callers
 * read the download address, message text, version code and version name through plain getters.
 * The setters only overwrite fields and do no checks.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateBean {

    @SerializedName( value = "d" )
    private String downloadUrl;

    @SerializedName( value = "c" )
    private String message;

    /**
     * Holds 0 when key a is absent, so a missing version code looks the same as a code of 0.
     */
    @SerializedName( value = "a" )
    private int    versionCode;

    @SerializedName( value = "b" )
    private String versionName;

    public String getDownloadUrl() {

        return downloadUrl;
    }

    public String getMessage() {

        return message;
    }

    public int getVersionCode() {

        return versionCode;
    }

    public String getVersionName() {

        return versionName;
    }

    public void setDownloadUrl( String downloadUrl ) {

        this.downloadUrl = downloadUrl;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

    public void setVersionCode( int versionCode ) {

        this.versionCode = versionCode;
    }

    public void setVersionName( String versionName ) {

        this.versionName = versionName;
    }

}
