/*
 * Runs one GET request on a worker thread and passes the parsed JSON reply to an HttpCallBack.
 * OnStart fires on the UI thread before the work and onDoing on the worker thread. onPostExecute
 * then parses the body back on the UI thread.
 */
package com.aa123.net;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequesterTask extends AsyncTask<String, Integer,String>{

	private static final String TAG = "HttpRequesterTask";
	private HttpCallBack<Object> httpCallback;
	private Map<String, String> paramMap;

	public HttpRequesterTask(HttpCallBack<Object> httpCallback,
			Map<String, String> paramMap) {
		this.httpCallback = httpCallback;
		this.paramMap = paramMap;
	}

	@Override
	protected void onPreExecute() {
		httpCallback.OnStart();
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... param) {
		httpCallback.onDoing();
		// The first execute argument is the URL path; calling execute with no arguments throws
		// ArrayIndexOutOfBoundsException here.
		String url = param[0];
		Log.d(TAG, "doInBackground");
		return HttpRequesterTool.requestUrl(url, paramMap);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		Log.d(TAG, "receive progress:" + values[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try{
			Log.d(TAG, "onPostExecute====" + result);
			// A null body, meaning any request failure, goes to OnComplete(null), not OnException;
			// OnException gets errors thrown while parsing or inside OnComplete.
			if(null != result ){
				JSONObject jsonObject = JSON.parseObject(result);
				List<Object> listObject = getListObject(jsonObject);
				httpCallback.OnComplete(listObject);
			}else{
				httpCallback.OnComplete(null);
			}
		}catch(Exception e){
			httpCallback.OnException(e);
			Log.d(TAG, "Exception---" + e);
		}

	}
	/**
	 * Returns three entries in fixed order: result at index 0, errormsg at 1 and list at 2, each
	 * as a string.
	 */
	public List<Object> getListObject(JSONObject jsonObject) {
		List<Object> list = new ArrayList<Object>();
		list.add(jsonObject.getString("result"));
		list.add(jsonObject.getString("errormsg"));
		list.add(jsonObject.getString("list"));
		return list;
	}

}
