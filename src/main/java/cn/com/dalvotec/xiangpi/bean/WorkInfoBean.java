/*
 * Summary of one piece of homework: id, type, subject, title, creation and end times, two progress
 * values and three status flags, each bound to its own letter key a to l for Gson. Times arrive as
 * strings and are not parsed here. endTime and endTimeStr are separate keys, so both can be
 * present and need not agree. The flag getters are named isIsCorrect, isIsExpired and isIsFinish,
 * which matters to any code that looks up accessors by name.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class WorkInfoBean {

    @SerializedName( value = "g" )
    private String  createTime;
    @SerializedName( value = "h" )
    private String  endTime;
    @SerializedName( value = "k" )
    private String  endTimeStr;

    /**
     * finishProgress and trueProgress are doubles with no range check, so their scale, whether a
     * fraction or a percentage, is whatever the JSON holds.
     */
    @SerializedName( value = "l" )
    private double  finishProgress;

    @SerializedName( value = "b" )
    private int     homeworkType;

    @SerializedName( value = "a" )
    private String  id;

    /**
     * The three flags are false when their keys are absent. A missing key therefore reads as not
     * corrected, not expired and not finished.
     */
    @SerializedName( value = "j" )
    private boolean isCorrect;

    @SerializedName( value = "f" )
    private boolean isExpired;

    @SerializedName( value = "e" )
    private boolean isFinish;
    @SerializedName( value = "c" )
    private int     subject;
    @SerializedName( value = "d" )
    private String  title;

    @SerializedName( value = "i" )
    private double  trueProgress;

    public String getCreateTime() {

        return createTime;
    }

    public String getEndTime() {

        return endTime;
    }

    public String getEndTimeStr() {

        return endTimeStr;
    }

    public double getFinishProgress() {

        return finishProgress;
    }

    public int getHomeworkType() {

        return homeworkType;
    }

    public String getId() {

        return id;
    }

    public int getSubject() {

        return subject;
    }

    public String getTitle() {

        return title;
    }

    public double getTrueProgress() {

        return trueProgress;
    }

    public boolean isIsCorrect() {

        return isCorrect;
    }

    public boolean isIsExpired() {

        return isExpired;
    }

    public boolean isIsFinish() {

        return isFinish;
    }

    public void setCreateTime( String createTime ) {

        this.createTime = createTime;
    }

    public void setEndTime( String endTime ) {

        this.endTime = endTime;
    }

    public void setEndTimeStr( String endTimeStr ) {

        this.endTimeStr = endTimeStr;
    }

    public void setFinishProgress( double finishProgress ) {

        this.finishProgress = finishProgress;
    }

    public void setHomeworkType( int homeworkType ) {

        this.homeworkType = homeworkType;
    }

    public void setId( String id ) {

        this.id = id;
    }

    public void setIsCorrect( boolean isCorrect ) {

        this.isCorrect = isCorrect;
    }

    public void setIsExpired( boolean isExpired ) {

        this.isExpired = isExpired;
    }

    public void setIsFinish( boolean isFinish ) {

        this.isFinish = isFinish;
    }

    public void setSubject( int subject ) {

        this.subject = subject;
    }

    public void setTitle( String title ) {

        this.title = title;
    }

    public void setTrueProgress( double trueProgress ) {

        this.trueProgress = trueProgress;
    }

}
