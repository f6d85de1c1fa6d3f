/*
 * Carries nine text values for one record, each written and read unchanged through its own setter
 * and getter. Every field, including birthdate and the names ending in time, is a plain String, so
 * no parsing or format check happens here and any comparison a caller makes works on the text.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class, so field changes alter it.
 */
@SuppressWarnings("serial")
public class XZJLInfo implements Serializable{
	private String fullname;
	private String sex_cn;
	private String birthdate;
	private String intention_jobs;
	private String experience_cn;
	private String education_cn;
	private String addtime;
	private String refreshtime;
	/**
	 * resume_id is text, so it keeps its value exactly as given, with no numeric conversion.
	 */
	private String resume_id;


	

	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getSex_cn() {
		return sex_cn;
	}
	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}
	public String getBirthdate() {
		return birthdate;
	}
	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}
	public String getIntention_jobs() {
		return intention_jobs;
	}
	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}
	public String getExperience_cn() {
		return experience_cn;
	}
	public void setExperience_cn(String experience_cn) {
		this.experience_cn = experience_cn;
	}
	public String getEducation_cn() {
		return education_cn;
	}
	public void setEducation_cn(String education_cn) {
		this.education_cn = education_cn;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getRefreshtime() {
		return refreshtime;
	}
	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}
	public String getResume_id() {
		return resume_id;
	}
	public void setResume_id(String resume_id) {
		this.resume_id = resume_id;
	}
	@Override
	public String toString() {
		// Follows declaration order, with resume_id last as it is declared last; unset fields
		// appear as null.
		return "XZJLInfo [fullname=" + fullname + ", sex_cn=" + sex_cn
				+ ", birthdate=" + birthdate + ", intention_jobs="
				+ intention_jobs + ", experience_cn=" + experience_cn
				+ ", education_cn=" + education_cn + ", addtime=" + addtime
				+ ", refreshtime=" + refreshtime + ", resume_id=" + resume_id
				+ "]";
	}

}
