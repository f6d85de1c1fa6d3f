/*
 * Serializable work entry of a resume: company name, job, achievements, and start and end year and
 * month as separate strings. getStrTime joins the date parts into one range for display.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 简历介绍 工作经历
 */
@SuppressWarnings("serial")
public class JLJSWORKInfo implements Serializable {
	private String id;
	private String companyname;
	private String jobs;
	/**
	 * Free text kept as received, with no length limit here.
	 */
	private String achievements;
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

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getJobs() {
		return jobs;
	}

	public void setJobs(String jobs) {
		this.jobs = jobs;
	}

	public String getAchievements() {
		return achievements;
	}

	public void setAchievements(String achievements) {
		this.achievements = achievements;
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
		// Joined as stored; an end year or month left unset prints as the text null rather than
		// being omitted.
		return startyear + "年" + startmonth + "月-" + endyear + "年" + endmonth + "月";
	}
}
