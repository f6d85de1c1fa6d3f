package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** 替身服务器：职业指导的新闻分类、列表和内容 */
public class NewsApi {
	public static void register(JobSiteServer s) {
		s.on("/android/news-category.php", req -> Reply.ok(s.store.table("news_category")));
		s.on("/android/news-list.php", req -> {
			String type = req.get("type_id");
			List<JSONObject> news = s.store.where("news", r -> type.equals(r.getString("type_id")));
			news.sort((a, b) -> b.getString("addtime").compareTo(a.getString("addtime")));
			List<JSONObject> page = Store.page(news, req.num("start", 0), req.num("row", 10));
			for (JSONObject n : page) {
				n.put("categoryname", s.store.find("news_category", "type_id", type).getString("categoryname"));
			}
			return Reply.ok(page);
		});
		s.on("/android/news-show.php", req -> {
			JSONObject n = s.store.find("news", "id", req.get("id"));
			if (n == null) {
				return Reply.fail("该资讯不存在");
			}
			n.put("click", String.valueOf(n.getIntValue("click") + 1));
			n.put("categoryname", s.store.find("news_category", "type_id", n.getString("type_id")).getString("categoryname"));
			return Reply.ok(n);
		});
	}
}
