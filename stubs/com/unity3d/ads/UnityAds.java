// Stand-in for the Unity Ads SDK (an ad service that can't run here): initialising finishes on the main looper,
// a placement loads at once and a show starts and completes; listeners hear of it on the main looper, as with
// the real SDK.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public enum UnityAdsInitializationError { }

    private static boolean initialized;
    // Set only by a test's own call: every load, or every show, then fails until it is cleared.
    private static boolean loadFails;
    private static boolean showFails;

    public static void setLoadFails(boolean fails) {
        loadFails = fails;
    }

    public static void setShowFails(boolean fails) {
        showFails = fails;
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> initialized = true);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (loadFails) {
            handler.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, "load failed"));
            return;
        }
        handler.post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (showFails) {
            handler.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INTERNAL_ERROR, "show failed"));
            return;
        }
        handler.post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
