package androidx.core.location;

import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.W_2;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runnable whose action a picks one captured call. Actions 0 and 1 are first-fix deliveries, and
 * any value above 7 is the future-completion path.
 */
public final class u_2 implements Runnable  {
    public final Object d;
    public final int a;
    public final Object b;
    public final int c;

    /**
     * This constructor takes the int before the second object. The one below takes the second
     * object first, and both store the same fields.
     */
    public u_2(Object param1, int param3, Object param2, int action)
    {
       this.a = action;
       this.d = param1;
       this.c = param3;
       this.b = param2;
   }

    @Override
    public final void run() {
        // a selects which captured call runs with d, b and c
        switch (this.a) 
        {
            case 0:
            {
                w_2 listenerWrapper = (w_2) d;
                Executor executor = (Executor) b;
                final int ttffMillis = c;
                // Dropped if the wrapper's executor changed after this was posted.
                if (listenerWrapper.c == executor) {
                    listenerWrapper.b.onFirstFix(ttffMillis);
                }
                break;
            }
            case 1:
            {
                E_2 gnssCallback = (E_2) d;
                Executor executor = (Executor) b;
                final int ttffMillis = c;
                // Same rule: the first fix is delivered only while gnssCallback.b is still the
                // captured executor.
                if (gnssCallback.b == executor) {
                    gnssCallback.a.onFirstFix(ttffMillis);
                }
                break;
            }
            case 2:
                // Actions 2 to 7 cast d and b to that call's parameter types. A mismatched pair
                // throws ClassCastException when run.
                DeviceProfileWriter.a((DeviceProfileWriter) d, c, b);
                break;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) d,
                        (com.applovin.exoplayer2.d.g_2) b, c);
                break;
            case 4:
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
                MaxAdPlacer.a((MaxAdPlacer) d, c, (Collection) b);
                break;
            default:
                // Any a outside 0 to 7 lands here, with b the future and c the sequence passed on
                // with its result.
                Future future = (ListenableFuture) b;
                final int expectedSequence = c;
                W_2 owner = (W_2) d;

                try {
                    // A cancelled future clears owner.e and cancels owner without interrupting.
                    if (future.isCancelled()) {
                        owner.e = null;
                        owner.cancel(false);
                    } else {
                        try  {
                            owner.a(expectedSequence, 
                                    Futures.getDone(future));
                        } catch (ExecutionException e) {
                            // The cause of an ExecutionException is reported, not the wrapper. Any
                            // other Throwable is reported as thrown.
                            owner.d(e.getCause());
                        } catch (Throwable t) {
                            owner.d(t);
                        }
                    }
                } finally {
                    // Runs on every path, including cancellation and failure.
                    owner.b(null);
                }
        }
    }

    /**
     * Parameter order differs from the first constructor: the second object comes before the int.
     */
    public u_2(Object param1, Object param2, int param3, int action)
    {
       this.a = action;
       this.d = param1;
       this.b = param2;
       this.c = param3;
   }
}
