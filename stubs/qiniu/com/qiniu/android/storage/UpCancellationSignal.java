/*
 * Stand-in for the Qiniu upload SDK's cancel check (com.qiniu.android.storage.UpCancellationSignal).
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
