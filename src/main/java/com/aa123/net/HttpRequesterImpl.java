/*
 * Performs blocking HTTP GET requests with Apache HttpClient and returns the response body as a
 * string. Both doGet overloads go through request, which resolves the path with MyApp.serverUrl,
 * appends URL-encoded query parameters, builds a new client with 6-second timeouts and reads the
 * body only on status 200. Every failure, whether a non-200 status or a caught exception, is
 * logged and reaches the caller as null, not as a thrown exception. isNetworkConnected separately
 * checks the device's active network through the application context.
 */
package com.aa123.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.aa123.activity.MyApp;

import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * AbstractRequester实现类
 */
public class HttpRequesterImpl extends AbstractRequester {
	private static final String TAG = "HttpRequesterImpl";
	/**
	 * Taken from the application singleton when the object is created; only isNetworkConnected
	 * reads it.
	 */
	private Context mContext = MyApp.getInstance();

	public String doGet(String url) {
		return request(url, null);
	}

	public String doGet(String url, Map<String, String> paramMap) {
		return request(url, paramMap);
	}

	private String request(String url, Map<String, String> paramMap) {
		String back = null;
		url = MyApp.serverUrl(url);

		// append query params to url
		try {
			// A null or empty map leaves the URL without a '?'. Each entry becomes key=value& with
			// a null value sent as an empty string, so {a:"1", b:null} gives ?a=1&b= once the
			// trailing character is cut; the order follows the map's iteration.
			if (paramMap != null && paramMap.size() > 0) {
				url += "?";

				for (Map.Entry<String, String> entry : paramMap.entrySet()) {
					String temp;
					temp = URLEncoder.encode(entry.getKey());
					temp += "=";
					temp += URLEncoder.encode((entry.getValue() == null) ? ("")
							: (entry.getValue()));
					temp += "&";

					url += temp;

					Log.d("(get) request params", "entry : " + temp);
				}
				url = url.substring(0, url.length() - 1); // remove the last "&"
			}
			Log.d("(get) request url", "url is : " + url);
			HttpClient httpClient = this.getHttpClient();

			HttpGet httpget = new HttpGet(url);
			// Blocks the calling thread until a response arrives or a timeout expires, which is
			// why HttpRequesterTask calls this from doInBackground.
			HttpResponse httpResponse = httpClient.execute(httpget);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				back = EntityUtils.toString(httpResponse.getEntity());
				Log.d("(get) request back", "back : " + back);
			} else {
				Log.d("(get) request back fail", "error code is : "
						+ httpResponse.getStatusLine().getStatusCode());
			}
			// Releases this client's connections; each request builds its own client, so no
			// connection is kept between calls.
			httpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException ex) {
			ex.printStackTrace();
			Log.d("(get) request Exception", "Exception : ClientProtocolException");
		} catch (ConnectTimeoutException ex) {
			ex.printStackTrace();
			Log.d("(get) request Exception", "Exception : ConnectTimeoutException");
		} catch (SocketTimeoutException ex) {
			ex.printStackTrace();
			Log.d("(get) request Exception", "Exception : SocketTimeoutException");
		} catch (NoHttpResponseException ex) {
			ex.printStackTrace();
			Log.d("(get) request Exception", "Exception : NoHttpResponseException");
		} catch (NullPointerException ex) {
			ex.printStackTrace();
			Log.d("(get) request Exception", "Exception : NullPointerException");
		} catch (Exception e) {
			Log.d(TAG, "request exception");
			Log.d(TAG, "exception--" + e);
		}

		return back;
	}

	/**
	 * Connect and read-wait timeouts are both 6000 ms, so a stalled server fails the request after
	 * about six seconds in either phase.
	 */
	private HttpClient getHttpClient() {
		// create param instance
		HttpParams httpParameters = new BasicHttpParams();

		// set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 6000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);

		// set the default socket timeout (SO_TIMEOUT) in milliseconds which is
		// the timeout for waiting for data.
		int timeoutSocket = 6000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		Log.d("(get) create HttpClient", "getHttpClient success!");
		return httpClient;
	}

	/**
	 * Returns true only when the context, the ConnectivityManager and an active NetworkInfo all
	 * exist and that network reports itself available; any missing piece gives false.
	 */
	public boolean isNetworkConnected() {
		Log.d("(get) check network connect", "isNetworkConnected mContext is "
				+ mContext);
		if (mContext != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (mConnectivityManager != null) {
				NetworkInfo mNetworkInfo = mConnectivityManager
						.getActiveNetworkInfo();
				if (mNetworkInfo != null) {
					return mNetworkInfo.isAvailable();
				}
			}
		}
		return false;
	}
}
