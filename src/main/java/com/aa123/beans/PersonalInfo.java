/*
 * Serializable personal profile of a member: name, sex, height, birthday, marital status,
 * household address, education, experience, residence, phone and email, all stored as strings with
 * plain accessors. Some fields come in pairs, a value plus a _cn field with its display text, and
 * the class never derives one from the other.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 个人资料
 */
@SuppressWarnings("serial")
public class PersonalInfo implements Serializable {
	private String realname;
	private String sex_cn;
	/**
	 * Height and birthday are plain strings, so no unit or date format is enforced.
	 */
	private String height;
	private String birthday;
	private String marriage_cn;
	private String householdaddress;
	/**
	 * Display text matching householdaddress; setting one leaves the other untouched.
	 */
	private String householdaddress_cn;
	private String education;
	/**
	 * Display text for the education value; like every pair here it is set separately.
	 */
	private String education_cn;
	private String experience;
	/**
	 * Display text for experience, filled independently of it.
	 */
	private String experience_cn;
	private String residence;
	/**
	 * Display text for residence; the two can differ if only one is set.
	 */
	private String residence_cn;
	private String phone;
	private String email;

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getSex_cn() {
		return sex_cn;
	}

	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMarriage_cn() {
		return marriage_cn;
	}

	public void setMarriage_cn(String marriage_cn) {
		this.marriage_cn = marriage_cn;
	}

	public String getHouseholdaddress() {
		return householdaddress;
	}

	public void setHouseholdaddress(String householdaddress) {
		this.householdaddress = householdaddress;
	}

	public String getHouseholdaddress_cn() {
		return householdaddress_cn;
	}

	public void setHouseholdaddress_cn(String householdaddress_cn) {
		this.householdaddress_cn = householdaddress_cn;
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

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getExperience_cn() {
		return experience_cn;
	}

	public void setExperience_cn(String experience_cn) {
		this.experience_cn = experience_cn;
	}

	public String getResidence() {
		return residence;
	}

	public void setResidence(String residence) {
		this.residence = residence;
	}

	public String getResidence_cn() {
		return residence_cn;
	}

	public void setResidence_cn(String residence_cn) {
		this.residence_cn = residence_cn;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
