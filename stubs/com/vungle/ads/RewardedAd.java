// Stand-in for the Vungle SDK (an ad service that can't run here): a rewarded ad that loads at once and, when
// played, rewards the viewer; its listener hears of it on the main looper, as with the real SDK.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd extends BaseAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdListener listener;

    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
    }

    public void setAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void load(String adMarkup) {
        handler.post(() -> listener.onAdLoaded(this));
    }

    /**
     * Only the reward is reported; the real ad also reports its start, impression and end.
     */
    public void play() {
        handler.post(() -> listener.onAdRewarded(this));
    }
}
