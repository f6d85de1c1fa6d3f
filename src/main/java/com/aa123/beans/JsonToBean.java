/*
 * Turns JSON reply text into a List<Object> of fixed slots using fastjson. Each method parses the
 * whole text as one object, puts the top-level result string in slot 0, and then adds further
 * top-level values in a fixed order. Those values go in either as strings or parsed into the Class
 * arguments the caller passes. Callers read the slots by index, so the order in which each method
 * adds them is its contract, and a key absent from the text yields null from getString.
 */
package com.aa123.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Json字符串转为Bean 使用fastjson
 * 
 * */
public class JsonToBean {
	/**
	 * 将Json字符串转换为Bean
	 * 
	 * @param jsonStr
	 *            用户需要转换的字符串
	 * @param cls
	 *            用户需要转化为的类型
	 * @return 解析结果
	 */
	public static List<Object> NYGetBeanFromJson(String jsonStr, Class<?> cls) {
		// Slots: 0 result, 1 errormsg, 2 the list value parsed as a single cls object.
		List<Object> list = new ArrayList<Object>();
		JSONObject obj = JSON.parseObject(jsonStr);
		list.add(obj.getString("result"));
		list.add(obj.getString("errormsg"));
		String beanStr = obj.getString("list");
		Object bean = null;
		// Skips parsing for both null and the empty string, so for {"result":"1","list":""} slot 2
		// is null rather than a parse attempt.
		if (beanStr != null && !"".equals(beanStr)) {
			bean = JSON.parseObject(beanStr, cls);
		}
		list.add(bean);
		return list;
	}

	/**
	 * 职位管理 中 一级分类
	 */
	public static List<Object> ZhiWeiFromJson(String jsonString, Class<?> cls) {
		// Slots: 0 result, 1 errormsg, 2 a List of cls parsed from the list array; DiQuFromJson
		// runs the same steps.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("errormsg"));
		String beanOne = object.getString("list");
		// The list text goes straight to parseArray with no null or empty check before it.
		List<?> obj = JSON.parseArray(beanOne, cls);
		list.add(obj);

		return list;
	}

	/**
	 * 职位管理 中 **省 地区的处理方法 处理
	 */
	public static List<Object> DiQuFromJson(String jsonString, Class<?> cls) {
		// Slots: 0 result, 1 errormsg, 2 a List of cls from the list array, built the same way as
		// ZhiWeiFromJson.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("errormsg"));
		String beanOne = object.getString("list");
		List<?> obj = JSON.parseArray(beanOne, cls);
		list.add(obj);

		return list;
	}

	/**
	 * 职位管理 中 省市 地区的处理
	 */
	public static List<Object> ZWSSFromJson(String jsonString, Class<?> cls) {
		// Slots: 0 result, 1 errormsg, 2 a List of cls from list, or null.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("errormsg"));
		String beanOne = object.getString("list");
		List<?> obj = null;
		// Of ZhiWeiFromJson, DiQuFromJson and this method, only this one checks before parsing the
		// array, so a missing or empty list gives null in slot 2.
		if (beanOne != null && !"".equals(beanOne)) {
			obj = JSON.parseArray(beanOne, cls);
		}
		list.add(obj);

		return list;
	}

	/**
	 * 职位经济 省市
	 */
	public static List<Object> ZWJSFromJson(String jsonString, Class<?> cls) {
		// Slots: 0 result, 1 errormsg, 2 list parsed as one cls object rather than an array, with
		// no check before the parse.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("errormsg"));
		String beanOne = object.getString("list");
		Object bean = JSON.parseObject(beanOne, cls);
		list.add(bean);
		return list;

	}

	/*
	 * 求伸简历 搜索 返回实体
	 */
	public static List<Object> QSSEARCHJIANLI(String jsonString,
			Class<?> cls, Class<?> cls2, Class<?> cls3, Class<?> cls4,
			Class<?> cls5) {
		// Slots: 0 result, 1 errormsg, 2 list as cls, 3 education_list as a List of cls2, 4
		// work_list as a List of cls4, 5 training_list as a List of cls3, 6 resume_contact as
		// cls5.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("errormsg"));
		String contentOne = object.getString("list");
		Object bean = null;
		// These checks test only for null, unlike NYGetBeanFromJson, so an empty string still
		// reaches the parser.
		if (contentOne != null) {
			bean = JSON.parseObject(contentOne, cls);
		}
		list.add(bean);
		String contentTwo = object.getString("education_list");
		List<?> bean2 = null;
		if (contentTwo != null) {
			bean2 = JSON.parseArray(contentTwo, cls2);
		}
		list.add(bean2);
		String contentThree = object.getString("work_list");
		List<?> bean3 = null;
		if (contentThree != null) {
			// work_list is parsed with cls4 while training_list below uses cls3, so callers must
			// pass the class arguments in that crossed order.
			bean3 = JSON.parseArray(contentThree, cls4);
		}
		list.add(bean3);
		String contentFour = object.getString("training_list");
		List<?> bean4 = null;
		if (contentFour != null) {
			bean4 = JSON.parseArray(contentFour, cls3);
		}
		list.add(bean4);
		String contentSix = object.getString("resume_contact");
		Object bean6 = null;
		if (contentSix != null) {
			bean6 = JSON.parseObject(contentSix, cls5);
		}
		list.add(bean6);
		return list;
	}

	/**
	 * 个人信息修改 / JSON转换为 bean 安全问题的更新
	 * */
	public static List<Object> QSGX(String jsonString, Class<?> cls) {
		// Builds no bean: the slots are 0 result, 1 log, 2 url, all as strings.
		List<Object> list = new ArrayList<Object>();
		JSONObject object = JSON.parseObject(jsonString);
		list.add(object.getString("result"));
		list.add(object.getString("log"));
		list.add(object.getString("url"));
		return list;

	}

	/**
	 * 刷屏
	 * */
	public static List<Object> shuaxin(String jsonStr) {
		// The slot order differs from most methods here: 0 result, 1 list as a raw string, 2
		// errormsg.
		List<Object> list = new ArrayList<Object>();
		JSONObject obj = JSON.parseObject(jsonStr);
		list.add(obj.getString("result"));
		list.add(obj.getString("list"));
		list.add(obj.getString("errormsg"));
		return list;
	}

	/**
	 * 安全退出 刷新状态 保障简历
	 * */
	public static List<Object> JsonObjToBeanSimple(String jsonStr) {
		// Two slots only: 0 result, 1 errormsg.
		List<Object> list = new ArrayList<Object>();
		JSONObject obj = JSON.parseObject(jsonStr);
		list.add(obj.getString("result"));
		list.add(obj.getString("errormsg"));
		return list;
	}

	/**
	 * 账户状态
	 * */
	public static List<Object> ZHZT(String jsonStr) {
		// Slots: 0 result, 1 errormsg, 2 status, each as a string.
		List<Object> list = new ArrayList<Object>();
		JSONObject obj = JSON.parseObject(jsonStr);
		list.add(obj.getString("result"));
		list.add(obj.getString("errormsg"));
		list.add(obj.getString("status"));
		return list;
	}
}
