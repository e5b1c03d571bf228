/*
 * A read-only display record for one top scorer. Every value is text, id and score included, so
 * callers must parse them before comparing or sorting them as numbers.
 */
package cn.com.dalvotec.xiangpi.bean;

/**
 * One top scorer in the champion list.
 */
public class ChampionBean {

    private String id;

    private String name;

    private String headUrl;

    private String highSchool;

    private String university;

    private String score;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHighSchool() {
        return highSchool;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getUniversity() {
        return university;
    }
}
