package com.aa123.net;

import java.util.Map;

/**
 * 模拟请求器
 */
public abstract class AbstractRequester {

	/**
	 * 不带参数的get查询
	 * 
	 * @param url
	 *            路径
	 * @return 服务器返回的内容
	 */
	public abstract String doGet(String url) throws Exception;

	/**
	 * 带参数的get查询
	 * 
	 * @param url
	 *            路径
	 * @param paramMap
	 *            参数[键值对]
	 * @return 服务器返回的内容
	 */
	public abstract String doGet(String url, Map<String, String> paramMap)
			throws Exception;

}
