/*
 * Holds one class record that Gson decodes from compact JSON. Each field is filled from the
 * single-letter key in its @SerializedName, not from its Java name. Keys missing from the JSON
 * leave the ints at 0 and the strings and list at null, so callers check them before use.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassInfoBean {

    @SerializedName("d")
    private int classId;
    @SerializedName("e")
    private String className;
    @SerializedName("h")
    private int eduLevel;
    @SerializedName("i")
    private String grade;
    @SerializedName("f")
    private String inviteCode;
    @SerializedName("g")
    private String schoolName;
    /**
     * Unlike the other fields, this list has package access, so code in the same package can reach
     * it without the getter. Gson fills it with TeacherBean objects from key j.
     */
    @SerializedName("j")
    List<TeacherBean> teacherBeanList;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getEduLevel() {
        return eduLevel;
    }

    public String getGrade() {
        return grade;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public List<TeacherBean> getTeacherBeanList() {
        return teacherBeanList;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setEduLevel(int eduLevel) {
        this.eduLevel = eduLevel;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTeacherBeanList(List<TeacherBean> teacherBeanList) {
        this.teacherBeanList = teacherBeanList;
    }
}
