// Stand-in for Firebase, which can't run here: only what the app's library callbacks use.
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {

    public boolean isUnregistered() {
        return false;
    }

    public boolean isRegistered() {
        return false;
    }

    public boolean isErrored() {
        return false;
    }

    public String getFirebaseInstallationId() {
        return null;
    }
}
