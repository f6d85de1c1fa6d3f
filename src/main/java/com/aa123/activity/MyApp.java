/*
 * Process-wide holder reached through getInstance(): it keeps the list of open screens, a static
 * map with the logged-in member's name and password, a network check, and a rewrite of request
 * addresses toward an optional server. instance is set in onCreate, so getInstance() returns null
 * until the application object has been created.
 */
package com.aa123.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用程序：保存已打开的界面和当前登录的会员
 */
public class MyApp extends Application {
	private static MyApp instance;
	// 已打开的界面，退出时逐一关闭
	public List<Activity> activities = new ArrayList<Activity>();
	// 当前会员的用户名和密码，未登录时为 ""
	public static Map<String, String> sUserMap = new HashMap<String, String>();
	static {
		// Both keys start as empty strings, so readers get "" rather than null before anyone logs
		// in.
		sUserMap.put("username", "");
		sUserMap.put("userpwd", "");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApp getInstance() {
		return instance;
	}

	public boolean isNetConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null;
	}

	/**
	 * 服务器设置：系统属性 aa123.server（如 http://127.0.0.1:8080）设置时，
	 * 以它替换地址的协议和主机；未设置时地址原样使用。
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("aa123.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		int host = url.indexOf("://") + 3;
		int path = url.indexOf('/', host);
		return server + (path < 0 ? "" : url.substring(path));
	}
}
