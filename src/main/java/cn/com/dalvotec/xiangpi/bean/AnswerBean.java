/*
 * Records one answered item: its tId, the answer text given, and whether it was right, all
 * supplied together by the only constructor.
 */
package cn.com.dalvotec.xiangpi.bean;

public class AnswerBean {
    private boolean isRight;
    private int tId;
    private String myAnswer;

    /**
     * The parameters come in the order tId, myAnswer, isRight; there is no no-argument
     * constructor.
     */
    public AnswerBean(int tId, String myAnswer, boolean isRight) {
        this.isRight = isRight;
        this.myAnswer = myAnswer;
        this.tId = tId;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public int gettId() {
        return tId;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void settId(int tId) {
        this.tId = tId;
    }
}
