/*
 * A general runnable that stores two objects and an int. When run, its action number a selects one
 * cast-and-call. Actions 0 and 1 deliver a first fix: d is the transport, b the executor captured
 * at posting, and c the time to first fix. The call is made only while the transport still holds
 * that executor. Actions 3 to 7 pass the same three values to fixed static methods.
 */
package androidx.core.location;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Runnable whose action a picks one captured call. Actions 0 and 1 are first-fix deliveries.
 */
public final class PairActionRunnable implements Runnable  {
    /**
     * Always the first argument of the selected call. The positions of b and c vary by action.
     */
    public final Object d;
    public final int a;
    public final Object b;
    public final int c;

    /**
     * This constructor takes the int before the second object. The one below takes the second
     * object first, and both store the same fields.
     */
    public PairActionRunnable(Object param1, int param3, Object param2, int action)
    {
       this.a = action;
       this.d = param1;
       this.c = param3;
       this.b = param2;
   }

    /**
     * An action with no case, such as 2 or any number above 7, makes run return without doing
     * anything.
     */
    @Override
    public final void run() {
        // a selects which captured call runs with d, b and c
        switch (this.a) 
        {
            case 0:
            {
                GpsStatusTransport listenerWrapper = (GpsStatusTransport) d;
                Executor executor = (Executor) b;
                final int ttffMillis = c;
                // Dropped if the wrapper's executor changed after this was posted.
                if (listenerWrapper.executor == executor) {
                    listenerWrapper.callback.onFirstFix(ttffMillis);
                }
                break;
            }
            case 1:
            {
                // Posted by PreRGnssStatusTransport.onFirstFix with that transport, its executor
                // read at the time, and ttffMillis.
                PreRGnssStatusTransport gnssCallback = (PreRGnssStatusTransport) d;
                Executor executor = (Executor) b;
                final int ttffMillis = c;
                // Same rule: the first fix is delivered only while gnssCallback.executor is still the
                // captured executor.
                if (gnssCallback.executor == executor) {
                    gnssCallback.callback.onFirstFix(ttffMillis);
                }
                break;
            }
            // Actions 3 to 7 cast d and b to that call's parameter types. A mismatched pair
            // throws ClassCastException when run.
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) d,
                        (com.applovin.exoplayer2.d.g_2) b, c);
                break;
            case 4:
                // In this call c sits between the two objects and b comes last.
                com.applovin.exoplayer2.l.p_2.b((CopyOnWriteArraySet) d, c,
                        (com.applovin.exoplayer2.l.p_2.a_2) b);
                break;
            case 5:
                com.applovin.impl.sdk.utils.m_2.m((AppLovinPostbackListener) d, (String) b, c);
                break;
            case 6:
                com.applovin.impl.sdk.utils.m_2.t((AppLovinAdRewardListener) d, (AppLovinAd) b, c);
                break;
            case 7:
                // The int comes second and b, as a Collection, comes third.
                MaxAdPlacer.a((MaxAdPlacer) d, c, (Collection) b);
                break;
        }
    }

    /**
     * Parameter order differs from the first constructor: the second object comes before the int.
     */
    public PairActionRunnable(Object param1, Object param2, int param3, int action)
    {
       // Both constructors give the same fields for the same values. For example, (t, e, 5, 0)
       // here equals (t, 5, e, 0) through the constructor above.
       this.a = action;
       this.d = param1;
       this.b = param2;
       this.c = param3;
   }
}
