// Stands in for Qiniu's upload cancellation signal (Qiniu cloud storage).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
