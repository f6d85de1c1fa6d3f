package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

/**
 * 替身服务器：企业会员。企业中心的积分与计数（company_info.php）、我的服务（套餐，company_get_setmeal.php）、
 * 企业资料（company_jobs_add.php act=add：资料完整时回复资料和联系方式；company_info_save.php 保存）、
 * 发布与修改职位（company_jobs_add.php act=save、editjobs、editjobs_save：按有效天数扣积分，修改时按延长的天数扣）、
 * 职位管理（company_jobs.php、company_jobs_refresh.php、company_jobs_del.php）、修改密码（company_password_edit.php）。
 * 会员由每次请求的 username/userpwd 认出（utype 1）；发布的职位就在搜职位的 jobs 表里。
 * 计数用的表：company_down_resume、personal_jobs_apply、company_interview、company_favorites（按 company_uid）。
 */
public class CompanyApi {
	// 企业资料的各项（CompanyBaseInfoAty 保存的），都填了才算完整
	private static final String[] PROFILE = { "companyname", "nature", "nature_cn", "trade", "trade_cn", "district",
			"sdistrict", "district_cn", "scale", "scale_cn", "contents", "contact", "email", "address", "telephone" };
	// 职位的各项（CompanyPublishJobAty 提交的）
	private static final String[] JOB = { "add_mode", "jobs_name", "sex", "sex_cn", "nature", "nature_cn", "graduate",
			"amount", "category_cn", "topclass", "category", "subclass", "district_cn", "district", "sdistrict",
			"education", "education_cn", "experience", "experience_cn", "wage", "wage_cn", "tag", "contents",
			"contact", "email", "address", "telephone", "qq" };

