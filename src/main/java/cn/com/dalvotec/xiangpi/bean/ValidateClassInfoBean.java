/*
 * Class details nested inside ValidateClassBean under key c. The school and class ids, names,
 * education level, grade and invite code are bound to keys a to g.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class ValidateClassInfoBean {

    /**
     * classId and schoolId default to 0 if their keys are missing.
     */
    @SerializedName( value = "a" )
    private int    classId;

    @SerializedName( value = "d" )
    private String className;

    /**
     * This field is spelled edulevel in lower case, unlike eduLevel in UserInfoBean, so its
     * accessors are getEdulevel and setEdulevel. Gson matches the JSON key e, not the Java name.
     */
    @SerializedName( value = "e" )
    private int    edulevel;

    @SerializedName( value = "f" )
    private String grade;

    /**
     * The invite code is stored exactly as received, with no format or length check.
     */
    @SerializedName( value = "g" )
    private String inviteCode;

    @SerializedName( value = "b" )
    private int    schoolId;

    @SerializedName( value = "c" )
    private String schoolName;

    public int getClassId() {

        return classId;
    }

    public String getClassName() {

        return className;
    }

    public int getEdulevel() {

        return edulevel;
    }

    public String getGrade() {

        return grade;
    }

    public String getInviteCode() {

        return inviteCode;
    }

    public int getSchoolId() {

        return schoolId;
    }

    public String getSchoolName() {

        return schoolName;
    }

    public void setClassId( int classId ) {

        this.classId = classId;
    }

    public void setClassName( String className ) {

        this.className = className;
    }

    public void setEdulevel( int edulevel ) {

        this.edulevel = edulevel;
    }

    public void setGrade( String grade ) {

        this.grade = grade;
    }

    public void setInviteCode( String inviteCode ) {

        this.inviteCode = inviteCode;
    }

    public void setSchoolId( int schoolId ) {

        this.schoolId = schoolId;
    }

    public void setSchoolName( String schoolName ) {

        this.schoolName = schoolName;
    }

}
