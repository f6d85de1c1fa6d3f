/*
 * Serializable contact block of a resume holding a full name, telephone and email as strings, each
 * with a plain getter and setter and no checks.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 简历介绍 联系方式
 */
@SuppressWarnings("serial")
public class JLJSCONTACTInfo implements Serializable {
	private String fullname;
	private String telephone;
	private String email;

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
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
}
