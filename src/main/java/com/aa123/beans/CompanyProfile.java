/*
 * Holds one company profile as 37 String properties. They are filled either all at once through
 * the positional constructor, or one by one through the no-argument constructor and the setters.
 * The get/set pairs make each field a bean property whose name matches the field name, so a
 * reflective JSON mapper such as fastjson can match it to a key of the same name. No value is
 * checked, trimmed or converted, and toString prints every field in declaration order.
 */
package com.aa123.beans;

import java.io.Serializable;

//公司资料实体
public class CompanyProfile implements Serializable{

	/**
	 * Every field is a String, so nothing in this class parses, range-checks or defaults a value;
	 * a property that is never set stays null.
	 */
	private String id;
	private String uid;
	private String tpl;
	private String companyname;
	private String nature;
	private String nature_cn;
	private String trade;
	private String trade_cn;
	private String district;
	private String sdistrict;
	private String district_cn;
	private String street;
	private String street_cn;
	private String scale;
	private String scale_cn;
	private String registered;
	private String currency;
	/**
	 * address, contact, telephone and email are plain strings like the rest, with no format rule
	 * kept here.
	 */
	private String address;
	private String contact;
	private String telephone;
	private String email;
	private String website;
	private String license;
	private String certificate_img;
	private String logo;
	private String contents;
	private String audit;
	private String map_open;
	private String map_x;
	private String map_y;
	private String map_zoom;
	private String addtime;
	private String refreshtime;
	private String click;
	private String user_status;
	private String yellowpages;
	private String robot;

	/**
	 * Assigns the 37 arguments to the fields of the same name in the same order. Because every
	 * parameter is a String, passing two arguments in swapped order still compiles and silently
	 * stores each value in the other field, so callers must follow this exact order.
	 */
	public CompanyProfile(String id, String uid, String tpl,
			String companyname, String nature, String nature_cn, String trade,
			String trade_cn, String district, String sdistrict,
			String district_cn, String street, String street_cn, String scale,
			String scale_cn, String registered, String currency,
			String address, String contact, String telephone, String email,
			String website, String license, String certificate_img,
			String logo, String contents, String audit, String map_open,
			String map_x, String map_y, String map_zoom, String addtime,
			String refreshtime, String click, String user_status,
			String yellowpages, String robot) {
		// Runs Object's constructor only; the fields are set after it, so nothing in the
		// superclass can see them half-filled.
		super();
		this.id = id;
		this.uid = uid;
		this.tpl = tpl;
		this.companyname = companyname;
		this.nature = nature;
		this.nature_cn = nature_cn;
		this.trade = trade;
		this.trade_cn = trade_cn;
		this.district = district;
		this.sdistrict = sdistrict;
		this.district_cn = district_cn;
		this.street = street;
		this.street_cn = street_cn;
		this.scale = scale;
		this.scale_cn = scale_cn;
		this.registered = registered;
		this.currency = currency;
		this.address = address;
		this.contact = contact;
		this.telephone = telephone;
		this.email = email;
		this.website = website;
		this.license = license;
		this.certificate_img = certificate_img;
		this.logo = logo;
		this.contents = contents;
		this.audit = audit;
		this.map_open = map_open;
		this.map_x = map_x;
		this.map_y = map_y;
		this.map_zoom = map_zoom;
		this.addtime = addtime;
		this.refreshtime = refreshtime;
		this.click = click;
		this.user_status = user_status;
		this.yellowpages = yellowpages;
		this.robot = robot;
	}

	/**
	 * Leaves all 37 fields null, for code that creates an empty instance first and then fills it
	 * property by property through the setters.
	 */
	public CompanyProfile() {
		super();
	}

	/**
	 * Each accessor follows the JavaBean get/set pattern: the part after get or set, with its
	 * first letter lowered, is the property name a bean-aware mapper uses. For example,
	 * getCompanyname gives companyname and getNature_cn gives nature_cn.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setters store the argument as given, so null or an empty string replaces any earlier value
	 * without complaint.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTpl() {
		return tpl;
	}

	public void setTpl(String tpl) {
		this.tpl = tpl;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	/**
	 * nature_cn has its own getter and setter apart from nature; the class never derives one from
	 * the other, so a caller that needs both must set both.
	 */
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

