package androidx.core.location;

import android.location.GnssStatus;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * Adapts the platform GnssStatus.Callback to the compat callback a, posting first-fix and status
 * events to executor b (u_2 and v_2 action 1), which drop them once b has changed.
 */
public final class E_2 extends GnssStatus.Callback {

    public final GnssStatusCompat.Callback a;
    /**
     * Volatile so the platform's thread sees changes made on other threads. While it is null,
     * events are ignored.
     */
    public volatile Executor b;

    public E_2(@NonNull GnssStatusCompat.Callback callback) {
        Preconditions.checkArgument(callback != null, "invalid null callback");
        this.a = callback;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        Executor executor = this.b;
        if (executor == null) {
            return;
        }
        executor.execute(new u_2(this, executor, ttffMillis, 1));
    }

    @Override
    public final void onSatelliteStatusChanged(@NonNull GnssStatus status) {
        Executor executor = this.b;
        if (executor == null) {
            return;
        }
        executor.execute(new v_2(this, executor, status, 1));
    }
}
