/*
 * Serializable id and name pair used for picker rows: categoryname is the text shown and id is the
 * value handed back, as in ReleaseDateAty where the id is a day count.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 分类（地区、职位类别、行业等）
 */
@SuppressWarnings("serial")
public class CategoryBean implements Serializable {
	private String id;
	private String categoryname;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}
}
