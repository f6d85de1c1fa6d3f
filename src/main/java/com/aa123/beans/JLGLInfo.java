/*
 * Holds seven String values (id, title, fullname, audit, refreshtime, addtime, complete_percent)
 * with plain getters and setters and only the implicit no-argument constructor. Unlike the other
 * beans in this package, it does not implement Serializable.
 */
package com.aa123.beans;

//管理简历页面实体
public class JLGLInfo {
	private String id;
	
	private String title;
	private String fullname;
	private String audit;
	private String refreshtime;
	private String addtime;
	/**
	 * complete_percent is a String, so any numeric use needs parsing by the caller.
	 */
	private String complete_percent;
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
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getAudit() {
		return audit;
	}
	public void setAudit(String audit) {
		this.audit = audit;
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
	public String getComplete_percent() {
		return complete_percent;
	}
	public void setComplete_percent(String complete_percent) {
		this.complete_percent = complete_percent;
	}
	@Override
	public String toString() {
		// Prints six of the seven fields; id is left out, so two objects that differ only in id
		// print identically.
		return "JLGLInfo [title=" + title + ", fullname=" + fullname + ", audit="
				+ audit + ", refreshtime=" + refreshtime + ", addtime="
				+ addtime + ", complete_percent=" + complete_percent + "]";
	}
	
}
