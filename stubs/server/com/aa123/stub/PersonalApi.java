package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Base64;
import java.util.List;

/**
 * 替身服务器：个人会员的简历。简历在表 resumes（会员的 uid、ResumeBean 的各项），
 * 教育、工作、培训经历在 resume_education、resume_work、resume_training（pid 是简历 id），
 * 上传的照片在 photos（file 文件名、data 的 base64）。
 * 个人中心的统计（personal_index.php）、创建与完善简历（android1_1/personal/...）、简历列表、
 * 删除、刷新、上传照片（代码里没有这个地址，UploadPhotos 使用）、照片文件 /data/photo/thumb/、
 * 简历详情 resume-show.php。
 */
public class PersonalApi {
	/** 一个会员最多的简历数 */
	static final int MAX_RESUMES = 3;
	static final String[] BASE = { "title", "fullname", "height", "sex_cn", "marriage_cn", "householdaddress",
			"householdaddress_cn", "birthdate", "education_cn", "education", "experience_cn", "experience",
			"residence", "residence_cn", "telephone", "email" };
	static final String[] INTENTION = { "nature_cn", "nature", "district_cn", "district", "sdistrict",
			"intention_jobs", "intention_jobs_id", "trade_cn", "trade", "wage_cn", "wage" };
	static final String[] PROFILE = { "realname", "sex_cn", "birthday", "education_cn", "education", "experience",
			"experience_cn", "residence", "residence_cn", "phone", "email" };
	static final String P = "/android1_1/personal/";

