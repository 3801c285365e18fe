/*
 * Defers one of two FirebaseInstallations static calls, chosen by kind, each given the stored
 * instance and force flag, so the call can be passed to an executor.
 */
package app.dispatch2;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {

    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean force;

    public InstallationsRunnable(FirebaseInstallations installations, boolean force, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 selects c; every other kind selects b, including negative ones.
            case 0: FirebaseInstallations.c(installations, force); break;
            default: FirebaseInstallations.b(installations, force); break;
        }
    }
}
