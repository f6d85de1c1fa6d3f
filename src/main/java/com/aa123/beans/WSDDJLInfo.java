/*
 * Holds eight text values for one record, each stored and returned unchanged through a matching
 * getter and setter with no validation. All fields start as null, and nothing in the class fills
 * one from another, so a caller must set each value it needs.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the one Java derives.
 */
@SuppressWarnings("serial")
public class WSDDJLInfo implements Serializable{
private String resume_id;
private String resume_name;
private String sex_cn;
private String specialty;
private String experience_cn;
private String education_cn;
private String jobs_name;
private String apply_addtime;

public String getResume_id() {
	return resume_id;
}
public void setResume_id(String resume_id) {
	this.resume_id = resume_id;
}
public String getResume_name() {
	return resume_name;
}
public void setResume_name(String resume_name) {
	this.resume_name = resume_name;
}
public String getSex_cn() {
	return sex_cn;
}
public void setSex_cn(String sex_cn) {
	this.sex_cn = sex_cn;
}
public String getSpecialty() {
	return specialty;
}
public void setSpecialty(String specialty) {
	this.specialty = specialty;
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
public String getJobs_name() {
	return jobs_name;
}
public void setJobs_name(String jobs_name) {
	this.jobs_name = jobs_name;
}
public String getApply_addtime() {
	return apply_addtime;
}
public void setApply_addtime(String apply_addtime) {
	this.apply_addtime = apply_addtime;
}

@Override
public String toString() {
	// Starts with resume_name and moves resume_id to the end, so the output order differs from the
	// field order; unset fields print as null.
	return "WSDDJLInfo [resume_name=" + resume_name + ", sex_cn=" + sex_cn
			+ ", specialty=" + specialty + ", experience_cn=" + experience_cn
			+ ", education_cn=" + education_cn + ", jobs_name=" + jobs_name
			+ ", apply_addtime=" + apply_addtime + ", resume_id=" + resume_id
			+ "]";
}

}
