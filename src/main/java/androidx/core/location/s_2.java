package androidx.core.location;

import android.location.GnssStatus;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

/**
 * Adapts the platform GnssStatus.Callback to the compat callback a and forwards every event.
 */
public final class s_2 extends GnssStatus.Callback {

    public final GnssStatusCompat.Callback a;

    public s_2(@NonNull GnssStatusCompat.Callback callback) {
        // A null callback is rejected here, so the forwarding methods never see a null a.
        Preconditions.checkArgument(callback != null, "invalid null callback");
        this.a = callback;
    }

    @Override
    public final void onFirstFix(int ttffMillis) {
        a.onFirstFix(ttffMillis);
    }

    @Override
    public final void onSatelliteStatusChanged(@NonNull GnssStatus status) {
        // Each platform status is wrapped before it is forwarded.
        a.onSatelliteStatusChanged(GnssStatusCompat.wrap(status));
    }

    @Override
    public final void onStarted() {
        a.onStarted();
    }

    @Override
    public final void onStopped() {
        a.onStopped();
    }
}
