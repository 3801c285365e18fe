/*
 * A process-wide map from each compat GNSS callback to the platform wrapper registered for it. It
 * has no lock of its own, so every caller must synchronize on the map.
 */
package androidx.core.location;

import androidx.collection.SimpleArrayMap;

/**
 * Holds the platform wrappers Api30Impl registers, keyed by the compat callback; Api30Impl locks the map
 * itself around each lookup and update.
 */
public abstract class GnssListenersHolder {
    public static final SimpleArrayMap listeners = new SimpleArrayMap();
}
