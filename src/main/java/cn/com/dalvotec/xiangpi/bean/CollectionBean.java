/*
 * Carries one collected item that Gson decodes from JSON keys a through m, each field taking the
 * value under the letter in its @SerializedName. Gson writes the fields directly, so the getters
 * and setters play no part in decoding and only read or replace values afterwards. Nothing is
 * computed from one field to another.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class CollectionBean {

    @SerializedName("l")
    private String answer;
    @SerializedName("c")
    private String collSubId;
    @SerializedName("d")
    private String collectContent;
    /**
     * collectCreattime (key i) and collectCreattimeStr (key k) are two separate strings. Nothing
     * here derives one from the other, so setting one leaves the other as it was.
     */
    @SerializedName("i")
    private String collectCreattime;
    @SerializedName("k")
    private String collectCreattimeStr;
    /**
     * The accessors keep the field's spelling collectEduevel. Renaming the field does not change
     * decoding as long as the annotation still names key h.
     */
    @SerializedName("h")
    private int collectEduevel;
    /**
     * collectId is a string from key b, while id below is an int from key a. When their keys are
     * missing they stay null and 0, so the two cannot stand in for each other without conversion.
     */
    @SerializedName("b")
    private String collectId;
    @SerializedName("f")
    private int collectType;
    /**
     * collectUserId (key e), subject (key g) and userType (key j) are plain ints. Gson rejects a
     * fractional or out-of-range JSON number here rather than rounding it.
     */
    @SerializedName("e")
    private int collectUserId;
    @SerializedName("m")
    private String explain;

    @SerializedName("a")
    private int id;
    @SerializedName("g")
    private int subject;
    @SerializedName("j")
    private int userType;

    public String getAnswer() {
        return answer;
    }

    public String getCollSubId() {
        return collSubId;
    }

    public String getCollectContent() {
        return collectContent;
    }

    public String getCollectCreattime() {
        return collectCreattime;
    }

    public String getCollectCreattimeStr() {
        return collectCreattimeStr;
    }

    public int getCollectEduevel() {
        return collectEduevel;
    }

    public String getCollectId() {
        return collectId;
    }

    public int getCollectType() {
        return collectType;
    }

    public int getCollectUserId() {
        return collectUserId;
    }

    public String getExplain() {
        return explain;
    }

    public int getId() {
        return id;
    }

    public int getSubject() {
        return subject;
    }

    public int getUserType() {
        return userType;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollSubId(String collSubId) {
        this.collSubId = collSubId;
    }

    public void setCollectContent(String collectContent) {
        this.collectContent = collectContent;
    }

    public void setCollectCreattime(String collectCreattime) {
        this.collectCreattime = collectCreattime;
    }

    public void setCollectCreattimeStr(String collectCreattimeStr) {
        this.collectCreattimeStr = collectCreattimeStr;
    }

    public void setCollectEduevel(int collectEduevel) {
        this.collectEduevel = collectEduevel;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public void setCollectUserId(int collectUserId) {
        this.collectUserId = collectUserId;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
