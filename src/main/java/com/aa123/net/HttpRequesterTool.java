/*
 * Static shortcuts that create a new HttpRequesterImpl per call and return its body string, or
 * null on failure.
 */
package com.aa123.net;

import java.util.Map;

public class HttpRequesterTool {

	public static String requestUrl(String url) {
		HttpRequesterImpl httpimpl = new HttpRequesterImpl();
		return httpimpl.doGet(url);
	}

	public static String requestUrl(String url, Map<String, String> paramMap) {
		HttpRequesterImpl httpimpl = new HttpRequesterImpl();
		return httpimpl.doGet(url, paramMap);
	}

}
