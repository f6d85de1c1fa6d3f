package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 替身服务器：个人会员中心的各项。谁下载了我的简历（company_down_resume）、收到的面试邀请（company_interview）、
 * 我投递的简历（personal_jobs_apply，代码里没有这个地址：personal_apply_jobs.php）、职位收藏夹（personal_favorites），
 * 每页 row 条，新的在前；个人资料（personal_user_info.php，存在会员的那一行里，创建简历时也从那里预填）、
 * 修改密码、账户状态（代码里没有这个地址：personal_user_status.php，members 的 status 1 正常、2 不正常）、
 * 投递简历（user_apply_jobs.php：act=app 列出会员的简历，act=app_save 记下投递）。
 */
public class PersonalCenterApi {
	// PersonalInfo 的各项
	static final String[] INFO = { "realname", "sex_cn", "height", "birthday", "marriage_cn", "householdaddress",
			"householdaddress_cn", "education", "education_cn", "experience", "experience_cn", "residence",
			"residence_cn", "phone", "email" };
	static final String P = "/android/personal/";

	public static void register(JobSiteServer s) {
		Store db = s.store;
		s.on(P + "personal_down.php", req -> list(db, req, "company_down_resume", "resume_uid", "addtime", d -> {
			JSONObject c = db.find("companies", "uid", d.getString("company_uid")), o = new JSONObject(true);
			o.put("id", get(c, "id"));
			for (String k : new String[] { "companyname", "trade_cn", "district_cn", "nature_cn" }) {
				o.put(k, get(c, k));
			}
			o.put("down_addtime", d.getString("addtime"));
			return o;
		}));
		s.on(P + "personal_interview.php", req -> list(db, req, "company_interview", "resume_uid", "interview_addtime", i -> {
			JSONObject c = db.find("companies", "uid", i.getString("company_uid")), o = new JSONObject(true);
			o.put("company_id", get(c, "id"));
			o.put("companyname", get(c, "companyname"));
			o.put("district_cn", get(c, "district_cn"));
			o.put("jobs_id", i.getString("jobs_id"));
			o.put("jobs_name", i.getString("jobs_name"));
			o.put("wage_cn", get(db.find("jobs", "id", i.getString("jobs_id")), "wage_cn"));
			o.put("interview_addtime", i.getString("interview_addtime"));
			return o;
		}));
		s.on(P + "personal_apply_jobs.php", req -> list(db, req, "personal_jobs_apply", "personal_uid", "apply_addtime", a -> {
			JSONObject o = job(db, a.getString("jobs_id"));
			o.put("title", get(db.find("resumes", "id", a.getString("resume_id")), "title"));
			o.put("apply_addtime", a.getString("apply_addtime"));
			return o;
		}));
		s.on(P + "personal_favorites.php", req -> list(db, req, "personal_favorites", "personal_uid", "addtime",
				f -> job(db, f.getString("jobs_id"))));
		s.on("/android1_1/personal/personal_user_info.php", req -> {
			JSONObject m = PersonalApi.personal(db, req);
			if (m == null) {
				return Reply.fail("请以个人会员登录");
			}
			if ("save".equals(req.get("act"))) {
				for (String k : INFO) {
					if (req.p.containsKey(k)) {
						m.put(k, req.get(k));
					}
				}
				return Reply.ok(null, "保存成功");
			}
			JSONObject o = new JSONObject(true);
			for (String k : INFO) {
				o.put(k, get(m, k));
			}
			return Reply.ok(o);
		});
		s.on(P + "personal_password_edit.php", req -> {
			JSONObject m = PersonalApi.personal(db, req);
			if (m == null || !m.getString("password").equals(req.get("oldpassword")) || req.get("password").isEmpty()) {
				return Reply.fail("原密码不正确");
			}
			m.put("password", req.get("password"));
			return Reply.ok(null, "密码修改成功");
		});
		s.on(P + "personal_user_status.php", req -> {
			JSONObject m = PersonalApi.personal(db, req);
			if (m == null) {
				return Reply.fail("请以个人会员登录");
			}
			String msg = "";
			if ("save".equals(req.get("act"))) {
				if (!"1".equals(req.get("status")) && !"2".equals(req.get("status"))) {
					return Reply.fail("请选择账户状态");
				}
				m.put("status", req.get("status"));
				msg = "保存成功";
			}
			JSONObject o = Reply.ok(null, msg);
			o.put("status", m.getString("status") == null ? "1" : m.getString("status"));
			return o;
		});
		s.on("/android/plus/user_apply_jobs.php", req -> {
			JSONObject m = PersonalApi.personal(db, req);
			if (!"app_save".equals(req.get("act"))) {
				if (m == null) {
					return Reply.fail("请以个人会员登录后投递简历");
				}
				List<JSONObject> resumes = new ArrayList<JSONObject>();
				for (JSONObject r : db.where("resumes", r -> m.getString("uid").equals(r.getString("uid")))) {
					JSONObject o = new JSONObject(true);
					o.put("id", r.getIntValue("id"));
					o.put("title", r.getString("title"));
					resumes.add(o);
				}
				return resumes.isEmpty() ? Reply.fail("您还没有简历，请先创建简历") : Reply.ok(resumes);
			}
			JSONObject r = PersonalApi.resume(db, req, req.get("pid")), job = db.find("jobs", "id", req.get("jobs_id"));
			if (r == null || job == null) {
				return Reply.failInList(r == null ? "请选择您的简历" : "该职位不存在或已删除");
			}
			if (!db.where("personal_jobs_apply", a -> a.getString("resume_id").equals(r.getString("id"))
					&& a.getString("jobs_id").equals(job.getString("id"))).isEmpty()) {
				return Reply.failInList("您已经用这份简历投递过该职位");
			}
			JSONObject a = new JSONObject(true);
			a.put("personal_uid", r.getString("uid"));
			a.put("resume_id", r.getString("id"));
			a.put("jobs_id", job.getString("id"));
			a.put("company_uid", job.getString("uid"));
			a.put("apply_addtime", Store.today());
			db.insert("personal_jobs_apply", a);
			return Reply.ok("", "投递成功");
		});
	}

	interface Row {
		JSONObject of(JSONObject row);
	}

	// 会员（uid 在 key 列）的各行，按 time 列新的在前，分页后一行行转成回复
	static Object list(Store db, JobSiteServer.Req req, String table, String key, String time, Row out) {
		JSONObject m = PersonalApi.personal(db, req);
		if (m == null) {
			return Reply.fail("请以个人会员登录");
		}
		List<JSONObject> rows = db.where(table, r -> m.getString("uid").equals(r.getString(key)));
		rows.sort(Comparator.<JSONObject, String>comparing(r -> r.getString(time)).thenComparingInt(r -> r.getIntValue("id")).reversed());
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : Store.page(rows, req.num("start", 0), req.num("row", rows.size()))) {
			list.add(out.of(r));
		}
		return Reply.ok(list);
	}

	// 职位的名称、月薪、地区和公司（职位已删除时为空）
	static JSONObject job(Store db, String id) {
		JSONObject j = db.find("jobs", "id", id), o = new JSONObject(true);
		o.put("jobs_id", id);
		for (String k : new String[] { "jobs_name", "wage_cn", "district_cn", "company_id", "companyname" }) {
			o.put(k, get(j, k));
		}
		return o;
	}

	static String get(JSONObject row, String key) {
		return row == null || row.getString(key) == null ? "" : row.getString(key);
	}
}
