/*
 * Holds a company record as 40 String properties, with the 37 of CompanyProfile plus company_id,
 * officebuilding and officebuilding_cn. With no constructor declared, it gets only Java's implicit
 * no-argument one, so every instance starts with all fields null. It is filled through the
 * setters, either by hand or by a reflective JSON mapper that matches keys to property names. No
 * setter checks or converts its argument.
 */
package com.aa123.beans;

import java.io.Serializable;

public class GongSiInfo implements Serializable {
	/**
	 * Like every field here, id is a String with no default; an unset property stays null.
	 */
	private String id;
    private String uid;
    private String tpl;
    private String companyname;
	/**
	 * company_id is a separate property from id, and nothing in the class copies one into the
	 * other.
	 */
	private String company_id;
    private String nature;
    private String nature_cn;
    private String trade;
    private String trade_cn;
    private String district;
    private String sdistrict;
    private String district_cn;
    private String street;
    private String street_cn;
    /**
     * officebuilding and officebuilding_cn are stored independently; setting one leaves the other
     * unchanged.
     */
    private String officebuilding;
    private String officebuilding_cn;
    private String scale;
    private String scale_cn;
    private String registered;
    private String currency;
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
	 * The getter and setter names fix the property names a bean mapper sees, e.g. getCompany_id
	 * gives company_id, so renaming a method changes which JSON key it binds to.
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

	
	/**
	 * company_id's accessors sit after companyname's, though declaration order has no effect on
	 * how a mapper binds properties.
	 */
	public String getCompany_id() {
		return company_id;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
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
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getStreet_cn() {
		return street_cn;
	}
	public void setStreet_cn(String street_cn) {
		this.street_cn = street_cn;
	}
	public String getOfficebuilding() {
		return officebuilding;
	}
	public void setOfficebuilding(String officebuilding) {
		this.officebuilding = officebuilding;
	}
	
	/**
	 * officebuilding_cn follows the same plain get/set pattern as the other _cn properties.
	 */
	public String getOfficebuilding_cn() {
		return officebuilding_cn;
	}
	public void setOfficebuilding_cn(String officebuilding_cn) {
		this.officebuilding_cn = officebuilding_cn;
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
	 * map_x, map_y and map_zoom are kept as given; nothing relates them to one another or to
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
	 * addtime and refreshtime take any string, with no date format checked here.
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
	 * The setters end with robot; every setter stores its argument without a null or empty check.
	 */
	public void setRobot(String robot) {
		this.robot = robot;
	}
	@Override
	public String toString() {
		// Concatenates 39 of the 40 fields, all but company_id, so two objects that differ only in
		// company_id print the same. A null field prints as the word null, e.g. "GongSiInfo
		// [id=null, ...]" for a fresh instance. contact, telephone and email appear in the output.
		return "GongSiInfo [id=" + id + ", uid=" + uid + ", tpl=" + tpl
				+ ", companyname=" + companyname + ", nature=" + nature
				+ ", nature_cn=" + nature_cn + ", trade=" + trade
				+ ", trade_cn=" + trade_cn + ", district=" + district
				+ ", sdistrict=" + sdistrict + ", district_cn=" + district_cn
				+ ", street=" + street + ", street_cn=" + street_cn
				+ ", officebuilding=" + officebuilding + ", officebuilding_cn="
				+ officebuilding_cn + ", scale=" + scale + ", scale_cn="
				+ scale_cn + ", registered=" + registered + ", currency="
				+ currency + ", address=" + address + ", contact=" + contact
				+ ", telephone=" + telephone + ", email=" + email
				+ ", website=" + website + ", license=" + license
				+ ", certificate_img=" + certificate_img + ", logo=" + logo
				+ ", contents=" + contents + ", audit=" + audit + ", map_open="
				+ map_open + ", map_x=" + map_x + ", map_y=" + map_y
				+ ", map_zoom=" + map_zoom + ", addtime=" + addtime
				+ ", refreshtime=" + refreshtime + ", click=" + click
				+ ", user_status=" + user_status + ", yellowpages="
				+ yellowpages + ", robot=" + robot + "]";
	}
    
	
}
