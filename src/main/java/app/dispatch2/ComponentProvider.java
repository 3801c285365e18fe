/*
 * Supplies a value on demand through Provider.get, choosing by kind between a
 * FirebaseInstallations call on a FirebaseApp target and a ComponentDiscovery call on a String
 * target.
 */
package app.dispatch2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {

    public final int kind;
    public final Object target;

    public ComponentProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: return FirebaseInstallations.e((FirebaseApp) target);
            // Every kind other than 0 lands here, so the target must then be a String.
            default: return ComponentDiscovery.a((String) target);
        }
    }
}
