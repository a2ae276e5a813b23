// Stands in for Qiniu's upload completion callback (Qiniu cloud storage).
package com.qiniu.android.storage;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
