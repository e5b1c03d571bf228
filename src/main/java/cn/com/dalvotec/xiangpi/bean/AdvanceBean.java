/*
 * Holds one entry parsed by Gson from JSON, where the short keys a, b and d fill title, subjectId
 * and nodeId, and a list of CEntity items fills c. Each CEntity reads keys a and b of its own
 * nested object as id and eduLevel, so the same letter means a different field at each nesting
 * level.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceBean {

    @SerializedName("a")
    private String title;
    @SerializedName("b")
    private int subjectId;
    @SerializedName("d")
    private int nodeId;

    private boolean isShowBtn;

    public List<CEntity> getC() {
        return c;
    }

    public void setC(List<CEntity> c) {
        this.c = c;
    }

    /**
     * Also unannotated, so the list is matched by its field name c; when that key is missing, getC
     * returns null.
     */
    private List<CEntity> c;

    public static class CEntity {
        @SerializedName("a")
        private int id;
        @SerializedName("b")
        private int eduLevel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEduLevel() {
            return eduLevel;
        }

        public void setEduLevel(int eduLevel) {
            this.eduLevel = eduLevel;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isShowBtn() {
        return isShowBtn;
    }

    public void setShowBtn(boolean showBtn) {
        isShowBtn = showBtn;
    }
}
