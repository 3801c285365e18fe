/*
 * Computes a value on call, chosen by kind: kind 0 uses FirebaseInstallations, kind 2 goes through
 * VungleInternal with a Lazy target, and the rest use UnclosedAdDetector.
 */
package app.dispatch2;

import com.google.firebase.installations.FirebaseInstallations;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.concurrent.Callable;

import kotlin.Lazy;

public final class ValueCallable implements Callable {

    public final int kind;
    public final Object target;

    public ValueCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: return FirebaseInstallations.a((FirebaseInstallations) target);
            case 2: return VungleInternal.a((Lazy) target);
            // Kind 1 and every kind other than 0 and 2 end here, so the target must then be an
            // UnclosedAdDetector.
            default: return UnclosedAdDetector.a((UnclosedAdDetector) target);
        }
    }
}
