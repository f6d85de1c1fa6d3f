/*
 * Holds ten text values for one record, stored and returned unchanged through paired getters and
 * setters with no checks. company_id and jobs_id are Strings here, so no numeric default applies
 * and each is null until set. toString reports nine of the ten fields.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields, including the two declared
 * last.
 */
@SuppressWarnings("serial")
public class YQMSInfo implements Serializable{
private String companyname;
private String jobs_name;
private String wage_cn;
private String interview_addtime;
private String district_cn;
private String company_id;
private String jobs_id;
private String title;

public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getJobs_id() {
	return jobs_id;
}
public void setJobs_id(String jobs_id) {
	this.jobs_id = jobs_id;
}
public String getCompany_id() {
	return company_id;
}
public void setCompany_id(String company_id) {
	this.company_id = company_id;
}
public String getCompanyname() {
	return companyname;
}
public void setCompanyname(String companyname) {
	this.companyname = companyname;
}
public String getJobs_name() {
	return jobs_name;
}
public void setJobs_name(String jobs_name) {
	this.jobs_name = jobs_name;
}
public String getWage_cn() {
	return wage_cn;
}
public void setWage_cn(String wage_cn) {
	this.wage_cn = wage_cn;
}
public String getInterview_addtime() {
	return interview_addtime;
}
public void setInterview_addtime(String interview_addtime) {
	this.interview_addtime = interview_addtime;
}
public String getDistrict_cn() {
	return district_cn;
}
public void setDistrict_cn(String district_cn) {
	this.district_cn = district_cn;
}

public String getResume_name() {
	return resume_name;
}
public void setResume_name(String resume_name) {
	this.resume_name = resume_name;
}

public String getApply_addtime() {
	return apply_addtime;
}
public void setApply_addtime(String apply_addtime) {
	this.apply_addtime = apply_addtime;
}

/**
 * Declared after the methods that use them; Java allows this because access to a field inside its
 * class does not depend on source order.
 */
private String resume_name;
private String apply_addtime;

@Override
public String toString() {
	// Leaves title out, so two objects that differ only in title print the same; unset fields
	// print as null.
	return "YQMSInfo [companyname=" + companyname + ", jobs_name=" + jobs_name
			+ ", wage_cn=" + wage_cn + ", interview_addtime="
			+ interview_addtime + ", district_cn=" + district_cn
			+ ", company_id=" + company_id + ", jobs_id=" + jobs_id
			+ ", resume_name=" + resume_name + ", apply_addtime="
			+ apply_addtime + "]";
}


}
