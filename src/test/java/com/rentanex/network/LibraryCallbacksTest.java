/*
 * Pins the behaviour of two library helpers the app relies on: a location listener that forwards a
 * single fix and then unregisters, and a thread factory whose numeric kind chooses a name prefix
 * and numbering. The location test runs everything on the calling thread through Runnable::run, so
 * every delivery has finished before the assertions. The thread test only builds threads and never
 * starts them.
 */
package com.rentanex.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.location.CancellableLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.NamedThreadFactory;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {

    /** CancellableLocationListener hands only the first location on, and stops the updates. */
    @Test
    public void oneShotLocationListener() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        List<Location> delivered = new ArrayList<>();
        // The executor runs callbacks inline and delivered::add is the consumer, so each forwarded
        // location lands in the list at once.
        CancellableLocationListener listener = new CancellableLocationListener(manager, Runnable::run, delivered::add);
        // Registering the same listener with the manager is what lets the shadow deliver to it and
        // count its request.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, Runnable::run, listener);
        Location first = new Location(LocationManager.GPS_PROVIDER);
        // The first fix arrives through the manager, just as a real location update would.
        shadowOf(manager).simulateLocation(first);
        // Calls made straight on the listener after the first fix, including a disabled provider,
        // must forward nothing more.
        listener.onLocationChanged(new Location(LocationManager.GPS_PROVIDER));
        listener.onProviderDisabled(LocationManager.GPS_PROVIDER);
        assertEquals(1, delivered.size());
        assertEquals(first, delivered.get(0));
        // No GPS request is left, so the listener removed itself from the manager after the first
        // fix.
        assertEquals(0, shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }

    /** Each kind names its threads with its own prefix and numbering. */
    @Test
    public void threadNames() {
        NamedThreadFactory installations = new NamedThreadFactory(0);
        // Kind 0 numbers from 1 and counts up per factory instance, giving -1 and then -2.
        assertEquals("firebase-installations-executor-1", installations.newThread(() -> { }).getName());
        assertEquals("firebase-installations-executor-2", installations.newThread(() -> { }).getName());
        assertEquals("ModernAsyncTask #1", new NamedThreadFactory(1).newThread(() -> { }).getName());
        // Kind 2 numbers from 0, unlike the other two kinds.
        assertEquals("arch_disk_io_0", new NamedThreadFactory(2).newThread(() -> { }).getName());
    }
}