	public static void register(JobSiteServer s) {
		Store db = s.store;
		s.on("/android1_1/company/company_info.php", req -> {
			JSONObject c = company(db, req);
			if (c == null) {
				return Reply.fail("请先登录企业会员");
			}
			String uid = c.getString("uid");
			JSONObject setmeal = db.find("setmeal", "uid", uid);
			JSONObject o = new JSONObject(true);
			o.put("points", c.getString("points"));
			o.put("operation_mode", c.getString("operation_mode"));
			o.put("setmeal_name", setmeal == null ? "" : setmeal.getString("setmeal_name"));
			o.put("count_jobs", String.valueOf(db.count("jobs", "uid", uid)));
			o.put("count_downresume", String.valueOf(db.count("company_down_resume", "company_uid", uid)));
			o.put("count_receivedresume", String.valueOf(db.count("personal_jobs_apply", "company_uid", uid)));
			o.put("count_interview", String.valueOf(db.count("company_interview", "company_uid", uid)));
			o.put("count_favorites", String.valueOf(db.count("company_favorites", "company_uid", uid)));
			return Reply.ok(o);
		});
		s.on("/android1_1/company/company_get_setmeal.php", req -> {
			JSONObject c = company(db, req);
			JSONObject setmeal = c == null ? null : db.find("setmeal", "uid", c.getString("uid"));
			return setmeal == null ? Reply.fail("您还没有开通服务套餐") : Reply.ok(setmeal);
		});
		s.on("/android1_1/company/company_info_save.php", req -> {
			JSONObject c = company(db, req);
			if (c == null) {
				return Reply.fail("请先登录企业会员");
			}
			for (String k : PROFILE) {
				c.put(k, req.get(k));
			}
			return Reply.ok(c, "保存成功");
		});
		s.on("/android1_1/company/company_jobs_add.php", req -> {
			JSONObject c = company(db, req);
			if (c == null) {
				return Reply.fail("请先登录企业会员");
			}
			String act = req.get("act");
			if ("add".equals(act)) {
				for (String k : PROFILE) {
					if (c.getString(k) == null || c.getString(k).isEmpty()) {
						return Reply.fail("您的企业资料不完整，请先完善企业资料再发布职位");
					}
				}
				JSONObject o = new JSONObject(true);
				o.putAll(c);
				o.put("add_mode", "1"); // 按积分发布
				return Reply.ok(o);
			}
			int days = req.num("days", 0);
			if ("save".equals(act)) {
				if (days <= 0) {
					return Reply.fail("请填写有效时间");
				}
				JSONObject job = new JSONObject(true);
				job.put("uid", c.getString("uid"));
				job.put("company_id", c.getString("id"));
				job.put("companyname", c.getString("companyname"));
				job.put("trade", c.getString("trade"));
				job.put("trade_cn", c.getString("trade_cn"));
				job.put("emergency", "0");
				job.put("click", "0");
				job.put("audit", "审核通过");
				job.put("addtime", Store.today());
				job.put("refreshtime", Store.today());
				return save(db, c, job, req, days) ? Reply.ok(db.insert("jobs", job), "发布成功") : noPoints(days);
			}
			JSONObject job = job(db, c, req);
			if (job == null) {
				return Reply.fail("该职位不存在或已删除");
			}
			if ("editjobs".equals(act)) {
				JSONObject o = new JSONObject(true);
				o.putAll(job);
				o.put("deadline_days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), deadline(job)))));
				return Reply.ok(o);
			}
			if ("editjobs_save".equals(act)) {
				return save(db, c, job, req, days) ? Reply.ok(job, "修改成功") : noPoints(days);
			}
			return Reply.fail("未知的操作");
		});
		s.on("/android/company/company_jobs.php", req -> {
			JSONObject c = company(db, req);
			if (c == null) {
				return Reply.fail("请先登录企业会员");
			}
			List<JSONObject> jobs = db.where("jobs", j -> c.getString("uid").equals(j.getString("uid")));
			jobs.sort(Comparator.<JSONObject, String>comparing(j -> j.getString("refreshtime"))
					.thenComparingInt(j -> j.getIntValue("id")).reversed());
			return Reply.ok(Store.page(jobs, req.num("start", 0), req.num("row", jobs.size())));
		});
		s.on("/android/company/company_jobs_refresh.php", req -> {
			JSONObject job = job(db, company(db, req), req);
			if (job == null) {
				return Reply.failInList("该职位不存在或已删除");
			}
			job.put("refreshtime", Store.today());
			return Reply.ok(null, "刷新成功");
		});
		s.on("/android/company/company_jobs_del.php", req -> {
			JSONObject job = job(db, company(db, req), req);
			if (job == null) {
				return Reply.failInList("该职位不存在或已删除");
			}
			db.delete("jobs", job);
			return Reply.ok(null, "删除成功");
		});
		s.on("/android/company/company_password_edit.php", req -> {
			JSONObject m = db.member(req, "1");
			if (m == null) {
				return Reply.fail("请先登录企业会员");
			}
			if (!m.getString("password").equals(req.get("oldpassword")) || req.get("password").isEmpty()) {
				return Reply.fail("原密码不正确");
			}
			m.put("password", req.get("password"));
			return Reply.ok(null, "密码修改成功");
		});
	}

	// 请求的会员（企业）的公司，不是企业会员时为 null
	private static JSONObject company(Store db, JobSiteServer.Req req) {
		JSONObject m = db.member(req, "1");
		return m == null ? null : db.find("companies", "uid", m.getString("uid"));
	}

	// 这家公司的 id 为请求 id 的职位
	private static JSONObject job(Store db, JSONObject company, JobSiteServer.Req req) {
		JSONObject job = db.find("jobs", "id", req.get("id"));
		return company == null || job == null || !company.getString("uid").equals(job.getString("uid")) ? null : job;
	}

	// 写入提交的各项，有效期延长 days 天并扣 days 点积分；积分不够时什么也不改
	private static boolean save(Store db, JSONObject company, JSONObject job, JobSiteServer.Req req, int days) {
		int points = company.getIntValue("points");
		if (points < days) {
			return false;
		}
		for (String k : JOB) {
			job.put(k, req.get(k));
		}
		if (days > 0) {
			LocalDate from = deadline(job).isAfter(LocalDate.now()) ? deadline(job) : LocalDate.now();
			job.put("deadline", from.plusDays(days).toString());
			company.put("points", String.valueOf(points - days));
		}
		return true;
	}

	private static JSONObject noPoints(int days) {
		return Reply.fail("积分不足：有效时间" + days + "天需要" + days + "点积分");
	}

	private static LocalDate deadline(JSONObject job) {
		return job.getString("deadline") == null ? LocalDate.now() : LocalDate.parse(job.getString("deadline"));
	}
}
