/*
 * A general runnable that stores three objects and an action number. When run, it casts the
 * objects and makes the one call that action selects. Actions 0 and 1 deliver satellite status for
 * GpsStatusTransport and PreRGnssStatusTransport, with the same executor identity check as the
 * first-fix and start/stop runnables. Actions 3 to 27 and the default pass the objects to fixed
 * static methods. Nothing is checked at construction, so whoever picks the action must also supply
 * that action's types in that action's order.
 */
package androidx.core.location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.GnssStatus;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.applovin.exoplayer2.m.n;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Runnable whose action a picks one captured call. c, b_3 and d take the constructor's first,
 * second and third objects in that order.
 */
public final class TripleActionRunnable implements Runnable  {
    /**
     * The first constructor object. For actions 0 and 1 it is the transport whose executor field
     * is compared.
     */
    public final Object c;
    /**
     * The action number. Action 2 has no case of its own, so it reaches the default.
     */
    public final int a;
    /**
     * The second constructor object. For actions 0 and 1 it is the executor captured when the
     * event was posted.
     */
    public final Object b_3;
    /**
     * The third constructor object. For actions 0 and 1 it is the status to deliver: already
     * wrapped for 0 and raw for 1.
     */
    public final Object d;

    /**
     * Every case casts c, b_3 and d to fixed types, so the objects passed here must match the
     * types that action expects. A mismatch throws ClassCastException when run, not when built.
     */
    public TripleActionRunnable(Object param1, Object param2, Object param3, int action)
    {
       this.a = action;
       this.c = param1;
       this.b_3 = param2;
       this.d = param3;
   }

