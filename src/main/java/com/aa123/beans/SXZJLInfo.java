/*
 * Carries six text values for one record, each stored and read back unchanged through a matching
 * getter and setter, with no checks or conversion. Every field is null until its setter is called.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields.
 */
@SuppressWarnings("serial")
public class SXZJLInfo implements Serializable{
private String companyname;
private String trade_cn;
private String district_cn;
private String nature_cn;
private String down_addtime;
private String id;


public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public String getCompanyname() {
	return companyname;
}
public void setCompanyname(String companyname) {
	this.companyname = companyname;
}
public String getTrade_cn() {
	return trade_cn;
}
public void setTrade_cn(String trade_cn) {
	this.trade_cn = trade_cn;
}
public String getDistrict_cn() {
	return district_cn;
}
public void setDistrict_cn(String district_cn) {
	this.district_cn = district_cn;
}
public String getNature_cn() {
	return nature_cn;
}
public void setNature_cn(String nature_cn) {
	this.nature_cn = nature_cn;
}
public String getDown_addtime() {
	return down_addtime;
}
public void setDown_addtime(String down_addtime) {
	this.down_addtime = down_addtime;
}

@Override
public String toString() {
	// Follows field declaration order, so id comes last even though its getter and setter are
	// listed first; a null field prints as the text null.
	return "SXZJLInfo [companyname=" + companyname + ", trade_cn=" + trade_cn
			+ ", district_cn=" + district_cn + ", nature_cn=" + nature_cn
			+ ", down_addtime=" + down_addtime + ", id=" + id + "]";
}

}
