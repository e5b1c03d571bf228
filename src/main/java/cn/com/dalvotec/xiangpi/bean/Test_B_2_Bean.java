/*
 * Serializable holder with the same shape as Test_A_2_Bean: one SaEntity, a list of SbEntity
 * items, a String and one SdEntity, behind plain accessors that store and return references
 * unchanged. Its nested classes are separate types from Test_A_2_Bean's even though their fields
 * match. Objects of one therefore cannot be assigned to the other and must be copied field by
 * field. Unset fields hold null, false or 0 by Java default.
 */
package cn.com.dalvotec.xiangpi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing any field
 * changes it and breaks reading of earlier serialized instances.
 */
public class Test_B_2_Bean implements Serializable {
    private SaEntity sa;
    /**
     * The list is serialized with the bean and must itself be Serializable; getSb hands out this
     * same instance, so edits through it change the bean.
     */
    private List<SbEntity> sb;
    private String sc;
    private SdEntity sd;

    public SaEntity getSa() {
        return sa;
    }

    public List<SbEntity> getSb() {
        return sb;
    }

    public String getSc() {
        return sc;
    }

    public SdEntity getSd() {
        return sd;
    }

    public void setSa(SaEntity sa) {
        this.sa = sa;
    }

    public void setSb(List<SbEntity> sb) {
        this.sb = sb;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setSd(SdEntity sd) {
        this.sd = sd;
    }

    public static class SaEntity implements Serializable {
        private String ba;
        private boolean bb;
        private int bc;

        public String getBa() {
            return ba;
        }

        public int getBc() {
            return bc;
        }

        public boolean isBb() {
            return bb;
        }

        public void setBa(String ba) {
            this.ba = ba;
        }

        public void setBb(boolean bb) {
            this.bb = bb;
        }

        public void setBc(int bc) {
            this.bc = bc;
        }
    }

    public static class SbEntity implements Serializable {
        private String xa;
        private String xb;
        private boolean xc;
        private int xd;

        public String getXa() {
            return xa;
        }

        public String getXb() {
            return xb;
        }

        public int getXd() {
            return xd;
        }

        public boolean isXc() {
            return xc;
        }

        public void setXa(String xa) {
            this.xa = xa;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXc(boolean xc) {
            this.xc = xc;
        }

        public void setXd(int xd) {
            this.xd = xd;
        }
    }

    public static class SdEntity implements Serializable {
        private String ja;
        private String jb;
        private boolean jc;
        private int jd;

        public String getJa() {
            return ja;
        }

        public String getJb() {
            return jb;
        }

        public int getJd() {
            return jd;
        }

        public boolean isJc() {
            return jc;
        }

        public void setJa(String ja) {
            this.ja = ja;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }

        public void setJc(boolean jc) {
            this.jc = jc;
        }

        public void setJd(int jd) {
            this.jd = jd;
        }
    }
}
