/*
 * Collects one row of forty values into a plain object: ids, names, int codes with separate text
 * partners whose names end in _cn, strings whose names end in time or deadline, and a few flags
 * kept as text. Each value is reachable only through its own getter and setter. Setters store
 * exactly what they are given, with no parsing, range check or null check, and getters hand it
 * back unchanged. No field is ever derived from another, so a caller filling the object must set
 * each value it wants.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping any of the forty fields changes it, and instances serialized before such a change no
 * longer read back.
 */
@SuppressWarnings("serial")
public class SouSuoInfo implements Serializable{
	private String id;
	private String uid;
	private String jobs_name;
	private String companyname;
	/**
	 * company_id is an int, so it starts at 0 rather than null, and an unset id cannot be told
	 * apart from a stored 0; the same holds for emergency, nature, sex, category, subclass, trade,
	 * scale and education.
	 */
	private int company_id;
	private String company_addtime;
	/**
	 * The JavaBeans property name follows the accessors getOmpany_audit and setOmpany_audit, so
	 * tools that map columns or request parameters by name must use ompany_audit as written.
	 */
	private String ompany_audit;
	private String recommend;
	private int emergency;
	private String highlight;
	private String stick;
	/**
	 * nature and nature_cn are stored independently: setting the int does not update the string or
	 * the reverse, so the two can disagree if only one is set. The same goes for sex, trade, scale
	 * and education with their _cn partners.
	 */
	private int nature;
	private String nature_cn;
	private int sex;
	private String sex_cn;
	private int category;
	/**
	 * subclass has no _cn field of its own; category_cn is the only text field beside category and
	 * subclass.
	 */
	private int subclass;
	private String category_cn;
	private int trade;
	private String trade_cn;
	private int scale;
	private String scale_cn;
	/**
	 * district and sdistrict are Strings, unlike the int codes above, so they keep any text given
	 * and have no numeric default; each is null until set.
	 */
	private String district;
	private String sdistrict;
	private String district_cn;
	private int education;
	private String education_cn;
	/**
	 * experience and wage are Strings as well, so no arithmetic or comparison is possible on them
	 * without parsing outside this class.
	 */
	private String experience;
	private String experience_cn;
	private String wage;
	private String wage_cn;
	private String contents;
	/**
	 * addtime, deadline and refreshtime are plain strings; any ordering a caller applies to them
	 * works on the text, not on parsed times, unless the caller converts them first.
	 */
	private String addtime;
	private String deadline;
	private String refreshtime;
	private String setmeal_deadline;
	private String setmeal_name;
	private String audit;
	/**
	 * click is held as a String, so changing it numerically means parsing it, adjusting it and
	 * storing the new text back through setClick.
	 */
	private String click;
	/**
	 * refreshtime_cn is not computed from refreshtime; it changes only through its own setter.
	 */
	private String refreshtime_cn;
	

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
	public String getJobs_name() {
		return jobs_name;
	}
	public void setJobs_name(String jobs_name) {
		this.jobs_name = jobs_name;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public int getCompany_id() {
		return company_id;
	}
	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}
	public String getCompany_addtime() {
		return company_addtime;
	}
	public void setCompany_addtime(String company_addtime) {
		this.company_addtime = company_addtime;
	}
	public String getOmpany_audit() {
		return ompany_audit;
	}
	public void setOmpany_audit(String ompany_audit) {
		this.ompany_audit = ompany_audit;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public int getEmergency() {
		return emergency;
	}
	public void setEmergency(int emergency) {
		this.emergency = emergency;
	}
	public String getHighlight() {
		return highlight;
	}
	public void setHighlight(String highlight) {
		this.highlight = highlight;
	}
	public String getStick() {
		return stick;
	}
	public void setStick(String stick) {
		this.stick = stick;
	}
	public int getNature() {
		return nature;
	}
	public void setNature(int nature) {
		this.nature = nature;
	}
	public String getNature_cn() {
		return nature_cn;
	}
	public void setNature_cn(String nature_cn) {
		this.nature_cn = nature_cn;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getSex_cn() {
		return sex_cn;
	}
	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getSubclass() {
		return subclass;
	}
	public void setSubclass(int subclass) {
		this.subclass = subclass;
	}
	public String getCategory_cn() {
		return category_cn;
	}
	public void setCategory_cn(String category_cn) {
		this.category_cn = category_cn;
	}
	public int getTrade() {
		return trade;
	}
	public void setTrade(int trade) {
		this.trade = trade;
	}
	public String getTrade_cn() {
		return trade_cn;
	}
	public void setTrade_cn(String trade_cn) {
		this.trade_cn = trade_cn;
	}
	public int getScale() {
		return scale;
	}
	public void setScale(int scale) {
		this.scale = scale;
	}
	public String getScale_cn() {
		return scale_cn;
	}
	public void setScale_cn(String scale_cn) {
		this.scale_cn = scale_cn;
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
	public int getEducation() {
		return education;
	}
	public void setEducation(int education) {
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
	public String getContents() {
		return contents;
	}
	public void setContents(String contents) {
		this.contents = contents;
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
	public String getRefreshtime() {
		return refreshtime;
	}
	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}
	public String getSetmeal_deadline() {
		return setmeal_deadline;
	}
	public void setSetmeal_deadline(String setmeal_deadline) {
		this.setmeal_deadline = setmeal_deadline;
	}
	public String getSetmeal_name() {
		return setmeal_name;
	}
	public void setSetmeal_name(String setmeal_name) {
		this.setmeal_name = setmeal_name;
	}
	public String getAudit() {
		return audit;
	}
	public void setAudit(String audit) {
		this.audit = audit;
	}
	public String getClick() {
		return click;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public String getRefreshtime_cn() {
		return refreshtime_cn;
	}
	public void setRefreshtime_cn(String refreshtime_cn) {
		this.refreshtime_cn = refreshtime_cn;
	}
	
	@Override
	public String toString() {
		// Concatenates all forty fields in declaration order; int fields print as numbers, unset
		// Strings as the text null, and contents is printed in full however long it is.
		return "SouSuoInfo [id=" + id + ", uid=" + uid + ", jobs_name="
				+ jobs_name + ", companyname=" + companyname + ", company_id="
				+ company_id + ", company_addtime=" + company_addtime
				+ ", ompany_audit=" + ompany_audit + ", recommend="
				+ recommend + ", emergency=" + emergency + ", highlight="
				+ highlight + ", stick=" + stick + ", nature=" + nature
				+ ", nature_cn=" + nature_cn + ", sex=" + sex + ", sex_cn="
				+ sex_cn + ", category=" + category + ", subclass=" + subclass
				+ ", category_cn=" + category_cn + ", trade=" + trade
				+ ", trade_cn=" + trade_cn + ", scale=" + scale
				+ ", scale_cn=" + scale_cn + ", district=" + district
				+ ", sdistrict=" + sdistrict + ", district_cn=" + district_cn
				+ ", education=" + education + ", education_cn=" + education_cn
				+ ", experience=" + experience + ", experience_cn="
				+ experience_cn + ", wage=" + wage + ", wage_cn=" + wage_cn
				+ ", contents=" + contents + ", addtime=" + addtime
				+ ", deadline=" + deadline + ", refreshtime=" + refreshtime
				+ ", setmeal_deadline=" + setmeal_deadline + ", setmeal_name="
				+ setmeal_name + ", audit=" + audit + ", click=" + click
				+ ", refreshtime_cn=" + refreshtime_cn + "]";
	}
	

}
