/*
 * Full detail of one homework: title, content, type as both an int and a string, end time,
 * comment, attached HomeWorkFileBean files, a TestBean list and three status flags, bound to keys
 * a to k. The lists are null when their keys are missing, and the flags default to false.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkTestInfoBean {

    @SerializedName( value = "f" )
    private String               comment;

    @SerializedName( value = "b" )
    private String               content;

    /**
     * endTime is a raw string, with no parsing or time-zone handling here.
     */
    @SerializedName( value = "k" )
    private String               endTime;

    @SerializedName( value = "g" )
    private List< HomeWorkFileBean > fileList;

    /**
     * The flag fields keep the is prefix while their setters drop it (setCorrect, setExpired,
     * setFinish). Gson binds the fields, so only Java callers see the setter names.
     */
    @SerializedName( value = "i" )
    private boolean              isCorrect;
    @SerializedName( value = "j" )
    private boolean              isExpired;
    @SerializedName( value = "h" )
    private boolean              isFinish;

    @SerializedName( value = "e" )
    private List< TestBean >     testList;

    @SerializedName( value = "a" )
    private String               title;

    /**
     * type and typeStr come from separate keys, c and d. Nothing here derives one from the other,
     * so they can disagree.
     */
    @SerializedName( value = "c" )
    private int                  type;

    @SerializedName( value = "d" )
    private String               typeStr;

    public String getComment() {

        return comment;
    }

    public String getContent() {

        return content;
    }

    public String getEndTime() {

        return endTime;
    }

    public List< HomeWorkFileBean > getFileList() {

        return fileList;
    }

    public List< TestBean > getTestList() {

        return testList;
    }

    public String getTitle() {

        return title;
    }

    public int getType() {

        return type;
    }

    public String getTypeStr() {

        return typeStr;
    }

    public boolean isCorrect() {

        return isCorrect;
    }

    public boolean isExpired() {

        return isExpired;
    }

    public boolean isFinish() {

        return isFinish;
    }

    public void setComment( String comment ) {

        this.comment = comment;
    }

    public void setContent( String content ) {

        this.content = content;
    }

    public void setCorrect( boolean correct ) {

        isCorrect = correct;
    }

    public void setEndTime( String endTime ) {

        this.endTime = endTime;
    }

    public void setExpired( boolean expired ) {

        isExpired = expired;
    }

    public void setFileList( List< HomeWorkFileBean > fileList ) {

        this.fileList = fileList;
    }

    public void setFinish( boolean finish ) {

        isFinish = finish;
    }

    public void setTestList( List< TestBean > testList ) {

        this.testList = testList;
    }

    public void setTitle( String title ) {

        this.title = title;
    }

    public void setType( int type ) {

        this.type = type;
    }

    public void setTypeStr( String typeStr ) {

        this.typeStr = typeStr;
    }

}
