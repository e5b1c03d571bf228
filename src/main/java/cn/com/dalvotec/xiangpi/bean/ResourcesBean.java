/*
 * Describes one resource: id, path, type text, whether a preview exists, page count and preview
 * text, each read by Gson from keys "a" to "f". Because it is Serializable and every field is a
 * primitive or String, it can be written whole with Java serialization.
 */
package cn.com.dalvotec.xiangpi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourcesBean implements Serializable{

	/**
	 * 编号
	 */
	@SerializedName( value = "a")
	private int id;
	/**
	 * 资源路径
	 */
	@SerializedName( value = "b")
	private String path;
	/**
	 * 资源类型
	 */
	@SerializedName( value = "c")
	private String type;
	/**
	 * 是否有预览资源
	 */
	@SerializedName( value = "d")
	private boolean isHasPreview;
	/**
	 * 页数
	 */
	@SerializedName( value = "e")
	private int pageSize;
	/**
	 * 预览地址
	 */
	@SerializedName( value = "f")
	private String previewText;

	public int getId() {
		return id;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getPath() {
		return path;
	}

	public String getPreviewText() {
		return previewText;
	}

	public String getType() {
		return type;
	}

	/**
	 * False when "d" is missing; this flag and previewText come from separate keys, so nothing
	 * here keeps them in step.
	 */
	public boolean isHasPreview() {
		return isHasPreview;
	}

	public void setHasPreview(boolean isHasPreview) {
		this.isHasPreview = isHasPreview;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPreviewText(String previewText) {
		this.previewText = previewText;
	}

	public void setType(String type) {
		this.type = type;
	}

}
