package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

/** 替身服务器：会员登录，核对用户名和密码，回复会员的 uid 和类型（utype 1 企业、2 个人） */
public class MemberApi {
	public static void register(JobSiteServer s) {
		s.on("/android1_1/login.php", req -> {
			JSONObject m = s.store.member(req);
			if (m == null) {
				return Reply.fail("用户名或密码错误");
			}
			JSONObject o = new JSONObject(true);
			o.put("uid", m.getString("uid"));
			o.put("username", m.getString("username"));
			o.put("utype", m.getString("utype"));
			return Reply.ok(o);
		});
	}
}
