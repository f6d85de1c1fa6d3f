/*
 * Holds one snapshot of an account's counters and plan limits as plain strings, with one getter
 * and one setter per field and a toString that lists every field. Nothing is parsed, checked or
 * computed here. Whatever text a caller sets, including null, is returned and printed unchanged,
 * and no setter touches another field. The class is Serializable with no declared
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or retyping
 * a field changes it.
 */
package com.aa123.beans;

import java.io.Serializable;

/**
 * 企业中心信息
 */
public class QYZXInfo implements Serializable {

	/**
	 * The five counters are kept as text, so a caller that needs arithmetic must parse them
	 * itself. A counter that was never set stays null rather than zero.
	 */
	private String count_jobs;// 职位数量
	private String count_downresume;// 下载的简历数量
	private String count_receivedresume;// 收到的简历数量
	private String count_interview;// 面试邀请数量
	private String count_favorites;// 收藏的简历数量

	/**
	 * The mode is a String, so its codes are compared as text such as "1", not as numbers. No
	 * value is checked against the listed modes.
	 */
	private String operation_mode;// 模式1节省 2自由选择
	/**
	 * The balance is never decremented or bounded here. A caller must compute any new balance
	 * itself and store it whole through setPoints.
	 */
	private String points;// 剩余点数

	private String setmeal_id;// 套餐id
	private String setmeal_name;// 套餐名称

	/**
	 * Both times are stored exactly as given. No format is enforced, and nothing checks that the
	 * end comes after the start.
	 */
	private String starttime;// 开始时间
	private String endtime;// 结束时间
	/**
	 * The per-plan limits are plain strings and are independent of the counters above. Nothing
	 * compares, for example, count_jobs against jobs_ordinary.
	 */
	private String jobs_ordinary;// 同时可发送职位的数量
	private String download_resume_ordinary;// 每月下载普通简历数量
	private String download_resume_senior;// 每月下载高级简历数量
	private String interview_ordinary;// 每月普通面试邀请数量
	private String interview_senior;// 每月高级面试邀请数量
	private String talent_pool;// 人才测评库权限

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getJobs_ordinary() {
		return jobs_ordinary;
	}

	public void setJobs_ordinary(String jobs_ordinary) {
		this.jobs_ordinary = jobs_ordinary;
	}

	public String getDownload_resume_ordinary() {
		return download_resume_ordinary;
	}

	public void setDownload_resume_ordinary(String download_resume_ordinary) {
		this.download_resume_ordinary = download_resume_ordinary;
	}

	public String getDownload_resume_senior() {
		return download_resume_senior;
	}

	public void setDownload_resume_senior(String download_resume_senior) {
		this.download_resume_senior = download_resume_senior;
	}

	public String getInterview_ordinary() {
		return interview_ordinary;
	}

	public void setInterview_ordinary(String interview_ordinary) {
		this.interview_ordinary = interview_ordinary;
	}

	public String getInterview_senior() {
		return interview_senior;
	}

	public void setInterview_senior(String interview_senior) {
		this.interview_senior = interview_senior;
	}

	public String getTalent_pool() {
		return talent_pool;
	}

	public void setTalent_pool(String talent_pool) {
		this.talent_pool = talent_pool;
	}

	public String getOperation_mode() {
		return operation_mode;
	}

	/**
	 * Accepts any string, including values outside the two listed modes, and null.
	 */
	public void setOperation_mode(String operation_mode) {
		this.operation_mode = operation_mode;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getSetmeal_id() {
		return setmeal_id;
	}

	public void setSetmeal_id(String setmeal_id) {
		this.setmeal_id = setmeal_id;
	}

	public String getSetmeal_name() {
		return setmeal_name;
	}

	public void setSetmeal_name(String setmeal_name) {
		this.setmeal_name = setmeal_name;
	}

	public String getCount_jobs() {
		return count_jobs;
	}

	public void setCount_jobs(String count_jobs) {
		this.count_jobs = count_jobs;
	}

	public String getCount_downresume() {
		return count_downresume;
	}

	public void setCount_downresume(String count_downresume) {
		this.count_downresume = count_downresume;
	}

	public String getCount_receivedresume() {
		return count_receivedresume;
	}

	public void setCount_receivedresume(String count_receivedresume) {
		this.count_receivedresume = count_receivedresume;
	}

	public String getCount_interview() {
		return count_interview;
	}

	public void setCount_interview(String count_interview) {
		this.count_interview = count_interview;
	}

	public String getCount_favorites() {
		return count_favorites;
	}

	public void setCount_favorites(String count_favorites) {
		this.count_favorites = count_favorites;
	}

	@Override
	public String toString() {
		// Fields are printed grouped as declared: counters, then mode and points, then plan
		// identity, then plan limits. String concatenation prints a null field as the word null,
		// so an unset counter shows as count_jobs=null rather than 0.
		return "QYZXInfo [count_jobs=" + count_jobs + ", count_downresume=" + count_downresume
				+ ", count_receivedresume=" + count_receivedresume + ", count_interview=" + count_interview
				+ ", count_favorites=" + count_favorites + ", operation_mode=" + operation_mode + ", points=" + points
				+ ", setmeal_id=" + setmeal_id + ", setmeal_name=" + setmeal_name + ", starttime=" + starttime
				+ ", endtime=" + endtime + ", jobs_ordinary=" + jobs_ordinary + ", download_resume_ordinary="
				+ download_resume_ordinary + ", download_resume_senior=" + download_resume_senior
				+ ", interview_ordinary=" + interview_ordinary + ", interview_senior=" + interview_senior+ ", talent_pool=" + talent_pool + "]";
	}

}
