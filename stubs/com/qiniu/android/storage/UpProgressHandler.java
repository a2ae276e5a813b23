// Stands in for Qiniu's upload progress callback (Qiniu cloud storage): percent runs from 0 to 1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
