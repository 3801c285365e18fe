// Stand-in for the Vungle SDK (an ad service that can't run here): the rewarded ad's listener.
package com.vungle.ads;

public interface RewardedAdListener {
    void onAdLoaded(BaseAd baseAd);

    void onAdRewarded(BaseAd baseAd);
}
