/*
 * Profile record for one user, mapped by Gson to a JSON object that gives each field a one-letter
 * key from a to u. Text fields stay null and numeric ones stay 0 when their key is absent, so
 * readers must allow for both. The class has no logic beyond getters and setters. Every setter
 * stores its argument as given, with no trimming, range check or null check.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {

    @SerializedName( value = "f" )
    private String areaCode;

    @SerializedName( value = "m" )
    private String avatar;

    /**
     * Kept as an int apart from the avatar string, so the two can change independently. Nothing
     * here ties a new avatar value to a new version number.
     */
    @SerializedName( value = "l" )
    private int    avatarVersion;

    @SerializedName( value = "p" )
    private String city;

    /**
     * This id, schoolId, stuId and userId all default to 0 when the JSON lacks them, which looks
     * the same as an explicit 0.
     */
    @SerializedName( value = "r" )
    private int    classId;

    @SerializedName( value = "q" )
    private String country;

    /**
     * Education level, gender and vipType are raw ints copied from the JSON. No range or meaning
     * is enforced on them here.
     */
    @SerializedName( value = "i" )
    private int    eduLevel;

    @SerializedName( value = "n" )
    private String email;

    @SerializedName( value = "e" )
    private int    gender;

    /**
     * Grade is a string while eduLevel is an int, so the two are read independently and need not
     * agree.
     */
    @SerializedName( value = "j" )
    private String grade;

    @SerializedName( value = "d" )
    private String nickName;

    /**
     * Phone and qq are strings, which keeps leading zeros and plus signs that a numeric type would
     * drop.
     */
    @SerializedName( value = "c" )
    private String phone;

    @SerializedName( value = "o" )
    private String province;

    @SerializedName( value = "b" )
    private String qq;

    @SerializedName( value = "k" )
    private String realName;

    @SerializedName( value = "g" )
    private int    schoolId;

    @SerializedName( value = "h" )
    private String schoolName;

    @SerializedName( value = "t" )
    private int    stuId;

    @SerializedName( value = "u" )
    private String stuName;

    /**
     * The user id sits under key a even though the fields are declared in alphabetical order. Gson
     * matches by key, not by position, so reordering the fields changes nothing in parsing.
     */
    @SerializedName( value = "a" )
    private int    userId;

    @SerializedName( value = "s" )
    private int    vipType;

    public String getAreaCode() {

        return areaCode;
    }

    public String getAvatar() {

        return avatar;
    }

    public int getAvatarVersion() {

        return avatarVersion;
    }

    public String getCity() {

        return city;
    }

    public int getClassId() {

        return classId;
    }

    public String getCountry() {

        return country;
    }

    public int getEduLevel() {

        return eduLevel;
    }

    public String getEmail() {

        return email;
    }

    public int getGender() {

        return gender;
    }

    public String getGrade() {

        return grade;
    }

    public String getNickName() {

        return nickName;
    }

    public String getPhone() {

        return phone;
    }

    public String getProvince() {

        return province;
    }

    public String getQq() {

        return qq;
    }

    public String getRealName() {

        return realName;
    }

    public int getSchoolId() {

        return schoolId;
    }

    public String getSchoolName() {

        return schoolName;
    }

    public int getStuId() {

        return stuId;
    }

    public String getStuName() {

        return stuName;
    }

    public int getUserId() {

        return userId;
    }

    public int getVipType() {

        return vipType;
    }

    public void setAreaCode( String areaCode ) {

        this.areaCode = areaCode;
    }

    public void setAvatar( String avatar ) {

        this.avatar = avatar;
    }

    public void setAvatarVersion( int avatarVersion ) {

        this.avatarVersion = avatarVersion;
    }

    public void setCity( String city ) {

        this.city = city;
    }

    public void setClassId( int classId ) {

        this.classId = classId;
    }

    public void setCountry( String country ) {

        this.country = country;
    }

    public void setEduLevel( int eduLevel ) {

        this.eduLevel = eduLevel;
    }

    public void setEmail( String email ) {

        this.email = email;
    }

    public void setGender( int gender ) {

        this.gender = gender;
    }

    public void setGrade( String grade ) {

        this.grade = grade;
    }

    public void setNickName( String nickName ) {

        this.nickName = nickName;
    }

    public void setPhone( String phone ) {

        this.phone = phone;
    }

    public void setProvince( String province ) {

        this.province = province;
    }

    public void setQq( String qq ) {

        this.qq = qq;
    }

    public void setRealName( String realName ) {

        this.realName = realName;
    }

    public void setSchoolId( int schoolId ) {

        this.schoolId = schoolId;
    }

    public void setSchoolName( String schoolName ) {

        this.schoolName = schoolName;
    }

    public void setStuId( int stuId ) {

        this.stuId = stuId;
    }

    public void setStuName( String stuName ) {

        this.stuName = stuName;
    }

    public void setUserId( int userId ) {

        this.userId = userId;
    }

    public void setVipType( int vipType ) {

        this.vipType = vipType;
    }

}
