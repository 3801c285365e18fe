/*
 * Carries one location, which may be null, to a consumer when an executor runs it. The consumer
 * must not be null, because run calls it without a check.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

/**
 * Posted by CancellableLocationListener to hand the location it got, or null, to the consumer on
 * the executor.
 */
public final class LocationDeliveryRunnable implements Runnable  {
    public final int kind;
    public final Consumer consumer;
    public final Location location;

    public LocationDeliveryRunnable(Consumer consumer, Location location, int kind)
    {
       this.kind = kind;
       this.consumer = consumer;
       this.location = location;
   }

    @Override
    public final void run() {
        consumer.accept(location);
    }
}
