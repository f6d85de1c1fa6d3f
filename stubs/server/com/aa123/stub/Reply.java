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

	/** 失败：errormsg 与 list 都是提示（JsonToBean.shuaxin 在失败时读 list） */
	public static JSONObject fail(String msg) {
		JSONObject o = new JSONObject(true);
		o.put("result", "0");
		o.put("errormsg", msg);
		o.put("list", msg);
		return o;
	}
}
