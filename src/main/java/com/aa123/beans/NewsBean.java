/*
 * Serializable news item holding id, category name, title, add time, body and click count, all
 * kept as strings with plain accessors.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 新闻资讯
 */
@SuppressWarnings("serial")
public class NewsBean implements Serializable {
	private String id;
	private String categoryname;
	private String title;
	/**
	 * Kept as text; no date parsing or format is applied here.
	 */
	private String addtime;
	private String content;
	/**
	 * Also a string, so any arithmetic needs the caller to parse it first.
	 */
	private String click;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}
}
