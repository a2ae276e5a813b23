package com.yj.cityservice.util;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class JsonHelper {

    private JsonHelper() {
    }

    /** True when the reply is a JSON object; otherwise the user is told the request failed. */
    public static boolean isRequstOK(String body, Context context) {
        try {
            // JSON arrays, plain values and text that does not parse all count as failure, and
            // each one shows the toast.
            if (JSON.parse(body) instanceof JSONObject) {
                return true;
            }
        } catch (Exception ignored) {
        }
        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
        return false;
    }
}
