package com.yj.cityservice.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the server's reply envelope {status, info, data}.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    private static Integer status(String json) {
        try {
            Object o = JSON.parse(json);
            // A top-level array or plain value gives null, as does a status that is missing or not
            // numeric. Any parse failure also gives null.
            return o instanceof JSONObject ? ((JSONObject) o).getInteger("status") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the reply is a JSON object with a numeric status; it says nothing about success. */
    public static boolean isOk(String json) {
        return status(json) != null;
    }

    /** The reply's status, or -1 when the reply is not a JSON object with a numeric status. */
    public static int getStatus(String json) {
        Integer status = status(json);
        // -1 stands for "no status", so a real status of -1 cannot be told apart from it.
        return status == null ? -1 : status;
    }

    /** The reply as a bean of the given class, or null when it cannot be parsed. */
    public static <T> T convert(String json, Class<T> clazz) {
        try {
            // Malformed text gives null rather than an exception, so callers must check for null.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
