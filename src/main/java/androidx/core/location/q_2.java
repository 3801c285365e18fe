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
public final class q_2 implements LocationListener {

    @Nullable @GuardedBy("this")
    public Consumer d;
    public final LocationManager a;
    public final Executor b;
    public final Handler c;

    @Nullable public ActionRunnable f;

    @GuardedBy("this")
    public boolean e;

    public q_2(
            @NonNull LocationManager locationManager,
            @NonNull Executor executor,
            @NonNull Consumer<Location> consumer) {
        this.a = locationManager;
        this.b = executor;
        // Posts to the main looper whatever thread builds this.
        this.c = new Handler(Looper.getMainLooper());
        this.d = consumer;
    }

    @Override
    public final void onLocationChanged(@Nullable Location location) {
        // e is tested and set under the lock, so only the first callback delivers and every later
        // one returns here.
        synchronized (this) {
            if (e) {
                return;
            }

            e = true;
        }

        Consumer consumer = this.d;
        // The consumer runs on executor b, not on the thread that reported the location.
        b.execute(new i_2(consumer, location, 1));

        // Drops the consumer after delivery and stops further updates.
        this.d = null;
        a.removeUpdates(this);

        // Removes f from handler c if it is pending, so it cannot run after delivery.
        if (f != null) {
            c.removeCallbacks(f);
            f = null;
        }
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
        // A disabled provider finishes the request with a null location through the same once-only
        // path.
        onLocationChanged((Location) null);
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onStatusChanged(@NonNull String provider, int status,
            @Nullable Bundle extras) {
    }
}
