/*
 * A platform GNSS callback that defers first-fix and satellite-status events to an executor held
 * in a volatile field, instead of calling the compat callback on the platform thread. Each event
 * reads the field once; null drops the event. Otherwise a runnable carrying that executor is
 * posted, and it delivers only if the field still holds the same executor when it runs.
 */
package androidx.core.location;

import android.location.GnssStatus;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * Adapts the platform GnssStatus.Callback to the compat callback, posting first-fix and status
 * events to the executor (PairActionRunnable and TripleActionRunnable action 1), which drop them
 * once the executor has changed.
 */
public final class PreRGnssStatusTransport extends GnssStatus.Callback {

    public final GnssStatusCompat.Callback callback;
    /**
     * Volatile so the platform's thread sees changes made on other threads. While it is null,
     * events are ignored.
     */
    public volatile Executor executor;

    public PreRGnssStatusTransport(@NonNull GnssStatusCompat.Callback callback) {
        Preconditions.checkArgument(callback != null, "invalid null callback");
        this.callback = callback;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        Executor executor = this.executor;
        if (executor == null) {
            return;
        }
        // The int follows the executor, so this uses the constructor that takes the second object
        // first.
        executor.execute(new PairActionRunnable(this, executor, ttffMillis, 1));
    }

    @Override
    public final void onSatelliteStatusChanged(@NonNull GnssStatus status) {
        Executor executor = this.executor;
        if (executor == null) {
            return;
        }
        // The raw GnssStatus is posted. Wrapping waits until the runnable passes its executor
        // check.
        executor.execute(new TripleActionRunnable(this, executor, status, 1));
    }
}
