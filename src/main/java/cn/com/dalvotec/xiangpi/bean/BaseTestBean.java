/*
 * Holds one test item as a plain Serializable object: ids for the item, level and subject, type
 * names, title and explanation text, video links, a modify time, the right answer, the user's
 * answer, and flags for objective, collection and video. It has no logic of its own and never
 * compares userAnswer with rightAnswer.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;

public class BaseTestBean implements Serializable {
    private int tid;
    private int eduLevel;
    private int subjectId;
    private String externalTypeName;
    private String internalType;
    private String htmlTitle;
    /**
     * allHtmlTitle is stored apart from htmlTitle; neither is derived from the other here.
     */
    private String allHtmlTitle;
    private String objId;
    private String explain;
    private String videoUrl;
    private String videoTryUrl;
    /**
     * The modify time is kept as an unparsed String, so its format is whatever the source
     * supplied.
     */
    private String modifyDateTimeStr;
    private String rightAnswer;
    private boolean isAllObjective;
    /**
     * Capitalised unlike the other fields; the getter isCollection and setter setCollection hide
     * this, but any mapping done by field name sees IsCollection.
     */
    private boolean IsCollection;
    /**
     * A primitive int, so a version that was never set reads as 0.
     */
    private int dataVersion;
    private boolean isHaveVideo;
    private String userAnswer;

    /**
     * Leaves every String null, every int 0 and every boolean false until the setters run.
     */
    public BaseTestBean() {

    }


    public String getAllHtmlTitle() {
        return allHtmlTitle;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public int getEduLevel() {
        return eduLevel;
    }

    public String getExplain() {
        return explain;
    }

    public String getExternalTypeName() {
        return externalTypeName;
    }

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public String getInternalType() {
        return internalType;
    }

    public String getModifyDateTimeStr() {
        return modifyDateTimeStr;
    }

    public String getObjId() {
        return objId;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTid() {
        return tid;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getVideoTryUrl() {
        return videoTryUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAllObjective() {
        return isAllObjective;
    }

    public boolean isCollection() {
        return IsCollection;
    }

    public boolean isHaveVideo() {
        return isHaveVideo;
    }

    public void setAllHtmlTitle(String allHtmlTitle) {
        this.allHtmlTitle = allHtmlTitle;
    }

    /**
     * The boolean setters drop the is prefix of their field, for example setAllObjective for
     * isAllObjective and setHaveVideo for isHaveVideo.
     */
    public void setAllObjective(boolean allObjective) {
        isAllObjective = allObjective;
    }


    public void setCollection(boolean collection) {
        IsCollection = collection;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setEduLevel(int eduLevel) {
        this.eduLevel = eduLevel;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExternalTypeName(String externalTypeName) {
        this.externalTypeName = externalTypeName;
    }

    public void setHaveVideo(boolean haveVideo) {
        isHaveVideo = haveVideo;
    }

    public void setHtmlTitle(String htmlTitle) {
        this.htmlTitle = htmlTitle;
    }

    public void setInternalType(String internalType) {
        this.internalType = internalType;
    }

    public void setModifyDateTimeStr(String modifyDateTimeStr) {
        this.modifyDateTimeStr = modifyDateTimeStr;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setVideoTryUrl(String videoTryUrl) {
        this.videoTryUrl = videoTryUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
