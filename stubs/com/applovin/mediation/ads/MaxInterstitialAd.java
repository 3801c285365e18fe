// Stand-in for the AppLovin MAX SDK (an ad service that can't run here): an interstitial that loads at once
// and shows nothing; its listener hears of it on the main looper, as with the real SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    // Set only by a test's own call: every load then fails until it is cleared.
    private static boolean loadFails;

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public static void setLoadFails(boolean fails) {
        loadFails = fails;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loadFails) {
            handler.post(() -> listener.onAdLoadFailed(adUnitId, new MaxError()));
            return;
        }
        handler.post(() -> {
            ad = new MaxAd();
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        // Hidden follows displayed in one posted task with no time on screen; the real SDK reports
        // hidden only once the user closes the ad.
        handler.post(() -> {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
