/*
 * Holds one job posting as plain serializable fields with getters and setters, nearly all Strings
 * plus two double map coordinates. No setter checks, parses or converts its value, so each getter
 * returns exactly what was last set, or the field default if nothing was. No serialVersionUID is
 * declared, so Java derives one from the class shape. Adding, removing or retyping a field then
 * makes previously serialized instances fail to deserialize.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 职位介绍
 */
@SuppressWarnings("serial")
public class ZWJSInfo implements Serializable {
	/**
	 * Kept as a String here, while TDJLInfo stores its id as an int, so moving ids between the two
	 * needs explicit parsing.
	 */
	private String id;
	private String uid;
	private String company_id;
	private String companyname;
	private String jobs_name;
	/**
	 * The coordinates are primitive doubles, so a posting whose position was never set reports
	 * 0.0, which cannot be told apart from a real zero coordinate.
	 */
	private double map_x;
	private double map_y;
	/**
	 * Fields such as wage and wage_cn are independent: setting one never updates the other, so a
	 * caller that changes one must set its partner too or the two will disagree.
	 */
	private String wage;
	private String wage_cn;
	private String experience;
	private String experience_cn;
	/**
	 * district, sdistrict and district_cn are three unrelated strings to this class, and no link
	 * among them is kept or checked.
	 */
	private String district;
	private String sdistrict;
	private String district_cn;
	private String contact;
	private String telephone;
	private String email;
	private String qq;
	private String address;
	/**
	 * Times are stored as raw strings with no parsing, so their format is whatever the setter
	 * received, and any date comparison must parse them first.
	 */
	private String refreshtime;
	private String addtime;
	private String deadline;
	/**
	 * deadline_days is also a string, not a number, and is not derived from deadline; it keeps
	 * only what was set.
	 */
	private String deadline_days;
	private String education;
	private String education_cn;
	private String contents;
	/**
	 * amount is a String, so a count written here is never checked to be numeric.
	 */
	private String amount;
	private String add_mode;
	private String sex;
	private String sex_cn;
	private String nature;
	private String nature_cn;
	private String graduate;
	/**
	 * category_cn, topclass, category and subclass are independent strings; setting one does not
	 * fill in the others.
	 */
	private String category_cn;
	private String topclass;
	private String category;
	private String subclass;
	private String tag;

	/**
	 * String fields start as null, so getters return null until the matching setter runs.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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

	public double getMap_x() {
		return map_x;
	}

	/**
	 * Stores the value unchanged, including NaN or infinite values, since no range is checked.
	 */
	public void setMap_x(double map_x) {
		this.map_x = map_x;
	}

	public double getMap_y() {
		return map_y;
	}

	public void setMap_y(double map_y) {
		this.map_y = map_y;
	}

	public String getWage() {
		return wage;
	}

	public void setWage(String wage) {
		this.wage = wage;
	}

	public String getWage_cn() {
		return wage_cn;
	}

	public void setWage_cn(String wage_cn) {
		this.wage_cn = wage_cn;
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

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getSdistrict() {
		return sdistrict;
	}

	public void setSdistrict(String sdistrict) {
		this.sdistrict = sdistrict;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRefreshtime() {
		return refreshtime;
	}

	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getDeadline_days() {
		return deadline_days;
	}

	public void setDeadline_days(String deadline_days) {
		this.deadline_days = deadline_days;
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

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAdd_mode() {
		return add_mode;
	}

	public void setAdd_mode(String add_mode) {
		this.add_mode = add_mode;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex_cn() {
		return sex_cn;
	}

	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getNature_cn() {
		return nature_cn;
	}

	public void setNature_cn(String nature_cn) {
		this.nature_cn = nature_cn;
	}

	public String getGraduate() {
		return graduate;
	}

	public void setGraduate(String graduate) {
		this.graduate = graduate;
	}

	public String getCategory_cn() {
		return category_cn;
	}

	public void setCategory_cn(String category_cn) {
		this.category_cn = category_cn;
	}

	public String getTopclass() {
		return topclass;
	}

	public void setTopclass(String topclass) {
		this.topclass = topclass;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSubclass() {
		return subclass;
	}

	public void setSubclass(String subclass) {
		this.subclass = subclass;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
