package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 替身服务器：搜简历与企业的简历列表。搜简历（resume.php：按职位类别、地区、工作经验、关键字，
 * 高级人才 talent=2，照片简历 photo=1，按刷新时间从新到旧，分页）、企业下载简历
 * （user_download_resume.php，记入 company_down_resume，扣服务套餐的下载数；下载后简历详情带联系方式，
 * 见 PersonalApi.seesContact）、企业的下载的简历、收到的简历（personal_jobs_apply）、发起的面试邀请
 * （company_interview）、人才库（company_favorites），各表按 company_uid 属于企业。
 */
public class ResumeApi {
	// 企业列表里每行带上的简历各项（不含联系方式）
	private static final String[] LIST = { "fullname", "sex_cn", "birthdate", "intention_jobs", "experience_cn",
			"education_cn", "specialty", "refreshtime" };

	public static void register(JobSiteServer s) {
		Store db = s.store;
		s.on("/android/resume.php", req -> {
			List<JSONObject> list = db.where("resumes", r -> req.matches(r, "experience") && req.matches(r, "district")
					&& req.matches(r, "sdistrict") && req.matches(r, "talent") && jobs(req, r)
					&& (req.get("photo").isEmpty() || PersonalApi.filled(r, "photo_img"))
					&& req.hasKeyword(r.getString("intention_jobs") + "\n" + r.getString("specialty")));
			list.sort(Comparator.<JSONObject, String>comparing(r -> r.getString("refreshtime"))
					.thenComparingInt(r -> r.getIntValue("id")).reversed());
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : Store.page(list, req.num("start", 0), req.num("row", list.size()))) {
				JSONObject o = PersonalApi.bean(db, r);
				o.remove("telephone");
				o.remove("email");
				out.add(o);
			}
			return Reply.ok(out);
		});
		s.on("/android/plus/user_download_resume.php", req -> {
			JSONObject m = db.member(req, "1"), r = db.find("resumes", "id", req.get("id"));
			if (m == null) {
				return Reply.failInList("只有企业会员才能下载简历");
			}
			if (r == null) {
				return Reply.failInList("该简历不存在或已删除");
			}
			// 高级人才的简历用高级简历下载数，其余用普通简历下载数
			JSONObject setmeal = db.find("setmeal", "uid", m.getString("uid"));
			String quota = "2".equals(r.getString("talent")) ? "download_resume_senior" : "download_resume_ordinary";
			if (setmeal == null || setmeal.getIntValue(quota) <= 0) {
				return Reply.failInList("您的简历下载数已用完，请开通或升级服务套餐");
			}
			setmeal.put(quota, String.valueOf(setmeal.getIntValue(quota) - 1));
			JSONObject d = new JSONObject(true);
			d.put("company_uid", m.getString("uid"));
			d.put("resume_id", r.getString("id"));
			d.put("resume_uid", r.getString("uid"));
			d.put("addtime", Store.today());
			db.insert("company_down_resume", d);
			return Reply.ok("", "下载成功，可以查看联系方式了");
		});
		companyList(s, "/android/company/company_down_resume_list.php", "company_down_resume", "该简历已删除");
		companyList(s, "/android/company/company_apply_jobs.php", "personal_jobs_apply", "该简历已删除");
		companyList(s, "/android/company/company_interview_list.php", "company_interview", "");
		companyList(s, "/android/company/company_favorites_list.php", "company_favorites", "该简历已删除");
	}

	/** 这家企业（会员 uid）下载过这份简历 */
	static boolean downloaded(Store db, String uid, JSONObject resume) {
		return !db.where("company_down_resume", d -> uid.equals(d.getString("company_uid"))
				&& resume.getString("id").equals(d.getString("resume_id"))).isEmpty();
	}

	// 企业的一张表，新的在前，分页；每行加上简历的各项（简历已删除时姓名为 deleted）和申请的职位名
	private static void companyList(JobSiteServer s, String path, String table, String deleted) {
		s.on(path, req -> {
			JSONObject m = s.store.member(req, "1");
			if (m == null) {
				return Reply.fail("请先登录企业会员");
			}
			List<JSONObject> rows = s.store.where(table, x -> m.getString("uid").equals(x.getString("company_uid")));
			Collections.reverse(rows);
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject x : Store.page(rows, req.num("start", 0), req.num("row", rows.size()))) {
				JSONObject r = s.store.find("resumes", "id", x.getString("resume_id"));
				JSONObject job = s.store.find("jobs", "id", x.getString("jobs_id"));
				JSONObject o = new JSONObject(true);
				for (String k : LIST) {
					o.put(k, r == null ? "" : r.getString(k));
				}
				o.put("fullname", r == null ? deleted : r.getString("fullname"));
				o.put("resume_name", o.getString("fullname"));
				o.put("jobs_name", job == null ? "" : job.getString("jobs_name"));
				o.putAll(x);
				out.add(o);
			}
			return Reply.ok(out);
		});
	}

	// 职位类别：简历的 intention_jobs_id 是「大类.中类.小类」，请求给了几级就比几级
	private static boolean jobs(JobSiteServer.Req req, JSONObject r) {
		String want = String.join(".", req.get("topclass"), req.get("category"), req.get("subclass"))
				.replaceAll("\\.+$", "");
		return (r.getString("intention_jobs_id") + ".").startsWith(want.isEmpty() ? "" : want + ".");
	}
}
