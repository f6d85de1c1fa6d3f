/*
 * Serializable training entry of a resume: agency, course, a description, and start and end year
 * and month as separate strings. getStrTime turns the four date parts into one display range.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 简历介绍 培训经历
 */
@SuppressWarnings("serial")
public class JLJSTRAInfo implements Serializable {
	private String id;
	private String agency;
	private String course;
	private String description;
	private String startyear;
	private String startmonth;
	private String endyear;
	private String endmonth;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgency() {
		return agency;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStartyear() {
		return startyear;
	}

	public void setStartyear(String startyear) {
		this.startyear = startyear;
	}

	public String getStartmonth() {
		return startmonth;
	}

	public void setStartmonth(String startmonth) {
		this.startmonth = startmonth;
	}

	public String getEndyear() {
		return endyear;
	}

	public void setEndyear(String endyear) {
		this.endyear = endyear;
	}

	public String getEndmonth() {
		return endmonth;
	}

	public void setEndmonth(String endmonth) {
		this.endmonth = endmonth;
	}

	// 起止时间，如 2010年9月-2014年7月
	public String getStrTime() {
		// No padding or validation: a month stored as "09" prints as 09, and an unset part prints
		// as null.
		return startyear + "年" + startmonth + "月-" + endyear + "年" + endmonth + "月";
	}
}
