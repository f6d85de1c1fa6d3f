/*
 * Callbacks for one async request: start, progress, parsed result, failure.
 */
package com.aa123.net;

import java.util.List;

public interface HttpCallBack<T> {

	public void OnStart();
	public void onDoing();
	public T OnComplete(List<T> object);
	public void OnException(Exception e);

}
