/*
 * Holds five text values for one record, each stored and returned unchanged through its own getter
 * and setter; every field is null until set.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class fields.
 */
@SuppressWarnings("serial")
public class WFQDMSYQInfo implements Serializable{
private String resume_id;
private String fullname;
private String jobs_name;
private String interview_addtime;
/**
 * personal_look is kept as text; nothing here checks or converts it.
 */
private String personal_look;

public String getResume_id() {
	return resume_id;
}
public void setResume_id(String resume_id) {
	this.resume_id = resume_id;
}
public String getFullname() {
	return fullname;
}
public void setFullname(String fullname) {
	this.fullname = fullname;
}
public String getJobs_name() {
	return jobs_name;
}
public void setJobs_name(String jobs_name) {
	this.jobs_name = jobs_name;
}
public String getInterview_addtime() {
	return interview_addtime;
}
public void setInterview_addtime(String interview_addtime) {
	this.interview_addtime = interview_addtime;
}

public String getPersonal_look() {
	return personal_look;
}
public void setPersonal_look(String personal_look) {
	this.personal_look = personal_look;
}
@Override
public String toString() {
	// Prints fields in declaration order, with unset ones as the text null.
	return "WFQDMSYQInfo [resume_id=" + resume_id + ", fullname=" + fullname
			+ ", jobs_name=" + jobs_name + ", interview_addtime="
			+ interview_addtime + ", personal_look=" + personal_look + "]";
}

}
