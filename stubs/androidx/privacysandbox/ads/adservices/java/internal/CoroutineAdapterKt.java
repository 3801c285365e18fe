// Stand-in for an R8-named helper of androidx.privacysandbox: only what the app's library callbacks use.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlinx.coroutines.Deferred;

public class CoroutineAdapterKt {

    public static Object a(Deferred a, Object b, CallbackToFutureAdapter.Completer c) {
        return null;
    }
}
