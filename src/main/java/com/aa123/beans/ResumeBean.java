/*
 * Carries one résumé row for list display. Most fields come in pairs: a code such as sex, trade or
 * wage sits next to its _cn display text. The rest cover contact, photo, timing and counter
 * values, plus three flags for whether education, work and training entries exist. An object is
 * filled either all at once through the 52-argument constructor, or field by field after the
 * no-argument constructor, and is then read through getters. Nothing links a code to its text or
 * validates any value, so callers that change one field of a pair must keep the other consistent
 * themselves.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 简历列表展示
 */
public class ResumeBean implements Serializable {

	/**
	 * Every String field stores whatever its setter receives, including null or empty text, and no
	 * field is derived from another.
	 */
	private String id;// 简历ID
	private String title;// 简历名称
	private String uid;// 用户ID
	private String audit;// 简历状态
	private String display_name;// 显示简历的名称
	private String fullname;// 姓名
	/**
	 * Each code field has a matching _cn field that holds its display text. The two are set
	 * independently and never cross-checked, so updating only sex leaves sex_cn stale.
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
	/**
	 * Location uses two codes, district and sdistrict, but only one display text, district_cn. By
	 * contrast, residence and householdaddress each carry their own code-and-text pair.
	 */
	private String district;// 居住地省id
	private String sdistrict;// 居住地市id
	private String district_cn;// 居住地
	private String wage;// 月薪ID
	private String wage_cn;// 月薪
	private String residence;// 户口所在地省ID
	private String residence_cn;// 户口所在地省
	private String householdaddress;// 户口所在地市ID
	private String householdaddress_cn;// 户口所在地市
	private String education;// 最高学历ID
	private String education_cn;// 最高学历
	/**
	 * Several tag codes are packed into this one string. No separator is defined or split in this
	 * class, so any parsing is left to the caller.
	 */
	private String tag;// 简历标签ID组合
	private String telephone;// 电话
	private String email;// 邮箱
	private String email_notify;// 动态更新消息接收邮箱
	private String intention_jobs;// 期望从事职业
	/**
	 * Like tag, this packs several codes into one string. It is kept separately from
	 * intention_jobs, so the codes and their display text can drift apart if only one is set.
	 */
	private String intention_jobs_id;// 期望从事职业ID组合
	private String specialty;// 自我描述
	private String photo;// 目录+真实路径
	private String photo_img;// 目录+缩略图路径
	private String photo_audit;// 是否对照片进行审核0否1是
	private String photo_display;// 照片状态
	/**
	 * Times are opaque strings. Sorting by refreshtime as text matches chronological order only if
	 * every value shares the same format.
	 */
	private String addtime;// 添加时间
	private String refreshtime;// 刷新时间
	private String level;// 简历推荐
	private String talent;// 人才计划
	private String complete_percent;// 完整度
	private String click;// 浏览次数
	private String tpl;// 简历模版
	/**
	 * Age is stored on its own and is never computed from birthdate, so the two can disagree if
	 * only one of them is updated.
	 */
	private String age;// 年龄
	private String tagcn;// 简历标签
	/**
	 * The three experience flags are primitive booleans. A bean made with the no-argument
	 * constructor therefore reports false for each until it is set.
	 */
	private boolean edu_experience;// 教育经历
	private boolean work_experience;// 工作经历
	private boolean train_experience;// 培训经历

	/**
	 * Arguments map one to one, in declaration order, onto the fields. Many adjacent parameters
	 * share the type String, so swapping two at a call site still compiles and silently puts
	 * values into the wrong fields. The last three parameters are boxed Boolean and are unboxed on
	 * assignment, so passing null for any of them throws NullPointerException and no bean is
	 * returned.
	 */
	public ResumeBean(String id, String title, String uid, String audit, String display_name, String fullname,
			String sex, String sex_cn, String nature, String nature_cn, String trade, String trade_cn,
			String birthdate, String height, String marriage, String marriage_cn, String experience,
			String experience_cn, String district, String sdistrict, String district_cn, String wage, String wage_cn,
			String residence, String residence_cn, String householdaddress, String householdaddress_cn,
			String education, String education_cn, String tag, String telephone, String email, String email_notify,
			String intention_jobs, String intention_jobs_id, String specialty, String photo, String photo_img,
			String photo_audit, String photo_display, String addtime, String refreshtime, String level, String talent,
			String complete_percent, String click, String tpl, String age, String tagcn, Boolean edu_experience,
			Boolean work_experience, Boolean train_experience) {
		// This explicit call to Object's constructor changes nothing, because Java inserts the
		// same call implicitly.
		super();
		this.id = id;
		this.title = title;
		this.uid = uid;
		this.audit = audit;
		this.display_name = display_name;
		this.fullname = fullname;
		this.sex = sex;
		this.sex_cn = sex_cn;
		this.nature = nature;
		this.nature_cn = nature_cn;
		this.trade = trade;
		this.trade_cn = trade_cn;
		this.birthdate = birthdate;
		this.height = height;
		this.marriage = marriage;
		this.marriage_cn = marriage_cn;
		this.experience = experience;
		this.experience_cn = experience_cn;
		this.district = district;
		this.sdistrict = sdistrict;
		this.district_cn = district_cn;
		this.wage = wage;
		this.wage_cn = wage_cn;
		this.residence = residence;
		this.residence_cn = residence_cn;
		this.householdaddress = householdaddress;
		this.householdaddress_cn = householdaddress_cn;
		this.education = education;
		this.education_cn = education_cn;
		this.tag = tag;
		this.telephone = telephone;
		this.email = email;
		this.email_notify = email_notify;
		this.intention_jobs = intention_jobs;
		this.intention_jobs_id = intention_jobs_id;
		this.specialty = specialty;
		this.photo = photo;
		this.photo_img = photo_img;
		this.photo_audit = photo_audit;
		this.photo_display = photo_display;
		this.addtime = addtime;
		this.refreshtime = refreshtime;
		this.level = level;
		this.talent = talent;
		this.complete_percent = complete_percent;
		this.click = click;
		this.tpl = tpl;
		this.age = age;
		this.tagcn = tagcn;
		this.edu_experience = edu_experience;
		this.work_experience = work_experience;
		this.train_experience = train_experience;
	}

