/*
 * Describes one search record: id, fid, ossKey with its url, subject and stage numbers, a type,
 * and a creation time string. Gson fills each field from its annotation key, and because keys "f",
 * "g" and "i" are not mapped, any values under them are ignored.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

public class SearchRecordBean {
	
	/**
	 * 编号
	 */
	@SerializedName( value = "a")
	private int id;
	/**
	 * fid
	 */
	@SerializedName( value = "b")
	private String fid;
	/**
	 * osskey
	 */
	@SerializedName( value = "c")
	private String ossKey;
	/**
	 * 学科
	 */
	@SerializedName( value = "d")
	private int subject;
	/**
	 * 学段
	 */
	@SerializedName( value = "e")
	private int eduLevel;
	/**
	 * 创建时间
	 */
	@SerializedName( value = "h")
	private String createTime;
	/**
	 * osskey的url地址
	 */
	@SerializedName( value = "j")
	private String osskeyUrl;
	/**
	 * 类型
	 */
	@SerializedName( value = "k")
	private int type;

	/**
	 * The creation time stays the raw string from the JSON.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public int getEduLevel() {
		return eduLevel;
	}

	public String getFid() {
		return fid;
	}

	public int getId() {
		return id;
	}

	public String getOssKey() {
		return ossKey;
	}

	/**
	 * osskeyUrl and ossKey come from separate keys, "j" and "c"; nothing here derives one from the
	 * other.
	 */
	public String getOsskeyUrl() {
		return osskeyUrl;
	}

	public int getSubject() {
		return subject;
	}

	public int getType() {
		return type;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEduLevel(int eduLevel) {
		this.eduLevel = eduLevel;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOssKey(String ossKey) {
		this.ossKey = ossKey;
	}

	public void setOsskeyUrl(String osskeyUrl) {
		this.osskeyUrl = osskeyUrl;
	}

	public void setSubject(int subject) {
		this.subject = subject;
	}

	public void setType(int type) {
		this.type = type;
	}

}
