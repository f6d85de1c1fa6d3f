package com.aa123.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * 替身服务器的内存数据：启动时从 jobsite-data.json 读入，每个表是一组 JSON 对象。
 */
public class Store {
	private final JSONObject data;

	private Store(JSONObject data) {
		this.data = data;
	}

	public static Store load() {
		try (InputStream in = Store.class.getResourceAsStream("/jobsite-data.json")) {
			return new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException("jobsite-data.json", e);
		}
	}

	/** 表中的全部行（可修改） */
	public List<JSONObject> table(String name) {
		JSONArray rows = data.getJSONArray(name);
		if (rows == null) {
			rows = new JSONArray();
			data.put(name, rows);
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.size(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}

	public List<JSONObject> where(String name, Predicate<JSONObject> test) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject row : table(name)) {
			if (test.test(row)) {
				list.add(row);
			}
		}
		return list;
	}

	/** 某列等于某值的行数 */
	public int count(String name, String key, String value) {
		return where(name, r -> value.equals(r.getString(key))).size();
	}

	/** 某列等于某值的第一行，没有时为 null */
	public JSONObject find(String name, String key, String value) {
		List<JSONObject> rows = where(name, r -> value != null && value.equals(r.getString(key)));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** 请求的 username/userpwd 所指的会员（utype 1 企业、2 个人），不对时为 null */
	public JSONObject member(JobSiteServer.Req req) {
		JSONObject m = find("members", "username", req.get("username"));
		return m != null && m.getString("password").equals(req.get("userpwd")) ? m : null;
	}

	/** 同上，且须是这类会员（utype 1 企业、2 个人） */
	public JSONObject member(JobSiteServer.Req req, String utype) {
		JSONObject m = member(req);
		return m != null && utype.equals(m.getString("utype")) ? m : null;
	}

	/** 加入一行，给它下一个 id */
	public JSONObject insert(String name, JSONObject row) {
		int max = 0;
		for (JSONObject r : table(name)) {
			max = Math.max(max, r.getIntValue("id"));
		}
		row.put("id", String.valueOf(max + 1));
		data.getJSONArray(name).add(row);
		return row;
	}

	public boolean delete(String name, JSONObject row) {
		return data.getJSONArray(name).remove(row);
	}

	/** 分页：从 start 起取 row 条 */
	public static <T> List<T> page(List<T> list, int start, int row) {
		int from = Math.min(Math.max(start, 0), list.size());
		return new ArrayList<T>(list.subList(from, Math.min(from + Math.max(row, 0), list.size())));
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
