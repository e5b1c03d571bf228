/*
 * Describes a subject by id, name, enName, sId, sCode and count, and implements Android's
 * Parcelable so it can travel in a Parcel. writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order, and the platform rebuilds instances through CREATOR.
 */
package cn.com.dalvotec.xiangpi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSubjectBean implements Parcelable {
    private int id;
    private String name;
    private String enName;
    private String sId;
    private String sCode;
    private int count;

    public BaseSubjectBean() {
    }

    public int getCount() {
        return count;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getsCode() {
        return sCode;
    }

    public String getsId() {
        return sId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setsCode(String sCode) {
        this.sCode = sCode;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    /**
     * Parcelable--实现Parcelable接口
     */

    private BaseSubjectBean(android.os.Parcel in) {
        // Reads in the order writeToParcel writes: id, name, enName, sId, sCode, count; adding or
        // reordering a field on one side only misaligns every later read.
        this.id = in.readInt();
        this.name = in.readString();
        this.enName = in.readString();
        this.sId = in.readString();
        this.sCode = in.readString();
        this.count = in.readInt();
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(enName);
        dest.writeString(sId);
        dest.writeString(sCode);
        dest.writeInt(count);
    }

    /**
     * Parcelable requires this public static CREATOR field; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<BaseSubjectBean> CREATOR = new Creator<BaseSubjectBean>() {
        public BaseSubjectBean createFromParcel(Parcel in) {
            return new BaseSubjectBean(in);
        }

        public BaseSubjectBean[] newArray(int size) {
            return new BaseSubjectBean[size];
        }
    };
}
