// Stand-in for the Vungle SDK (an ad service that can't run here): initialising answers on the main looper, as
// with the real SDK.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VungleAds {

    private static boolean initialized;

    /**
     * This stub always succeeds; the real init can call onError instead.
     */
    public static void init(Context context, String appId, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
