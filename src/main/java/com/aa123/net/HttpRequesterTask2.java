/*
 * Follows the same AsyncTask and callback sequence as HttpRequesterTask, but doInBackground sends
 * no request: it only logs and returns an empty string. onPostExecute parses the string it
 * receives into the result, errormsg and list entries. For a null result it shows a network-check
 * toast instead of calling OnComplete.
 */
package com.aa123.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequesterTask2 extends AsyncTask<String, Integer, String> {

	private static final String TAG = "HttpRequesterTask";
	private HttpCallBack<Object> httpCallback;
	private Map<String, String> paramMap;
	/**
	 * Set only by the three-argument constructor; it is read only for the toast shown when result
	 * is null.
	 */
	private Context mContext;

	public HttpRequesterTask2(HttpCallBack<Object> httpCallback,
			Map<String, String> paramMap) {
		this.httpCallback = httpCallback;
		this.paramMap = paramMap;
	}

	public HttpRequesterTask2(Context context,
			HttpCallBack<Object> httpCallback, Map<String, String> paramMap) {
		this.mContext = context;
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
		// Starts as the empty string, so this method never returns null.
		String result = "";
		try {
			Log.d("kui", "HttpRequesterTask2 mContext is " + mContext);
			Log.d("kui", "doInBackground");
		} catch (Exception e) {
			httpCallback.OnException(e);
			Log.e(TAG, "request exception");
			e.printStackTrace();
			// isCancelled() is false here unless cancel was already requested, and that value is
			// passed as mayInterruptIfRunning.
			this.cancel(isCancelled());
		}
		return result;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		Log.i(TAG, "receive progress:" + values[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			Log.d("kui", "onPostExecute====" + result);
			if (null != result) {
				JSONObject jsonObject = JSON.parseObject(result);
				List<Object> listObject = getListObject(jsonObject);
				httpCallback.OnComplete(listObject);
			} else {
				Toast.makeText(mContext, "请检查网络连接！", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception e) {
			httpCallback.OnException(e);
			Log.e("kui", "---" + e);
		}
		Log.i(TAG, result + "");

	}

	public List<Object> getListObject(JSONObject jsonObject) {
		List<Object> list = new ArrayList<Object>();
		list.add(jsonObject.getString("result"));
		list.add(jsonObject.getString("errormsg"));
		list.add(jsonObject.getString("list"));
		return list;
	}

}
