/*
 * Serializable education entry of a resume: school, speciality, an education code with its display
 * text, and start and end year and month as separate strings. getStrTime joins the four date parts
 * into one range for display.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 简历介绍 教育经历
 */
@SuppressWarnings("serial")
public class JLJSEDUInfo implements Serializable {
	private String id;
	private String school;
	private String speciality;
	private String education;
	/**
	 * Display text for the education value above; the class does not keep the two in step.
	 */
	private String education_cn;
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

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSpeciality() {
		return speciality;
	}

	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEducation_cn() {
		return education_cn;
	}

	public void setEducation_cn(String education_cn) {
		this.education_cn = education_cn;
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
		// Parts are joined exactly as stored with no padding or checks, so an unset part prints as
		// the text null.
		return startyear + "年" + startmonth + "月-" + endyear + "年" + endmonth + "月";
	}
}
