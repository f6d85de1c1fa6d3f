/*
 * Builds the JSON request bodies for the server's endpoints, one method per kind of request. Every
 * method goes through json, which pairs up its arguments into an ordered map. The methods differ
 * only in the keys they send, and several give identical bodies: ZhiWeiSouSuo, DiQuSouSuo,
 * ZiDiQuSouSuo and ZiZhiWeiSouSuo all send just parentid, so the address the body is posted to
 * decides its meaning. int arguments stay numbers in the map, and the rest are strings.
 */
package com.aa123.utils;

import com.aa123.beans.BeanToJson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 生成各请求的 JSON 参数（RequestRunnableList 以 POST 发送）
 */
public class RequestFactory {

	// 职位介绍 / 新闻内容：按 id 查看
	public String ZWJS(String id) {
		return json("id", id);
	}

	// 一级分类（新闻分类、职位类别），parentid 为 "" 时取顶级
	public String ZhiWeiSouSuo(String parentid) {
		return json("parentid", parentid);
	}

	// 新闻列表
	public String XWZX(String type_id, int start, int row) {
		// start is a row offset and row the page size. For example, start 10 with row 5 asks for
		// the eleventh to fifteenth rows.
		return json("type_id", type_id, "start", start, "row", row);
	}

	// 个人会员的简历列表、账户状态
	public String Mobilegr(String username, String userpwd) {
		return json("username", username, "userpwd", userpwd);
	}

	// 个人会员的列表（分页）
	public String Mobilegr(String username, String userpwd, int start, int row) {
		// Gives exactly the body Mobileqy gives for the same arguments.
		return json("username", username, "userpwd", userpwd, "start", start, "row", row);
	}

	// 企业会员的列表（分页）
	public String Mobileqy(String username, String userpwd, int start, int row) {
		return json("username", username, "userpwd", userpwd, "start", start, "row", row);
	}

	// 会员中心统计
	public String YHDL(String uid, String username, String userpwd) {
		return json("uid", uid, "username", username, "userpwd", userpwd);
	}

	// 企业的职位列表（分页）
	public String YHDL(String uid, String username, String userpwd, int start, int row) {
		return json("uid", uid, "username", username, "userpwd", userpwd, "start", start, "row", row);
	}

	// 修改密码
	public String XiuGaiMiMa(String username, String userpwd, String oldpassword, String password) {
		return json("username", username, "userpwd", userpwd, "oldpassword", oldpassword, "password", password);
	}

	// 行业等平级分类，类别由地址的 categorytype 指定
	public String HangYeSouSuo() {
		// Sends no parameters at all.
		return json();
	}

	// 一级地区
	public String DiQuSouSuo(String parentid) {
		return json("parentid", parentid);
	}

	// 二级地区
	public String ZiDiQuSouSuo(String parentid) {
		return json("parentid", parentid);
	}

	// 下级职位类别
	public String ZiZhiWeiSouSuo(String parentid) {
		return json("parentid", parentid);
	}

	// 公司所有职位
	public String GSall(String uid) {
		return json("uid", uid);
	}

	// 紧急招聘职位
	public String JJZPZW(int start, int row) {
		// The fixed flag goes as the string "1", while start and row go as numbers.
		return json("emergency", "1", "start", start, "row", row);
	}

	// 按排序取列表：wage>desc 高薪，rtime>desc 最新
	public String GXZPZW(String sort, int start, int row) {
		return json("sort", sort, "start", start, "row", row);
	}

	// 搜索职位 / 简历
	public String SouSuo(int start, int row, String sort, String settr, String education,
			String wage, String nature, String experience, String trade, String district,
			String sdistrict, String topclass, String category, String subclass, String key) {
		// Fifteen pairs in parameter order. A null filter is put into the map as a null value
		// rather than left out.
		return json("start", start, "row", row, "sort", sort, "settr", settr, "education", education,
				"wage", wage, "nature", nature, "experience", experience, "trade", trade,
				"district", district, "sdistrict", sdistrict, "topclass", topclass,
				"category", category, "subclass", subclass, "key", key);
	}

	// 高级人才
	public String GJRC(int start, int row) {
		return json("talent", "2", "start", start, "row", row);
	}

	// 照片简历
	public String ZPJL(int start, int row) {
		return json("photo", "1", "start", start, "row", row);
	}

	// 简历介绍
	public String JLJS(String id, String username, String userpwd) {
		return json("id", id, "username", username, "userpwd", userpwd);
	}

	// 按简历 id 操作（下载简历、删除简历）
	public String shuaxinjianli(String username, String userpwd, String id) {
		return json("username", username, "userpwd", userpwd, "id", id);
	}

	// 投递简历
	public String toudijianli(String username, String userpwd, String jobs_id, int pid) {
		// pid is an int here, so it goes as a number while jobs_id goes as a string.
		return json("username", username, "userpwd", userpwd, "jobs_id", jobs_id, "pid", pid);
	}

	// 账户状态：status 1 正常、2 不正常
	public String ZHZT(String username, String userpwd, String status) {
		return json("username", username, "userpwd", userpwd, "status", status);
	}

	// 按职位 id 操作（刷新职位、删除职位）
	public String shuaxin(String uid, String username, String userpwd, String id) {
		return json("uid", uid, "username", username, "userpwd", userpwd, "id", id);
	}

	/**
	 * Arguments must alternate a String key and its value. An odd count throws
	 * ArrayIndexOutOfBoundsException at the last key, and a key that is not a String throws
	 * ClassCastException.
	 */
	private String json(Object... keyValues) {
		// LinkedHashMap keeps the keys in the order given. A repeated key keeps its first position
		// but takes the last value.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return BeanToJson.CreateJsonString(map);
	}
}
