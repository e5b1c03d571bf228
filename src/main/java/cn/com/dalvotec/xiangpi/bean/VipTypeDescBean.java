/*
 * Response listing membership tiers: a success flag under key a, a message under b and a list of
 * InfoBean entries under c.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipTypeDescBean {

    /**
     * InfoBean has no SerializedName annotations, so Gson matches its fields by their own names:
     * describes, level and price. Renaming any of them changes the JSON key it reads.
     */
    public static class InfoBean {

        private String describes;
        private String level;
        /**
         * Price is kept as a string, so any arithmetic on it needs explicit parsing by the caller,
         * and that parsing can fail on text that is not numeric.
         */
        private String price;

        public String getDescribes() {

            return describes;
        }

        public String getLevel() {

            return level;
        }

        public String getPrice() {

            return price;
        }

        public void setDescribes( String describes ) {

            this.describes = describes;
        }

        public void setLevel( String level ) {

            this.level = level;
        }

        public void setPrice( String price ) {

            this.price = price;
        }
    }

    @SerializedName( value = "c" )
    private List< InfoBean > infoList;
    @SerializedName( value = "a" )
    private boolean          isSuccess;
    @SerializedName( value = "b" )
    private String           message;

    public List< InfoBean > getInfoList() {

        return infoList;
    }

    public String getMessage() {

        return message;
    }

    public boolean isSuccess() {

        return isSuccess;
    }

    public void setInfoList( List< InfoBean > infoList ) {

        this.infoList = infoList;
    }

    public void setMessage( String message ) {

        this.message = message;
    }

    public void setSuccess( boolean success ) {

        isSuccess = success;
    }
}