	public static void register(JobSiteServer s) {
		Store db = s.store;
		s.on("/android/personal/personal_index.php", req -> {
			JSONObject m = personal(db, req);
			if (m == null) {
				return Reply.fail("请以个人会员登录");
			}
			String uid = m.getString("uid");
			JSONObject o = new JSONObject(true);
			o.put("count_resume", String.valueOf(db.count("resumes", "uid", uid)));
			o.put("count_down_resume", String.valueOf(db.count("company_down_resume", "resume_uid", uid)));
			o.put("count_interview", String.valueOf(db.count("company_interview", "resume_uid", uid)));
			o.put("count_jobs_apply", String.valueOf(db.count("personal_jobs_apply", "personal_uid", uid)));
			o.put("count_favorites", String.valueOf(db.count("personal_favorites", "personal_uid", uid)));
			return Reply.ok(o);
		});
		s.on(P + "personal_resume_create_resume_check.php", req -> {
			JSONObject m = personal(db, req);
			return m == null ? Reply.fail("请以个人会员登录") : full(db, m) ? Reply.fail(tooMany()) : Reply.ok(null);
		});
		s.on(P + "personal_resume_create_resume.php", req -> {
			JSONObject m = personal(db, req);
			if (m == null) {
				return Reply.fail("请以个人会员登录");
			}
			if (!"save".equals(req.get("act"))) {
				// 用会员资料预填
				JSONObject o = new JSONObject(true);
				for (String k : PROFILE) {
					o.put(k, m.getString(k) == null ? "" : m.getString(k));
				}
				return Reply.ok(o);
			}
			if (full(db, m)) {
				return Reply.fail(tooMany());
			}
			JSONObject r = new JSONObject(true);
			r.put("uid", m.getString("uid"));
			r.put("height", "0");
			r.put("specialty", "");
			r.put("photo_img", "");
			r.put("audit", "审核中");
			r.put("talent", "1");
			r.put("click", "0");
			r.put("addtime", Store.today());
			r.put("refreshtime", Store.today());
			set(r, req, BASE);
			set(r, req, INTENTION);
			return Reply.ok(pid(db.insert("resumes", r)));
		});
		s.on(P + "personal_resume_edit_resume.php", req -> {
			JSONObject r = resume(db, req, req.get("pid"));
			return r == null ? Reply.fail("该简历不存在") : Reply.ok(bean(db, r));
		});
		s.on(P + "personal_resume_add_baseinfo.php", req -> part(db, req, BASE));
		s.on(P + "personal_resume_add_intension.php", req -> part(db, req, INTENTION));
		s.on(P + "personal_resume_add_specialty.php", req -> part(db, req, "specialty"));
		s.on(P + "personal_resume_add_education.php", req -> entries(db, req, "resume_education",
				"school", "speciality", "education_cn", "education"));
		s.on(P + "personal_resume_add_work.php", req -> entries(db, req, "resume_work",
				"companyname", "jobs", "achievements"));
		s.on(P + "personal_resume_add_training.php", req -> entries(db, req, "resume_training",
				"agency", "course", "description"));
		s.on(P + "personal_resume_refresh.php", req -> {
			JSONObject r = resume(db, req, req.get("pid"));
			if (r == null) {
				return Reply.fail("该简历不存在");
			}
			r.put("refreshtime", Store.today());
			return Reply.ok(new JSONObject(), "刷新成功");
		});
		s.on(P + "personal_resume_upload_photo.php", req -> {
			JSONObject r = resume(db, req, req.get("pid"));
			if (r == null) {
				return Reply.fail("该简历不存在");
			}
			if (req.body.length == 0) {
				return Reply.fail("请选择照片");
			}
			JSONObject photo = new JSONObject(true);
			photo.put("data", Base64.getEncoder().encodeToString(req.body));
			db.insert("photos", photo);
			photo.put("file", photo.getString("id") + ".jpg");
			r.put("photo_img", photo.getString("file"));
			JSONObject o = new JSONObject(true);
			o.put("photo_img", photo.getString("file"));
			return Reply.ok(o);
		});
		s.on("/data/photo/thumb/", req -> {
			JSONObject photo = db.find("photos", "file", req.path.substring("/data/photo/thumb/".length()));
			return photo == null ? Reply.fail("没有这张照片") : Base64.getDecoder().decode(photo.getString("data"));
		});
		s.on("/android/personal/personal_resume.php", req -> {
			JSONObject m = personal(db, req);
			if (m == null) {
				return Reply.fail("用户名或密码错误");
			}
			List<JSONObject> list = db.where("resumes", r -> m.getString("uid").equals(r.getString("uid")));
			for (int i = 0; i < list.size(); i++) {
				JSONObject r = list.get(i), o = new JSONObject(true);
				for (String k : new String[] { "id", "title", "fullname", "audit", "refreshtime", "addtime" }) {
					o.put(k, r.getString(k));
				}
				o.put("complete_percent", String.valueOf(percent(db, r)));
				list.set(i, o);
			}
			return Reply.ok(list);
		});
		s.on("/android/personal/personal_resume_del.php", req -> {
			JSONObject r = resume(db, req, req.get("id"));
			if (r == null) {
				return Reply.failInList("该简历不存在或已删除");
			}
			for (String t : new String[] { "resume_education", "resume_work", "resume_training" }) {
				for (JSONObject e : list(db, t, r)) {
					db.delete(t, e);
				}
			}
			db.delete("resumes", r);
			return Reply.ok("", "删除成功");
		});
		s.on("/android/resume-show.php", req -> {
			JSONObject r = db.find("resumes", "id", req.get("id"));
			if (r == null) {
				return Reply.fail("该简历不存在或已删除");
			}
			JSONObject bean = bean(db, r), o = Reply.ok(bean);
			for (String t : new String[] { "education", "work", "training" }) {
				List<JSONObject> l = list(db, "resume_" + t, r);
				if (!l.isEmpty()) {
					o.put(t + "_list", l);
				}
			}
			// 联系方式只给能看的人
			if (seesContact(db, req, r)) {
				JSONObject c = new JSONObject(true);
				for (String k : new String[] { "fullname", "telephone", "email" }) {
					c.put(k, r.getString(k));
				}
				o.put("resume_contact", c);
			} else {
				bean.remove("telephone");
				bean.remove("email");
			}
			return o;
		});
	}

	/** 谁能看简历的联系方式：简历的主人，下载了这份简历的企业 */
	static boolean seesContact(Store db, JobSiteServer.Req req, JSONObject resume) {
		JSONObject m = db.member(req);
		return m != null && (m.getString("uid").equals(resume.getString("uid"))
				|| ResumeApi.downloaded(db, m.getString("uid"), resume));
	}

	// 请求的会员，须是个人会员
	static JSONObject personal(Store db, JobSiteServer.Req req) {
		return db.member(req, "2");
	}

