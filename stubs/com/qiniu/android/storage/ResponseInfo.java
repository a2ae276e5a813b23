// Stands in for Qiniu's upload answer status (Qiniu cloud storage).
package com.qiniu.android.storage;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
