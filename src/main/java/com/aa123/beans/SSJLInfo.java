/*
 * Holds the fields shown when a single résumé is displayed in detail, all as strings. These cover
 * identity, code-and-text pairs for sex, nature, trade, marriage, experience, wage and education,
 * contact details, and timing and counter values. Only the implicit no-argument constructor
 * exists, so each instance starts with every field null, is filled through setters, and is then
 * read through getters or dumped by toString. Nothing is validated, derived or cross-checked here:
 * a code agrees with its _cn text, and age agrees with birthdate, only if the caller sets them so.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 展示简历内容
 */
public class SSJLInfo implements Serializable {

	/**
	 * Compared with ResumeBean in the same package, this class has no title, tag, photo, template
	 * or experience-flag fields, and adds qq, address, website and recentjobs. Copying between the
	 * two classes therefore has to handle those differences by hand.
	 */
	private String id;// 简历ID
	private String uid;// 用户ID
	private String fullname;// 姓名
	/**
	 * As in ResumeBean, each code field and its _cn text are set separately, so changing one
	 * without the other leaves them mismatched.
	 */
	private String sex;// 性别ID
	private String sex_cn;// 性别名称
	private String nature;// 性质id
	private String nature_cn;// 性质
	private String trade;// 行业ID
	private String trade_cn;// 行业
	private String birthdate;// 出生年月
	private String height;// 身高
	private String marriage;// 婚姻状况ID
	private String marriage_cn;// 婚姻状况
	private String experience;// 工作经验ID
	private String experience_cn;// 工作经验
	private String district;// 居住地省id
	private String sdistrict;// 居住地市id
	private String district_cn;// 居住地
	private String wage;// 月薪ID
	private String wage_cn;// 月薪
	/**
	 * Only the householdaddress code is kept here, with no display text and no residence pair, so
	 * this bean alone cannot supply a name for it.
	 */
	private String householdaddress;// 户口所在地省ID
	private String education;// 最高学历ID
	private String education_cn;// 最高学历
	private String telephone;// 电话
	private String email;// 邮箱
	private String qq;// qq
	private String address;// 地址
	private String website;// 个人网站
	/**
	 * The status is one text code. The listed values are not enforced, so any string set here is
	 * returned and printed unchanged.
	 */
	private String recentjobs;// 近期就业状态0年前工作过|1尽快上岗|2考虑机会|3观望|4仅了解信息
	private String intention_jobs;// 期望从事职业
	private String specialty;// 自我描述
	private String addtime;// 添加时间
	private String refreshtime;// 刷新时间
	private String talent;// 人才计划
	private String complete_percent;// 完整度
	private String click;// 浏览次数
	/**
	 * Age is independent of birthdate and is not recomputed when birthdate changes.
	 */
	private String age;// 年龄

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

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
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

	public String getTrade() {
		return trade;
	}

	public void setTrade(String trade) {
		this.trade = trade;
	}

	public String getTrade_cn() {
		return trade_cn;
	}

	public void setTrade_cn(String trade_cn) {
		this.trade_cn = trade_cn;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getMarriage_cn() {
		return marriage_cn;
	}

	public void setMarriage_cn(String marriage_cn) {
		this.marriage_cn = marriage_cn;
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

	public String getHouseholdaddress() {
		return householdaddress;
	}

	public void setHouseholdaddress(String householdaddress) {
		this.householdaddress = householdaddress;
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

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getRecentjobs() {
		return recentjobs;
	}

	/**
	 * Stores the value with no range check against the recentjobs codes.
	 */
	public void setRecentjobs(String recentjobs) {
		this.recentjobs = recentjobs;
	}

	public String getIntention_jobs() {
		return intention_jobs;
	}

	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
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

	public String getTalent() {
		return talent;
	}

	public void setTalent(String talent) {
		this.talent = talent;
	}

	public String getComplete_percent() {
		return complete_percent;
	}

	public void setComplete_percent(String complete_percent) {
		this.complete_percent = complete_percent;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, with unset ones shown as null. It includes
		// telephone, email, qq and address, so logging the result copies that contact data.
		return "SSJLInfo [id=" + id + ", uid=" + uid + ", fullname=" + fullname + ", sex=" + sex + ", sex_cn=" + sex_cn
				+ ", nature=" + nature + ", nature_cn=" + nature_cn + ", trade=" + trade + ", trade_cn=" + trade_cn
				+ ", birthdate=" + birthdate + ", height=" + height + ", marriage=" + marriage + ", marriage_cn="
				+ marriage_cn + ", experience=" + experience + ", experience_cn=" + experience_cn + ", district="
				+ district + ", sdistrict=" + sdistrict + ", district_cn=" + district_cn + ", wage=" + wage
				+ ", wage_cn=" + wage_cn + ", householdaddress=" + householdaddress + ", education=" + education
				+ ", education_cn=" + education_cn + ", telephone=" + telephone + ", email=" + email + ", qq=" + qq
				+ ", address=" + address + ", website=" + website + ", recentjobs=" + recentjobs + ", intention_jobs="
				+ intention_jobs + ", specialty=" + specialty + ", addtime=" + addtime + ", refreshtime=" + refreshtime
				+ ", talent=" + talent + ", complete_percent=" + complete_percent + ", click=" + click + ", age=" + age
				+ "]";
	}

}
