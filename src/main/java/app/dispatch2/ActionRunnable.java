/*
 * Wraps a target object and an integer kind into a Runnable whose run method casts the target to
 * the type that kind expects and invokes one fixed action on it, so one class serves many small
 * deferred tasks. The kind and the target's real type must match. A mismatched pair fails with a
 * ClassCastException only when run executes, not at construction.
 */
package app.dispatch2;

import android.location.Location;

import androidx.core.location.CancellableLocationListener;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

public final class ActionRunnable implements Runnable {

    /**
     * Both fields are final and set once, so every run of one instance repeats the same action on
     * the same object.
     */
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 2 to 7, 9, 10, anything above 25 and any negative kind match no case, so run
        // returns without touching target.
        switch (kind) {
            case 0: // FirebaseInstallations runnable
                FirebaseInstallations.d((FirebaseInstallations) target);
                break;
            case 1:
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) target);
                break;
            case 8:
                // timeoutRunnable is cleared before the null location is delivered, so
                // onLocationChanged always runs with it already null.
                CancellableLocationListener listener = (CancellableLocationListener) target;
                listener.timeoutRunnable = null;
                listener.onLocationChanged((Location) null);
                break;
            case 11: // AppLovinFullscreenActivity
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target);
                break;
            case 12:
                com.applovin.exoplayer2.a.a_2.E((com.applovin.exoplayer2.a.a_2) target);
                break;
            case 13:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                break;
            case 14:
                com.applovin.exoplayer2.ui.d_2.b((com.applovin.exoplayer2.ui.d_2) target);
                break;
            case 15:
                ((com.applovin.impl.a.a.b.a.b) target).notifyDataSetChanged();
                break;
            case 16:
                // Unlike the other cases, the target here is a message, handed to a static method
                // of the messaging service.
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                break;
            case 17:
                ((com.applovin.impl.mediation.debugger.ui.b.b) target).notifyDataSetChanged();
                break;
            case 18:
                ((com.applovin.impl.mediation.debugger.ui.d.d_2) target).notifyDataSetChanged();
                break;
            case 19:
                ((android.content.SharedPreferences.Editor) target).commit();
                break;
            case 20:
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) target);
                break;
            case 21:
                com.applovin.impl.sdk.e.f_2.a((com.applovin.impl.sdk.e.f_2) target);
                break;
            case 22:
                s_2.c((s_2) target);
                break;
            case 23: // MaxNativeAdView
                MaxNativeAdView.c((MaxNativeAdView) target);
                break;
            case 24: // MaxAdPlacer
                MaxAdPlacer.c((MaxAdPlacer) target);
                break;
            case 25: // WorkInitializer
                WorkInitializer.b((WorkInitializer) target);
                break;
        }
    }
}
