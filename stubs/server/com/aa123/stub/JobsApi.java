package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * 替身服务器：职位搜索与列表（jobs.php）、职位详情（jobs-show.php，记一次浏览）、
 * 公司介绍（company-show.php，代码里没有这个地址，由 CompanyInfoAty 使用）。
 * 种子职位的 days 是「几天前刷新」，启动时换成 refreshtime（yyyy-MM-dd），
 * 添加时间为刷新前 30 天，到期时间为刷新后 60 天。
 */
public class JobsApi {
	public static void register(JobSiteServer s) {
		for (JSONObject job : s.store.table("jobs")) {
			if (job.containsKey("days")) {
				int days = job.getIntValue("days");
				job.put("refreshtime", daysAgo(days));
				job.put("addtime", daysAgo(days + 30));
				job.put("deadline", daysAgo(days - 60));
				job.remove("days");
			}
		}
		s.on("/android/jobs.php", req -> {
			// 发布日期：settr 天之内刷新的
			String since = req.get("settr").isEmpty() ? "" : daysAgo(req.num("settr", 0));
			List<JSONObject> jobs = s.store.where("jobs", j -> req.matches(j, "uid") && req.matches(j, "emergency")
					&& req.matches(j, "topclass") && req.matches(j, "category") && req.matches(j, "subclass")
					&& req.matches(j, "district") && req.matches(j, "sdistrict") && req.matches(j, "trade")
					&& j.getString("refreshtime").compareTo(since) >= 0
					&& req.hasKeyword(j.getString("jobs_name") + "\n" + j.getString("companyname")));
			// 排序：wage>desc 月薪从高到低，其余按刷新时间从新到旧
			Comparator<JSONObject> order = Comparator.comparing(j -> j.getString("refreshtime"));
			if ("wage>desc".equals(req.get("sort"))) {
				order = Comparator.<JSONObject>comparingInt(j -> j.getIntValue("wage")).thenComparing(order);
			}
			jobs.sort(order.thenComparingInt(j -> j.getIntValue("id")).reversed());
			return Reply.ok(Store.page(jobs, req.num("start", 0), req.num("row", jobs.size())));
		});
		s.on("/android/jobs-show.php", req -> {
			JSONObject job = s.store.find("jobs", "id", req.get("id"));
			if (job == null) {
				return Reply.fail("该职位不存在或已删除");
			}
			job.put("click", String.valueOf(job.getIntValue("click") + 1));
			return Reply.ok(job);
		});
		s.on("/android/company-show.php", req -> {
			JSONObject company = s.store.find("companies", "id", req.get("id"));
			return company == null ? Reply.fail("该公司不存在") : Reply.ok(company);
		});
	}

	private static String daysAgo(int days) {
		return LocalDate.now().minusDays(days).toString();
	}
}
