/*
 * Holds a context and a fixed user-facing message for network or server failures; it declares no
 * callback methods.
 */
package com.yj.cityservice.http;

import android.content.Context;

public class OkHttpResponseHandler<T> {

	private static final String TAG = "MyAsyncHttpResponseHandler";

	public static final String ERROR_TIP = "网络不给力或者服务端异常！";
	private Context mContext;

	public OkHttpResponseHandler(Context context) {
		this.mContext = context;
	}

}
