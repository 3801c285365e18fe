/*
 * A legacy GPS status listener that maps each GpsStatus event to one compat callback call, posted
 * to the current executor. Start and stop go out as GpsStatusEventRunnable, first fix as
 * PairActionRunnable action 0, and satellite status as TripleActionRunnable action 0. Each
 * runnable carries the executor read at posting time and drops itself if the field has changed
 * before it runs. Nulling executor stops new posts, and replacing it also silences events still
 * queued on the old executor.
 */
package androidx.core.location;

import android.annotation.SuppressLint;
import android.location.GpsStatus;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;

/**
 * Turns legacy GpsStatus events into compat callback calls, each run on the executor.
 */
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public final class GpsStatusTransport implements GpsStatus.Listener {

    public final LocationManager locationManager;
    /**
     * Never null after construction, because the argument check below rejects null. The runnables
     * dereference it without a check.
     */
    public final GnssStatusCompat.Callback callback;
    /**
     * Volatile so the listener thread sees changes made on other threads. While it is null, events
     * are ignored.
     */
    public volatile Executor executor;

    public GpsStatusTransport(@NonNull LocationManager locationManager,
            @Nullable GnssStatusCompat.Callback callback) {
        Preconditions.checkArgument(callback != null, "invalid null callback");

        this.locationManager = locationManager;
        this.callback = callback;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        // Read once, so the null check and every posted runnable use the same executor. The
        // runnables compare against it to drop events after a change.
        Executor executor = this.executor;
        if (executor == null) {
            return;
        }
        if (event == GpsStatus.GPS_EVENT_STARTED) {
            executor.execute(new GpsStatusEventRunnable(this, executor, 0));
        } else if (event == GpsStatus.GPS_EVENT_STOPPED) {
            executor.execute(new GpsStatusEventRunnable(this, executor, 1));
        } else if (event == GpsStatus.GPS_EVENT_FIRST_FIX) {
            // A null status drops the first-fix event instead of posting it.
            @SuppressWarnings("MissingPermission")
            GpsStatus status = locationManager.getGpsStatus(null);
            if (status != null) {
                // Only the int time to first fix is captured on the listener thread, so the posted
                // runnable holds no GpsStatus object.
                final int ttffMillis = status.getTimeToFirstFix();
                // The order is transport, executor, ttff, action 0, which matches the constructor
                // that takes the second object before the int.
                executor.execute(new PairActionRunnable(this, executor, ttffMillis, 0));
            }
        } else if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            @SuppressWarnings("MissingPermission")
            GpsStatus status = locationManager.getGpsStatus(null);
            if (status != null) {
                // Wrapped on the listener thread before it is posted. A null status drops the
                // event, and other event types are ignored.
                final GnssStatusCompat wrapped = GnssStatusCompat.wrap(status);
                executor.execute(new TripleActionRunnable(this, executor, wrapped, 0));
            }
        }
    }
}
