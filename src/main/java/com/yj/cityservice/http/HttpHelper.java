/*
 * A single shared helper that sends GET and POST requests with string results through OkGo and
 * passes each response to the caller's AbsCallback.
 */
package com.yj.cityservice.http;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * 网络请求的帮助类
 */
public class HttpHelper {

    /**
     * Volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpHelper instance = null;

    private HttpHelper(){
    }

    public static HttpHelper getInstance(){
        if(instance == null){
            synchronized (HttpHelper.class){
                if(instance == null){
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 调用post请求，默认的请求方式是post
     * @param context
     * @param requestUrl
     * @param params
     * @param responseHandler 回调
     */
    public void post(Context context, final String requestUrl, Map<String, String> params, AbsCallback<String> responseHandler){
        // With a null context the request is dropped silently and the callback never runs, because
        // the context also serves as the request tag.
        if(context==null) return;
        PostRequest postRequest = OkGo.<String> post(requestUrl).params(params);
        postRequest.tag(context).execute(responseHandler);
    }

    public void get(String url, AbsCallback<String> responseHandler){
        GetRequest getRequest = OkGo.<String>get(url);
        // GET requests are tagged with the helper itself rather than a context, so every caller's
        // GET requests share one tag.
        getRequest.tag(this).execute(responseHandler);
    }

    // 上传尚未实现，调用时不做任何操作
    public void upload(Context context, final String requestUrl, String[] files, File[] uploadFiles, Map<String, String> params, OkHttpResponseHandler responseHandler){
    }
}
