/*
 * Holds one sub-entry of a knowledge card, mapped from JSON keys "g" through "k".
 * KnowledgeCardParentBean keeps a list of these under its "f" key.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName : KnowledgeCardChildBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class KnowledgeCardChildBean {

    //知识卡子栏目json

    @SerializedName("g")
    private int cardId;

    @SerializedName("h")
    private String cardName;

    /**
     * testNum is a String, unlike the int fields star1 and star2. The server value is kept as
     * text, and a missing "i" gives null rather than 0.
     */
    @SerializedName("i")
    private String testNum;

    @SerializedName("j")
    private int star1;

    @SerializedName("k")
    private int star2;

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public int getStar1() {
        return star1;
    }

    public int getStar2() {
        return star2;
    }

    public String getTestNum() {
        return testNum;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setStar1(int star1) {
        this.star1 = star1;
    }

    public void setStar2(int star2) {
        this.star2 = star2;
    }

    public void setTestNum(String testNum) {
        this.testNum = testNum;
    }
}
