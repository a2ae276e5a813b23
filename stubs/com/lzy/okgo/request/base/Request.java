// Stands in for OkGo 3's request base: collects params and a tag, then sends the call over OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build();

    protected R put(String key, Object value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * isReplace is ignored in this stub: a repeated key always replaces the earlier value, whereas
     * OkGo adds another value for that key when isReplace is false.
     */
    public R params(Map<String, String> params, boolean... isReplace) {
        for (Map.Entry<String, String> e : params.entrySet()) put(e.getKey(), e.getValue());
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        return put(key, value);
    }

    public R params(String key, int value, boolean... isReplace) {
        return put(key, value);
    }

    public R params(String key, long value, boolean... isReplace) {
        return put(key, value);
    }

    public R params(String key, float value, boolean... isReplace) {
        return put(key, value);
    }

    public R params(String key, double value, boolean... isReplace) {
        return put(key, value);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return put(key, value);
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(this);
        OkGo.client.newCall(build().tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean ok = response.isSuccessful();
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    ok = false;
                } finally {
                    response.close();
                }
                finish(body, ok);
            }

            private void finish(T body, boolean ok) {
                main.post(() -> {
                    if (ok) callback.onSuccess(new Response<>(body));
                    else callback.onError(new Response<>(body));
                    callback.onFinish();
                });
            }
        });
    }
}