	/**
	 * Leaves every String field null and every boolean false. Declaring it explicitly keeps a
	 * no-argument constructor available, which Java would not generate once another constructor
	 * exists.
	 */
	public ResumeBean() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAudit() {
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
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

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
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

	public String getEmail_notify() {
		return email_notify;
	}

	public void setEmail_notify(String email_notify) {
		this.email_notify = email_notify;
	}

	public String getIntention_jobs() {
		return intention_jobs;
	}

	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}

	public String getIntention_jobs_id() {
		return intention_jobs_id;
	}

	public void setIntention_jobs_id(String intention_jobs_id) {
		this.intention_jobs_id = intention_jobs_id;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhoto_img() {
		return photo_img;
	}

	public void setPhoto_img(String photo_img) {
		this.photo_img = photo_img;
	}

	public String getPhoto_audit() {
		return photo_audit;
	}

	public void setPhoto_audit(String photo_audit) {
		this.photo_audit = photo_audit;
	}

	public String getPhoto_display() {
		return photo_display;
	}

	public void setPhoto_display(String photo_display) {
		this.photo_display = photo_display;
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

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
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

	public String getTpl() {
		return tpl;
	}

	public void setTpl(String tpl) {
		this.tpl = tpl;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getTagcn() {
		return tagcn;
	}

	public void setTagcn(String tagcn) {
		this.tagcn = tagcn;
	}

	/**
	 * The boolean accessors use the is prefix, which JavaBeans introspection accepts for primitive
	 * booleans. The property therefore reads as edu_experience, and likewise for the other two
	 * flags.
	 */
	public boolean isEdu_experience() {
		return edu_experience;
	}

	/**
	 * The setters take primitive boolean while the constructor takes Boolean, so null can never
	 * reach these fields through a setter.
	 */
	public void setEdu_experience(boolean edu_experience) {
		this.edu_experience = edu_experience;
	}

	public boolean isWork_experience() {
		return work_experience;
	}

	public void setWork_experience(boolean work_experience) {
		this.work_experience = work_experience;
	}

	public boolean isTrain_experience() {
		return train_experience;
	}

	public void setTrain_experience(boolean train_experience) {
		this.train_experience = train_experience;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order, with unset strings printed as null. The output
		// includes telephone and email, so any log line built from it carries that contact data.
		return "JLJSInfo [id=" + id + ", title=" + title + ", uid=" + uid + ", audit=" + audit + ", display_name="
				+ display_name + ", fullname=" + fullname + ", sex=" + sex + ", sex_cn=" + sex_cn + ", nature="
				+ nature + ", nature_cn=" + nature_cn + ", trade=" + trade + ", trade_cn=" + trade_cn + ", birthdate="
				+ birthdate + ", height=" + height + ", marriage=" + marriage + ", marriage_cn=" + marriage_cn
				+ ", experience=" + experience + ", experience_cn=" + experience_cn + ", district=" + district
				+ ", sdistrict=" + sdistrict + ", district_cn=" + district_cn + ", wage=" + wage + ", wage_cn="
				+ wage_cn + ", residence=" + residence + ", residence_cn=" + residence_cn + ", householdaddress="
				+ householdaddress + ", householdaddress_cn=" + householdaddress_cn + ", education=" + education
				+ ", education_cn=" + education_cn + ", tag=" + tag + ", telephone=" + telephone + ", email=" + email
				+ ", email_notify=" + email_notify + ", intention_jobs=" + intention_jobs + ", intention_jobs_id="
				+ intention_jobs_id + ", specialty=" + specialty + ", photo=" + photo + ", photo_img=" + photo_img
				+ ", photo_audit=" + photo_audit + ", photo_display=" + photo_display + ", addtime=" + addtime
				+ ", refreshtime=" + refreshtime + ", level=" + level + ", talent=" + talent + ", complete_percent="
				+ complete_percent + ", click=" + click + ", tpl=" + tpl + ", age=" + age + ", tagcn=" + tagcn
				+ ", edu_experience=" + edu_experience + ", work_experience=" + work_experience + ", train_experience="
				+ train_experience + "]";
	}

}
