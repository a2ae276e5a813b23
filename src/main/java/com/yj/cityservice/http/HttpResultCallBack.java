/*
 * Redeclares AbsHttpCallBack's success and error methods unchanged; start and finish are
 * inherited.
 */
package com.yj.cityservice.http;

public interface HttpResultCallBack<T> extends AbsHttpCallBack<T> {
	
	void onSuccess(T t);

	void onError(String errStr);

}
