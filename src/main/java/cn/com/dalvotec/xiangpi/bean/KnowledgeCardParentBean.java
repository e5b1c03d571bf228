/*
 * Describes a knowledge card with its cardId, cardName, an integer master value and two text
 * fields from keys "a" to "e", plus the list of KnowledgeCardChildBean entries under "f". Gson
 * builds that list from a JSON array, one child per element.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ClassName : KnowledgeCardParentBean<br>
 * <p>
 * Description : <br>
 * </p>
 */

public class KnowledgeCardParentBean {

    @SerializedName("a")
    private int cardId;

    @SerializedName("b")
    private String cardName;

    @SerializedName("c")
    private int master;

    @SerializedName("d")
    private String text1;

    @SerializedName("e")
    private String text2;

    /**
     * cardList has package-private access, unlike the other private fields. Gson still fills it,
     * and it stays null when "f" is missing.
     */
    @SerializedName("f")
    List<KnowledgeCardChildBean> cardList;

    public int getCardId() {
        return cardId;
    }

    public List<KnowledgeCardChildBean> getCardList() {
        return cardList;
    }

    public String getCardName() {
        return cardName;
    }

    public int getMaster() {
        return master;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardList(List<KnowledgeCardChildBean> cardList) {
        this.cardList = cardList;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
