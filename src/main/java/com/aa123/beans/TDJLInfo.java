/*
 * Holds an int id and a String title with plain accessors; until set, id is 0 and title is null.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 投递简历 可选的简历
 */
@SuppressWarnings("serial")
public class TDJLInfo implements Serializable {
	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
