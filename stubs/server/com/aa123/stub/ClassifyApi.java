package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 替身服务器：classify.php，按 categorytype 和上级 id 取分类 */
public class ClassifyApi {
	public static void register(JobSiteServer s) {
		s.on("/android/classify.php", req -> {
			String type = req.get("categorytype");
			String parent = req.get("parentid").isEmpty() ? "0" : req.get("parentid");
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject c : s.store.where("category", r -> type.equals(r.getString("categorytype"))
					&& parent.equals(r.getString("parentid")))) {
				JSONObject o = new JSONObject(true);
				o.put("id", c.getString("id"));
				o.put("categoryname", c.getString("categoryname"));
				list.add(o);
			}
			return Reply.ok(list);
		});
	}
}
