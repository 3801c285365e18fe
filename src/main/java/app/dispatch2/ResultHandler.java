/*
 * Receives either an exception or a persisted installation entry, and each method reports a
 * boolean.
 */
package app.dispatch2;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface ResultHandler {
    boolean handleException(Exception exception);
    boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry);
}
