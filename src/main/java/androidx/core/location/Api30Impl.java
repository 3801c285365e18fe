/*
 * Registers GNSS status callbacks and asks for one current location on API 30 and later, calling
 * the platform LocationManager directly. registerGnssStatusCallback keeps one GnssStatusTransport
 * per compat callback in the shared GnssListenersHolder map. Every registration of that callback
 * therefore hands the platform the same wrapper object. getCurrentLocation keeps no state and
 * passes whatever the platform reports straight to the consumer through the executor.
 */
package androidx.core.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.os.CancellationSignal;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public abstract class Api30Impl {

    /**
     * Returns true after the wrapper is stored and false when the platform refuses. A refusal
     * leaves any earlier map entry for this callback untouched, so a callback that was registered
     * before keeps its old wrapper.
     */
    @DoNotInline
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"})
    public static boolean registerGnssStatusCallback(
            @NonNull LocationManager locationManager,
            @Nullable Handler handler,
            @NonNull Executor executor,
            @NonNull GnssStatusCompat.Callback callback) {
        // The lookup, the registration and the map update share the map's lock, so concurrent
        // calls for one callback end up with a single wrapper.
        synchronized (GnssListenersHolder.listeners) {
            GnssStatusTransport wrapper = (GnssStatusTransport) GnssListenersHolder.listeners.get(callback);
            // A callback that is already in the map reuses its wrapper, so registering it again
            // passes the same platform callback object.
            if (wrapper == null) {
                wrapper = new GnssStatusTransport(callback);
            }
            // When the platform refuses, return before the put, so the map only holds wrappers
            // that were accepted.
            if (!locationManager.registerGnssStatusCallback(executor, wrapper)) {
                return false;
            }
            // For a repeat registration this puts the same wrapper back under the same key, so the
            // map still holds one entry per callback.
            GnssListenersHolder.listeners.put(callback, wrapper);
        }
        return true;
    }

    /**
     * The platform's result, a Location or null, reaches consumer::accept on the executor. If the
     * androidx signal is cancelled through its platform object, the platform may drop the request.
     */
    @DoNotInline
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"})
    public static void getCurrentLocation(
            @NonNull LocationManager locationManager,
            @NonNull String provider,
            @Nullable CancellationSignal cancel,
            @NonNull Executor executor,
            @NonNull Consumer<Location> consumer) {
        // A null cancel passes a null platform signal. consumer::accept adapts the androidx
        // Consumer to the platform consumer type.
        locationManager.getCurrentLocation(provider,
                (android.os.CancellationSignal) ((Object) (cancel != null
                        ? cancel.getCancellationSignalObject()
                        : null)), executor, consumer::accept);
    }
}