	// 属于请求的会员的简历 id
	static JSONObject resume(Store db, JobSiteServer.Req req, String id) {
		JSONObject m = personal(db, req), r = db.find("resumes", "id", id);
		return m != null && r != null && m.getString("uid").equals(r.getString("uid")) ? r : null;
	}

	static boolean full(Store db, JSONObject m) {
		return db.count("resumes", "uid", m.getString("uid")) >= MAX_RESUMES;
	}

	static String tooMany() {
		return "您最多可以创建" + MAX_RESUMES + "份简历";
	}

	static JSONObject pid(JSONObject r) {
		JSONObject o = new JSONObject(true);
		o.put("pid", r.getString("id"));
		return o;
	}

	// 请求里带了的项存进简历（没带的不动）
	static void set(JSONObject row, JobSiteServer.Req req, String... keys) {
		for (String k : keys) {
			if (req.p.containsKey(k)) {
				row.put(k, req.get(k));
			}
		}
		if (req.p.containsKey("sex_cn")) {
			row.put("sex", "女".equals(req.get("sex_cn")) ? "2" : "1");
		}
		// 身高 "0" 为未填写
		if (req.p.containsKey("height") && req.get("height").isEmpty()) {
			row.put("height", "0");
		}
	}

	// 简历的一部分：act=add 取出简历，act=save 保存这部分
	static Object part(Store db, JobSiteServer.Req req, String... keys) {
		JSONObject r = resume(db, req, req.get("pid"));
		if (r == null) {
			return Reply.fail("该简历不存在");
		}
		if (!"save".equals(req.get("act"))) {
			return Reply.ok(bean(db, r));
		}
		set(r, req, keys);
		r.put("refreshtime", Store.today());
		return Reply.ok(pid(r));
	}

	// 经历列表：act=add 取出，act=save 新增（eid 为 0）或修改，act=delete 删除
	static Object entries(Store db, JobSiteServer.Req req, String table, String... keys) {
		JSONObject r = resume(db, req, req.get("pid"));
		if (r == null) {
			return Reply.fail("该简历不存在");
		}
		JSONObject e = null;
		for (JSONObject x : list(db, table, r)) {
			e = req.get("eid").equals(x.getString("id")) ? x : e;
		}
		if ("save".equals(req.get("act"))) {
			if (e == null) {
				e = new JSONObject(true);
				e.put("pid", r.getString("id"));
				db.insert(table, e);
			}
			set(e, req, keys);
			set(e, req, "startyear", "startmonth", "endyear", "endmonth");
			return Reply.ok(e);
		}
		if ("delete".equals(req.get("act"))) {
			return e != null && db.delete(table, e) ? Reply.ok(null) : Reply.fail("该记录不存在或已删除");
		}
		return Reply.ok(list(db, table, r));
	}

	static List<JSONObject> list(Store db, String table, JSONObject resume) {
		return db.where(table, e -> resume.getString("id").equals(e.getString("pid")));
	}

	// 简历加上算出的项：年龄、有无各经历、完整度
	static JSONObject bean(Store db, JSONObject r) {
		JSONObject o = new JSONObject(true);
		o.putAll(r);
		try {
			o.put("age", String.valueOf(Period.between(LocalDate.parse(r.getString("birthdate")), LocalDate.now()).getYears()));
		} catch (Exception e) {
			o.put("age", "");
		}
		o.put("edu_experience", !list(db, "resume_education", r).isEmpty());
		o.put("work_experience", !list(db, "resume_work", r).isEmpty());
		o.put("train_experience", !list(db, "resume_training", r).isEmpty());
		o.put("complete_percent", String.valueOf(percent(db, r)));
		return o;
	}

	/** 完整度：基本信息 30，求职意向 20，技能特长、教育、工作、培训经历、照片各 10 */
	static int percent(Store db, JSONObject r) {
		int p = 0;
		p += filled(r, "fullname") ? 30 : 0;
		p += filled(r, "intention_jobs") ? 20 : 0;
		p += filled(r, "specialty") ? 10 : 0;
		p += filled(r, "photo_img") ? 10 : 0;
		for (String t : new String[] { "resume_education", "resume_work", "resume_training" }) {
			p += list(db, t, r).isEmpty() ? 0 : 10;
		}
		return p;
	}

	static boolean filled(JSONObject r, String key) {
		return r.getString(key) != null && !r.getString(key).isEmpty();
	}
}