	/**
	 * district_cn is stored separately from district and sdistrict, and nothing here keeps the
	 * three consistent.
	 */
	public String getDistrict_cn() {
		return district_cn;
	}

	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet_cn() {
		return street_cn;
	}

	/**
	 * street_cn, like the other _cn fields, is only what the caller sets; changing street does not
	 * touch it.
	 */
	public void setStreet_cn(String street_cn) {
		this.street_cn = street_cn;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getScale_cn() {
		return scale_cn;
	}

	public void setScale_cn(String scale_cn) {
		this.scale_cn = scale_cn;
	}

	public String getRegistered() {
		return registered;
	}

	public void setRegistered(String registered) {
		this.registered = registered;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getCertificate_img() {
		return certificate_img;
	}

	public void setCertificate_img(String certificate_img) {
		this.certificate_img = certificate_img;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getAudit() {
		return audit;
	}

	public void setAudit(String audit) {
		this.audit = audit;
	}

	public String getMap_open() {
		return map_open;
	}

	public void setMap_open(String map_open) {
		this.map_open = map_open;
	}

	/**
	 * map_x, map_y and map_zoom are independent strings; nothing ties them to each other or to
	 * map_open.
	 */
	public String getMap_x() {
		return map_x;
	}

	public void setMap_x(String map_x) {
		this.map_x = map_x;
	}

	public String getMap_y() {
		return map_y;
	}

	public void setMap_y(String map_y) {
		this.map_y = map_y;
	}

	public String getMap_zoom() {
		return map_zoom;
	}

	public void setMap_zoom(String map_zoom) {
		this.map_zoom = map_zoom;
	}

	public String getAddtime() {
		return addtime;
	}

	/**
	 * addtime and refreshtime are kept exactly as given, with no date format imposed by this
	 * class.
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getRefreshtime() {
		return refreshtime;
	}

	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public String getUser_status() {
		return user_status;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	public String getYellowpages() {
		return yellowpages;
	}

	public void setYellowpages(String yellowpages) {
		this.yellowpages = yellowpages;
	}

	public String getRobot() {
		return robot;
	}

	/**
	 * robot is the last of the 37 properties, matching the constructor's last parameter and the
	 * end of toString.
	 */
	public void setRobot(String robot) {
		this.robot = robot;
	}

	@Override
	public String toString() {
		// Joins the fields by string concatenation, so an unset field shows as the word null. For
		// example, an instance made by the no-argument constructor prints "CompanyProfile
		// [id=null, uid=null, tpl=null, ...]". The text includes contact, telephone and email, so
		// those values appear wherever the result is logged or shown.
		return "CompanyProfile [id=" + id + ", uid=" + uid + ", tpl=" + tpl
				+ ", companyname=" + companyname + ", nature=" + nature
				+ ", nature_cn=" + nature_cn + ", trade=" + trade
				+ ", trade_cn=" + trade_cn + ", district=" + district
				+ ", sdistrict=" + sdistrict + ", district_cn=" + district_cn
				+ ", street=" + street + ", street_cn=" + street_cn
				+ ", scale=" + scale + ", scale_cn=" + scale_cn
				+ ", registered=" + registered + ", currency=" + currency
				+ ", address=" + address + ", contact=" + contact
				+ ", telephone=" + telephone + ", email=" + email
				+ ", website=" + website + ", license=" + license
				+ ", certificate_img=" + certificate_img + ", logo=" + logo
				+ ", contents=" + contents + ", audit=" + audit
				+ ", map_open=" + map_open + ", map_x=" + map_x + ", map_y="
				+ map_y + ", map_zoom=" + map_zoom + ", addtime=" + addtime
				+ ", refreshtime=" + refreshtime + ", click=" + click
				+ ", user_status=" + user_status + ", yellowpages="
				+ yellowpages + ", robot=" + robot + "]";
	}
}
