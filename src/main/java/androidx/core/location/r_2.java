package androidx.core.location;

import androidx.collection.SimpleArrayMap;

/**
 * Holds the platform wrappers o_2 registers, keyed by the compat callback; o_2 locks the map
 * itself around each lookup and update.
 */
public abstract class r_2 {
    public static final SimpleArrayMap a = new SimpleArrayMap();
}
