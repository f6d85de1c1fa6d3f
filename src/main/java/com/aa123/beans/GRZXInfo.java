/*
 * Carries five count_ values as Strings, with plain getters and setters and a toString that lists
 * all five. It has only Java's implicit no-argument constructor, so it is created empty and then
 * filled through the setters or by a reflective JSON mapper.
 */
package com.aa123.beans;

import java.io.Serializable;

public class GRZXInfo implements Serializable{
	/**
	 * The count_ values are Strings, so a caller must parse them before any arithmetic; an unset
	 * one is null.
	 */
	private String count_resume;
	private String count_down_resume;
	private String count_interview;
	private String count_jobs_apply;
	private String count_favorites;
	public String getCount_resume() {
		return count_resume;
	}
	public void setCount_resume(String count_resume) {
		this.count_resume = count_resume;
	}
	public String getCount_down_resume() {
		return count_down_resume;
	}
	public void setCount_down_resume(String count_down_resume) {
		this.count_down_resume = count_down_resume;
	}
	public String getCount_interview() {
		return count_interview;
	}
	public void setCount_interview(String count_interview) {
		this.count_interview = count_interview;
	}
	public String getCount_jobs_apply() {
		return count_jobs_apply;
	}
	public void setCount_jobs_apply(String count_jobs_apply) {
		this.count_jobs_apply = count_jobs_apply;
	}
	public String getCount_favorites() {
		return count_favorites;
	}
	public void setCount_favorites(String count_favorites) {
		this.count_favorites = count_favorites;
	}
	@Override
	public String toString() {
		return "GRZXInfo [count_resume=" + count_resume + ", count_down_resume=" + count_down_resume
				+ ", count_interview=" + count_interview + ", count_jobs_apply=" + count_jobs_apply
				+ ", count_favorites=" + count_favorites + "]";
	}
	
}
