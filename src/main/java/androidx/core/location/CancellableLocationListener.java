/*
 * Turns a LocationManager update stream into a single delivery. The first onLocationChanged or
 * onProviderDisabled sets triggered, posts a LocationDeliveryRunnable with that location or null
 * to the executor, clears the consumer and unregisters this listener. The lock on this guards the
 * flag, so callbacks racing on different threads deliver at most once. The same step removes a
 * pending timeout runnable from the main-looper handler.
 */
package androidx.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

import app.dispatch2.ActionRunnable;

/**
 * One-shot listener that hands the first location, or null, to the consumer once and then
 * unregisters itself.
 */
public final class CancellableLocationListener implements LocationListener {

    /**
     * Read once when the flag is first set, then set to null, so this listener stops referencing
     * it after delivery.
     */
    @Nullable @GuardedBy("this")
    public Consumer consumer;
    public final LocationManager locationManager;
    public final Executor executor;
    public final Handler timeoutHandler;

    /**
     * When non-null after delivery, it is removed from timeoutHandler and the field is reset to
     * null.
     */
    @Nullable public ActionRunnable timeoutRunnable;

    @GuardedBy("this")
    public boolean triggered;

    public CancellableLocationListener(
            @NonNull LocationManager locationManager,
            @NonNull Executor executor,
            @NonNull Consumer<Location> consumer) {
        this.locationManager = locationManager;
        this.executor = executor;
        // Posts to the main looper whatever thread builds this.
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        this.consumer = consumer;
    }

    @Override
    public final void onLocationChanged(@Nullable Location location) {
        // triggered is tested and set under the lock, so only the first callback delivers and
        // every later one returns here.
        synchronized (this) {
            if (triggered) {
                return;
            }

            triggered = true;
        }

        // Copied into a local before the field is cleared below, so the posted runnable still
        // holds the consumer even though this.consumer becomes null right away.
        Consumer consumer = this.consumer;
        // The consumer runs on the executor, not on the thread that reported the location.
        executor.execute(new LocationDeliveryRunnable(consumer, location, 1));

        // Drops the consumer after delivery and stops further updates.
        this.consumer = null;
        // Removing the listener stops further updates. A callback already on its way still returns
        // at the triggered check.
        locationManager.removeUpdates(this);

        // Removes the timeout runnable from its handler if it is pending, so it cannot run after
        // delivery.
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
        // A disabled provider finishes the request with a null location through the same once-only
        // path.
        onLocationChanged((Location) null);
    }

    /**
     * Enabling a provider neither delivers nor cancels a pending request.
     */
    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onStatusChanged(@NonNull String provider, int status,
            @Nullable Bundle extras) {
    }
}
