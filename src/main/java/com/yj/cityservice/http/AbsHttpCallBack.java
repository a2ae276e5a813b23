/*
 * Callback for one request's lifecycle, with a typed success result and a string error.
 */
package com.yj.cityservice.http;

/**
 * 类描述：基本网络请求回调接口
 */

public interface AbsHttpCallBack<T> {

	void onStart();

	void onSuccess(T t);

	void onError(String errStr);

	void onFinish();
}
