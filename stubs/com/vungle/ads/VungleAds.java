// Stand-in for the Vungle SDK (an ad service that can't run here): initialising answers on the main looper, as
// with the real SDK.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VungleAds {

    private static boolean initialized;
    // Set only by a test's own call: every initialisation then fails until it is cleared.
    private static boolean initFails;

    public static void setInitFails(boolean fails) {
        initFails = fails;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initFails) {
                listener.onError(new VungleError("init failed"));
                return;
            }
            initialized = true;
            listener.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
