package com.aa123.stub;

import com.alibaba.fastjson.JSONObject;

/** 替身服务器的回复信封：{"result","errormsg","list"} */
public class Reply {
	public static JSONObject ok(Object list) {
		return ok(list, "");
	}

	public static JSONObject ok(Object list, String msg) {
		JSONObject o = new JSONObject(true);
		o.put("result", "1");
		o.put("errormsg", msg);
		o.put("list", list);
		return o;
	}

	/** 失败：errormsg 是提示，没有 list（按对象或数组解析 list 的界面不会出错） */
	public static JSONObject fail(String msg) {
		JSONObject o = new JSONObject(true);
		o.put("result", "0");
		o.put("errormsg", msg);
		return o;
	}

	/** 失败，list 也是提示：JsonToBean.shuaxin 解析的接口在失败时显示 list */
	public static JSONObject failInList(String msg) {
		JSONObject o = fail(msg);
		o.put("list", msg);
		return o;
	}
}
