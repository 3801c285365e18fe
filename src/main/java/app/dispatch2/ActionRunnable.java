package app.dispatch2;

import android.app.Activity;
import android.location.Location;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.j_2;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.core.location.q_2;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.search.SearchBar;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * One Runnable class for many actions: kind selects the action, and target must have the type that
 * case casts to, or run throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public ActionRunnable(Object p_target, int p_kind) {
        kind = p_kind;
        target = p_target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // FirebaseInstallations runnable
                FirebaseInstallations.d((FirebaseInstallations) target);
                break;
            case 1:
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) target);
                break;
            case 2: // invalidateMenu
                ((ComponentActivity) target).invalidateMenu();
                break;
            case 3: // run the pending runnable once, then clear it
                j_2 holder = (j_2) target;
                Runnable runnable = holder.b;
                // A null slot makes this a no-op. The slot is cleared only after the runnable
                // returns, so if it throws, the runnable stays set.
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                }
                break;
            case 4:
                ComponentDialog.a((ComponentDialog) target);
                break;
            case 5:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                break;
            case 6:
                Carousel.a((Carousel) target);
                break;
            case 7:
                ActivityCompat.a((Activity) target);
                break;
            case 8:
                // f is cleared before the null location is delivered, so onLocationChanged always
                // runs with f already null.
                q_2 listener = (q_2) target;
                listener.f = null;
                listener.onLocationChanged((Location) null);
                break;
            case 9:
                ViewKt.a((kotlin.jvm.functions.Function0) target);
                break;
            case 10:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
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
            case 26: // SearchBar
                SearchBar.b((SearchBar) target);
                break;
            case 27: // Side sheet
                // b is reset to false before anything else.
                com.google.android.material.sidesheet.i_2 tracker = (com.google.android.material.sidesheet.i_2) target;
                tracker.b = false;
                com.google.android.material.sidesheet.SideSheetBehavior behavior = tracker.d;
                // With no drag helper, or once continueSettling(true) reports settling is done, a
                // behavior still in state 2 is set to tracker.a. While settling continues,
                // tracker.a(tracker.a) is called instead.
                if (behavior.viewDragHelper == null || !behavior.viewDragHelper.continueSettling(true)) {
                    int state = behavior.state;
                    if (state == 2) behavior.setStateInternal(tracker.a);
                }
                else tracker.a(tracker.a);
                break;
            case 28: // t(true)
                ((com.google.android.material.textfield.c_2) target).t(true);
                break;
            // Every kind not listed above lands here, negatives included, so target must be the
            // textfield i_2 type.
            default:
                com.google.android.material.textfield.i_2 dropdownDelegate = (com.google.android.material.textfield.i_2) target;
                // The popup state is read once, so t and m get the same value.
                boolean isShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(isShowing);
                dropdownDelegate.m = isShowing;
        }
    }
}
