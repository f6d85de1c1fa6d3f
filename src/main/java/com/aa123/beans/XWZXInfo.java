/*
 * Holds type_id and categoryname as Strings, null until set; setters store values unchecked, and
 * type_id is text rather than a number.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 新闻资讯分类
 */
@SuppressWarnings("serial")
public class XWZXInfo implements Serializable {
	private String type_id;
	private String categoryname;

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
}
