/*
 * A platform GNSS callback that relays each event to one compat callback on the thread the
 * platform calls it on. It makes no executor check of its own, so the executor given at
 * registration decides where the compat callback runs.
 */
package androidx.core.location;

import android.location.GnssStatus;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

/**
 * Adapts the platform GnssStatus.Callback to the compat callback and forwards every event.
 */
public final class GnssStatusTransport extends GnssStatus.Callback {

    /**
     * Fixed at construction and never null, so one transport always serves exactly one compat
     * callback. Api30Impl relies on this when it reuses a transport per callback.
     */
    public final GnssStatusCompat.Callback callback;

    public GnssStatusTransport(@NonNull GnssStatusCompat.Callback callback) {
        // A null callback is rejected here, so the forwarding methods never see a null callback.
        Preconditions.checkArgument(callback != null, "invalid null callback");
        this.callback = callback;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        callback.onFirstFix(ttffMillis);
    }

    @Override
    public final void onSatelliteStatusChanged(@NonNull GnssStatus status) {
        // Each platform status is wrapped before it is forwarded.
        callback.onSatelliteStatusChanged(GnssStatusCompat.wrap(status));
    }

    @Override
    public final void onStarted() {
        callback.onStarted();
    }

    @Override
    public final void onStopped() {
        callback.onStopped();
    }
}