    /**
     * Exactly one branch runs per call. Every case ends in break and the default comes last, so no
     * action falls through into the next.
     */
    @Override
    public final void run() {
        // a selects which captured call runs with c, b_3 and d
        switch (this.a) 
        {
            case 0:
                // GpsStatusTransport posts this with a status already wrapped on the listener
                // thread, so it is passed on unchanged.
                GpsStatusTransport listenerWrapper = (GpsStatusTransport) c;
                Executor executor = (Executor) b_3;
                GnssStatusCompat status = (GnssStatusCompat) d;
                // Delivered only while the wrapper's executor is still the captured one, as with
                // first-fix and start or stop events.
                if (listenerWrapper.executor == executor) {
                    listenerWrapper.callback.onSatelliteStatusChanged(status);
                }
                break;

            case 1:
                // Posted by PreRGnssStatusTransport.onSatelliteStatusChanged with the platform
                // GnssStatus.
                PreRGnssStatusTransport callbackWrapper = (PreRGnssStatusTransport) c;
                Executor callbackExecutor = (Executor) b_3;
                GnssStatus gnssStatus = (GnssStatus) d;
                // Checked before wrapping, so a dropped status is never wrapped.
                if (callbackWrapper.executor == callbackExecutor) {
                    GnssStatusCompat wrappedStatus = GnssStatusCompat.wrap(gnssStatus);
                    callbackWrapper.callback.onSatelliteStatusChanged(wrappedStatus);
                }
                break;

            case 3:
                {
                    // Cases 3 onward forward c, b_3 and d unchanged to a static method. The order
                    // of the arguments follows each method's parameters, not always c, b_3, d.
                    com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) c,
                            (com.applovin.exoplayer2.v_2) b_3,
                            (com.applovin.exoplayer2.c.h_2) d);
                }
                break;
            case 4:
                {
                    // Action 4 takes the same first two types as PairActionRunnable action 3, but
                    // its third value is an Exception instead of an int.
                    com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) c,
                            (com.applovin.exoplayer2.d.g_2) b_3,
                    (Exception) d);
                }
                break;
            case 5:
                {
                    com.applovin.exoplayer2.h.q_2.a_2.d((com.applovin.exoplayer2.h.q_2.a_2) c,
                            (com.applovin.exoplayer2.h.q_2) b_3,
                            (com.applovin.exoplayer2.h.m_2) d);
                }
                break;
            case 6:
            {
                // The second and third types match action 3. Only the first type and the called
                // method differ.
                n.a_2.d((n.a_2) c, (com.applovin.exoplayer2.v_2) b_3,
                        (com.applovin.exoplayer2.c.h_2) d);
            }
            break;
            case 7:
                {
                    com.applovin.impl.adview.d_2.b((com.applovin.impl.sdk.network.i_2) c,
                            (AppLovinPostbackListener) b_3,
                            (com.applovin.impl.sdk.n) d);
                }
                break;
            case 8:
                {
                    com.applovin.impl.mediation.d.b.a((com.applovin.impl.mediation.d.b) c,
                            (com.applovin.impl.mediation.b.h_2) b_3,
                            (com.applovin.impl.mediation.b.g_2.a_2) d);
                }
                break;
            case 9:
            {
                // Here the Activity comes second, while action 10 takes it third, so one argument
                // set cannot serve both actions.
                com.applovin.impl.privacy.a.c_2.a((com.applovin.impl.privacy.a.c_2) c, (Activity) b_3,
                        (com.applovin.impl.privacy.a.c_2.a_2) d);
            }
            break;
            case 10:
            {
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) c,
                        (com.applovin.impl.privacy.a.e_2) b_3,
                        (Activity) d);
            }
            break;
            case 11:
            {
                // Actions 11 and 12 share the first type but differ in the second and third.
                // Action 13 also takes a Runnable as its third value.
                com.applovin.impl.sdk.a.b.e((com.applovin.impl.sdk.a.b) c, (String) b_3,
                        (Runnable) d);
            }
            break;
            case 12:
            {
                com.applovin.impl.sdk.a.b.a((com.applovin.impl.sdk.a.b) c, (View) b_3,
                    (List) d);
            }
            break;
            case 13:
            {
                com.applovin.impl.sdk.b.b.e((com.applovin.impl.sdk.b.b) c,
                    (com.applovin.impl.sdk.ad.e_2) b_3,
                    (Runnable) d);
            }
            break;
            case 14:
            {
                com.applovin.impl.sdk.network.f_2.f((com.applovin.impl.sdk.network.f_2) c,
                        (com.applovin.impl.sdk.network.h_2) b_3,
                        (AppLovinPostbackListener) d);
            }
            break;
            case 15:
            {
                // Here the captured objects take the order c, b_3, d, while case 16 takes a String
                // first from c.
                com.applovin.impl.sdk.utils.l_2.d((com.applovin.impl.sdk.n) c, (Bitmap) b_3,
                        (ImageView) d);
            }
            break;
            case 16:
            {
                // Here c must be a String. For example, a runnable built with the action 15
                // arguments and action 16 throws at this cast.
                com.applovin.impl.sdk.utils.l_2.f((String) c, (com.applovin.impl.sdk.n) b_3,
                        (ImageView) d);
            }
            break;
            case 17:
            {
                com.applovin.impl.sdk.utils.m_2.y((MaxAdReviewListener) c, (String) b_3,
                        (MaxAd) d);
            }
            break;
            case 18:
            {
                EnhancedIntentService.a((EnhancedIntentService) c, (Intent) b_3,
                        (TaskCompletionSource) d);
            }
            break;
            case 19:
            {
                // Actions 19 and 20 both take a String last but differ in their first and second
                // types.
                LoadOperationState.b((LoadOperationState) c, (UnityAds.UnityAdsLoadError) b_3,
                        (String) d);
            }
            break;
            case 20:
            {
                SdkProperties.a((IUnityAdsInitializationListener) c, (UnityAds.UnityAdsInitializationError) b_3,
                        (String) d);
            }
            break;
            case 21:
            {
                WebView.a((WebView) c, (String) b_3,
                        (ValueCallback) d);
            }
            break;
            case 22:
            {
                // The request is passed second and the listener third.
                AssetDownloader.a((AssetDownloader) c, (DownloadRequest) b_3,
                        (AssetDownloadListener) d);
            }
            break;
            case 23:
            {
                // Actions 23 and 24 call two methods of the same class. Action 23 takes the
                // Throwable second and the Placement third, while 24 takes the Placement second.
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) c, (Throwable) b_3,
                        (Placement) d);
            }
            break;
            case 24:
            {
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) c, (Placement) b_3,
                        (Response) d);
            }
            break;
            case 25:
            {
                // All three values are Files here. Which one is which depends on the order given
                // to the constructor.
                MraidJsLoader$downloadJs$1$2.b((File) c, (File) b_3,
                        (File) d);
            }
            break;
            case 26:
            {
                // Unlike action 25, only the third value is a File here.
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) c, (DownloadRequest) b_3,
                        (File) d);
            }
            break;
            case 27:
            {
                // Both strings follow the sender in the order they were given to the constructor.
                TpatSender.b((TpatSender) c, (String) b_3,
                        (String) d);
            }
            break;
            // Any a above 27, or negative, lands here and expects a String, an ImageLoader and a
            // Function1.
            default:
            {
                // Action 2 also reaches this call, because it has no case of its own.
                ImageLoader.a((String) c, (ImageLoader) b_3,
                        (Function1) d);
            }
        }
    }
}
