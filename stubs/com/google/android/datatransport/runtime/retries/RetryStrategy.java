// Stand-in for Firebase's datatransport, which can't run here: only what the app's library callbacks use.
package com.google.android.datatransport.runtime.retries;

public interface RetryStrategy {
    Object shouldRetry(Object input, Object result);
}
